/*
 * One click listener class that serves three adapters, chosen by mode. Mode 0 toggles an attendee
 * in AddAttendeesAdapter and its ContactFragment, mode 1 toggles a shift in ShiftsHorizontalListAdapter and
 * fills in ranges, and any other value marks a resource and posts it on the activity-scoped
 * EventBus. owner, item and holder are cast to the types each mode expects, so the creator must
 * pass matching objects for the chosen mode.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactListRefresher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.booking.ResourceInfo;
import app.booking.RuleShift;
import app.holder.PendingHolder;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class SelectionToggleListener extends BaseClickListener {

    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object item;
    public final Object holder;

    public SelectionToggleListener(RecyclerView.Adapter adapter, Object model, Object holder, int mode) {
        super();
        this.mode = mode;
        this.owner = adapter;
        this.item = model;
        this.holder = holder;
    }

    @Override
    public final void performAction(View v) {

        switch (mode) {

            case 0: {

                AddAttendeesAdapter adapter = (AddAttendeesAdapter) owner;

                AddAttendeesAdapter.CheckableAttendee attendee = (AddAttendeesAdapter.CheckableAttendee) item;

                // The new checked state is the inverse of the attendee's current flag, and it is
                // sent to both the adapter and the fragment.
                adapter.updateAttendee(attendee.getEmail(), attendee.idUser, !attendee.checked, attendee.imageUrl, attendee.getType());

                ContactFragment fragment = (ContactFragment) adapter.fragment;
                fragment.updateAssignedUser(attendee.getEmail(), !attendee.checked, true);

                AttendeeViewHolder holder = (AttendeeViewHolder) this.holder;
                RecyclerView parent = (RecyclerView) holder.itemView.getParent();
                int position = holder.getAdapterPosition();

                if (fragment.getActivity() != null) {
                    // runOnUiThread only calls the Thread's run method on the UI thread; the
                    // Thread is used as a Runnable, and no new thread starts.
                    fragment.getActivity().runOnUiThread(new Thread(new ContactListRefresher(fragment, parent, position)));
                }

                // The snackbar appears only in adapter mode 1, and this test reads
                // attendee.checked after the two update calls above.
                if (adapter.mode == 1 && !attendee.checked) {
                    fragment.showSnackbar(fragment.getResources().getString(R.string.snack_attendee_added));
                }

                fragment.refreshAttendees();
                break;
            }

            case 1: {

                RuleShift ruleShift = (RuleShift) holder;
                int position = ((ShiftsHorizontalListAdapter.CardOption) item).getAdapterPosition();
                ShiftsHorizontalListAdapter adapter2 = (ShiftsHorizontalListAdapter) owner;
                ArrayList selected = adapter2.selected;
                // Whether the tapped position was already selected is read before any clearing, so
                // the toggle below uses the old state.
                boolean checked = selected.contains(position);

                // Clears the selection in single-selection mode or when a range is already selected
                if (adapter2.selectionEnabled || selected.size() > 1) {
                    selected.clear();
                    adapter2.previousSelected.clear();
                }

                // Worked example: with [5] selected and selectionEnabled false, tapping 2 gives
                // [5, 2], the range loop adds 3 and 4, and sorting gives [2, 3, 4, 5]. Tapping 3
                // next clears everything first and then removes 3, which leaves the selection
                // empty.
                if (!checked) {
                    selected.add(position);
                    adapter2.previousSelected.add(ruleShift);

                } else {

                    // The cast to Integer makes remove drop the value, not the element at that
                    // index.
                    selected.remove((Integer) position);
                    adapter2.previousSelected.remove(ruleShift);
                }

                List filledShifts = adapter2.items;

                // Selects every shift between the two selected ones
                if (selected != null && selected.size() > 1) {

                    // At this point the list holds exactly two entries, because any tap made while
                    // more than one entry is selected clears the list first.
                    int min1 = (Integer) selected.get(0);
                    int max1 = (Integer) selected.get(1);

                    if (min1 < max1) {

                        for (int i = min1 + 1; i < max1; i++) {

                            if (!selected.contains(i)) {
                                selected.add(i);
                                // previousSelected gets the RuleShift at each filled-in index, so
                                // it stays parallel to selected.
                                adapter2.previousSelected.add((RuleShift) filledShifts.get(i));
                            }
                        }

                    } else {

                        for (int i = max1 + 1; i < min1; i++) {

                            if (!selected.contains(i)) {
                                selected.add(i);
                                adapter2.previousSelected.add((RuleShift) filledShifts.get(i));
                            }
                        }
                    }
                }

                // Sorting keeps selected in ascending order; previousSelected is not sorted.
                Collections.sort(selected);
                adapter2.notifyDataSetChanged();
                break;
            }

            default: {

                ResourceInfo resourceInfo = (ResourceInfo) holder;
                UserInfo userInfo1 = GlobalApplication.getUserInfo();

                // The resource is marked selected only when its organizer id differs from the
                // current user's id.
                if (!((AssignedResource) item).getOrganizer().getId().equals(userInfo1.getId())) {
                    resourceInfo.setSelected(Boolean.TRUE);
                }

                // The resource is sent wrapped in a PendingHolder built with 999991, with the
                // resource set as its state.
                PendingHolder pendingState1 = new PendingHolder(999991);
                pendingState1.state = resourceInfo;
                org.greenrobot.eventbus.EventBus eventBus = EventBusActivityScope.getDefault(((SupervisedResourcesAdapter) owner).fragment.getActivity());
                eventBus.post(pendingState1);
                break;
            }
        }
    }
}
