/*
 * Routes a click to one of several fragment actions, chosen by the type code given at
 * construction; target is cast to whatever class that type expects. The actions are: open the
 * contact picker with the booking's attendees, show a region selector, send a parking booking
 * edit, build and show a dialog of attendee votes per option, and request free fixed workstations.
 * Any other type opens the terms screen. A type paired with a target of the wrong class throws
 * ClassCastException at the cast.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.data.models.editparkingbooking.request.EditParkingBookingRequest;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.OptionsAndVote;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.Vote;
import com.selrivio.b2b.ui.adapters.FindSlotAdapter2;
import com.selrivio.b2b.ui.adapters.PageResult;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.booking.BookingEvent;
import logging.ErrorLogger;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public final class DialogActionListener extends BaseClickListener {

    /**
     * Selects the branch in performAction. Values 0 to 4 have their own cases, and any other value
     * opens the terms screen.
     */
    public final int type;
    public final Object target;

    public DialogActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void performAction(View view) {
        switch (type) {
            case 0: {
                EditBookingContactFragment targetTo = (EditBookingContactFragment) target;
                targetTo.hideKeyboard();
                Gson gson = new Gson();
                // Passing the generic Type lets Gson serialize the attendee list using its
                // declared element type.
                Type typeTo = new TypeToken<ArrayList<UserInfo>>() {}.getType();
                String listToJson =
                        gson.toJson(targetTo.attendees, typeTo);
                ContactFragment frag = ContactFragment.newInstance(listToJson, 1, false, "", "");
                // Starts the contact screen for a result under request code 100.
                targetTo.startForResult(frag, 100);
                return;
            }
            case 1: {
                EditLocationBookingFragment targetTo = (EditLocationBookingFragment) target;
                // The sixth argument is false only when the location type's category is SPACE.
                targetTo.showFeatureDialog(targetTo.regionOptions, targetTo.selectedRegions, targetTo.getResources().getString(R.string.select_region_title), targetTo.txtRegionView, targetTo.needsAllOption(targetTo.regionOptions), !targetTo.locationType.getCategory().equals("SPACE"), "SELECTOR_SPACE_COUNTY");
                return;
            }
            case 2: {
                EditParkingBookingFragment targetTo = (EditParkingBookingFragment) target;
                AuthToken authToken =
                        (AuthToken) Hawk.get("AUTHTOKEN");
                InputMethodManager inputManager = (InputMethodManager) targetTo.getActivity()
                        .getSystemService("input_method");
                // The keyboard is closed before the edit request is built and sent.
                inputManager.hideSoftInputFromWindow(targetTo.mView.getWindowToken(), 0);
                TimeRange timeRange = targetTo.computeBounds();
                // Start and end are built from startMs and endMs together with the TimeRange's
                // start and end, in the fragment's time zone.
                BaseDateTime startTime = (new DateTime(targetTo.timeZone))
                        .withMillis(targetTo.startMs).withMillisOfDay((int) timeRange.start);
                BaseDateTime endTime = (new DateTime(targetTo.timeZone))
                        .withMillis(targetTo.endMs).withMillisOfDay((int) timeRange.end);
                Vehicle selectedVehicle = targetTo.selectedVehicle;
                // If no vehicle is chosen, the request carries a null vehicle id.
                String vehicleId = selectedVehicle != null ? selectedVehicle.getId() : null;
                long startTimeLong = startTime.getMillis();
                long endTimeLong = endTime.getMillis();
                EditParkingBookingRequest requestBody = new EditParkingBookingRequest(startTimeLong, endTimeLong, vehicleId);
                // The reply is handled asynchronously by RequestCallback2 with code 2.
                targetTo.logger.editParkingBooking(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", targetTo.booking.getId(), requestBody).enqueue(new RequestCallback2(targetTo, 2));
                return;
            }
            case 3: {
                InfoFindSlotBookingFragment targetTo = (InfoFindSlotBookingFragment) target;
                Map optionsVotes = new TreeMap<>();
                // bookingsVotes keeps insertion order, so the option groups, copied in the
                // TreeMap's sorted key order, come before the declined and pending groups added
                // after them.
                Map bookingsVotes = new LinkedHashMap();
                Map finalBookingsVotes = new TreeMap<>();

                // Each voting option is matched to its booking's position in the adapter's items;
                // options whose booking is not listed get no group.
                for (OptionsAndVote entry : targetTo.votingInfo.getOptionsAndVotes()) {
                    FindSlotAdapter2 adapter = (FindSlotAdapter2) targetTo.recyclerView.getAdapter();
                    String bookingId = entry.getBookingId();
                    ArrayList items = adapter.items;
                    // Position of the option's booking in the list, -1 if it is not there
                    int itemPosition = -1;
                    for (int i = 0; i < items.size(); i++) {
                        BookingEvent booking = (BookingEvent) items.get(i);
                        if (booking != null && booking.getId().equals(bookingId)) {
                            itemPosition = i;
                            break;
                        }
                    }
                    if (itemPosition != -1) {
                        // Option numbers shown to the user start at 1; for example, the booking at
                        // position 0 gets the option label followed by 1.
                        String subtitle = targetTo.getContext().getResources().getString(R.string.option) + " " + (itemPosition + 1);

                        List votesAccepted = new ArrayList<>();

                        for (Vote v : entry.getVotes()) {
                            if (v.getVote().equals("ACCEPTED")) votesAccepted.add(v);
                        }

                        // Only ACCEPTED votes are kept, and an option with no accepted votes gets
                        // no group.
                        if (votesAccepted.size() > 0) finalBookingsVotes.put(subtitle, votesAccepted);
                    }
                }

                bookingsVotes.putAll(finalBookingsVotes);

                // Attendees are drawn from votingInfo using the booking owner's email; a null
                // result leaves out both the declined and pending groups.
                ArrayList membersAssigned = targetTo.votingInfo.extractAttendeeFromAttendees(targetTo.bookingInfo.organizer.getEmail());

                List votesDenied;

                if (membersAssigned != null) {
                    votesDenied = targetTo.votingInfo.getAttendeesVotedAllDeclined(membersAssigned);
                    if (votesDenied != null && votesDenied.size() > 0) {
                        // A null or empty list adds no group.
                        bookingsVotes.put(targetTo.getContext().getResources().getString(R.string.subtitle_all_denied), votesDenied);
                    }
                    List votesPendingAction = targetTo.votingInfo.getAttendeesNotVoted(membersAssigned);
                    if (votesPendingAction != null && votesPendingAction.size() > 0) {
                        bookingsVotes.put(targetTo.getContext().getResources().getString(R.string.subtitle_pending_action), votesPendingAction);
                    }
                }

                PageResult adapterByOptionsDialog = new PageResult();
                adapterByOptionsDialog.votesByOption = (LinkedHashMap) bookingsVotes;

                AlertDialog.Builder builder = new AlertDialog.Builder(targetTo.getContext());
                LayoutInflater inflaterByOptions = targetTo.getLayoutInflater();
                LinearLayout containerLayout = new LinearLayout(targetTo.getContext());
                containerLayout.setOrientation(LinearLayout.VERTICAL);
                View customView = inflaterByOptions.inflate(R.layout.custom_dialog_show_attendees, null);
                containerLayout.addView(customView);

                builder.setView(containerLayout);
                TextView titleDialog = customView.findViewById(R.id.membersAssingedTitle);
                titleDialog.setText(targetTo.getContext().getResources().getString(R.string.title_attendees_votes));


                RecyclerView showAttendeesRecyclerView = customView.findViewById(R.id.show_attendees_recyclerview);

                showAttendeesRecyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(1));
                showAttendeesRecyclerView.setAdapter(adapterByOptionsDialog);
                showAttendeesRecyclerView.getAdapter().notifyDataSetChanged();
                DialogInterface.OnClickListener dialogClickListenerByOptions =
                        new DismissDialogClickListener3(1);

                String btnAcceptText = targetTo.getContext().getResources().getString(R.string.accept);
                builder.setPositiveButton(btnAcceptText, dialogClickListenerByOptions);

                AlertDialog dialogByOptions = builder.show();
                dialogByOptions.show();
                Button bnAcceptDialog =
                        dialogByOptions.getButton(AlertDialog.BUTTON_POSITIVE);

                // The positive button is restyled only when the dialog returns it: its colour
                // comes from d_2.p() and its text is not forced to capitals.
                if (bnAcceptDialog != null) {
                    int textColor = android.support.v4.media.session.d_2.p();
                    bnAcceptDialog.setTextColor(textColor);

                    bnAcceptDialog.setAllCaps(false);
                }

                return;
            }

            case 4: {
                NoWorkstationDialogTask targetTo1 = (NoWorkstationDialogTask) target;
                BaseFragment fragment = targetTo1.fragment;
                // buildUrl fills the template with the task's date, time, floor code, resources
                // and amount.
                String resourceUrl = InfoSupervisedBookingFragment.buildAvailabilityUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/fixedWorkstations/subcategories/{subcategoryId}/free?", targetTo1.dateKey, targetTo1.timeKey, targetTo1.floorCode, targetTo1.resources, targetTo1.amount);

                AuthToken authTokenNewFree =
                        (AuthToken) Hawk.get("AUTHTOKEN");
                Log.i("InfoBookingFragment", "getFreeFixedWorkstationsCeded URL -> " + resourceUrl);
                // The loading view is shown before the request, and the reply goes to
                // FragmentResponseCallback2 with code 3.
                fragment.setLoadingView(true, false);
                String authorizationTo = "Bearer " + authTokenNewFree.getToken();
                String headerVersionAppTo = "ANDROID/3.11.7";

                fragment.logger.getFreeWorkstations(authorizationTo, headerVersionAppTo, resourceUrl).enqueue(new FragmentResponseCallback2(fragment, 3));
                return;
            }
            default: {
                SettingsFragment targetTo = (SettingsFragment) target;
                Context context = targetTo.getActivity();
                Intent intent = new Intent(context, TermsAndConditionsActivity.class);
                // The terms screen is opened with the OPENTEMNS_DISABLE_CHECKS extra set to true.
                intent.putExtra("OPENTEMNS_DISABLE_CHECKS", true);
                targetTo.getActivity().startActivity(intent);
            }
        }
    }
}
