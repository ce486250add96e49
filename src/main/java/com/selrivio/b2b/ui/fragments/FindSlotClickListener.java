/*
 * Handles three click actions, with kind choosing what the target is: 0 expects a
 * SlotPickerHolder, 1 an EditParkingBookingFragment, and any other value an AlertDialog to
 * dismiss. The kind 0 path turns the chosen voting duration into hours and checks it against the
 * slot's maximum and the organisation's minimum. It then builds a find-slot request from the
 * fragment's selected bookings, title, importance, description and attendee JSON, and sends it
 * with the stored auth token. PageResult with kind 0 receives the response.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;
import com.selrivio.b2b.data.models.createprebookingfindslot.request.Body;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.createprebookingfindslot.request.CreateBookingFindSlotRequest;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createprebookingfindslot.request.FindSlotOption;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.getassistancesbooking.response.User;
import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.booking.ResourceInfo;

public final class FindSlotClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FindSlotClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SlotPickerHolder slotPickerHolder = (SlotPickerHolder) target;
                // The upper bound in hours for the voting duration; a larger choice is rejected
                // with a message naming this value.
                int maxAvailableTime = slotPickerHolder.maxAvailableHours;
                final AvailableListBookingsFragment availableListBookingsFragment = slotPickerHolder.fragment;
                // The spinner shows labels, so the hours are recovered by matching the label
                // against the values of durationOptions, which maps hours to labels. Only the
                // first match in the map's iteration order counts.
                String selection = (String) slotPickerHolder.spinner.getItemAtPosition(slotPickerHolder.spinner.getSelectedItemPosition());
                Iterator<Map.Entry<Integer, String>> it = slotPickerHolder.durationOptions.entrySet().iterator();
                Integer defaultHours = 0;
                Integer selectedHours;
                // Look up the duration whose label matches the spinner selection
                while (true) {
                    // When no label matches, selectedHours stays 0, which the next check treats as
                    // no choice.
                    if (!it.hasNext()) {
                        selectedHours = defaultHours;
                        break;
                    }
                    Map.Entry<Integer, String> nextItem = it.next();
                    if (selection.equals(nextItem.getValue())) {
                        selectedHours = nextItem.getKey();
                        break;
                    }
                }
                // A null key or zero hours returns with the dialog still open, so the user can
                // pick again.
                if (selectedHours == null || selectedHours.intValue() == 0) {
                    return;
                }
                slotPickerHolder.dialog.dismiss();
                // The choice is stored on the fragment before validation, so a rejected value
                // stays in votingLifeTime until the next pick.
                availableListBookingsFragment.votingLifeTime = selectedHours.intValue();
                // For example, 24 hours gives 24 * 60 * 60 * 1000 = 86,400,000 ms.
                long durationMilliseconds = availableListBookingsFragment.votingLifeTime * 60 * 60 * 1000;
                // the organisation's shortest vote, in hours (the message below names it)
                defaultHours = ((com.selrivio.b2b.data.models.user.response.ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION")).getFindSlotConfig().getMinLifeTime();
                // This check comes first: with a maximum of 12 and a choice of 24, the restriction
                // message shows 12 and nothing is sent.
                if (maxAvailableTime < availableListBookingsFragment.votingLifeTime) {
                    availableListBookingsFragment.showInfoMessage("", new Formatter(new StringBuilder()).format(availableListBookingsFragment.getString(R.string.restrictionavailabletime), Integer.valueOf(maxAvailableTime)).toString());
                    return;
                } else if (durationMilliseconds < defaultHours * 3600000L) {
                    availableListBookingsFragment.showInfoMessage("", new Formatter(new StringBuilder()).format(availableListBookingsFragment.getString(R.string.restrictionlifetime), defaultHours).toString());
                    return;
                } else {
                    List<FindSlotOption> findSlotOption = new ArrayList<>();
                    // Each selected booking becomes one option carrying its resource id and its
                    // start and end dates; the values must be SearchedUserInfoList_ instances or
                    // the cast fails.
                    for (ResourceInfo resourceInfo : (Collection<ResourceInfo>) availableListBookingsFragment.selectedBookings.values()) {
                        FindSlotOption option = new FindSlotOption();
                        option.setResourceId(resourceInfo.getId());
                        BookingDay bookingDay = new BookingDay();
                        SearchedUserInfoList_ searchedUserInfo = (SearchedUserInfoList_) resourceInfo;
                        bookingDay.setStartDate(searchedUserInfo.getBookingStartDate());
                        bookingDay.setEndDate(searchedUserInfo.getBookingEndDate());
                        option.setBookingDay(bookingDay);
                        findSlotOption.add(option);
                    }
                    String subject = availableListBookingsFragment.title;
                    String importance = availableListBookingsFragment.importance;
                    String content = availableListBookingsFragment.description;
                    final int votingLifeTime = availableListBookingsFragment.votingLifeTime;
                    availableListBookingsFragment.showLoadingView(true, false);
                    // The token is read from Hawk under "AUTHTOKEN" and sent as "Bearer " plus its
                    // token string in the call below.
                    AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    CreateBookingFindSlotRequest createBookingFindSlotRequest = new CreateBookingFindSlotRequest();
                    createBookingFindSlotRequest.setSubject(subject);
                    createBookingFindSlotRequest.setImportance(importance);
                    createBookingFindSlotRequest.setFindSlotOptions(findSlotOption);
                    Body body = new Body();
                    body.setContent(content);
                    body.setBodyType("TEXT");
                    createBookingFindSlotRequest.setBody(body);
                    Gson gson = new Gson();
                    Type type = new AvailableListAttendeeListTypeToken(availableListBookingsFragment).getType();
                    // attendeeList holds the attendees as a JSON string, which is parsed back into
                    // a list using the generic type from AvailableListAttendeeListTypeToken.
                    ArrayList attendees = (ArrayList) gson.fromJson(availableListBookingsFragment.attendeeList, type);
                    List<InternalAttendee> internalAttendees = new ArrayList<>();
                    List<ExternalAttendee> externalAttendees = new ArrayList<>();
                    // Attendees with a user id are internal; everyone else is invited by e-mail
                    for (Object item : attendees) {
                        AddAttendeesFindSlotAdapter.CheckableAttendee checkableAttendee = (AddAttendeesFindSlotAdapter.CheckableAttendee) item;
                        // Null entries in the parsed list are skipped.
                        if (checkableAttendee != null) {
                            if (checkableAttendee.getIdUser() == null || checkableAttendee.getIdUser().equals("")) {
                                ExternalAttendee externalAttendee = new ExternalAttendee();
                                externalAttendee.setEmail(checkableAttendee.getEmail());
                                externalAttendee.setType("OPTIONAL");
                                externalAttendees.add(externalAttendee);
                            } else {
                                InternalAttendee internalAttendee = new InternalAttendee(checkableAttendee.getIdUser());
                                internalAttendee.setUser(new User(checkableAttendee.getIdUser()));
                                // Checked internal attendees are required and unchecked ones
                                // optional; external attendees are always optional.
                                if (checkableAttendee.isChecked()) {
                                    internalAttendee.setType("REQUIRED");
                                } else {
                                    internalAttendee.setType("OPTIONAL");
                                }
                                internalAttendees.add(internalAttendee);
                            }
                        }
                    }
                    createBookingFindSlotRequest.setInternalAttendees(internalAttendees);
                    createBookingFindSlotRequest.setExternalAttendees(externalAttendees);
                    createBookingFindSlotRequest.setVotingLifeTime(votingLifeTime);
                    // The request is enqueued asynchronously through createFindSlot with the
                    // bearer token and a client string, and PageResult with kind 0 receives the
                    // outcome.
                    availableListBookingsFragment.logger.createFindSlot("Bearer " + token.getToken(), "ANDROID/3.11.7", createBookingFindSlotRequest).enqueue(new PageResult(availableListBookingsFragment, 0));
                    return;
                }
            case 1:
                EditParkingBookingFragment editParkingBookingFragment = (EditParkingBookingFragment) target;
                editParkingBookingFragment.showVehicleSelector();
                return;
            default:
                ((AlertDialog) target).dismiss();
                return;
        }
    }
}
