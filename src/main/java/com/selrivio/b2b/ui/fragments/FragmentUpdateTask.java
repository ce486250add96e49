/*
 * Runnable that refreshes one fragment's views, with the work chosen by type. 0 sets the attendee
 * title of an InfoBookingFragment, 1 fills or empties the parking group list of a
 * UserGroupsParkingFragment from GlobalApplication.userResources, and any other value acts on a
 * ProgressHolder's progress bar. The target must match the type or the cast fails, and since it
 * changes views it belongs on the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.adapters.UserGroupsAdapter;

import java.util.ArrayList;

public final class FragmentUpdateTask implements Runnable {
    public final int type;
    public final Object target;

    public FragmentUpdateTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                InfoBookingFragment fragment = (InfoBookingFragment) target;
                String attendeesTitle = fragment.getString(R.string.attendees);
                ArrayList attendees = fragment.attendees;
                // With no attendee list the plain title stays. Otherwise the count is prefixed to
                // the lower-cased title, so three attendees and a title of "Attendees" give "3
                // attendees".
                if (attendees != null) {
                    attendeesTitle = String.valueOf(attendees.size()) + " " + fragment.getString(R.string.attendees).toLowerCase();
                }
                fragment.txtAttendeesTitle.setText(attendeesTitle);
                break;
            case 1:
                UserGroupsParkingFragment fragment2 = (UserGroupsParkingFragment) target;
                UserResources userResources = GlobalApplication.userResources;
                // The list appears only when the resources, their parking group list and at least
                // one group all exist; if any level is missing, the empty layout shows instead.
                if (userResources != null && userResources.getUserParkingGroups() != null && !userResources.getUserParkingGroups().isEmpty()) {
                    fragment2.layoutNoGroups.setVisibility(View.GONE);
                    fragment2.recyclerViewGroups.setVisibility(View.VISIBLE);
                    // A new ArrayList is built, so the adapter holds its own list rather than the
                    // one in userResources.
                    ArrayList groupsList = new ArrayList(userResources.getUserParkingGroups());

                    fragment2.recyclerViewGroups.setLayoutManager(new LinearLayoutManager(fragment2.getContext(), RecyclerView.VERTICAL, false));
                    fragment2.recyclerViewGroups.setAdapter(new UserGroupsAdapter(groupsList, fragment2));
                    if (fragment2.recyclerViewGroups.getAdapter() != null) {
                        fragment2.recyclerViewGroups.getAdapter().notifyDataSetChanged();
                    }
                } else {
                    fragment2.layoutNoGroups.setVisibility(View.VISIBLE);
                    fragment2.recyclerViewGroups.setVisibility(View.GONE);
                }
                // The loading view is hidden on both paths.
                fragment2.showLoadingView(false, false);
                break;
            default:
                android.support.v4.media.session.d_2.g(((ProgressHolder) target).progressBar, true, 0);
                break;
        }
    }
}
