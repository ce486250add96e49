/*
 * Shows one find-slot booking that arrives as JSON, loads its voting options from the booking API
 * and lets the user vote, view attendees or, as organizer, cancel the booking or a single option.
 * initView decodes the ARG_PARAM_BOOKING argument into bookingInfo; isCurrentUserOrganizer,
 * loadVotingInfo and the cancel request all read that field, so it must be set first. Network
 * replies and clicks come back through callback and listener objects that receive this fragment.
 * updateVote changes votingInfo in place and then posts a refresh. Dialog events arrive in
 * onEventReceive: 100 closes with RESULT_OK, 2000 cancels the booking and any other id reloads the
 * voting info.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.GetVotingInfoResponse;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.OptionsAndVote;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.Vote;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.CancelType;
import com.selrivio.b2b.ui.adapters.FindSlotAdapter2;
import com.selrivio.b2b.ui.adapters.FreeSlotComparator;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.FindSlotGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import app.holder.ActionEvent;

import java.util.ArrayList;

import logging.ErrorLogger;

public class InfoFindSlotBookingFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_info_find_slot_booking;
    }

    @BindView(R.id.txt_total_attendees)
    TextView txtTotalAttendees;

    //View
    @BindView(R.id.info_findslotbooking_title)
    TextView titleView;
    @BindView(R.id.info_findslot_text_subject)
    TextView subjectView;
    @BindView(R.id.info_findslot_text_description)
    TextView descriptionView;
    @BindView(R.id.info_findslot_text_subcategory)
    TextView subcategoryView;
    @BindView(R.id.info_findslot_text_organizer)
    TextView organizerView;
    @BindView(R.id.icon_organizer)
    ImageView iconOrganizer;
    @BindView(R.id.info_findslot_text_voting)
    TextView votingView;

    @BindView(R.id.info_findslot_text_instructions)
    TextView instructionsView;

    public ArrayList optionList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.info_findslot_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.info_findslot_layout_bookings)
    LinearLayout linearLayout;

    @BindView(R.id.txt_verinvitadosvotos)
    TextView txtVerAsistentes;
    @BindView(R.id.info_findslot_button_select)
    Button btnSelect;

    /**
     * Rebuilt from the ARG_PARAM_BOOKING JSON in initView. Its title is the key sent both for
     * voting info and for cancellation, and its organizer id decides which UI is organizer-only.
     */
    public FindSlotGroup bookingInfo;
    /**
     * updateVote does nothing while this is null.
     */
    public GetVotingInfoResponse votingInfo;

    public ArrayList attendeeList;

    @Override
    public final void initView(Bundle savedInstanceState) {

        // A fresh empty list is created every time the view is initialised.
        attendeeList = new ArrayList();

        d_2.D(toolbar, false);
        d_2.D(btnSelect, true);
        d_2.F(titleView);
        d_2.B(txtVerAsistentes);

        // The select button starts hidden and is shown only through setSelectButtonVisible.
        btnSelect.setVisibility( View.GONE );

        getContext();
        // Only the layout manager is set here. onOptionsItemSelected later casts whatever adapter
        // is attached to FindSlotAdapter2.
        RecyclerView.LayoutManager layoutManager = new FreeSlotComparator(1, 2);
        recyclerView.setLayoutManager(layoutManager);

        btnSelect.setOnClickListener(new BookingClickListener2(this, 1));

        txtVerAsistentes.setOnClickListener(new DialogActionListener(3, this));

        if (getArguments() != null) {
            String bookingJson = getArguments().getString("ARG_PARAM_BOOKING", "");
            Gson gson = new Gson();
            // Gson needs a TypeToken to rebuild the FindSlotGroup from the JSON string.
            bookingInfo = gson.fromJson(bookingJson, new TypeToken<FindSlotGroup>() {
            }.getType());

            // Only non-organizers see the voting instructions.
            if (isCurrentUserOrganizer()) {
                instructionsView.setVisibility( View.GONE );
            } else {
                instructionsView.setVisibility( View.VISIBLE );
            }

            // Runs after decoding because the request is keyed by bookingInfo.title.
            loadVotingInfo();

        } else {
            pop();
            return;
        }

        // For the organizer, the toolbar becomes the action bar and the options menu is enabled,
        // so onCreateOptionsMenu and onOptionsItemSelected take part.
        if (isCurrentUserOrganizer()) {
            toolbar.setTitle("");
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            this.setHasOptionsMenu(true);

            // SRC_ATOP keeps the overflow icon's shape and replaces only its colour.
            toolbar.getOverflowIcon().setColorFilter(d_2.q(), PorterDuff.Mode.SRC_ATOP);
        }

    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // When request 1 finishes with RESULT_OK, the activity fetches its auth config again.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            data.getString( "RETURN_BOOKING_UDPDATE" );

            ((MainActivity) getActivity()).fetchAuthConfig();

        }
    }

    public final boolean isCurrentUserOrganizer() {

        // Reads the logged-in user stored under USERINFO in Hawk and compares that user's id with
        // the booking organizer's id.
        UserInfo userInfo = Hawk.get("USERINFO");

        if (userInfo.getId().equals(bookingInfo.organizer.getId())) {
            return true;
        } else {
            return false;
        }

    }

    public final void loadVotingInfo() {

        // Uses the token stored under AUTHTOKEN as a Bearer header. The loading view is shown
        // before the call is queued, and VotingInfoCallback handles the reply.
        AuthToken token = Hawk.get("AUTHTOKEN");
        showLoadingView(true, false);

        logger.getFindSlotVotingInfo(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", bookingInfo.title).enqueue(new ResponseCallbackHandler(this, 0));
    }

    public final void showCancelDialog() {
        ErrorDialogConfig errorData = new ErrorDialogConfig();
        errorData.title = "";
        errorData.message = getString(R.string.cancel_findslot);
        errorData.positiveLabel = getString(R.string.yes);
        // 2000 is also the event id that onEventReceive treats as the request to cancel the
        // booking.
        errorData.iconRes = 2000;
        errorData.cancelable = true;
        errorData.negativeLabel = getString(R.string.no);
        showDialogOnUiThread(errorData);
    }

    public final void setSelectButtonVisible( boolean accept ) {

        btnSelect.setVisibility( accept ? View.VISIBLE : View.GONE );

    }

    // Updates the current user's vote in the loaded voting info and refreshes the list
    public final void updateVote(String bookingId, boolean b) {

        // Votes are matched by the stored user's email, not by id.
        UserInfo userInfo = Hawk.get("USERINFO");

        if (votingInfo != null) {

            boolean updated = false;

            // Options are edited in place inside votingInfo, so the refresh shows the changed
            // objects.
            for (OptionsAndVote options : votingInfo.getOptionsAndVotes()) {

                // "DECLINED" is a marker rather than a booking id, so every option is visited and
                // the loop never breaks. With b true, the user's vote in each option becomes
                // DECLINED; with false it goes back to NEEDS_ACTION.
                if( bookingId.equals( "DECLINED" ) ) {

                    // Where an option already has votes, only a vote whose email matches the
                    // user's is changed. A new vote is added only to options whose vote list is
                    // empty.
                    if (options.getVotes().size() > 0) {
                        for (Vote vote : options.getVotes()) {
                            if (vote.getEmail().equals(userInfo.getEmail())) {
                                if( b )
                                    vote.setVote( "DECLINED" );
                                else
                                    vote.setVote( "NEEDS_ACTION" );
                                break;
                            }
                        }
                    } else {
                        Vote vote = new Vote( userInfo.getEmail(), "NEEDS_ACTION" );
                        if( b )
                            vote.setVote( "DECLINED" );
                        options.getVotes().add( vote );
                    }

                    updated = true;

                } else if (options.getBookingId().equals(bookingId)) {

                    // A real booking id changes only the first option with that id, because the
                    // break below ends the loop.
                    updated = true;
                    Vote vot = null;
                    for (Vote vote : options.getVotes()) {
                        if (vote.getEmail().equals(userInfo.getEmail())) {
                            vot = vote;
                            break;
                        }
                    }

                    // The first vote from this user on the option creates a new entry carrying
                    // their email.
                    if (vot == null) {
                        vot = new Vote();
                        vot.setEmail(userInfo.getEmail());
                        options.getVotes().add(vot);
                    }

                    // For options A and B, updateVote("B", true) leaves A alone and sets the
                    // user's vote on B to ACCEPTED. With false it sets NEEDS_ACTION.
                    if (b)
                        vot.setVote("ACCEPTED");
                    else
                        vot.setVote("NEEDS_ACTION");

                    break;

                }

            }

            if( updated ) {
                // runOnUiThread makes the refresh run on the main thread whichever thread called
                // updateVote.
                getActivity().runOnUiThread( new FragmentUpdateRunnable( 2, this ) );
            }
        }

    }

    @Override
    public final void onEventReceive(ActionEvent event) {

        switch( event.id ) {
            case 100:
                setFragmentResult( Activity.RESULT_OK, null );
                pop();
                break;
            case 2000: {
                AuthToken token = Hawk.get("AUTHTOKEN");
                showLoadingView(true, false);

                // Uses the same Bearer header and title key as loadVotingInfo.
                // CancelFindSlotCallback handles the reply.
                logger.deleteFindSlot( ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", this.bookingInfo.title).enqueue(new FragmentCallback(this, 6));
                break;
            }

                default:

                    // Any other event id reloads the voting info from the server.
                    loadVotingInfo();
                    break;

        }


    }

    @Override
    public final void onPause() {
        super.onPause();
        Bundle bundle = new Bundle();
        // Every pause sets RESULT_OK with the FINDSLOT location type name, even when the user
        // leaves without doing anything.
        bundle.putString( "EXTRA_LAST_LOCATION_TYPE_SELECTED", new LocationType( "FINDSLOT", 1 ).getnameLocation() );
        setFragmentResult( Activity.RESULT_OK, bundle );
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Cancelling the whole booking first asks for confirmation.
        if (id == R.id.cancel_booking) {
            showCancelDialog();
            return true;
        }

        if (id == R.id.cancel_booking_option) {
            FindSlotAdapter2 adapter = (FindSlotAdapter2) recyclerView.getAdapter();
            // A null or empty selected id means no option is chosen, so a warning is shown instead
            // of the confirmation.
            if (adapter.getSelectedBookingId() == null || adapter.getSelectedBookingId().equals("")) {

                ErrorDialogConfig errorData = new ErrorDialogConfig();
                errorData.title = "";
                errorData.message = getResources().getString(R.string.warning_findslot_select_option_to_cancel);
                showDialogOnUiThread(errorData);

            } else {
                adapter.showConfirmDialog( getString( R.string.cancel_option_findslot ), adapter.getSelectedBookingId(), CancelType.CANCEL );

            }

            return true;
        }

        return super.onOptionsItemSelected(item);

    }


    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_info_findslot_booking, menu);
    }

}
