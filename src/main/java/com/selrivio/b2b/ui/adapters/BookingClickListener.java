/*
 * Handles one click whose action is chosen by the type value given at construction, casting the
 * owner and payload to the classes that action expects. Type 0 passes a chosen attendee's email to
 * the contact fragment. Type 1 opens a resource's info dialog. Type 2 requests today's schedule
 * for a resource. Any other type dismisses the supervised-booking dialog and opens attendee
 * assignment. An owner or payload that does not match its type throws ClassCastException.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.AssignContactFragment;
import com.selrivio.b2b.ui.fragments.AvailableFragmentParent;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesListFragment;

import base.BaseFragment;
import app.booking.ResourceInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.LocalDateTime;

public final class BookingClickListener extends BaseClickListener {
    public final int type;
    public final Object owner;
    public final Object payload;

    public BookingClickListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void performAction(View view) {
        switch (type) {
            case 0:
                // The owner adapter's fragment must be an AssignContactFragment, which receives
                // the attendee's email.
                AttendeesAdapter adapterEmail = (AttendeesAdapter) owner;
                AddAttendeesAdapter.CheckableAttendee checkableAttendee = (AddAttendeesAdapter.CheckableAttendee) payload;
                String mail = checkableAttendee.getEmail();

                ((AssignContactFragment) adapterEmail.fragment).selectContact(mail);
                break;

            case 1:
                ResourcesAdapter fragmentHolder = (ResourcesAdapter) owner;
                // Only an AvailableFragmentParent reacts. It records the selected resource, then
                // shows that resource's info dialog; any other fragment ignores the click.
                BaseFragment holderFragment = fragmentHolder.imageLoader;

                if (holderFragment instanceof AvailableFragmentParent) {
                    ResourceInfo resourceInfo = (ResourceInfo) payload;
                    AvailableFragmentParent parent = (AvailableFragmentParent) holderFragment;
                    parent.selectedResource = resourceInfo;
                    parent.showResourceInfoDialog(resourceInfo);
                }
                break;

            case 2:
                ResourcesListAdapter resourcesFragmentHolder = (ResourcesListAdapter) owner;
                ResourcesListFragment fragment = resourcesFragmentHolder.fragment;

                // The request is sent only while the list fragment exists and still has a parent
                // fragment.
                if (fragment != null && (BaseFragment) fragment.getParentFragment() != null) {
                    Resource resource = (Resource) payload;
                    // Today's date comes from the device clock and is formatted as yyyy-MM-dd with
                    // the US locale, so the digits do not depend on the user's locale.
                    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Calendar cal = Calendar.getInstance();
                    new LocalDateTime();
                    String localDate = date.format(cal.getTime());
                    // Loading is shown before the request is sent asynchronously. The token must
                    // already be stored under AUTHTOKEN, or getToken throws. The path has its
                    // placeholders filled in: a resource id r1 gives
                    // /api/v1/resources/r1/scheduleinfo?date= followed by today's date.
                    fragment.setLoading(true,false);
                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    fragment.logger.getResourceSchedule("Bearer " + authToken.getToken(), "ANDROID/3.11.7", "/api/v1/resources/{resourceId}/scheduleinfo?date={date}".replace("{resourceId}", resource.getId()).replace("{date}",localDate))
                            .enqueue(new ResourceScheduleCallback(resourcesFragmentHolder, resource));
                }
                break;

            default:
                InfoSupervisedBookingFragment infoFragment = (InfoSupervisedBookingFragment) owner;
                // The info dialog is dismissed before the assignment screen opens for the chosen
                // assigned resource.
                infoFragment.resourceInfoDialog.dismiss();
                InfoSupervisedBookingFragment.openAssignAttendee(infoFragment, (AssignedResource) payload);
                break;
        }
    }
}
