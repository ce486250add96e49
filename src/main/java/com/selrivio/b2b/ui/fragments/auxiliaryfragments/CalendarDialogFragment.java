/*
 * Date-picker dialog that builds a CalendarSelectionManager from its configuration fields and then
 * restores any preselected dates passed as arguments. Callers set fields such as selectionMode,
 * initialDate, maxDate and titleText, pass dates through createWithDate or createWithDates, and
 * set a target fragment, all before the view is created. onViewCreated wires the calendar view,
 * binders and title to the controller, then applies the argument dates according to the selection
 * mode; the month buttons move the controller, and every dismissal reports request code 3000 back
 * to the target.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.client.BookingApi;
import app.dispatch.ApiClientFactory;
import app.calendar.ViewDispatcher;
import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatus;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatuses;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.ActionClickListener2;
import com.selrivio.b2b.ui.adapters.StatusDescriptionAdapter;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectionManager;
import com.selrivio.b2b.ui.auxiliary.LegendItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kizitonwose.calendarview.CalendarView;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.YearMonth;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CalendarDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.txt_custom_dialog_calendar_save)
    TextView buttonAccept;
    @BindView(R.id.custom_dialog_calendar_calendarView)
    CalendarView calendarView;
    /**
     * Built in onViewCreated only when null and cleared by dismiss, so an instance whose view is
     * recreated without dismissal keeps its selection.
     */
    public CalendarSelectionManager calendarController;
    /**
     * Copied to the controller's highlightStart; when set, it also yields the controller's
     * maxMonth.
     */
    public LocalDate initialDate = null;
    /**
     * Copied to the controller's highlightEnd.
     */
    public LocalDate maxDate = null;
    public BookingApi analyticsTracker;
    @BindView(R.id.custom_dialog_calendar_img_next_month)
    ImageView imageViewNextMonth;
    @BindView(R.id.custom_dialog_calendar_img_previous_month)
    ImageView imageViewPreviousMonth;
    public ResultCallback pendingCallback;
    /**
     * Picks both the default title and which argument format onViewCreated reads back.
     */
    public CalendarSelectMode selectionMode = CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE;
    @BindView(R.id.custom_dialog_add_status_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.custom_dialog_add_status_txv_month_name)
    TextView textViewMonthTitle;
    @BindView(R.id.txt_custom_dialog_calendar_title)
    TextView title;
    /**
     * rangeStart goes to the controller's maxSelectionCount and rangeEnd to its extraCount.
     */
    public int rangeStart = 0;
    public int rangeEnd = 0;
    public boolean isEnabled = true;
    /**
     * A non-empty titleText overrides every mode-based title.
     */
    public String titleText = "";
    /**
     * Copied to the controller's availableDates, not used as the initial selection; that comes
     * from the arguments.
     */
    public ArrayList selectedDates = null;
    /**
     * An empty list leaves ARG_SELECTED_DATES out entirely, so onViewCreated restores nothing; a
     * non-empty one is stored as JSON for a List of CalendarDate and read back with the same type.
     */
    public static CalendarDialogFragment createWithDates(ArrayList dates) {
        CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
        Bundle bundle = new Bundle();
        if (dates.size() > 0) {
            bundle.putString("ARG_SELECTED_DATES", new Gson().toJson(dates, new TypeToken<List<LocalDate>>() {}.getType()));
        }
        calendarDialogFragment.setArguments(bundle);
        return calendarDialogFragment;
    }
    /**
     * Year, month and day are stored as separate ints; onViewCreated restores the date only in
     * single mode and only when all three are non-zero.
     */
    public static CalendarDialogFragment createWithDate(LocalDate calendarDate) {
        CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_SELECTED_DATE_YEAR", calendarDate.getYear());
        bundle.putInt("ARG_SELECTED_DATE_MONTH", calendarDate.getMonthValue());
        bundle.putInt("ARG_SELECTED_DATE_DAY", calendarDate.getDayOfMonth());
        calendarDialogFragment.setArguments(bundle);
        return calendarDialogFragment;
    }
    @Override
    public final void dismiss() {
        super.dismiss();
        this.calendarController = null;
    }
    @OnClick
    public void onButtonAcceptClicked() {
        // ActionRunnable task 0 is posted to the UI thread only when either end of the selection is
        // missing; with a complete selection this method does nothing further.
        if (this.calendarController.getFirstSelectedDate() == null || this.calendarController.getLastSelectedDate() == null) {
            getActivity().runOnUiThread(new Thread(new ActionRunnable(0, this)));
        }
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.custom_dialog_calendar_selector, viewGroup);
        ButterKnife.bind(this, viewInflate);
        return viewInflate;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Intent intent = new Intent();
        // Every dismissal, whatever the selection, reports request code 3000 with result code 0
        // and an empty intent; getTargetFragment must already be set or this call throws
        // NullPointerException.
        getTargetFragment().onActivityResult(3000, 0, intent);
    }
    @OnClick
    public void onNextMonthClicked() {
        // Moves the controller one month forward, then reads the month title out for accessibility
        // services.
        this.calendarController.navigateMonths(1);
        this.imageViewNextMonth.announceForAccessibility(this.textViewMonthTitle.getText().toString());
    }
    @OnClick
    public void onPreviousMonthClicked() {
        this.calendarController.navigateMonths(-1);
        this.imageViewPreviousMonth.announceForAccessibility(this.textViewMonthTitle.getText().toString());
    }
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.analyticsTracker = ApiClientFactory.create();
        android.support.v4.media.session.d_2.F(this.title);
        android.support.v4.media.session.d_2.B(this.buttonAccept);
        // Title precedence: explicit titleText first, then a string per mode, with the single-date
        // string as the fallback.
        if (!this.titleText.isEmpty()) {
            this.title.setText(this.titleText);
        } else if (this.selectionMode == CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE) {
            this.title.setText(getString(R.string.select_dates));
        } else if (this.selectionMode == CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE) {
            this.title.setText(getString(R.string.select_dates_2));
        } else {
            this.title.setText(getString(R.string.select_date));
        }
        // Configuration fields are copied only here, so changing them after the controller exists
        // has no effect on it.
        if (this.calendarController == null) {
            CalendarSelectionManager calendarSelectionManager = new CalendarSelectionManager(this, this.calendarView);
            this.calendarController = calendarSelectionManager;
            LocalDate calendarDate = this.initialDate;
            calendarSelectionManager.highlightStart = calendarDate;
            if (calendarDate != null) {
                calendarSelectionManager.maxMonth = YearMonth.of(calendarDate.getYear(), Month.of(calendarDate.getMonthValue()));
            }
            this.calendarController.highlightEnd = this.maxDate;
            this.calendarController.selectionMode = this.selectionMode;
            this.calendarController.availableDates = this.selectedDates;
            this.calendarController.excludeUnavailable = this.isEnabled;
            CalendarSelectionManager calendarSelectionManager2 = this.calendarController;
            calendarSelectionManager2.maxSelectionCount = this.rangeStart;
            calendarSelectionManager2.extraCount = this.rangeEnd;
        }
        CalendarSelectionManager controller = this.calendarController;
        // The month label and calendar view are reattached on every call, so a reused controller
        // writes to this view's title and calendar.
        controller.monthLabel = this.textViewMonthTitle;
        controller.calendarView = this.calendarView;
        CalendarView managedCalendarView = controller.calendarView;
        managedCalendarView.setNestedScrollingEnabled(false);
        YearMonth currentMonth = controller.currentMonth;
        managedCalendarView.setup(currentMonth, currentMonth, CalendarSelectionManager.getFirstDayOfWeek());
        managedCalendarView.scrollToMonth(controller.currentMonth);
        controller.updateTitle();
        // The day binder and the month-header binder are both given the same controller configured
        // above.
        managedCalendarView.setDayBinder(new androidx.fragment.app.v_2(5, controller));
        managedCalendarView.setMonthHeaderBinder(new ViewDispatcher(2, controller));
        YearMonth shownMonth = controller.currentMonth;
        if (shownMonth != null) {
            String monthNumber = String.valueOf(Month.of(shownMonth.getMonthValue()).getValue());
            if (monthNumber.length() == 1) {
                "0".concat(monthNumber);
            }
            int year = controller.currentMonth.getYear();
        }
        new HashMap<>();
        UserWorkingStatuses userWorkingStatuses = (UserWorkingStatuses) com.orhanobut.hawk.Hawk.get("USER_ORGANIZATION_WORKING_STATUSES");
        UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
        // Legend items, one per stored working status with its color and description, are built
        // only when the status object and its inner list are present.
        if (userWorkingStatuses != null && userWorkingStatuses.getUserWorkingStatuses() != null) {
            ArrayList legendItems = new ArrayList();
            for (UserWorkingStatus userWorkingStatus : userWorkingStatuses.getUserWorkingStatuses()) {
                userWorkingStatus.getId();
                legendItems.add(new LegendItem(userWorkingStatus.getColor(), userWorkingStatus.getDescription()));
            }
            Context context = controller.dialogFragment.getContext();
            new StatusDescriptionAdapter(context, legendItems);
        }
        managedCalendarView.setFocusable(false);
        managedCalendarView.setFocusableInTouchMode(false);
        this.buttonAccept.setOnClickListener(new ActionClickListener2(1, this));
        // Both factories always set a bundle, so the immediate dismiss below only happens for an
        // instance created without them.
        if (getArguments() != null) {
            if (getArguments() != null) {
                // Bundle.getInt returns 0 for a missing key, so a dialog made by createWithDates
                // skips this branch; the date is toggled, the shown month moved to it, and the
                // calendar refreshed.
                if (this.selectionMode == CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE && getArguments().getInt("ARG_SELECTED_DATE_YEAR") != 0 && getArguments().getInt("ARG_SELECTED_DATE_MONTH") != 0 && getArguments().getInt("ARG_SELECTED_DATE_DAY") != 0) {
                    LocalDate calendarDateOf = LocalDate.of(getArguments().getInt("ARG_SELECTED_DATE_YEAR"), getArguments().getInt("ARG_SELECTED_DATE_MONTH"), getArguments().getInt("ARG_SELECTED_DATE_DAY"));
                    this.calendarController.toggleDate(calendarDateOf);
                    this.calendarController.currentMonth = YearMonth.of(getArguments().getInt("ARG_SELECTED_DATE_YEAR"), getArguments().getInt("ARG_SELECTED_DATE_MONTH"));
                    this.calendarController.refreshCalendar();
                } else if (this.selectionMode == CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE && getArguments().getString("ARG_SELECTED_DATES") != null && !getArguments().getString("ARG_SELECTED_DATES").equals("")) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<LocalDate>>() {
                    }.getType();
                    // Each stored date is then toggled in list order.
                    ArrayList dates = (ArrayList) gson.fromJson(getArguments().getString("ARG_SELECTED_DATES"), type);
                    YearMonth yearMonth = null;
                    for (Iterator it = dates.iterator(); it.hasNext(); ) {
                        LocalDate calendarDate2 = (LocalDate) it.next();
                        this.calendarController.toggleDate(calendarDate2);
                        if (yearMonth == null) {
                            yearMonth = YearMonth.of(calendarDate2.getYear(), calendarDate2.getMonthValue());
                        }
                    }
                    // The shown month is that of the first date in the list, not necessarily the
                    // earliest one.
                    this.calendarController.currentMonth = yearMonth;
                    this.calendarController.refreshCalendar();
                } else if (this.selectionMode == CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE && getArguments().getString("ARG_SELECTED_DATES") != null && !getArguments().getString("ARG_SELECTED_DATES").equals("")) {
                    Gson gson2 = new Gson();
                    Type type2 = new TypeToken<List<LocalDate>>() {
                    }.getType();
                    ArrayList periodDates = (ArrayList) gson2.fromJson(getArguments().getString("ARG_SELECTED_DATES"), type2);
                    // Period mode expects at least two entries: index 0 becomes selectedStart and
                    // index 1 selectedEnd, and the first one sets the shown month.
                    this.calendarController.selectedStart = (LocalDate) periodDates.get(0);
                    YearMonth yearMonth2 = YearMonth.of(((LocalDate) periodDates.get(0)).getYear(), ((LocalDate) periodDates.get(0)).getMonthValue());
                    this.calendarController.selectedEnd = (LocalDate) periodDates.get(1);
                    this.calendarController.currentMonth = yearMonth2;
                    this.calendarController.refreshCalendar();
                }
                return;
            }
            return;
        }
        dismiss();
    }
}
