/*
 * Shows one supervised booking, a booking made of several resources that each carry an assigned
 * organizer, and lets the user edit or cancel it, add resources, assign or swap attendees, and
 * check resources in or out. initView takes the booking from the arguments, either as full JSON or
 * as separate id, date and access-control values, and loadBooking then requests that day's info;
 * bookingInfoResponse holds the result, and the status helpers, getOrganizers, assignAttendees and
 * the navigation helpers all read it. Child screens open through startForResult with request codes
 * 1, 101, 2600, 2601 and 2602, and onFragmentResult branches on those codes. pendingEventCode
 * carries a snackbar choice into onEventReceive, which shows it once and usually reloads. Most
 * methods assume that supervisedBooking, bookingDay and bookingInfoResponse are already set.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.assignattendee.request.AssignAttendeeRequest;
import com.selrivio.b2b.data.models.assignattendee.request.UnassignedBooking;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.GetSupervisedBookingsInfoResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ActionClickListener;
import com.selrivio.b2b.ui.adapters.BookingClickListener;
import com.selrivio.b2b.ui.adapters.ProfileImageClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import base.BaseFragment;
import app.holder.ActionEvent;
import com.bumptech.glide.load.model.GlideUrl;
import app.util.BookingUtils;

public class InfoSupervisedBookingFragment extends BaseFragment {

    @BindView(R.id.layout_bottom) ConstraintLayout layoutBottom;
    @BindView(R.id.recyclerview_recurrent) RecyclerView recyclerViewRecurrent;
    @BindView(R.id.txt_recurrent_title) TextView txtRecurrentTitle;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.btn_edit) Button btnEdit;
    @BindView(R.id.message_check_in) CardView messageCheckIn;
    @BindView(R.id.txt_date_view) TextView txtDateView;
    @BindView(R.id.txt_tipo_puesto) TextView txtTipoPuesto;
    @BindView(R.id.txt_seeMap) TextView txtSeeMap;
    @BindView(R.id.txt_add_resource) TextView txtAddResource;
    @BindView(R.id.txt_asign_attendee) TextView txtAsignAttendee;
    @BindView(R.id.card_view_organizer) CardView cardViewOrganizer;
    @BindView(R.id.subjectView) TextView subjectView;
    @BindView(R.id.img_photo_organizer) ImageView imageViewPhotoOrganizer;
    @BindView(R.id.recyclerview_attendees) RecyclerView recyclerViewAttendees;
    @BindView(R.id.scrollView) NestedScrollView scrollView;

    @BindView(R.id.btn_check_in_all) MaterialButton btnCheckInAll;
    @BindView(R.id.card_view_recurrent) CardView cardViewRecurrent;
    @BindView(R.id.txt_title_attendees) TextView txtTitleAttendees;
    @BindView(R.id.txt_name_organizer) TextView txtNameOrganizer;
    @BindView(R.id.txt_location_view) TextView txtLocationView;
    @BindView(R.id.txt_title_organizer) TextView txt_title_organizer;
    /**
     * Created in initView as a non-cancelable, indeterminate dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Set only in initView when ARG_PARAM_BOOKING holds JSON. The edit, cancel, reload and
     * navigation paths all read it.
     */
    public SupervisedBooking supervisedBooking;
    /**
     * The displayed day. Its start millis drive hasStarted, canCheckIn, getBookingDateString and
     * the date shown in the single-day cancel option.
     */
    public BookingDay bookingDay;
    /**
     * Every day of the supervised booking, sorted, as SupervisedBookingInfoCallback reads them
     * from the booking info.
     */
    public ArrayList bookingDays;
    public String bookingId;
    /**
     * onEventReceive replaces a null value with an empty list after an edit.
     */
    public ArrayList selectedLocations;
    /**
     * Rebuilt on every showResourceInfo call. selectedResource is kept so that request 2600 can
     * reopen the dialog and request 2601 can find the entry to change.
     */
    public DialogHolder resourceInfoDialog;
    public AssignedResource selectedResource;
    /**
     * Comes either from the booking or from an argument that defaults to OPTIONAL. When it equals
     * NONE, showResourceInfo never shows the check-in/out button.
     */
    public String accessControlType;
    /**
     * Per-resource assignment list for the loaded day. Every status check and every attendee
     * operation reads its getAssignedResources().
     */
    public GetSupervisedBookingsInfoResponse bookingInfoResponse;
    public ArrayList attendeeList;




    /**
     * 0 means nothing is pending. 60000 to 60002 select a snackbar in onEventReceive.
     * onFragmentResult sets 60002 after an edit, 60004 after a swap and 60005 after a replacement.
     */
    public int pendingEventCode = 0;

    /**
     * Copied from ARG_LAUNCH_ASSIGN_ATTENDEES_PROCESS, which defaults to false.
     */
    public boolean launchAssignAttendees = false;
    private long bookingDateMillis = 0;
    public int attendeeCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_info_supervised_booking;
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        Context context = this.getContext();

        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setIndeterminate(true);

        android.support.v4.media.session.d_2.D(this.btnCheckInAll, true);
        android.support.v4.media.session.d_2.B(this.txtSeeMap);
        android.support.v4.media.session.d_2.B(this.txtAddResource);
        android.support.v4.media.session.d_2.B(this.txtAsignAttendee);
        android.support.v4.media.session.d_2.F(this.txtTitle);
        android.support.v4.media.session.d_2.F(this.btnEdit);
        android.support.v4.media.session.d_2.F(this.subjectView);
        android.support.v4.media.session.d_2.F(this.txtTitleAttendees);
        android.support.v4.media.session.d_2.F(this.txtNameOrganizer);
        android.support.v4.media.session.d_2.F(this.txtRecurrentTitle);

        this.getContext();
        ToggleScrollLayoutManager toggleScrollLayoutManager = new ToggleScrollLayoutManager(1, 2);
        this.recyclerViewAttendees.setLayoutManager(toggleScrollLayoutManager);

        getResources().getStringArray(R.array.diassemanadatetime);
        getResources().getStringArray(R.array.mesesanio);

        // Without arguments there is no booking to show, so the fragment pops itself instead of
        // loading.
        if(this.getArguments() != null) {
            long bookingDate;

            // The empty default makes a missing key take the same path as an empty value, the
            // separate-arguments branch.
            String bookingArgument = this.getArguments().getString("ARG_PARAM_BOOKING", "");

            if (!bookingArgument.equals("")) {
                Gson gson = new Gson();
                Type type = new TypeToken<SupervisedBooking>() {}.getType();
                // Full-booking path. The id, start millis and access-control type all come from
                // the deserialized object.
                this.supervisedBooking = gson.fromJson(bookingArgument, type);
                this.bookingId = supervisedBooking.getSupervisedBookingId();
                bookingDate = (this.supervisedBooking.getStartDateMillis());
                this.accessControlType = this.supervisedBooking.getAccessControlType();

            } else {
                // Id-only path. The date defaults to 0 and the access-control type to OPTIONAL,
                // and supervisedBooking stays null here.
                this.bookingId = this.getArguments().getString("ARG_PARAM_BOOKING_ID", "");
                bookingDate = this.getArguments().getLong("ARG_PARAM_BOOKING_DATE", 0);
                this.accessControlType = this.getArguments().getString("ARG_PARAM_BOOKING_ACCESS_CONTROL_TYPE", SupervisedBookingInfo.AccessControlType.OPTIONAL.getType());
            }

            this.launchAssignAttendees = this.getArguments().getBoolean("ARG_LAUNCH_ASSIGN_ATTENDEES_PROCESS", false);
            this.bookingDateMillis = bookingDate;

            // Runs on both paths with the values just resolved.
            loadBooking(bookingDate, bookingId);
        } else {
            this.pop();
        }
    }

    /**
     * Shows the loading view, builds the "Bearer" header from the token stored under AUTHTOKEN,
     * and requests the supervised booking info for bookingId on a date derived from dateMillis.
     * The callback receives the same dateMillis and id, which lets it repeat or finish the load.
     */
    public final void loadBooking(long dateMillis, String bookingId) {
        showLoadingView(true, false);

        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        String bearerToken = "Bearer " + authToken.getToken();

        // Built in UTC before being reduced to a date, so the day sent follows UTC rather than the
        // device zone.
        DateTime auxDate = new DateTime(DateTimeZone.UTC).withMillis(dateMillis);

        // Only the calendar date reaches the request; any time-of-day part is dropped here.
        LocalDate localDate = auxDate.toLocalDate();

        logger.getSupervisedBookingInfo(bearerToken, "ANDROID/3.11.7", bookingId, org.joda.time.format.ISODateTimeFormat.date().print(localDate))
                .enqueue(new SupervisedBookingInfoCallback(this, dateMillis, bookingId));
    }

    private long getBookingStartMillis() {
        return this.supervisedBooking != null ? this.supervisedBooking.getStartDateMillis() : this.bookingDateMillis;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_info_booking, menu);
    }

    /**
     * Sends the given operation to the Outlook event endpoint together with the bearer token and
     * the stored Outlook token. MainActivity's loading indicator is switched on first, and
     * InfoSupervisedBookingCallback with code 0 handles the reply.
     */
    public final void updateOutlookEvent(String operation) {
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");

        String bearerToken = "Bearer " + authToken.getToken();

        ((MainActivity) this.getActivity()).setLoading(true);

        InfoSupervisedBookingCallback callback = new InfoSupervisedBookingCallback(this, 0);
        logger.syncBookingOutlook(bearerToken, "ANDROID/3.11.7", outlookToken, operation, null).enqueue(callback);
    }

    /**
     * Checks out the attendee booking with the given id, sending the stored Outlook token.
     * ResponseCallback with code 3 handles the reply, as for the check-in.
     */
    public final void onBookingSelected(String bookingId) {
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
        showLoadingView(true, false);
        logger.checkOutBooking("Bearer " + authToken.getToken(), "ANDROID/3.11.7", outlookToken, bookingId).enqueue(new ResponseCallback(this, 3));
    }

    /**
     * Deletes the whole supervised booking by its id. FragmentCallback with code 7 handles the
     * reply. The host activity must be a MainActivity because of the cast.
     */
    public final void deleteBooking() {
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        String bearerToken = "Bearer " + authToken.getToken();

        ((MainActivity) this.getActivity()).setLoading(true);

        FragmentCallback callback = new FragmentCallback(this, 7);
        logger.cancelSupervisedBooking(bearerToken, "ANDROID/3.11.7", this.supervisedBooking.getSupervisedBookingId()).enqueue(callback);
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The booking travels as JSON under "booking". The edit screen returns as request 1, which
        // onFragmentResult handles.
        if (id == R.id.edit_booking_option) {
            if (this.supervisedBooking != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<SupervisedBooking>() {}.getType();

                String bookingJson = gson.toJson(this.supervisedBooking, type);

                // True when any resource is already CONFIRMED (checked in). This call reads
                // bookingInfoResponse, so the booking must already be loaded.
                boolean isAnyResourceChecking = this.hasResourceWithStatus("CONFIRMED");

                EditSupervisedBookingFragment fragment = new EditSupervisedBookingFragment();

                Bundle bundle = new Bundle();
                bundle.putString("booking", bookingJson);
                bundle.putBoolean("isAnyResourceChecking", isAnyResourceChecking);
                fragment.setArguments(bundle);

                startForResult(fragment, 1);
            }

            // The click counts as handled even when supervisedBooking is null and nothing opens.
            return true;
        }

        if (id == R.id.cancel_booking_option) {

            // A repeat count above 0 means the booking recurs. The user then picks between this
            // day only and the whole series; otherwise the else branch shows a plain confirm
            // dialog.
            if (this.supervisedBooking.getNumberRepetitions() > 0) {

                    try {
                        final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
                        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        LinearLayout parent = new LinearLayout(getContext());
                        parent.setOrientation(LinearLayout.VERTICAL);
                        // Inflated without a parent, then wrapped in a vertical LinearLayout that
                        // becomes the dialog's view.
                        View alertView =  inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
                        parent.addView(alertView);
                        dialog.setView(parent);

                        final TextView txtTitle = (TextView) alertView.findViewById(R.id.dialog_cancelation_reasons_title);
                        final RadioGroup rgpOpciones = (RadioGroup) alertView.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
                        final Button btnAceptar = (Button) alertView.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
                        final Button btnCancel = (Button) alertView.findViewById(R.id.dialog_cancelation_reasons_btn_negative);
                        final TextView txtDescription = (TextView) alertView.findViewById(R.id.dialog_cancelation_reasons_description);
                        final ImageView imgError = (ImageView) alertView.findViewById(R.id.custom_error_dialog_icon);

                        android.support.v4.media.session.d_2.F(txtTitle);

                        int color = android.support.v4.media.session.d_2.q();

                        imgError.setColorFilter(color);

                        rgpOpciones.setEnabled(true);
                        // Starts with no option checked. RadioColorListener receives the accept
                        // button so it can react when a choice is made.
                        rgpOpciones.clearCheck();
                        txtTitle.setText(getResources().getString(R.string.supervised_dialog_title_delete_booking));

                            txtDescription.setText(getResources().getString(R.string.supervised_dialog_message_delete_booking_attendee_recurrent) + " " + getResources().getString(R.string.supervised_dialog_message_delete_booking));
                            // The single-day label shows this day's start date as dd/MM/yyyy in
                            // the floor's time zone. The tags "single_option" and
                            // "recurrent_option" are what identify the choice later.
                            addRadioOption(new AppCompatRadioButton(alertView.getContext()), getResources().getString(R.string.delete_single_option, BookingUtils.formatDateWithPattern(new DateTime(DateTimeZone.forID(BookingUtils.getFloorTimezone(this.supervisedBooking.getFloorId()))).withMillis(this.bookingDay.getStartDate()), "dd/MM/yyyy")), "single_option", rgpOpciones);
                            addRadioOption(new AppCompatRadioButton(alertView.getContext()), getResources().getString(R.string.delete_recurrent_option), "recurrent_option", rgpOpciones);

                        rgpOpciones.setOnCheckedChangeListener(new RadioColorListener(this, btnAceptar));

                        final AlertDialog p = dialog.create();

                        // The accept listener gets both the dialog and the group so it can read
                        // the checked tag and close the dialog.
                        btnAceptar.setOnClickListener(new SupervisedOptionClickListener(this, p, rgpOpciones));

                        // When clicked negativeButtonClick the Dialog be dismiss
                        btnCancel.setOnClickListener(new SettingsDialogClickListener2(0, p));

                        // Display the custom alert dialog on interface
                        p.show();

                        android.support.v4.media.session.d_2.g(btnAceptar, false, this.getContext().getResources().getColor(R.color.error));

                        android.support.v4.media.session.d_2.z(btnCancel);

                    } catch (Exception ex) {
                        Log.e("InfoBookingFragment", "Unable to show cancellation reasons dialog", ex);
                    }
                    return true;
            } else {
                // Non-recurring bookings: a cancelable dialog with a close control whose positive
                // action runs DeleteBookingClickListener with code 1.
                ErrorDialogConfig config = new ErrorDialogConfig();
                config.title = getResources().getString(R.string.supervised_dialog_title_delete_booking);
                config.message = getResources().getString(R.string.supervised_dialog_message_delete_booking);
                config.positiveLabel = getResources().getString(R.string.anular);
                config.positiveAction = new CheckinClickListener(this, 1);
                config.cancelable = true;
                config.showClose = true;
                config.negativeLabel = getResources().getString(R.string.exit);
                this.showInfoDialog(config);
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Move accessibility focus to the screen
        final View view = this.getView();
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

    }


    @Override
    public final void onEventReceive(ActionEvent event) {
        if (this.pendingEventCode == 60000) {
            GlobalApplication.showSnackbar(coordinatorLayout, this.getContext().getResources().getString(R.string.snack_supervised_attendee_booking_delete));

        } else if (this.pendingEventCode == 60001) {
            GlobalApplication.showSnackbar(coordinatorLayout, this.getContext().getResources().getString(R.string.snack_supervised_attendee_booking_begin));

        } else if (this.pendingEventCode == 60002) {
            // Reached after request 1 returns OK, when onFragmentResult has set 60002.
            GlobalApplication.showSnackbar(coordinatorLayout, this.getContext().getResources().getString(R.string.supervised_booking_edited));
            this.setFragmentResult(60007, null);
            this.getActivity().runOnUiThread(new ViewUpdateRunnable(3, this));

            if(this.supervisedBooking != null && this.selectedLocations == null) {
                this.selectedLocations = new ArrayList();
            }
        }

        // Cleared before the reload so the same snackbar is not shown on the next event.
        this.pendingEventCode = 0;

        // Every event except id 50000 reloads the booking, using the booking's start millis and
        // the stored id.
        if (event.id != 50000) {

            loadBooking(getBookingStartMillis(), this.bookingId);
        }
    }

    /**
     * Returns the organizers of entries that are assigned, have an organizer and are not
     * CANCELLED. The list is empty when the response or its list is missing. A person holding two
     * resources appears twice, since nothing removes duplicates.
     */
    public final ArrayList getOrganizers() {
        ArrayList organizers = new ArrayList();

        if (this.bookingInfoResponse != null && this.bookingInfoResponse.getAssignedResources() != null) {

            for (AssignedResource assignedResource : this.bookingInfoResponse.getAssignedResources()) {
                if (assignedResource.getOrganizer() != null && assignedResource.isAssigned()) {
                    if (!assignedResource.getBookingStatus().equals("CANCELLED")) {
                        organizers.add(assignedResource.getOrganizer());
                    }
                }
            }
        }

        return organizers;
    }

    @Override
    public final void onFragmentResult(int requestId, int resultId, Bundle data) {
        super.onFragmentResult(requestId, resultId, data);

        // The local copy takes the edited title and access-control type so later screens see them
        // before the next load. 60002 makes the next event show the edited snackbar.
        if (requestId == 1 && resultId == Activity.RESULT_OK) {
            if (data != null) {
                this.supervisedBooking.setTitle(data.getString("title"));
                this.supervisedBooking.setAccessControlType(data.getString("accesscontroltype"));
            }
            this.pendingEventCode = 60002;
            ((MainActivity)this.getActivity()).fetchUserProfile();

        } else if (requestId == 2600) {
            // Vuelve a mostrar el dialogo del recurso
            showResourceInfo(this.selectedResource);


        } else if (requestId == 2601 && resultId == Activity.RESULT_OK) {
            // Obtiene el contacto seleccionado y actualiza el attendee del recurso
            if (data != null) {
                // JSON list of picked users. Only the first user is used.
                String json = data.getString("ATTENDEES");

                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<UserInfo>>() {}.getType();
                ArrayList<UserInfo> selectedAttendees = gson.fromJson(json, type);

                if (selectedAttendees != null && selectedAttendees.size() > 0) {

                    UserInfo newAttendee = selectedAttendees.get(0);

                    AssignedResource resourceFounded = null;
                    int foundedResourcePosition = -1;

                    // Finds selectedResource's position by resource id. The list entry is edited
                    // rather than the selectedResource object, which may be a separate instance.
                    for(int c = 0; c < this.bookingInfoResponse.getAssignedResources().size(); c++) {
                        if (this.bookingInfoResponse.getAssignedResources().get(c).getResource().getId().equals(this.selectedResource.getResource().getId())){
                            resourceFounded = this.bookingInfoResponse.getAssignedResources().get(c);
                            foundedResourcePosition = c;
                            break;
                        }
                    }

                    if (resourceFounded != null) {

                        int selectedAttendeePosition = -1;

                        // Checks whether the picked person already organizes another entry of this
                        // booking.
                        for(int c = 0; c < this.bookingInfoResponse.getAssignedResources().size(); c++) {
                            if (this.bookingInfoResponse.getAssignedResources().get(c).getOrganizer() != null && this.bookingInfoResponse.getAssignedResources().get(c).getOrganizer().getId().equals(newAttendee.getId())){
                                selectedAttendeePosition = c;
                                break;
                            }
                        }

                        // Already assigned elsewhere, so the two entries swap organizers and
                        // nobody ends up holding two resources. Example: X is on resource A and is
                        // picked for B. A gets B's former organizer and B gets X. The code is
                        // 60004.
                        if (selectedAttendeePosition != -1) {
                            UserInfo selectedAttendeeOrganizer = this.bookingInfoResponse.getAssignedResources().get(selectedAttendeePosition).getOrganizer();
                            this.bookingInfoResponse.getAssignedResources().get(selectedAttendeePosition).setOrganizer(resourceFounded.getOrganizer());
                            this.bookingInfoResponse.getAssignedResources().get(foundedResourcePosition).setOrganizer(selectedAttendeeOrganizer);

                            this.pendingEventCode = 60004;

                        } else {
                            // Not assigned yet, so the entry simply takes the new organizer, with
                            // code 60005.
                            this.bookingInfoResponse.getAssignedResources().get(foundedResourcePosition).setOrganizer(newAttendee);
                            this.pendingEventCode = 60005;
                        }

                         // Keeps selectedResource in step with the list entry so that a reopened
                         // dialog shows the new person.
                         this.selectedResource.setOrganizer(resourceFounded.getOrganizer());
                    }
                }
            }

            // Runs for every OK result of 2601, even when no entry changed, and sends the whole
            // current mapping.
            this.assignAttendees();
        } else if (requestId == 101 && resultId == Activity.RESULT_OK) {
            // Volver a la info con add añadido
            this.loadBooking(this.supervisedBooking.getStartDateMillis(), this.bookingId);
            GlobalApplication.showSnackbar(coordinatorLayout, this.getContext().getResources().getString(R.string.supervised_new_workstation_added));
        } else if (requestId == 2602 && resultId == Activity.RESULT_OK) {
            // Volver a la info con assign añadido
            this.loadBooking(this.supervisedBooking.getStartDateMillis(), this.bookingId);
            GlobalApplication.showSnackbar(coordinatorLayout, this.getContext().getResources().getString(R.string.supervised_attendee_asigned_correctly));
        } else {
            this.loadBooking(this.supervisedBooking.getStartDateMillis(), this.bookingId);
        }
    }





    /**
     * Sends a resource-to-organizer pair for every entry in bookingInfoResponse, not only the
     * changed one, so the server receives the full current mapping. Entries without an organizer
     * are left out. ApiResponseCallback with code 5 handles the reply.
     */
    public final void assignAttendees() {
        this.showLoadingView(true, false);

        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

        AssignAttendeeRequest request = new AssignAttendeeRequest();

        ArrayList<UnassignedBooking> unassignedBookings = new ArrayList<>();

        for (AssignedResource assignedResource : this.bookingInfoResponse.getAssignedResources()) {
            if (assignedResource.getOrganizer() == null) {
                continue;
            }
            UnassignedBooking booking = new UnassignedBooking();
            booking.setResourceId(assignedResource.getResource().getId());
            booking.setOrganizerId(assignedResource.getOrganizer().getId());
            unassignedBookings.add(booking);
        }

        request.setUnassignedBookings(unassignedBookings);

        String bearerToken = "Bearer " + authToken.getToken();

        ApiResponseCallback callback = new ApiResponseCallback(this, 5);
        logger.assignAttendeeToSupervisedBooking(bearerToken, "ANDROID/3.11.7", this.supervisedBooking.getSupervisedBookingId(), request).enqueue(callback);
    }

    /**
     * Formats the start of bookingDay in the floor's time zone with the pattern "YYYY-MM-dd". Both
     * supervisedBooking and bookingDay must be set.
     */
    public final String getBookingDateString() {
        DateTimeZone timeZone = DateTimeZone.forID(BookingUtils.getFloorTimezone(this.supervisedBooking.getFloorId()));
        DateTime bookingDateTime = new DateTime(timeZone).withMillis(this.bookingDay.getStartDate());
        String bookingDate = org.joda.time.format.DateTimeFormat.forPattern("YYYY-MM-dd").print(bookingDateTime);
        return bookingDate;
    }

    /**
     * True when every entry that has a resource has a status contained in statuses. Entries
     * without a resource are skipped, and an empty list gives true.
     */
    public final boolean allStatusesIn(ArrayList statuses) {
        for (AssignedResource assignedResource : this.bookingInfoResponse.getAssignedResources()) {
            if (assignedResource.getResource() != null) {
                if (!statuses.contains(assignedResource.getBookingStatus())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Exact, case-sensitive match on the first entry that has a resource. An empty list gives
     * false.
     */
    public final boolean hasResourceWithStatus(String status) {
        for (AssignedResource assignedResource : this.bookingInfoResponse.getAssignedResources()) {
            if (assignedResource.getResource() != null) {
                if (assignedResource.getBookingStatus().equals(status)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the device clock with bookingDay's start in epoch millis, so it is already true at
     * the exact start instant.
     */
    public final boolean hasStarted() {
        long currentTime = new DateTime().getMillis();
        return currentTime >= this.bookingDay.getStartDate();
    }

    /**
     * True when the signed-in user is the supervisor of the loaded booking.
     */
    public final boolean isOrganizer() {
        return this.bookingInfoResponse.getSupervisor() != null
                && GlobalApplication.getUserInfo().getId().equals(this.bookingInfoResponse.getSupervisor().getId());
    }

    /**
     * Check-in opens at start minus advanceCheckIn, in the same millisecond units, and has no
     * upper bound here. Example: start 10:00 and advanceCheckIn 900000 ms give true from 09:45
     * onward.
     */
    public final boolean canCheckIn(Resource resource) {
        // Check-in opens the resource's advance check-in value before the start
        long bookingStartTime = bookingDay.getStartDate() - resource.getResourceRule().getAdvanceCheckIn();

        long currentTime = new DateTime().getMillis();

        if (currentTime >= bookingStartTime) {
            return true;
        } else return false;
    }

    /**
     * Opens SupervisedBookingFragmentParent in mode 100 with an empty bundle, as request 101.
     * Before that, an attendee count of 1, this booking's id and a one-element list holding its
     * floor id are paired with key strings, since the bundle itself carries nothing.
     */
    public final void openAddResource() {
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_NUMBER_ATTENDEES", 1);
        com.orhanobut.hawk.Hawk.put("INFO_SUPERVISED_BOOKING_ID", this.supervisedBooking.getSupervisedBookingId());
        ArrayList freeLocationsFloor = new ArrayList();
        freeLocationsFloor.add(this.supervisedBooking.getFloorId());
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_FLOOR", freeLocationsFloor);
        SupervisedBookingFragmentParent fragment = new SupervisedBookingFragmentParent();
        fragment.setArguments(new Bundle());
        fragment.viewMode = 100;
        this.startForResult(fragment, 101);
    }

    /**
     * Serializes the given free resources as FreeWorkstation JSON and opens ShowMapFragment for
     * this booking's floor with the extra title. The result returns under the caller's request
     * code, and assignationMode is set directly on the fragment.
     */
    public final void openShowMap(ArrayList freeResources, int fragmentResult, boolean isAssignationMode, String extraTitle) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<FreeWorkstation>>(){}.getType();

        String serializedFreeResources = gson.toJson(freeResources, type);

        String floorId = this.supervisedBooking.getFloorId();

        ShowMapFragment fragment = new ShowMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARGS_FLOOR_ID", floorId);
        bundle.putString("ARGS_TITLE", extraTitle);
        bundle.putString("ARGS_SERIALIZE_LOCATIONS_LIST", serializedFreeResources);
        fragment.setArguments(bundle);
        fragment.assignationMode = isAssignationMode;
        this.startForResult(fragment, fragmentResult);
    }



    /**
     * Builds and shows the dialog for one resource. It remembers the resource, starts an equipment
     * request whose callback receives the equipment views, and fills in the image, cost, attendee
     * actions, check-in/out button, cancel button and locked state.
     */
    public final void showResourceInfo(AssignedResource assignedResource) {
        this.selectedResource = assignedResource;

        this.resourceInfoDialog = new DialogHolder(this.getContext());
        this.resourceInfoDialog.setContentView(R.layout.fragment_supervised_resource_info);
        final TextView txt_location_title = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_location_title);
        final ImageView img_close = (ImageView) this.resourceInfoDialog.findViewById(R.id.custom_dialog_info_img_close);
        final ImageView imgBooking = (ImageView) this.resourceInfoDialog.findViewById(R.id.imageView_booking);
        final CardView cvShowMap = (CardView) this.resourceInfoDialog.findViewById(R.id.cardview_show_map);
        final LinearLayout layout_equipment = (LinearLayout) this.resourceInfoDialog.findViewById(R.id.layout_equipment);
        final TextView txt_title_equipment = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_title_equipment);
        final TextView txt_equipment = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_equipment);
        final LinearLayout layout_cost_per_hour = (LinearLayout) this.resourceInfoDialog.findViewById(R.id.layout_cost_per_hour);
        final TextView txt_title_cost_per_hour = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_title_cost_per_hour);
        final TextView txt_cost_per_hour = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_cost_per_hour);

        final LinearLayout layout_attendee = (LinearLayout) this.resourceInfoDialog.findViewById(R.id.layout_attendee);
        final TextView txt_title_attendee = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_title_attendee);
        final ImageView img_contact_profile = (ImageView) this.resourceInfoDialog.findViewById(R.id.img_contact_profile);
        final TextView txt_attendee_name = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_attendee_name);
        final TextView txt_change_attendee = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_change_attendee);
        final TextView txt_assign_release_resource = (TextView) this.resourceInfoDialog.findViewById(R.id.txt_assign_release_resource);

        final MaterialButton btnCheckIn = (MaterialButton) this.resourceInfoDialog.findViewById(R.id.btn_check_in);
        final MaterialButton btnAceptar = (MaterialButton) this.resourceInfoDialog.findViewById(R.id.btn_cancel_booking);

        txt_location_title.setFocusable(true);
        layout_equipment.setVisibility(View.GONE);
        // Both rows start hidden. The cost row is revealed below when it applies, and the
        // equipment layout is handed to BookingInfoCallback.
        layout_cost_per_hour.setVisibility(View.GONE);

        // Carga el equipamiento del recurso
        String resourceId = assignedResource.getResource().getId();

        this.showLoadingView(true, false);

        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

        String bearerToken = "Bearer " + authToken.getToken();

        BookingInfoCallback callback = new BookingInfoCallback(this, txt_equipment, layout_equipment);
        logger.getResourceConfiguration(bearerToken, "ANDROID/3.11.7", resourceId).enqueue(callback);

        android.support.v4.media.session.d_2.F(txt_location_title);
        android.support.v4.media.session.d_2.F(txt_title_equipment);
        android.support.v4.media.session.d_2.F(txt_title_cost_per_hour);
        android.support.v4.media.session.d_2.F(txt_title_attendee);

        android.support.v4.media.session.d_2.B(txt_change_attendee);
        android.support.v4.media.session.d_2.B(txt_assign_release_resource);

        int primary_colord = android.support.v4.media.session.d_2.p();

        cvShowMap.setCardBackgroundColor(primary_colord);

        android.support.v4.media.session.d_2.D(btnCheckIn, true);
        android.support.v4.media.session.d_2.z(btnAceptar);

        btnAceptar.setTextColor(this.getContext().getResources().getColor(R.color.error));

        txt_location_title.setText(assignedResource.getResource().getName());

        img_close.setOnClickListener(new DismissDialogClickListener(this));

        String image = assignedResource.getResource().getImage();

        ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");

        // The picture loads only when the resource has a non-empty image, the stored
        // MODULES_ORGANIZATION enables custom images and a source can be made from it.
        if (image != null && !image.equals("") && modulesOrganization != null && modulesOrganization.getCustomizeImages()) {
            GlideUrl source = android.support.v4.media.session.d_2.o(image);

            if (source != null) {
                com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext())
                        .load(source)
                        .placeholder(R.drawable.photo_placeholder)
                        .into(imgBooking);
            }
        }

        cvShowMap.setOnClickListener(new ResourceClickListener(this, assignedResource, 0));

        String floor = assignedResource.getResource().getFloor().getId();
        Double costPerHour = assignedResource.getResource().getCostPerHour();

        ModulesOrganization modulesOrg =  (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");

        // The cost row needs both the organization's cost-per-hour module and a non-null cost. The
        // cost is formatted without a currency first, then again with the building's currency when
        // the floor maps to a building.
        if (modulesOrg != null && modulesOrg.getCostPerHour() && costPerHour != null) {
            layout_cost_per_hour.setVisibility(View.VISIBLE);

            Building building = BookingUtils.getBuildingByFloorId(floor);

            String currency = "";
            String cost = BookingUtils.formatCurrency(currency, costPerHour);

            if(building != null){
                currency = building.getCurrency();
                cost = BookingUtils.formatCurrency(currency, costPerHour);

            }

            String costFinal = cost + " " + getResources().getString(R.string.per_hour);

            txt_cost_per_hour.setText(costFinal);
        } else {
            layout_cost_per_hour.setVisibility(View.GONE);
        }

        // Assigned entries show their organizer and offer change (BookingClickListener code 3) and
        // release (ActionClickListener code 2). Unassigned entries show a placeholder and offer
        // only assign.
        if (assignedResource.isAssigned()) {
            android.support.v4.media.session.d_2.A(img_contact_profile, assignedResource.getOrganizer().getImage(), assignedResource.getOrganizer().getCompleteName(), null);
            txt_attendee_name.setText(assignedResource.getOrganizer().getCompleteName());

            txt_change_attendee.setVisibility(View.VISIBLE);
            txt_assign_release_resource.setText(this.getString(R.string.release));


            txt_change_attendee.setOnClickListener(new BookingClickListener(this, 3, assignedResource));
            txt_assign_release_resource.setOnClickListener(new ActionClickListener(this, 2, assignedResource));

        } else {
            android.support.v4.media.session.d_2.w(img_contact_profile, "", R.drawable.ic_organizer_not_assigned);
            txt_attendee_name.setText(this.getResources().getString(R.string.supervised_attendee_without_asignation));

            txt_change_attendee.setVisibility(View.GONE);

            txt_assign_release_resource.setText(this.getString(R.string.supervised_asign_attendee));


            txt_assign_release_resource.setOnClickListener(new ActionClickListener2(this, 0, assignedResource));
        }

        // Hidden by default. With access control other than NONE, it appears as check-in for
        // PENDING once canCheckIn allows it, and as check-out for CONFIRMED. A PENDING entry
        // before the check-in window keeps it hidden.
        btnCheckIn.setVisibility(View.GONE);

        if (!this.accessControlType.equals(SupervisedBookingInfo.AccessControlType.NONE.getType())) {
            if (assignedResource.getBookingStatus().equals("PENDING") && this.canCheckIn(assignedResource.getResource())) {
                btnCheckIn.setVisibility(View.VISIBLE);
                btnCheckIn.setText(this.getResources().getString(R.string.check_in));
                btnCheckIn.setOnClickListener(new ProfileImageClickListener(this, 3, assignedResource));
            } else if (assignedResource.getBookingStatus().equals("CONFIRMED")) {
                btnCheckIn.setVisibility(View.VISIBLE);
                btnCheckIn.setText(this.getResources().getString(R.string.check_out));
                btnCheckIn.setOnClickListener(new ResourceClickListener(this, assignedResource, 1));
            }
        }

        btnAceptar.setVisibility(View.VISIBLE);

        // Cancelling a single resource is disabled and faded to half opacity while it is
        // CONFIRMED.
        boolean enableButton = !assignedResource.getBookingStatus().equals("CONFIRMED");
        btnAceptar.setEnabled(enableButton);
        btnAceptar.setClickable(enableButton);
        btnAceptar.setAlpha(enableButton ? 1.0f : 0.5f);

        btnAceptar.setOnClickListener(new SupervisedDialogClickListener(this, assignedResource, 0));

        // Change, release and assign stay enabled only when the entry is not CONFIRMED and the day
        // has not started. Example: a PENDING entry before the start is unlocked, and the same
        // entry after the start is locked.
        boolean isBookingLocked = true;

        if (!assignedResource.getBookingStatus().equals("CONFIRMED") && !this.hasStarted()) {
            isBookingLocked = false;
        }

        boolean enableResourceButtons = !isBookingLocked;
        txt_change_attendee.setEnabled(enableResourceButtons);
        txt_change_attendee.setClickable(enableResourceButtons);
        txt_assign_release_resource.setEnabled(enableResourceButtons);
        txt_assign_release_resource.setClickable(enableResourceButtons);
        txt_change_attendee.setAlpha(isBookingLocked ? 0.5f : 1.0f);
        txt_assign_release_resource.setAlpha(isBookingLocked ? 0.5f : 1.0f);

        this.resourceInfoDialog.show();
    }

    @Override
    public final void showInfoMessage(String title, String description){
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = description;
        config.positiveLabel = this.getResources().getString(R.string.accept);

        this.showDialogOnUiThread(config);
    }
    public final RecyclerView getRecurrentRecycler() {
        return this.recyclerViewRecurrent;
    }

    /**
     * The type string is stored as the button's tag, which is how the accept listener tells the
     * options apart. The 8dp left padding becomes pixels through the display density, for example
     * 16px at density 2.0, and each button gets a 1px bottom margin.
     */
    public final void addRadioOption(AppCompatRadioButton button, String text, String type, RadioGroup groupParent) {

        button.setText(text);
        button.setTag(type);
        button.setButtonDrawable(this.getContext().getResources().getDrawable(R.drawable.drawablecirclecheckbox));
        button.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getContext().getResources().getDisplayMetrics()), 0, 0, 0);
        button.setGravity(Gravity.TOP);
        button.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, this.getContext().getResources().getDisplayMetrics());
        layoutParams.setMargins(0, 0, 0, 1);

        button.setLayoutParams(layoutParams);

        groupParent.addView(button);
    }

    /**
     * Opens AssignContactFragment for one resource. It passes the current organizers as ATTENDEES,
     * a title naming the resource, and the present organizer as currentUser when the resource is
     * assigned. The pick returns as request 2601, where only the first selected user is applied.
     */
    public static void openAssignAttendee(InfoSupervisedBookingFragment fragment, AssignedResource assignedResource) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<UserInfo>>(){}.getType();

        String serializedOrganizers = gson.toJson(fragment.getOrganizers(), type);

        Bundle bundle = new Bundle();
        bundle.putString("ATTENDEES", serializedOrganizers);
        bundle.putInt("KEY", 3);
        bundle.putBoolean("EXTRA_ASSIGNED_ACTIVE_USER", false);
        bundle.putString("EXTRA_LOCATIONS_PRESELECTED", "");
        bundle.putString("EXTRA_ID_LOCATION_SELECTED", "");

        AssignContactFragment contactFragment = new AssignContactFragment();
        contactFragment.setArguments(bundle);
        contactFragment.title = fragment.getResources().getString(R.string.supervised_attendee_for, assignedResource.getResource().getName());

        if (assignedResource.isAssigned()) {
            contactFragment.currentUser = assignedResource.getOrganizer();
        }

        fragment.startForResult(contactFragment, 2601);
    }

    /**
     * Opens ContactFragment for bulk assignment. It passes the non-cancelled resources as
     * FreeWorkstation JSON and the current organizers, after pairing the booking id, its floor and
     * the full assigned-resource JSON with key strings. An OK result returns as request 2602,
     * which reloads and shows the assigned snackbar.
     */
    public static void openAttendeeSelection(InfoSupervisedBookingFragment fragment) {
        com.orhanobut.hawk.Hawk.put("INFO_SUPERVISED_BOOKING_ID", fragment.supervisedBooking.getSupervisedBookingId());
        ArrayList freeLocationsFloor = new ArrayList();
        freeLocationsFloor.add(fragment.supervisedBooking.getFloorId());
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_FLOOR", freeLocationsFloor);

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<FreeWorkstation>>(){}.getType();
        ArrayList resourcesList = new ArrayList();

        if (fragment.bookingInfoResponse != null && fragment.bookingInfoResponse.getAssignedResources() != null) {
            for (AssignedResource assignedResource : fragment.bookingInfoResponse.getAssignedResources()) {
                if (!assignedResource.getBookingStatus().equals("CANCELLED")) {
                    FreeWorkstation workstation = toFreeWorkstation(assignedResource);
                    resourcesList.add(workstation);
                }
            }
        }

        String serializedResources = gson.toJson(resourcesList, type);

        type = new TypeToken<ArrayList<UserInfo>>(){}.getType();

        String serializedOrganizers = gson.toJson(fragment.getOrganizers(), type);

        type = new TypeToken<ArrayList<AssignedResource>>(){}.getType();

        // Unlike resourcesList above, this serializes every entry, including cancelled ones.
        String serializedAssignedResources = gson.toJson(fragment.bookingInfoResponse.getAssignedResources(), type);


        com.orhanobut.hawk.Hawk.put("INFO_SUPERVISED_BOOKING_ASSIGNED_RESOURCES_LIST", serializedAssignedResources);

        ContactFragment contactFragment = ContactFragment.newInstance(serializedOrganizers, 3, false, serializedResources, "");

        fragment.startForResult(contactFragment, 2602);
    }

    /**
     * Copies the display fields of a resource into a FreeWorkstation. Selected mirrors isAssigned,
     * manual selection always starts false, the floor is a new Floor carrying only the id, and the
     * organizer becomes the assigned contact.
     */
    public static FreeWorkstation toFreeWorkstation(AssignedResource assignedResource) {

        Resource resource = assignedResource.getResource();

        FreeWorkstation workstation = new FreeWorkstation();

        workstation.setId(resource.getId());
        workstation.setName(resource.getName());
        workstation.setMapCoordinates(resource.getMapCoordinates());
        workstation.setSelected(assignedResource.isAssigned());

        workstation.setManualSelected(false);

        Floor floor = new Floor();
        floor.setId(resource.getFloor().getId());
        workstation.setFloor(floor);

        workstation.setSubcategory(resource.getSubcategory());
        workstation.setVisible(resource.getVisible());
        workstation.setCostPerHour(resource.getCostPerHour());

        workstation.setAssignedContact(assignedResource.getOrganizer());

        return workstation;
    }

    /**
     * Fills the {buildingId}, {floorId} and {subcategoryId} placeholders, then appends indexed
     * start and end pairs for every booking day followed by fixed flags. The template must already
     * end where the query continues, because the first pair is appended with no separator.
     */
    public static String buildAvailabilityUrl(String url, String buildingId, String floorId, String subcategoryId, ArrayList bookingDays, Double costPerHour) {
        url = url.replace("{buildingId}", buildingId)
                .replace("{floorId}", floorId)
                .replace("{subcategoryId}", subcategoryId);

        String values = "";

        // Build available bookingDays query string
        for (int r = 0; r < bookingDays.size(); r++) {
            BookingDay day = (BookingDay) bookingDays.get(r);
            // Pairs are joined with "&". Example for two days:
            // bookingDays[0].startDate=S0&bookingDays[0].endDate=E0&bookingDays[1].startDate=S1&bookingDays[1].endDate=E1.
            if (!values.equals("")) {
                values += "&";
            }
            new Date(day.getStartDate());
            values += "bookingDays[" + r + "].startDate=" + day.getStartDate() + "&bookingDays[" + r + "].endDate=" + day.getEndDate();
        };


        try {
            // URLEncoder also escapes "=" and "&", so those two are restored afterwards and only
            // characters such as the brackets stay percent-encoded. With no booking days nothing
            // is added here, and the first flag starts with "&".
            url += URLEncoder.encode(values, "UTF-8").replace("%3D", "=").replace("%26", "&");
            url += "";
            url += "&isSupervisedBooking=" + "true";
            url += "&allDayBookings=" + "false";
            url += "&createOnlineMeeting=" + "false";

            // Any cost of zero or more becomes a maxCostPerHour filter; a negative value leaves
            // the filter out.
            if (costPerHour >= 0) {
                url += "&maxCostPerHour=" + costPerHour;
            }

        } catch (Exception ex) {
            Log.e("InfoBookingFragment", ex.getLocalizedMessage());
        }

        return url;

    }
}
