/*
 * Shows another user's profile: name, status, e-mail, a favourite toggle and a card listing either
 * that user's upcoming bookings or their assigned fixed workstation and parking slot. initView
 * styles and wires the header, toolbar, favourite checkbox, add-attendee button and segmented
 * control, then calls loadProfile when arguments exist and pops back otherwise. loadProfile either
 * shows a minimal UserInfo built from the e-mail or enqueues an authenticated request whose
 * response goes to ParkingBookingHolder. showNextBookings and showFixedResources pick a numeric
 * state for showBookingsState and, when there are rows, post a refresh task to the UI thread. The
 * public fields userInfo, nextBookings, fixedWorkstation and fixedParkingSlot are the state those
 * callbacks and tasks share.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getusersearch.response.UserSearchResult;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.SegmentAdapter2;
import com.orhanobut.hawk.Hawk;

import app.holder.ActionEvent;
import logging.ErrorLogger;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class UserProfileFragment extends BaseFragment {

    @BindView(R.id.checkBoxStarView)
    AppCompatCheckBox iconFavourite;
    @BindView(R.id.usernametxt)
    TextView userNameTxt;
    @BindView(R.id.imageView_profile)
    ImageView imgUser;
    @BindView(R.id.statususertxt)
    TextView statusUserTxt;
    @BindView(R.id.layout_user_status)
    CardView layoutUserStatus;
    @BindView(R.id.email)
    TextView emailTxt;
    @BindView(R.id.txt_copy_email)
    TextView txtCopyEmail;
    @BindView(R.id.imgError)
    ImageView txtError;
    @BindView(R.id.txtErrorSubtitle)
    TextView txtErrorSubtitle;
    @BindView(R.id.cardview_userBookings)
    CardView cardviewUserBookings;
    @BindView(R.id.layout_search_bookings)
    LinearLayout layoutUserBookingsSearch;
    @BindView(R.id.txt_title_user_bookings)
    TextView txtTitleUserBookings;
    @BindView(R.id.btn_add_attendee)
    Button btnAddAttendee;
    @BindView(R.id.settings_title)
    TextView profileTitle;
    @BindView(R.id.coordinatorlayout_snackbar)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bookingsuser)
    RecyclerView recyclerView;
    @BindView(R.id.cardview_segmented_control)
    CardView cardViewSegmentedControl;
    @BindView(R.id.segmented_control)
    SegmentedControl segmentedControl;

    /**
     * The profile being shown; it must be set before initView runs loadProfile, because a null
     * value makes loadProfile pop the fragment.
     */
    public UserInfo userInfo;
    /**
     * Raw list copied from userInfo.getNextBookingsInfo() in showNextBookings; null or empty
     * selects state 1 instead of showing rows.
     */
    public List nextBookings;
    /**
     * Read by showFixedResources; each non-null resource adds one entry to the shown list, the
     * workstation before the parking slot.
     */
    public FixedWorkstation fixedWorkstation;
    public FixedParkingSlot fixedParkingSlot;

    /**
     * When true, initView hides the add-attendee button and attaches no click listener to it.
     */
    public boolean readOnly = false;

    /**
     * True only when employee search is enabled globally and the user's canBeSearched flag is
     * non-null and true; a null flag counts as not searchable. loadProfile uses this to build its
     * loadAll query value.
     */
    public final boolean isSearchable(){
        if(BookingUtils.isEmployeeSearchEnabled() && userInfo.getCanBeSearched()!=null)
            return userInfo.getCanBeSearched();
        else
            return false;
    }

    /**
     * Re-requests only the basic info for the current user id; when userInfo is null nothing
     * happens, not even the loading view. The loading view is turned on before the call and the
     * response goes to FixedParkingSlotCallback.
     */
    public final void fetchUserInfo(){
        AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");

        if (userInfo != null) {
            showLoadingView(true, false);
            // The authorization header is built by NetworkUtils from the token stored under
            // AUTHTOKEN with a "Bearer " prefix.
            logger.getFixedParkingSlot(ErrorLogger.appendToken(authToken,
                new StringBuilder("Bearer ")), "ANDROID/3.11.7", userInfo.getId()
            ).enqueue(new FixedParkingSlotCallback(this));
        }
    }

    /**
     * Hands the update to the UI thread so it can be called from a network callback; getActivity()
     * must still return the attached activity.
     */
    public final void showUser(final UserInfo userInfo){
        getActivity().runOnUiThread(new UserProfileUpdateTask(this, userInfo));
    }

    /**
     * Swaps the list for the error image and subtitle. It does not switch threads, so callers must
     * already be on the UI thread, as Android views require.
     */
    public static void showErrorState(UserProfileFragment fragment, final Drawable error, final String errorSubtitle){
        fragment.txtError.setVisibility(View.VISIBLE);
        fragment.txtErrorSubtitle.setVisibility(View.VISIBLE);
        fragment.txtError.setImageDrawable(error);
        fragment.txtErrorSubtitle.setText(errorSubtitle);
        fragment.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Callers in this class pass 2 when there are rows to show, 1 for no upcoming bookings, 0 when
     * the user is not searchable, 3 for no fixed resources and 4 for not searchable in the
     * fixed-resources view.
     */
    public final void showBookingsState(final int bookingsState){

        getActivity().runOnUiThread(new UserProfileEmptyStateUpdater(this,  bookingsState));
    }

    /**
     * Rows appear only when employee search is enabled; then the user must be searchable or search
     * must be mandatory. Example: search enabled, canBeSearched null, not mandatory gives state 0;
     * searchable with three next bookings gives state 2 plus a posted UserProfileRefreshTask.
     */
    public static void showNextBookings(UserProfileFragment fragment, final UserInfo userInfo){

        fragment.txtTitleUserBookings.setText(fragment.getResources().getString(R.string.reservasparahoy));
        if(BookingUtils.isEmployeeSearchEnabled()) {
            fragment.txtTitleUserBookings.setVisibility(View.VISIBLE);
            fragment.cardviewUserBookings.setVisibility(View.VISIBLE);
            List<UserSearchResult> userSearchResults = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
            fragment.recyclerView.setLayoutManager(layoutManager);
            fragment.recyclerView.setNestedScrollingEnabled(false);
            // Mandatory employee search overrides a false or null canBeSearched flag.
            if ((userInfo.getCanBeSearched() != null && userInfo.getCanBeSearched()) || BookingUtils.isEmployeeSearchMandatory()) {
                fragment.nextBookings = userInfo.getNextBookingsInfo();
                if (fragment.nextBookings != null && fragment.nextBookings.size() > 0) {
                    fragment.showBookingsState(2);
                    // Both updates go through runOnUiThread, so the state change is applied before
                    // the refresh task runs.
                    fragment.getActivity().runOnUiThread(new UserProfileRefreshTask(fragment));
                } else {
                    fragment.showBookingsState(1);
                }
            } else {
                fragment.showBookingsState(0);
            }
        }else{
            fragment.txtTitleUserBookings.setVisibility(View.GONE);
            fragment.cardviewUserBookings.setVisibility(View.GONE);
        }
    }


    /**
     * Same gating as showNextBookings, but the title and rows come from the fixed resources.
     * Example: only a parking slot set gives a one-item list, state 2 and a
     * UserProfileRefreshTask2 holding that list; no resources gives state 3, and a non-searchable
     * user gives state 4.
     */
    public static void showFixedResources(UserProfileFragment fragment, final UserInfo userInfo){
        fragment.txtTitleUserBookings.setText(fragment.getResources().getString(R.string.assigned_fixed_resources));
        if(BookingUtils.isEmployeeSearchEnabled()) {

            List<Object> fixedResources = new ArrayList<>();
            if(fragment.fixedWorkstation!=null){
                fixedResources.add(fragment.fixedWorkstation);
            }
            if(fragment.fixedParkingSlot !=null){
                fixedResources.add(fragment.fixedParkingSlot);
            }
            fragment.txtTitleUserBookings.setVisibility(View.VISIBLE);
            fragment.cardviewUserBookings.setVisibility(View.VISIBLE);
            List<UserSearchResult> userSearchResults = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
            fragment.recyclerView.setLayoutManager(layoutManager);
            fragment.recyclerView.setNestedScrollingEnabled(false);
            if ((userInfo.getCanBeSearched() != null && userInfo.getCanBeSearched()) || BookingUtils.isEmployeeSearchMandatory()) {
                if (fixedResources.size() > 0) {
                    fragment.showBookingsState(2);
                    fragment.getActivity().runOnUiThread(new UiUpdateRunnable2(fragment, 2, fixedResources));
                } else {
                    fragment.showBookingsState(3);
                }
            } else {
                fragment.showBookingsState(4);
            }
        }
        else{
            fragment.txtTitleUserBookings.setVisibility(View.GONE);
            fragment.cardviewUserBookings.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bottom bar first, then pops when there is no user, shows a locally built user, or
     * loads the full profile from the server.
     */
    public final void loadProfile(){
        ((MainActivity)getActivity()).hideBottomBarIfVisible();

        if (userInfo == null) {
            pop();
        } else {
            // An empty id, or an e-mail equal to the name, is shown without any network call: a
            // local UserInfo gets the e-mail as both name and e-mail and keeps the favourite flag.
            // Id and e-mail must be non-null here.
            if (userInfo.getId().equals("") || userInfo.getEmail().equals(userInfo.getName())) {
                // This local variable shadows the field, so this.userInfo is needed below to read
                // the original profile.
                UserInfo userInfo = new UserInfo();
                userInfo.setName(this.userInfo.getEmail());
                userInfo.setEmail(this.userInfo.getEmail());
                userInfo.setFavourite(this.userInfo.isFavourite());
                showUser(userInfo);
            } else {
                AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");

                // The application-wide user info is handed to the callback together with the value
                // 2.
                UserInfo userInfo = GlobalApplication.getUserInfo();
                if (this.userInfo != null) {
                    // The query flag is the string "true" when the user is searchable or search is
                    // mandatory. Example: search enabled but the flag false, and not mandatory,
                    // gives "false".
                    String loadAll = (isSearchable() || BookingUtils.isEmployeeSearchMandatory()) ? "true" : "false";
                    showLoadingView(true, false);
                    logger.getUserInfo(
                        ErrorLogger.appendToken(authToken,
                            new StringBuilder("Bearer ")), "ANDROID/3.11.7", this.userInfo.getId(),
                        loadAll
                    ).enqueue(new ParkingBookingHolder(this, userInfo, 2));
                }
            }
        }
    }

    /**
     * Only event id 1 reloads the profile; every other id is ignored.
     */
    @Override
    public final void onEventReceive(ActionEvent event){
        switch(event.id){
            case 1:
                loadProfile();
                break;
        }
    }

    @Override
    public final void onResume(){
        super.onResume();
        // Sends a focus accessibility event from the root view each time the fragment resumes.
        this.getView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public final int getLayoutId(){
        return R.layout.fragment_user_profile;
    }

    @Override
    public final void initView(Bundle container){
        android.support.v4.media.session.d_2.F(profileTitle);

        android.support.v4.media.session.d_2.B(txtCopyEmail);
        android.support.v4.media.session.d_2.D(btnAddAttendee,true);

        // The title is cleared before the toolbar becomes the activity's action bar;
        // setHasOptionsMenu lets this fragment add menu items.
        toolbar.setTitle("");
        MainActivity activity =  ((MainActivity) getActivity());
        activity.setSupportActionBar(toolbar);
        this.setHasOptionsMenu(true);

        // Tints the overflow icon with SRC_ATOP; the toolbar must already have an overflow icon or
        // this call throws.
        toolbar.getOverflowIcon().setColorFilter(android.support.v4.media.session.d_2.q(), PorterDuff.Mode.SRC_ATOP);

        iconFavourite.setOnClickListener(new UserFavouriteClickListener(1, this));

        if (readOnly) {
            btnAddAttendee.setVisibility(View.GONE);
        }
        else {
            btnAddAttendee.setVisibility(View.VISIBLE);
            btnAddAttendee.setOnClickListener(new FragmentClickListener2(this, 4));
        }

        // Segment 0 is selected before the listener is registered.
        segmentedControl.setAdapter(new SegmentAdapter2(6));
        segmentedControl.getControllerComponent().addItems(java.util.Arrays.asList(getResources().getString(R.string.reservasparahoy), getResources().getString(R.string.assigned_fixed_resources)));
        segmentedControl.setSelectedSegment(0);
        segmentedControl.addSelectListener(new UserProfileSegmentListener(this));
        segmentedControl.refresh();

        // Missing arguments pop at once; otherwise loadProfile still pops if userInfo was never
        // set.
        if(getArguments()!=null){
            loadProfile();
        }else{
            pop();
        }
    }
}
