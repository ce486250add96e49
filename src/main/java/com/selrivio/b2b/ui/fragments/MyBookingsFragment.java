/*
 * Shows the user's bookings in a list, with a date range spinner, resource type filter buttons
 * and, for team managers only, a second segment for supervised bookings. initView builds the
 * controls and sets the default range from today to the end of this week. loadBookings asks the
 * API for that range, and refreshBookingList posts a list update to the UI thread. The cancel and
 * Outlook sync methods each send one request, turn loading on and leave the answer to a callback.
 * Child screen results and bus events steer the next step through the pendingAction code, which
 * showPendingMessage and onEventReceive reset to -1 after use.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.BookingsRangeCallback;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.SegmentAdapter;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.google.android.material.button.MaterialButton;
import com.orhanobut.hawk.Hawk;

import base.BaseFragment;
import app.holder.ActionEvent;
import app.holder.BookingCreatedEvent;
import app.holder.OpenBookingEvent;
import app.holder.SupervisedBookingCreatedEvent;
import logging.ErrorLogger;
import app.booking.BookingEvent;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * The static helpers below work on the passed fragment's public fields (selectedFilters,
 * filterButtons, lastLocationType) rather than on an instance.
 */
public class MyBookingsFragment extends BaseFragment {

    @BindView(R.id.myCoordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.coordinatorlayout_snackbar)
    CoordinatorLayout coordinatorLayoutSnackBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.layoutnoreservas)
    LinearLayout layoutNoBookings;
    @BindView(R.id.noreservas)
    TextView txtNoReservas;
    @BindView(R.id.layout_filter_buttons)
    LinearLayout layoutFilterButtons;
    @BindView(R.id.segmented_control)
    SegmentedControl segmentedControl;
    @BindView(R.id.scroll_filters)
    HorizontalScrollView scrollViewFilters;
    @BindView(R.id.spinner_filter_range_date)
    CustomMaterialSpinner spinnerRangeDates;
    @BindView(R.id.layout_calendar)
    ConstraintLayout layourCalendar;
    @BindView(R.id.layout_filter_categories)
    ConstraintLayout layoutFilterCategories;
    @BindView(R.id.cardview_filters_applied)
    CardView cardViewFiltersApplied;
    @BindView(R.id.txt_filters_applied)
    TextView txtFiltersApplied;

    public ArrayList<BookingEvent> bookings;
    public ArrayList pendingBookings;
    public ArrayList<MaterialButton> filterButtons;
    /**
     * Holds the keys of the active type filters, which are the tags of the filter buttons. An
     * entry equal to "" stands for no filter: toggleFilter clears the list when it finds one, and
     * the badge ignores a lone empty entry.
     */
    public ArrayList<String> selectedFilters;

    /**
     * Start of the requested range, local midnight, in epoch millis. endMillis is midnight of the
     * last day, so that day is covered only because loadBookings adds a day.
     */
    public long startMillis;
    public long endMillis;

    /**
     * Set last in initView, once every control is set up.
     */
    public boolean initialized;

    /**
     * Filter key handed back by the booking detail screen or set by toggleFilter. refreshFilters
     * compares it with the find slot filter and with the manage bookings text.
     */
    public String lastLocationType = "";

    /**
     * Code of an action waiting to be reported or handled, where -1 means none. Results and events
     * set it, and both showPendingMessage and onEventReceive put it back to -1.
     */
    public int pendingAction = -1;

    public HashMap tempMap;
    public HashMap cacheMap;
    public HashMap pendingMap;
    public ArrayList<String> cachedList;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_bookings;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

        // Both lists must exist before refreshFilters runs below, because it calls contains and
        // clear on selectedFilters.
        bookings = new ArrayList<>();
        selectedFilters = new ArrayList<>();

        RecyclerView.LayoutManager recyclerViewLayoutManager = new BookingsLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.addItemDecoration(new TopMarginItemDecoration());

        refreshView.setOnRefreshListener(new MyBookingsCallback(this));

        layourCalendar.setOnClickListener(new FragmentClickListener3(this, 5));

        startMillis = new DateTime().withTimeAtStartOfDay().getMillis();
        // Joda numbers the days Monday 1 to Sunday 7. On a Wednesday (3) the end moves 4 days to
        // Sunday 00:00; on a Sunday it stays today.
        endMillis = new DateTime().withTimeAtStartOfDay().plusDays(7 - new DateTime().getDayOfWeek()).getMillis();

        // The filter chips start hidden, and updateFilterVisibility only keeps them visible if
        // they already are.
        scrollViewFilters.setVisibility(View.GONE);

        setupDateSpinner("");
        refreshFilters();

        SegmentAdapter segmentAdapter = new SegmentAdapter(6);
        // Segment 0 is the user's own bookings and segment 1 the managed ones. onFragmentResult,
        // updateFilterVisibility and the supervised created handler test for these positions.
        segmentAdapter.putSegmentColor(getResources().getString(R.string.my_bookings), R.drawable.ic_calendar_dot_black);
        segmentAdapter.putSegmentColor(getResources().getString(R.string.manage_bookings_filter), R.drawable.ic_supervised_grey);

        segmentedControl.setAdapter(segmentAdapter);
        segmentedControl.getControllerComponent().addItems(java.util.Arrays.asList(getResources().getString(R.string.my_bookings), getResources().getString(R.string.manage_bookings_filter)));
        // Hides the whole control for anyone but a team manager before it is first drawn.
        updateSupervisedSegment();

        segmentedControl.refresh();
        // Starts on the own bookings segment.
        segmentedControl.setSelectedSegment(0);

        // Registers the selection listener in the control's listener list, creating the list when missing
        SegmentSelectionListener segmentSelectListener = new SegmentSelectionListener(this);
        segmented_control.widget.custom.android.com.segmentedcontrol.ControllerComponent selectionNotifier = segmentedControl.getControllerComponent();
        List listeners = selectionNotifier.selectedListeners;
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        selectionNotifier.selectedListeners = listeners;
        listeners.add(segmentSelectListener);

        Bundle bundle = getArguments();
        // Missing arguments, or a missing EXTRA_SYNCINFO flag, mean no config fetch.
        boolean shouldSync = bundle != null ? bundle.getBoolean("EXTRA_SYNCINFO", false) : false;
        if (shouldSync) {
            ((MainActivity) getActivity()).fetchAuthConfig();
        }

        initialized = true;
    }

    /** Shows the supervised bookings control to a team manager (decided again once the start chain has stored USERINFO). */
    public final void updateSupervisedSegment() {
        UserInfo user = GlobalApplication.getUserInfo();
        boolean supervised = false;
        // No user, or a user without a mobile role, leaves the control hidden.
        if (user != null && user.getMobileRole() != null) {
            if (user.getMobileRole().getName().equals("TEAM_MANAGER")) {
                supervised = true;
            }
        }

        if (supervised) {
            segmentedControl.setVisibility(View.VISIBLE);
        } else {
            segmentedControl.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFragmentResult(final int requestCode, final int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        ((MainActivity) getActivity()).showBottomBar();

        // Request 100 is the booking detail screen opened by OnMessageEventOpenBooking. Its action
        // key maps 8000 to 9001 and 8002 to 9002, while data without the key keeps whatever
        // pendingAction already held.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                lastLocationType = data.getString("EXTRA_LAST_LOCATION_TYPE_SELECTED", "");
                if (data.getInt("ACTION_RESULT_FRAGMENT_KEY", 0) == 8000) {
                    pendingAction = 9001;
                } else if (data.getInt("ACTION_RESULT_FRAGMENT_KEY", 0) == 8002) {
                    pendingAction = 9002;
                }
            }


            // With the own bookings segment selected, the filter buttons are rebuilt first because
            // the stored bookings may have changed; on the other segment only the list is redrawn.
            // showPendingMessage then shows a snackbar for 9001 only, and 9002 is just cleared.
            if (pendingAction == 9001 || pendingAction == 9002) {
                if (segmentedControl != null && segmentedControl.hasSelectedSegment() && segmentedControl.getLastSelectedColumnAndRow()[0] == 0) {
                    refreshFilters();
                    refreshBookingList();
                    segmentedControl.refresh();
                } else {
                    refreshBookingList();
                }
                showPendingMessage();
            } else {
                // Any other outcome of the detail screen reloads the range from the API.
                loadBookings();
            }
        } else if (requestCode == 112 && resultCode == 50000) {
            pendingAction = 9301;
            showPendingMessage();
        } else if (requestCode == 112 && resultCode == 60007) {
            refreshBookingList();
        } else {
            loadBookings();
        }
    }

    @Override
    public final void onEventReceive(ActionEvent event) {

        // A pending code takes precedence over the event. 9102 ignores the event, while 9103 (set
        // before a profile fetch for a new supervised booking) and 9001 only redraw the list. With
        // no such code, the event id decides.
        switch (pendingAction) {
            case 9102:
                break;
            case 9103:
            case 9001:
                refreshBookingList();
                break;
            default:
                // Id 2001 fetches the auth config and id 1 clicks the segmented control. Any other
                // id clicks it and reports the pending message, where only 9301 can still produce
                // a snackbar because 9001 was taken by the switch.
                if (event.id == 2001) {
                    ((MainActivity) getActivity()).fetchAuthConfig();
                } else if (event.id == 1) {
                    segmentedControl.performClick();
                } else {
                    segmentedControl.performClick();
                    showPendingMessage();
                }

                break;
        }

        // Reset in every branch, so each event consumes the pending code.
        pendingAction = -1;
    }

    @Override
    public final void onResume() {
        super.onResume();
        coordinatorLayout.sendAccessibilityEvent(8);
    }

    public final void refreshFilters() {
        if (filterButtons != null) {
            filterButtons.clear();
        } else {
            filterButtons = new ArrayList<>();
        }

        // Must be read before selectedFilters is cleared. It is true only when the last chosen
        // filter was find slot and that filter is still selected.
        boolean findSlotBack = lastLocationType.equals(LocationType.FILTROFINDSLOT) && selectedFilters.contains(lastLocationType);
        selectedFilters.clear();
        layoutFilterButtons.removeAllViews();

        ArrayList<String> lastLocationTypes = new ArrayList<>();

        // A copy of the stored bookings keyed by id; this local name hides the bookings field.
        ArrayList<BookingEvent> bookings = new ArrayList<>(GlobalApplication.getUserBookingsById().values());
        if (bookings.size() > 0) {
            for (BookingEvent booking : bookings) {
                // Collects each distinct resource type once, plus FINDSLOT when any booking awaits
                // voting. Example: two WORKSTATION bookings and one PENDING_VOTING SPACE booking
                // give [WORKSTATION, SPACE, FINDSLOT].
                if (!lastLocationTypes.contains(booking.getResourceType())) {
                    lastLocationTypes.add(booking.getResourceType());
                }
                if ("PENDING_VOTING".equals(booking.getStatus()) && !lastLocationTypes.contains("FINDSLOT")) {
                    lastLocationTypes.add("FINDSLOT"); // the polls get their own filter, as each resource type does
                }
            }
        }

        // Buttons appear only when there are at least two kinds to choose from; with one kind or
        // none, the list and row stay empty and the chips are hidden. Button order is fixed:
        // workstation, space, parking, dining area, find slot.
        if (lastLocationTypes.size() > 1) {

            if (lastLocationTypes.contains("WORKSTATION")) {
                Button buttonWorkstation = createFilterButton(getResources().getString(R.string.puesto), LocationType.FILTROPUESTO);
                filterButtons.add((MaterialButton) buttonWorkstation);
            }

            if (lastLocationTypes.contains("SPACE")) {
                Button buttonRoom = createFilterButton(getResources().getString(R.string.espacio), LocationType.FILTROSALA);
                filterButtons.add((MaterialButton) buttonRoom);
            }

            // Parking gets a button only while parking is enabled, so parking bookings can exist
            // without a button.
            if (lastLocationTypes.contains("PARKING") && BookingUtils.isParkingEnabled()) {
                Button buttonParking = createFilterButton(getResources().getString(R.string.parking), LocationType.FILTROPARKING);
                filterButtons.add((MaterialButton) buttonParking);
            }

            if (lastLocationTypes.contains("DINNING_AREA")) {
                Button buttonDinning = createFilterButton(getResources().getString(R.string.comedor), LocationType.FILTROCOMEDOR);
                filterButtons.add((MaterialButton) buttonDinning);
            }

            if (lastLocationTypes.contains("FINDSLOT")) {
                filterButtons.add(createFilterButton(getResources().getString(R.string.find_slot), LocationType.FILTROFINDSLOT));
            }


            for (Button button : filterButtons) {
                // Buttons are inflated with no parent, so their layout params are set here: wrap
                // content with an 8 dp end gap converted to pixels, which is 24 px at density 3.
                LinearLayout.LayoutParams layoutParamsButton = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParamsButton.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, GlobalApplication.instance.getResources().getDisplayMetrics()));
                button.setLayoutParams(layoutParamsButton);

                layoutFilterButtons.addView(button);
            }

        } else {
            scrollViewFilters.setVisibility(View.GONE);
        }

        // Only the find slot filter survives a rebuild, and only while polls still exist; every
        // other selection is dropped.
        if (findSlotBack && lastLocationTypes.contains("FINDSLOT")) {
            selectedFilters.add(lastLocationType); // the poll screen hands its filter back (EXTRA_LAST_LOCATION_TYPE_SELECTED): while polls are left, they stay listed
        }

        // The rest runs only when the last filter equals the manage bookings segment text. In that
        // case every button is unselected, the badge is updated, the button tagged with that text
        // is selected and the list is redrawn.
        if (!lastLocationType.equals(getResources().getString(R.string.manage_bookings_filter))) {
            return;
        }

        if (filterButtons != null) {
            for (MaterialButton button : filterButtons) {
                BookingUtils.setButtonSelectedState(button, false);
            }

            updateFiltersAppliedBadge();
        }

        Button selectedButton = layoutFilterButtons.findViewWithTag(getResources().getString(R.string.manage_bookings_filter));
        BookingUtils.setButtonSelectedState(selectedButton, true);

        refreshBookingList();
    }

    public final void setupDateSpinner(String hint) {

        // Five fixed ranges in this order, and DateRangeSelectedListener handles the choice.
        ArrayList<String> plans = new ArrayList<>();

        plans.add(getResources().getString(R.string.my_booking_option_this_week));
        plans.add(getResources().getString(R.string.my_booking_option_this_month));
        plans.add(getResources().getString(R.string.my_booking_option_next_30));
        plans.add(getResources().getString(R.string.my_booking_option_this_year));
        plans.add(getResources().getString(R.string.my_booking_option_next_year));

        ArrayAdapter<String> adapter = new HeaderDisabledArrayAdapter(getActivity(), R.layout.spinner_item_new, plans);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_new);
        spinnerRangeDates.setAdapter(adapter);
        spinnerRangeDates.setHintView(R.layout.spinner_item_new);
        spinnerRangeDates.setDripDownHintView(R.layout.spinner_item_hidden_hint);

        // With an empty hint, the spinner keeps the hint from its layout.
        if (!hint.isEmpty()) {
            spinnerRangeDates.setHint(hint);
        }

        spinnerRangeDates.setOnItemSelectedListener(new DateRangeSelectedListener(this));
    }

    public final void loadBookings() {

        // The requested range ends one day after the selected end date
        long myEndMillis = endMillis + 86399999 + 1;

        MainActivity activity = (MainActivity) getActivity();
        // Loading is switched on before the request, and BookingsRangeCallback gets the activity
        // to handle the answer.
        activity.setLoading(true);
        AuthToken authToken = Hawk.get("AUTHTOKEN");
        // Dates go out as yyyy-MM-dd. With endMillis at Sunday 00:00, the extended end is Monday
        // 00:00 and the to value is Monday's date; the callback gets the same start and extended
        // end in millis.
        String from = BookingUtils.formatDate(new DateTime(startMillis), "yyyy-MM-dd");
        String to = BookingUtils.formatDate(new DateTime(myEndMillis), "yyyy-MM-dd");
        // The header is the stored AUTHTOKEN passed through ErrorLogger.appendToken with a Bearer
        // prefix.
        activity.apiService.getUserBookings(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", from, to)
                .enqueue(new BookingsRangeCallback(activity, startMillis, myEndMillis));
    }

    public final void refreshBookingList() {
        // Skipped while the activity is finishing. The Thread is never started: runOnUiThread only
        // calls its run, which runs BookingUpdateTask on the UI thread.
        if (!getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Thread(new BookingUpdateTask(3, this)));
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void OnMessageEventOpenBooking(OpenBookingEvent event) {
        // Opens the booking detail with request code 100, whose result onFragmentResult handles.
        startForResult(InfoBookingFragment.newInstance(event.name), 100);
    }

    public static boolean isOutlookEditable(BookingEvent booking) {
        // A missing flag counts as editable, so only an explicit false blocks syncing.
        return booking.getOutlookEditable() == null || booking.getOutlookEditable();
    }


    public final void syncBookingToOutlook(BookingEvent booking, String location) {

        // Each sync method checks the flag, turns loading on and switches
        // GlobalApplication.syncEnabled off before the request. A non-editable booking gets a
        // dialog with id 0 instead.
        if (isOutlookEditable(booking)) {
            AuthToken authToken = Hawk.get("AUTHTOKEN");
            String token = ErrorLogger.appendToken(authToken, new StringBuilder("Bearer "));
            String accessToken = Hawk.get("USER_OUTLOOK_TOKEN", "");
            String client = "ANDROID/3.11.7";
            ((MainActivity) getActivity()).setLoading(true);
            GlobalApplication.syncEnabled = false;
            // The single booking is sent by its id. FilterAndResultCallback gets the booking and
            // 2, the same arguments cancelBookingWithReason passes.
            logger.syncBookingOutlook(token, client, accessToken, booking.getId(), location).enqueue(new FilterAndResultCallback(this, booking, 2));
        } else {
            showMessage(0, getString(R.string.syncoutlookerror));
        }
    }

    public final void syncMultipleBookingToOutlook(BookingEvent booking, String location) {

        // Same steps for the whole group, sent by multiple booking id; here a non-editable booking
        // goes through showErrorDialog instead of showMessage.
        if (isOutlookEditable(booking)) {
            AuthToken authToken = Hawk.get("AUTHTOKEN");
            String token = ErrorLogger.appendToken(authToken, new StringBuilder("Bearer "));
            String accessToken = Hawk.get("USER_OUTLOOK_TOKEN", "");
            String client = "ANDROID/3.11.7";
            ((MainActivity) getActivity()).setLoading(true);
            GlobalApplication.syncEnabled = false;
            logger.syncMultipleBookingOutlook(token, client, accessToken, booking.getMultipleBookingId(), location).enqueue(new MultipleBookingCallback(this, 0));
        } else {
            showErrorDialog("", getString(R.string.syncoutlookerror), "");
        }
    }

    public final void syncRecurrentBookingToOutlook(BookingEvent booking, String location) {

        // Same steps for the whole series, sent by recurrent id.
        if (isOutlookEditable(booking)) {
            AuthToken authToken = Hawk.get("AUTHTOKEN");
            String token = ErrorLogger.appendToken(authToken, new StringBuilder("Bearer "));
            String accessToken = Hawk.get("USER_OUTLOOK_TOKEN", "");
            String client = "ANDROID/3.11.7";
            ((MainActivity) getActivity()).setLoading(true);
            GlobalApplication.syncEnabled = false;
            logger.syncRecurrentBookingOutlook(token, client, accessToken, booking.getRecurrentId(), location).enqueue(new RecurrentOutlookSyncCallback(this, booking));
        } else {
            showMessage(0, getString(R.string.syncoutlookerror));
        }
    }

    /**
     * The cancellation reasons dialog (recognition.graphics.CancellationConfirmListener) with the
     * recurrent option: the whole series of the booking is cancelled with the chosen reason. As
     * for every cancellation here, sync is switched off first; each answer is read by the callback
     * of its sync*ToOutlook twin above (same request and arguments): the series is removed from the
     * stored bookings and the list shown again.
     */
    public final void cancelCancellableBooking(BookingEvent booking, String reasonId) {
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        String outlookToken = (String) Hawk.get("USER_OUTLOOK_TOKEN", "");
        ((MainActivity) getActivity()).setLoading(true);
        GlobalApplication.syncEnabled = false;
        logger.cancelRecurrentBooking(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", outlookToken,
                booking.getRecurrentId(), reasonId).enqueue(new RecurrentOutlookSyncCallback(this, booking));
    }

    /** The same dialog with the multiple booking option: every booking made together with this one is cancelled. */
    public final void cancelBookingWithRequiredReason(BookingEvent booking, String reasonId) {
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        String outlookToken = (String) Hawk.get("USER_OUTLOOK_TOKEN", "");
        ((MainActivity) getActivity()).setLoading(true);
        GlobalApplication.syncEnabled = false;
        logger.cancelMultipleBooking(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", outlookToken,
                booking.getMultipleBookingId(), reasonId).enqueue(new MultipleBookingCallback(this, 0));
    }

    /** A single booking (the plain reasons dialog, or the delete confirmation with no reason). */
    public final void cancelBookingWithReason(BookingEvent booking, String reasonId) {
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        String outlookToken = (String) Hawk.get("USER_OUTLOOK_TOKEN", "");
        ((MainActivity) getActivity()).setLoading(true);
        GlobalApplication.syncEnabled = false;
        logger.cancelBooking(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", outlookToken,
                booking.getId(), reasonId).enqueue(new FilterAndResultCallback(this, booking, 2));
    }

    /**
     * One option of the cancellation dialogs: the type string is the button's tag, which the
     * accept listener reads to tell the options apart (as InfoSupervisedBookingFragment does).
     */
    public final void addRadioOption(AppCompatRadioButton button, String text, String type, RadioGroup groupParent) {
        // The 8 dp start padding is converted to pixels (16 px at density 2). Each option fills
        // the group's width and has a 1 px bottom margin.
        button.setText(text);
        button.setTag(type);
        button.setButtonDrawable(this.getContext().getResources().getDrawable(R.drawable.drawablecirclecheckbox));
        button.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getContext().getResources().getDisplayMetrics()), 0, 0, 0);
        button.setGravity(android.view.Gravity.TOP);
        button.setTextAlignment(android.view.View.TEXT_ALIGNMENT_TEXT_START);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 1);
        button.setLayoutParams(layoutParams);
        groupParent.addView(button);
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Cancels a supervised booking by its own id. Unlike the cancellations above, it sends no
     * Outlook token and leaves syncEnabled unchanged.
     */
    public final void requestSupervisedBooking(SupervisedBooking booking) {

        AuthToken authToken = Hawk.get("AUTHTOKEN");
        String token = ErrorLogger.appendToken(authToken, new StringBuilder("Bearer "));
        String client = "ANDROID/3.11.7";
        ((MainActivity) getActivity()).setLoading(true);

        logger.cancelSupervisedBooking(token, client, booking.getSupervisedBookingId()).enqueue(new FragmentResponseCallback2(this, 4));
    }

    public final MaterialButton createFilterButton(String text, String action) {
        // Inflated with a null parent, so refreshFilters gives it layout params before adding it.
        MaterialButton button = (MaterialButton) LayoutInflater.from(getContext()).inflate(R.layout.custom_button_filter, null);

        button.setText(text);
        // The tag is the filter key that selectedFilters stores and updateFilterVisibility
        // matches.
        button.setTag(action);
        button.setOnClickListener(new FilterClickListener(this, 1));

        BookingUtils.setButtonSelectedState(button, false);

        return button;
    }

    public static void updateFilterVisibility(MyBookingsFragment fragment) {

        // Column 0 is the own bookings segment; on any other segment both filter views are hidden.
        int[] position = fragment.segmentedControl.getLastSelectedColumnAndRow();

        if (position[0] == 0) {
            if (fragment.filterButtons != null) {
                for (MaterialButton button : fragment.filterButtons) {
                    // Each button shows as selected exactly when its tag is in selectedFilters.
                    BookingUtils.setButtonSelectedState(button, fragment.selectedFilters.contains(button.getTag()));
                }
                fragment.updateFiltersAppliedBadge();
            }

            fragment.layoutFilterCategories.setVisibility(View.GONE);

            // The category toggle shows only with two or more buttons. The chip row stays VISIBLE
            // if it already is and otherwise becomes GONE, so it is never made visible here.
            if (fragment.filterButtons != null && fragment.filterButtons.size() > 1) {
                fragment.layoutFilterCategories.setVisibility(View.VISIBLE);
                fragment.scrollViewFilters.setVisibility(fragment.scrollViewFilters.getVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE);
            } else {
                fragment.layoutFilterCategories.setVisibility(View.GONE);
                fragment.scrollViewFilters.setVisibility(View.GONE);
            }

            fragment.layoutFilterCategories.setOnClickListener(new FilterClickListener(fragment, 0));

        } else {
            fragment.layoutFilterCategories.setVisibility(View.GONE);
            fragment.scrollViewFilters.setVisibility(View.GONE);
        }

    }

    public static void toggleFilter(MyBookingsFragment fragment, String category) {

        // Any empty entry clears the whole list before toggling. Example: [SPACE, ""] with PARKING
        // gives [PARKING], and [SPACE] with SPACE gives [].
        if (fragment.selectedFilters.contains("")) {
            fragment.selectedFilters.clear();
        }

        if (fragment.selectedFilters.contains(category)) {
            fragment.selectedFilters.remove(category);
        } else {
            fragment.selectedFilters.add(category);
        }

        // The last touched category is remembered even when it was just removed, and
        // refreshFilters later compares against it.
        fragment.lastLocationType = category;
        fragment.refreshBookingList();
    }

    public final void showMessage(int type, String message) {
        // Builds a dialog with an empty title, and type becomes the dialog id.
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();

        errorDialogConfig.title = "";
        errorDialogConfig.message = message;
        errorDialogConfig.dialogId = type;

        showDialog(errorDialogConfig);
    }

    public final void showPendingMessage() {

        String message = "";

        // Only 9001 and 9301 have messages; any other code shows nothing but is still reset.
        switch (pendingAction) {
            case 9001:
                message = getResources().getString(R.string.reserva_anulada);
                break;
            case 9301:
                message = getResources().getString(R.string.supervised_booking_deleted);
                break;
        }

        if (!message.equals("")) {
            GlobalApplication.showSnackbar(coordinatorLayoutSnackBar, message);
        }

        pendingAction = -1;
    }

    public final void updateFiltersAppliedBadge() {

        // Shows the count of selected filters, but an empty list or a single empty entry hides the
        // badge. Example: [SPACE, PARKING] shows 2, while [""] hides it.
        if (selectedFilters != null && !selectedFilters.isEmpty() && !(selectedFilters.size() == 1 && selectedFilters.get(0).isEmpty())) {
            cardViewFiltersApplied.setVisibility(View.VISIBLE);
            txtFiltersApplied.setText(String.valueOf(selectedFilters.size()));
        } else {
            cardViewFiltersApplied.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the same kind of option as addRadioOption.
     */
    public final void configureRadioButton(AppCompatRadioButton button, String text, String menu, RadioGroup view) {
        button.setText(text);
        button.setTag(menu);
        button.setButtonDrawable(getContext().getResources().getDrawable(R.drawable.drawablecirclecheckbox));


        button.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics()), 0, 0, 0);

        button.setGravity(Gravity.TOP);
        button.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);


        // -1 and -2 are the platform values of MATCH_PARENT and WRAP_CONTENT, matching
        // addRadioOption's layout.
        RadioGroup.LayoutParams p = new RadioGroup.LayoutParams(-1, -2);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getContext().getResources().getDisplayMetrics());
        p.setMargins(0, 0, 0, 1);
        button.setLayoutParams(p);

        view.addView(button);


    }

    @org.greenrobot.eventbus.Subscribe
    public void OnMessageEventRefreshBooking(BookingCreatedEvent event) {
        // Checks the segment visibility again, then posts FragmentUpdateRunnable to the UI thread
        // unless the activity is finishing. As in refreshBookingList, the Thread serves only as a
        // Runnable.
        updateSupervisedSegment();
        if (!getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable(3, this)));
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void OnMessageEventSupervisedBookingCreated(SupervisedBookingCreatedEvent event) {
        // Acts only when the supervised segment (column 1) is selected. pendingAction 9103 is set
        // before the profile fetch, so the next ActionEvent redraws the list in onEventReceive.
        if (segmentedControl != null && segmentedControl.hasSelectedSegment()) {
            if (segmentedControl.getLastSelectedColumnAndRow()[0] == 1) {
                pendingAction = 9103;
                ((MainActivity) getActivity()).fetchUserProfile();
            }
        }
    }
}
