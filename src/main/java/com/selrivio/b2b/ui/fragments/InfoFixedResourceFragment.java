/*
 * Shows the user's fixed workstation or parking slot and drives its check-in, check-out and
 * cession actions. setupViews styles the views, wires the cessions list and layout listeners, then
 * either posts a refresh or pops the fragment when no arguments were passed. The check-in button
 * rebuilds a booking event from the stored fixed slot and user records, then picks a direct
 * check-in request, an introduction or scanner flow, or a check-out confirmation from the
 * access-control type and check-in status. Results from child screens and from the scanner flow
 * are held in pendingResultCode until showPendingResultMessage reports them once and resets the
 * code. The resource and building fields are shared by all these paths, and building is filled
 * lazily from the reservation's floor id.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.cessionfixedresource.ui.CessionFixedFragment;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.checkinfixedresource.request.CheckInFixedResourceRequest;
import com.selrivio.b2b.data.models.checkoutfixedresource.request.CheckOutFixedResourceRequest;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getbookingsresource.Creator;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.Organizer;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource_;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.ParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.Workstation;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.ParkingRule;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.MessageSeverity;
import com.selrivio.b2b.ui.auxiliary.StatusDialogClickListener;

import app.booking.BookingEvent;
import app.booking.BookingSlot;
import app.booking.ResourceInfo;
import app.holder.ActionEvent;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Relies on the base fragment for the API service, loading view, dialogs, navigation and event
 * delivery; view fields are bound from the layout returned by getLayoutResId before setupViews
 * runs.
 */
public class InfoFixedResourceFragment extends BaseFragment {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.layout_infoResource)
    CardView layoutInfoResource;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.layout_segmentedControl)
    CardView layoutSegmentedControl;
    @BindView(R.id.segmentedControl)
    SegmentedControl segmentedControl;
    @BindView(R.id.image_view_resource)
    ImageView imageViewResource;
    @BindView(R.id.text_view_name)
    TextView textViewName;
    @BindView(R.id.text_view_building)
    TextView textViewBuilding;
    @BindView(R.id.text_view_location)
    TextView textViewLocation;
    @BindView(R.id.text_view_subcategory)
    TextView textViewSubcategory;
    @BindView(R.id.text_view_time)
    TextView textViewTime;
    @BindView(R.id.text_view_end_assigment)
    TextView textViewEndAssigment;
    @BindView(R.id.text_view_features)
    TextView textViewFeatures;
    @BindView(R.id.text_cession_title)
    TextView textCessionsTitle;
    @BindView(R.id.recyclerViewCessions)
    RecyclerView recyclerViewCessions;
    @BindView(R.id.layoutNoCessionFiltercesionesbooker)
    LinearLayout layoutNoCessionsFound;
    @BindView(R.id.txtNoCessionTitle)
    TextView txtNoCessionTitle;
    @BindView(R.id.txtNoCessionDescription)
    TextView txtNoCessionDescription;
    @BindView(R.id.txt_cancel_all_cessions)
    TextView txtCancelAllCessions;
    @BindView(R.id.layout_costPerHour)
    ConstraintLayout layoutCostPerHour;
    @BindView(R.id.txt_costPerHour)
    TextView txtCostPerHour;
    @BindView(R.id.txt_info_manual_title)
    TextView txtManualTitle;
    @BindView(R.id.recyclerViewManuals)
    RecyclerView recyclerViewManuals;

    @BindView(R.id.layout_infoManuals)
    ConstraintLayout layoutInfoManuals;
    @BindView(R.id.layout_features)
    ConstraintLayout layoutFeatures;

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_check_in)
    Button btnCheckIn;
    @BindView(R.id.btn_add_cession)
    Button btnAddCession;

    @BindView(R.id.txt_show_map)
    TextView txtShowMap;

    @BindView(R.id.coordinatorLayoutSnackBar)
    CoordinatorLayout coordinatorLayoutSnackBar;

    /**
     * Pending outcome to report to the user, with -1 meaning none. 2001 is set when the cession
     * screen (request 1001) returns OK, and 2005 is set when the scanner flow returns 3000.
     * onEventReceive consumes it through showPendingResultMessage.
     */
    public int pendingResultCode = -1;
    /**
     * Bottom padding that updateScrollPadding applies to the scroll view; it starts at 0, so the
     * content is unpadded until the value is set.
     */
    public int bottomPadding = 0;
    /**
     * Its runtime type (ParkingSlot or Workstation) selects the branch taken by the cession,
     * check-in and result handlers, and its id keys the cached resource info and the check-in/out
     * requests. It must be set before any of those run.
     */
    public ResourceInfo resource;
    /**
     * May be null; onClickBtnCheckInListener resolves it from the reservation's floor id. When
     * set, it supplies the parking rule and the time zone used to anchor reservation times.
     */
    public Building building;
    public Floor floor;

    public ArrayList resultList;
    public ArrayList pendingList;
    /**
     * Mirrors the stored opt-out for the check-out confirmation. It is reread from storage
     * (default false) each time the check-in button is pressed while the status is CHECK_IN_DONE.
     */
    public boolean dialogNotShowAgain;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_info_fixed_resource;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

        android.support.v4.media.session.d_2.F(txtTitle);
        android.support.v4.media.session.d_2.F(textViewName);
        android.support.v4.media.session.d_2.F(textCessionsTitle);
        android.support.v4.media.session.d_2.F(txtManualTitle);
        android.support.v4.media.session.d_2.B(txtShowMap);
        android.support.v4.media.session.d_2.B(txtCancelAllCessions);

        android.support.v4.media.session.d_2.D(btnCheckIn, true);

        android.support.v4.media.session.d_2.E(btnAddCession, getResources().getColor(R.color.indigo_alpha), true);
        btnAddCession.setTextColor(android.support.v4.media.session.d_2.p());

        final String[] diaSemanaDateTime = getResources().getStringArray(R.array.diassemanadatetime);
        final String[] mesDatetime = getResources().getStringArray(R.array.mesesanio);

        final Context contextObj = getContext();

        // The cessions list gets its layout manager here, before any refresh can hand it data.
        recyclerViewCessions.setLayoutManager(new ToggleScrollLayoutManager(1, 0));
        txtShowMap.setOnClickListener(new FixedResourceInfoClickListener(this));

        // The bottom bar reports its layout changes to a listener that holds this fragment, so
        // work that depends on the bar's size can follow each layout pass.
        layoutBottom.addOnLayoutChangeListener(new LayoutHeightChangeListener(this));

        // Without arguments there is nothing to display, so the fragment removes itself. With
        // arguments, refresh task 1 is posted to the UI thread rather than run inline.
        if (getArguments() != null) {
            String ARG_PARAM_BOOKING = getArguments().getString("ARG_PARAM_BOOKING", "");
            getActivity().runOnUiThread(new FragmentRefreshTask(1, this));
        } else {
            pop();
        }
    }

    /**
     * Static helper that takes the fragment explicitly. Only the positive button carries a
     * listener, which receives both the fragment and the booking to cancel. The negative button is
     * shown with its text and has no listener attached here.
     */
    public static void showCancelAllCessionsDialog(final InfoFixedResourceFragment fragment, BookingSlot booking) {
        String title = fragment.getResources().getString(R.string.cession_cancel_all_question_title);
        String message = fragment.getResources().getString(R.string.cession_cancel_all_question_description);

        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = message;
        config.positiveLabel = fragment.getResources().getString(R.string.anular);
        config.positiveAction = new CancelResourceClickListener(fragment, booking);
        config.showNegativeButton = true;
        config.negativeLabel = fragment.getResources().getString(R.string.back);

        fragment.showDialogOnUiThread(config);
    }

    public final void refreshContent(boolean refresh) {
        showLoadingView(refresh, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_info_booking, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // No item id is handled here; every selection goes to the base class.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_LAST_LOCATION_TYPE_SELECTED", "");
    }

    /**
     * For a parking cession, the parking rule is taken from the cached resource info keyed by
     * resource id, or else from building. No rule means the cession is not cancellable. A non-zero
     * maximumCessionRecovery first shifts the start date by that amount through the chronology
     * field; 0 leaves the date at the start date. Either of the two date checks then refuses.
     * Other cessions use a single date check and need no rule. resource must be non-null whenever
     * the cache exists.
     */
    public final boolean isCessionCancellable(BookingSlot selectedCession) {
        DateTime nowDate = new DateTime(selectedCession.getStartDate()).withZone(DateTimeZone.UTC);

        if ((selectedCession instanceof CessionParking)) {
            //Parking Cession
            ParkingRule parkingRule = null;
            if (GlobalApplication.cachedBookingsByCity != null && GlobalApplication.cachedBookingsByCity.get(resource.getId()) != null) {
                parkingRule = ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(resource.getId())).getParkingRule();
            } else if(building != null){
                parkingRule = building.getParkingRule();
            }

            if (parkingRule != null) {
                int maximumCessionRecovery = parkingRule.getMaximumCessionRecovery().intValue();
                if (maximumCessionRecovery != 0) {
                    nowDate = nowDate.minusMillis(maximumCessionRecovery);
                }

                if (nowDate.isAfterNow() || nowDate.isEqualNow()) {
                    return false;
                }

                return true;
            }

            return false;

        } else {
            if (nowDate.isAfterNow()) { //Booking cession
                return false;
            }

            return true;
        }
    }

    /**
     * The loading view is shown before the request is queued, so it stays up until
     * ResponseCallback, tagged with code 2, handles the reply. The token stored under AUTHTOKEN is
     * sent as a Bearer header, so a token must be stored.
     */
    public final void checkOutResource() {

        showLoadingView(true, false);

        AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

        CheckOutFixedResourceRequest request = new CheckOutFixedResourceRequest();
        request.setResourceID(resource.getId());
        logger.checkOutFixedResource("Bearer " + token.getToken(), "ANDROID/3.11.7", request).enqueue(new ResponseCallback(InfoFixedResourceFragment.this, 2));
    }

    public final void showCheckInDialog(final BookingEvent booking) {

        // The stored flag defaults to TRUE, so the introduction dialog appears until something
        // stores false under FIRST_TIME_DIALOG_SCANNER.
        Boolean isFirstTimeShowingDialog = (Boolean) com.orhanobut.hawk.Hawk.get("FIRST_TIME_DIALOG_SCANNER", Boolean.TRUE);

        if (isFirstTimeShowingDialog) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
            LayoutInflater inflater = getLayoutInflater();

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // The content is inflated without a parent and wrapped in a vertical LinearLayout,
            // which becomes the dialog's view.
            View dialogLayout = inflater.inflate(R.layout.custom_dialog_first_time_camera, null);
            linearLayout.addView(dialogLayout);

            builder.setView(linearLayout);

            TextView txtTitle = dialogLayout.findViewById(R.id.txt_title_introduction);
            TextView txtDescription = dialogLayout.findViewById(R.id.txt_description_introduction);
            Button btnPositive = dialogLayout.findViewById(R.id.btn_positive);

            android.support.v4.media.session.d_2.F(txtTitle);
            txtDescription.setText(Html.fromHtml(getString(R.string.description_camera_introduction_check_in)));

            Dialog dialog = builder.create();
            dialog.show();

            // The button is looked up in the inflated layout, so the listener can be attached
            // after show(). If the lookup fails, the dialog is shown with no handled button.
            if (btnPositive != null) {
                btnPositive.setOnClickListener(new StatusDialogClickListener(this, dialog, booking, 1));
                android.support.v4.media.session.d_2.D(btnPositive, true);
            }

        } else {
            FragmentActivity activity = getActivity();
            // The code starts at 3001, so a null booking or a detached activity matches neither
            // branch below and nothing happens.
            int checkErrorCode = 3001;
            if (booking != null && activity != null) {
                checkErrorCode = com.bumptech.glide.c_2.f(booking, "EXTRA_MODE_CHECK_FIXED_RESOURCE", activity);
            }
            if (checkErrorCode == 3002) {
                ErrorDialogConfig config = new ErrorDialogConfig();
                config.message = getResources().getString(R.string.dicnoencontrado);
                config.positiveLabel = getResources().getString(R.string.accept);
                config.positiveAction = new DialogActionListener2(3,this);
                showDialogOnUiThread(config);
            } else if (checkErrorCode == 3000) {
                pendingResultCode = 2005;
            }
        }
    }

    /**
     * Applies the current bottomPadding and invalidates the scroll view so it redraws with the new
     * padding.
     */
    public final void updateScrollPadding() {
        scrollView.setPadding(0, 0, 0, bottomPadding);
        scrollView.invalidate();
    }

    @OnClick(R.id.btn_add_cession)
    public void onClickAddCessionButtonListener(){
        // Mode 7001 is used for workstations and 7002 for parking slots, both with request 1001 so
        // onFragmentResult can map an OK result to 2001. Any other resource type starts nothing.
        if(resource instanceof Workstation){
            startForResult(CessionFixedFragment.newInstance(7001),1001);
        }else if(resource instanceof ParkingSlot){
            startForResult(CessionFixedFragment.newInstance(7002),1001);
        }
    }

    @OnClick(R.id.btn_check_in)
    public void onClickBtnCheckInListener(){
        // The empty defaults mean that when no fixed slot is stored, the dispatch at the end
        // matches nothing and the press does nothing.
        String accessControlType = "";
        String checkInStatus = "";
        BookingEvent booking = null;
        if(resource instanceof ParkingSlot){
            FixedParkingSlot userFixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
            if(userFixedParkingSlot!=null) {
                accessControlType = userFixedParkingSlot.getAccessControlType();
                checkInStatus = userFixedParkingSlot.getCheckInStatus();

                FixedParkingSlot reservation = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                UserInfo user = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO", null);
                // The booking is built only when the reservation has a parking slot with a floor,
                // because the floor id is needed both to resolve the building and to fill
                // Resource_.
                if (reservation != null && reservation.getParkingSlot() != null && reservation.getParkingSlot().getFloor() != null) {
                    if (building == null) {
                        building = BookingUtils.getBuildingByFloorId(reservation.getParkingSlot().getFloor().getId());
                    }
                    if (building != null) {

                        booking = new UserIsOrganizer();
                        booking.setId("");
                        // Anchors the reservation in the building's own time zone, built from its
                        // timezone string, so the start and end offsets below use the building's
                        // local day.
                        DateTime startDay = new DateTime(DateTimeZone.forID(building.getTimezone()));

                        // A missing offset defaults to 0, and the millisecond offsets are narrowed
                        // to int. For example, 9:00 is 32,400,000 ms, well within the int limit of
                        // about 2,147,483,647 ms (roughly 24.8 days).
                        int startTime = 0;
                        int endTime = 0;
                        if (reservation.getStartTimeMs() != null) {
                            startTime = reservation.getStartTimeMs().intValue();
                        }
                        if (reservation.getEndTimeMs() != null) {
                            endTime = reservation.getEndTimeMs().intValue();
                        }
                        long startMillis = startDay.withMillisOfDay(startTime).getMillis();
                        long endMillis = startDay.withMillisOfDay(endTime).getMillis();
                        booking.setStartDate(startMillis);
                        booking.setEndDate(endMillis);

                        // With OPTIONAL access, CHECK_IN_PENDING maps to PENDING, CHECK_IN_DONE to
                        // CONFIRMED and anything else to UNDETERMINED. With NONE, the status is
                        // CONFIRMED only when both the start and end time checks pass. Any other
                        // type leaves the status and access type unset.
                        if (reservation.getAccessControlType().equals("OPTIONAL")) {
                            booking.setAccessControlType("OPTIONAL");
                            if (reservation.getCheckInStatus().equals("CHECK_IN_PENDING")) {
                                booking.setStatus("PENDING");
                            } else if (reservation.getCheckInStatus().equals("CHECK_IN_DONE")) {
                                booking.setStatus("CONFIRMED");
                            } else {
                                booking.setStatus("UNDETERMINED");
                            }
                        } else if (reservation.getAccessControlType().equals("NONE")) {
                            booking.setAccessControlType("NONE");
                            if ((startDay.withMillisOfDay(startTime).isBeforeNow() || startDay.withMillisOfDay(startTime).isEqualNow()) &&
                                    ((startDay.withMillisOfDay(endTime).isAfterNow() || startDay.withMillisOfDay(endTime).isEqualNow()))) {
                                booking.setStatus("CONFIRMED");
                            } else {
                                booking.setStatus("UNDETERMINED");
                            }
                        }

                        // A given-away place overrides whatever status was chosen above.
                        if (reservation.getParkingSlot().isGivePlace()) {
                            booking.setStatus("GIVEN");
                        }

                        // Creator and organizer are copied from the same stored user. If no user
                        // is stored, both stay as empty objects rather than null.
                        Creator creator = new Creator();
                        if (user != null) {
                            creator.setId(user.getId());
                            creator.setName(user.getName());
                            creator.setSurname(user.getSurname());
                            creator.setAlias(user.getAlias());
                            creator.setEmail(user.getEmail());
                            creator.setPhone(user.getPhone());
                        }
                        booking.setCreator(creator);

                        Organizer organizer = new Organizer();
                        if (user != null) {
                            organizer.setId(user.getId());
                            organizer.setName(user.getName());
                            organizer.setSurname(user.getSurname());
                            organizer.setAlias(user.getAlias());
                            organizer.setEmail(user.getEmail());
                            organizer.setPhone(user.getPhone());
                        }
                        booking.setOrganizer(organizer);

                        // Resource_ is a snapshot of the slot; the floor is carried only by its id
                        // through a new Floor.
                        Resource_ resource_ = new Resource_();
                        resource_.setId(reservation.getParkingSlot().getId());
                        resource_.setName(reservation.getParkingSlot().getName());
                        resource_.setPosterCode(reservation.getParkingSlot().getPosterCode());
                        resource_.setPhone(reservation.getParkingSlot().getPhone());
                        resource_.setMapCoordinates(reservation.getParkingSlot().getMapCoordinates());
                        resource_.setApproachable(reservation.getParkingSlot().getApproachable());
                        resource_.setFloor(new Floor(reservation.getParkingSlot().getFloor().getId()));
                        resource_.setSubcategory(reservation.getParkingSlot().getSubcategory());
                        booking.setResource(resource_);

                        booking.setResourceType("FIXED_PARKING");
                    }
                }

            }
        }else{
            // Any resource that is not a ParkingSlot, including a null one, takes the workstation
            // path.
            FixedWorkstation userFixedWorkStation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
            if(userFixedWorkStation!=null) {
                accessControlType = userFixedWorkStation.getAccessControlType();
                checkInStatus = userFixedWorkStation.getCheckInStatus();

                FixedWorkstation reservation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                UserInfo user = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO", null);

                if (reservation != null && reservation.getWorkstation() != null && reservation.getWorkstation().getFloor() != null) {
                    if (building == null) {
                        building = BookingUtils.getBuildingByFloorId(reservation.getWorkstation().getFloor().getId());
                    }
                    if (building != null) {

                        booking = new UserIsOrganizer();
                        booking.setId("");
                        DateTime startDay = new DateTime(DateTimeZone.forID(building.getTimezone()));
                        // Unlike the parking path, the offsets are passed through without a null
                        // default, and the all-day flag is copied.
                        DateTime startTime_ = startDay.withMillisOfDay(reservation.getStartTimeMs());
                        DateTime endTime_ = startDay.withMillisOfDay(reservation.getEndTimeMs());

                        booking.setStartDate(startTime_.getMillis());
                        booking.setEndDate(endTime_.getMillis());
                        booking.setAllDayBooking(reservation.isAllDay());

                        if (reservation.getAccessControlType().equals("OPTIONAL")) {
                            booking.setAccessControlType("OPTIONAL");
                            if (reservation.getCheckInStatus().equals("CHECK_IN_PENDING")) {
                                booking.setStatus("PENDING");
                            } else if (reservation.getCheckInStatus().equals("CHECK_IN_DONE")) {
                                booking.setStatus("CONFIRMED");
                            } else {
                                booking.setStatus("UNDETERMINED");
                            }
                        } else if (reservation.getAccessControlType().equals("NONE")) {
                            booking.setAccessControlType("NONE");
                            if ((startTime_.isBeforeNow() || startTime_.isEqualNow()) &&
                                    (endTime_.isAfterNow() || endTime_.isEqualNow())) {
                                booking.setStatus("CONFIRMED");
                            } else {
                                booking.setStatus("UNDETERMINED");
                            }
                        }

                        // Workstations read the given-place flag from the reservation itself,
                        // whereas parking reads it from the slot.
                        if (reservation.isGivePlace()) {
                            booking.setStatus("GIVEN");
                        }

                        Creator creator = new Creator();
                        if (user != null) {
                            creator.setId(user.getId());
                            creator.setName(user.getName());
                            creator.setSurname(user.getSurname());
                            creator.setAlias(user.getAlias());
                            creator.setEmail(user.getEmail());
                            creator.setPhone(user.getPhone());
                        }
                        booking.setCreator(creator);

                        Organizer organizer = new Organizer();
                        if (user != null) {
                            organizer.setId(user.getId());
                            organizer.setName(user.getName());
                            organizer.setSurname(user.getSurname());
                            organizer.setAlias(user.getAlias());
                            organizer.setEmail(user.getEmail());
                            organizer.setPhone(user.getPhone());
                        }
                        booking.setOrganizer(organizer);

                        Resource_ resource_ = new Resource_();
                        resource_.setId(reservation.getWorkstation().getId());
                        resource_.setName(reservation.getWorkstation().getName());
                        resource_.setPosterCode(reservation.getWorkstation().getPosterCode());
                        resource_.setPhone(reservation.getWorkstation().getPhone());
                        resource_.setMapCoordinates(reservation.getWorkstation().getMapCoordinates());
                        resource_.setApproachable(reservation.getWorkstation().getApproachable());
                        resource_.setFloor(new Floor(reservation.getWorkstation().getFloor().getId()));
                        resource_.setSubcategory(reservation.getWorkstation().getSubcategory());
                        booking.setResource(resource_);

                        booking.setResourceType("FIXED_WORKSTATION");
                    }
                }

            }
        }
        // Only OPTIONAL access leads to an action. NONE, an unset type and any status other than
        // pending or done end the press here.
        if (accessControlType.equals("OPTIONAL")) {
            if (checkInStatus.equals("CHECK_IN_PENDING")) {
                //Show check in
                ParkingRule parkingRule = null;
                // The building's rule is tried before the cached resource info, which is the
                // reverse of the order used in isCessionCancellable.
                if (building != null) {
                    parkingRule = building.getParkingRule();
                }
                if (parkingRule == null) {
                    if (GlobalApplication.cachedBookingsByCity != null && GlobalApplication.cachedBookingsByCity.get(resource.getId()) != null) {
                        parkingRule = ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(resource.getId())).getParkingRule();
                    }
                }

                // A direct check-in request is sent only for parking slots whose rule exists and
                // does not require the scanner. Every other case goes to showCheckInDialog,
                // possibly with a null booking if no building was found.
                if (parkingRule != null && !parkingRule.isScannerCheckIn() && resource instanceof ParkingSlot) {

                    showLoadingView(true, false);
                    AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    CheckInFixedResourceRequest request = new CheckInFixedResourceRequest();
                    request.setResourceId(resource.getId());
                    logger.checkInFixedResource("Bearer " + token.getToken(), "ANDROID/3.11.7", request).enqueue(new FragmentResponseCallback2(InfoFixedResourceFragment.this, 2));

                } else {
                    showCheckInDialog(booking);
                }
            } else if (checkInStatus.equals("CHECK_IN_DONE")) {

                // Defaults to false, so the confirmation is shown until the user opts out.
                dialogNotShowAgain = (Boolean) com.orhanobut.hawk.Hawk.get("DIALOG_NOT_SHOW_AGAIN_CHECK_OUT_FIXED_RESOURCE", Boolean.FALSE);

                if (!dialogNotShowAgain) {

                    //Show check out
                    // Alert (With not show more checkbox)
                    ErrorDialogConfig config = new ErrorDialogConfig();
                    config.title = getResources().getString(R.string.dialog_checkout_fixedresource_title);
                    config.message = getResources().getString(R.string.dialog_checkout_fixedresource_message);
                    config.positiveLabel = getResources().getString(R.string.check_out);
                    config.positiveAction = new ShowMoreClickListener(InfoFixedResourceFragment.this, 2);
                    config.cancelable = true;
                    config.showNegativeButton = true;
                    config.negativeLabel = getResources().getString(R.string.exit);
                    config.hideBody = true;
                    // Uses the same key read above, so ticking the opt-out makes later presses
                    // call checkOutResource directly.
                    config.notShowAgainKey = "DIALOG_NOT_SHOW_AGAIN_CHECK_OUT_FIXED_RESOURCE";
                    config.severity = MessageSeverity.INFO;
                    showDialogOnUiThread(config);

                } else {
                    checkOutResource();
                }

            }
        }
    }

    @Override
    public final void onEventReceive(ActionEvent actionEvent) {
        // Only event 1 is handled. It posts refresh task 1 and then reports any pending result;
        // all other ids are ignored.
        int ACTION = actionEvent.id;
        switch (ACTION) {
            case 1:
                getActivity().runOnUiThread(new FragmentRefreshTask(1, InfoFixedResourceFragment.this));
                showPendingResultMessage();
                break;
        }
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only OK results count. Request 1001 records 2001, and any pending code, including 2005
        // from the scanner flow, asks the host activity to refetch. This assumes the host is
        // MainActivity. Parking slots refetch the working status, and workstations refetch the
        // resources.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                pendingResultCode = 2001;
            }
            if (this.pendingResultCode != -1) {
                if (resource instanceof ParkingSlot) {
                    ((MainActivity) getActivity()).fetchUserWorkingStatus(true);
                } else if (resource instanceof Workstation) {
                    ((MainActivity) getActivity()).fetchUserResources(true);
                }
            }
        }
    }

    public final void showPendingResultMessage() {
        String mensaje = "";
        // Codes other than 2001 and 2005 leave the message empty, so nothing is posted.
        switch (pendingResultCode) {
            case 2001:
                mensaje = getResources().getString(R.string.cession_created);
                break;
            case 2005:
                mensaje = getResources().getString(R.string.check_in_done);
                break;
        }
        if (!mensaje.equals("") && !mensaje.equals("")) {
            getActivity().runOnUiThread(new UiUpdateRunnable3(InfoFixedResourceFragment.this,mensaje,0));
        }
        // Reset in every case, so each result is reported at most once.
        pendingResultCode = -1;
    }

    // end is expected as year-month-day
    public final String formatEndAssignment(String end) {
        String endFormat = getResources().getString(R.string.end_assigment_info_undefined);
        // A null or empty value returns the localized "undefined" text.
        if (end == null || end.equals("")) {
                return endFormat;
        }
        String[] values = end.split("-");
        // Any count of dash-separated parts other than three also returns the undefined text, and
        // a non-numeric part makes parseInt throw NumberFormatException.
        if (values.length == 3) {
            DateTime date = new DateTime(Integer.parseInt(values[0]), Integer.parseInt(values[1]), Integer.parseInt(values[2]), 0, 0);
            // The day and year are inserted as the raw text from the input, and only the month is
            // rendered, as a full name from the MMMM pattern in the default locale.
            endFormat = getResources().getString(R.string.end_assigment_info, values[2], org.joda.time.format.DateTimeFormat.forPattern("MMMM").withLocale(Locale.getDefault()).print(date), values[0]);
        }
        return endFormat;
    }
}
