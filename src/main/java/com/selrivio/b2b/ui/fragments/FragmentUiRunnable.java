/*
 * Runnable that makes one of six UI updates, chosen by mode, on the object passed as data, which
 * must be of the type that mode casts to. Mode 0 builds the recurrent-booking list of an
 * InfoBookingFragment. Mode 1 sets or hides the date info message of an InfoResourceFragment. Mode
 * 2 dismisses a supervised booking's dialog, reloads the booking and shows a snackbar. Mode 3
 * wires up the pager and segmented control of a UserGroupsFragment. Mode 4 marks an
 * AvailableMapFragment as having no map and moves its parent to page 1, and any other mode acts on
 * a ParkingBookingCallback's action button.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter;
import com.selrivio.b2b.ui.adapters.SortingComparator;
import com.selrivio.b2b.ui.auxiliary.SegmentAdapter2;

import java.util.ArrayList;
import java.util.Collections;

import app.util.BookingUtils;

public final class FragmentUiRunnable implements Runnable {
    public final int mode;
    public final Object data;

    public FragmentUiRunnable(int type, Object object) {
        mode = type;
        data = object;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                InfoBookingFragment fragment = (InfoBookingFragment) data;

                ArrayList<UserIsOrganizer> list = fragment.recurrentBookings;
                BookingRecurrentAdapter adapter = new BookingRecurrentAdapter(0);
                adapter.items = list;
                // The sort works in place, so the fragment's own recurrentBookings is reordered;
                // adapter.items is that same list.
                Collections.sort(list, new SortingComparator(5));
                adapter.fragment = fragment;
                adapter.extra = null;
                // There is no break, so the last entry whose id matches the displayed booking
                // becomes extra; with no match, extra stays null.
                for (UserIsOrganizer item : list) {
                    if (item.getId().equals(((InfoBookingFragment) adapter.fragment).booking.getId())) {
                        adapter.extra = item;
                    }
                }

                // One span with orientation 1, the VERTICAL constant, so it lays items out as a
                // single vertical list.
                RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);

                fragment.recyclerViewBookingRecurrent.setLayoutManager(layoutManager);
                fragment.recyclerViewBookingRecurrent.setHasFixedSize(true);
                fragment.recyclerViewBookingRecurrent.setAdapter(adapter);

                break;
            }
            case 1: {
                InfoResourceFragment fragment = (InfoResourceFragment) data;

                // Only an available resource shows a message; otherwise the message area is
                // hidden.
                if (fragment.isAvailable()) {
                    String message = "";
                    // The Boolean is null until first computed and is reused on later runs while
                    // it stays non-null.
                    if (fragment.cachedHoliday == null) {
                        fragment.cachedHoliday = BookingUtils.isDateInList(fragment.selectedCalendar.getTimeInMillis(), fragment.getTimeZone(), fragment.holidays);
                    }
                    // Priority order: holiday, then blacklisted, then smart-parking block, then
                    // the isWorkingDay result, then a time past the schedule end; the first true
                    // case sets the text.
                    if (fragment.cachedHoliday) {
                        message = fragment.getResources().getString(R.string.info_date_blocked_holiday);
                    } else if (fragment.isBlacklisted()) {
                        message =
                                fragment.getResources().getString(R.string.cessionblacklistedmessage);
                    } else if (fragment.isSmartParkingBlocked()) {
                        message =
                                fragment.getResources().getString(R.string.date_selected_blocked_smart_parking);
                    } else {
                        // Cached the same way as the holiday flag; a true result from isWorkingDay
                        // shows the blocked-status text.
                        if (fragment.cachedPastDay == null) {
                            fragment.cachedPastDay = BookingUtils.isWorkingDay(fragment.selectedCalendar.getTimeInMillis(), fragment.getTimeZone());
                        }
                        if (fragment.cachedPastDay) {
                            message = fragment.getResources().getString(R.string.info_date_blocked_status);
                        } else if (fragment.isPastEndTime()) {
                            message = fragment.getResources().getString(R.string.date_selected_blocked_schedule_end);
                        }
                    }
                    // If no case matched, an empty string is set and the layout is still made
                    // visible.
                    fragment.txtInfoMessage.setText(message);
                    fragment.layoutInfoMessage.setVisibility(View.VISIBLE);
                } else {
                    fragment.layoutInfoMessage.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                // The dialog is dismissed first; the booking is then reloaded by its start millis
                // and supervised booking id, and a snackbar names the selected resource's
                // organizer.
                FragmentResponseCallback callback2 = (FragmentResponseCallback) data;
                ((InfoSupervisedBookingFragment) callback2.fragment).resourceInfoDialog.dismiss();

                ((InfoSupervisedBookingFragment) callback2.fragment).loadBooking(((InfoSupervisedBookingFragment) callback2.fragment).supervisedBooking.
                        getStartDateMillis(), ((InfoSupervisedBookingFragment) callback2.fragment).supervisedBooking.
                        getSupervisedBookingId());
                GlobalApplication.showSnackbar(((InfoSupervisedBookingFragment) callback2.fragment).coordinatorLayout,
                        ((InfoSupervisedBookingFragment) callback2.fragment).getResources().getString(R.string.supervised_booking_start_for_attendee,
                        ((InfoSupervisedBookingFragment) callback2.fragment).selectedResource.getOrganizer().getCompleteName()));

               break;
            }
            case 3: {
                UserGroupsFragment fragment = (UserGroupsFragment) data;

                // Swipe paging is turned off, and segment 0 is selected before the select listener
                // is attached.
                fragment.viewPager.setAdapter(new UserGroupsPagerAdapter(fragment.getChildFragmentManager()));
                fragment.viewPager.setPagingEnabled(false);
                fragment.segmentedControl.setAdapter(new SegmentAdapter2(6));
                fragment.segmentedControl.setSelectedSegment(0);
                fragment.segmentedControl.addSelectListener(new UserGroupsTabSelectedListener(fragment));
                fragment.segmentedControl.refresh();

                fragment.showLoadingView(false, false);
                break;
            }
            case 4: {
                // The target of the listener's holder must be an AvailableMapFragment whose parent
                // is an AvailableFragmentParent.
                GlideImageListener listener = (GlideImageListener) data;

                ((AvailableMapFragment) listener.holder.target).setNoMapVisible(true);
                ((AvailableFragmentParent) ((AvailableMapFragment) listener.holder.target).
                        getParentFragment()).switchToPage(1);
                break;
            }
            default: {
                ParkingBookingCallback callback = (ParkingBookingCallback) data;

                android.support.v4.media.session.d_2.g(callback.actionButton, true, 0);
                break;
            }
        }

    }
}
