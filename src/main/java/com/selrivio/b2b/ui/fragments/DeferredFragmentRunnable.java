/*
 * Runnable that stores a kind code and a payload and, when run, casts the payload to the type that
 * kind implies and does one deferred UI action on it. Kind 0 rebuilds the list of an
 * AvailableListBookingsFragment from Hawk storage. Kind 1 preselects the dinner shift whose time
 * window holds a stored start limit. Kind 2 passes a button to g, and kind 3 finishes a supervised
 * booking screen. Any other kind schedules a UiTask for a parking fragment. A payload that does
 * not match its kind makes the cast throw ClassCastException, and only the default branch catches
 * it.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;
import com.selrivio.b2b.ui.adapters.ExpandableViewHolder;

import org.joda.time.DateTime;
import app.booking.ResourceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.joda.time.DateTime;

public final class DeferredFragmentRunnable implements Runnable {
   /**
    * Values 0 to 3 have their own cases; every other value takes the default parking branch.
    */
   public final int kind;
   public final Object payload;

   public DeferredFragmentRunnable(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      case 0:
         AvailableListBookingsFragment listFragment = (AvailableListBookingsFragment)payload;
         ArrayList items;
         // Voting mode reads the FREE_FINDSLOTS list and any other mode reads FREE_LOCATIONS. If
         // Hawk returns null, the branch ends without updating the fragment.
         if (listFragment.isVotingActive) {
            items = (ArrayList)com.orhanobut.hawk.Hawk.get("FREE_FINDSLOTS");
         } else {
            items = (ArrayList)com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS");
         }

         if (items != null) {
            if (listFragment.isVotingActive) {
               // A header is added only when it differs from the previous one. If the sort does
               // not put items of the same day next to each other, that day gets a second header.
               Collections.sort(items, new SortComparator(4));
            } else {
               Collections.sort(items, new SortComparator(0));
            }

            // Rows mix String day headers with ResourceInfo items, and voting mode is the only
            // mode that adds headers.
            ArrayList rows = new ArrayList();
            String lastHeader = "";
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
               ResourceInfo item = (ResourceInfo)iterator.next();
               // Null items are skipped. Voting mode keeps every other item. Any other mode keeps
               // an item only when its floor is set and the floor id equals selectedFloorId.
               if (item != null && (listFragment.isVotingActive || item.getFloor() != null && item.getFloor().getId().equals(listFragment.selectedFloorId))) {
                  String header;
                  if (listFragment.isVotingActive) {
                     // Insert a day header row whenever the booking day changes
                     DateTime startDate = new DateTime(((SearchedUserInfoList_)item).getBookingStartDate());
                     // The header joins the full weekday name, a two-digit day, the R.string.de
                     // text and the full month name. For example, a start on a Monday the 5th
                     // gives "Monday, 05 <de text> <month>".
                     header = org.joda.time.format.DateTimeFormat.forPattern("EEEE").print(startDate) + ", " + org.joda.time.format.DateTimeFormat.forPattern("dd").print(startDate) + " " + listFragment.getResources().getString(R.string.de) + " " + org.joda.time.format.DateTimeFormat.forPattern("MMMM").print(startDate);
                     // lastHeader starts empty, so the first voting item always gets a header.
                     if (lastHeader.equals("") || !lastHeader.equals(header)) {
                        rows.add(header);
                        lastHeader = header;
                     }

                     rows.add(item);
                  } else {
                     rows.add(item);
                  }
               }
            }

            ArrayList result = new ArrayList();
            result.addAll(rows);
            AvailableListBookingsFragment.updateResults(listFragment, result);
         }
         break;
      case 1:
         // The limit is stored as a millisecond string with "0" as the default, and Long.valueOf
         // throws on non-numeric text. Seconds and millis are cleared next, so 12:30:45.500
         // becomes 12:30:00.000.
         long startLimitMillis = Long.valueOf((String)com.orhanobut.hawk.Hawk.get("PRESELECTED_RESOURCE_START_LIMIT", "0"));
         DateTime startLimit = (new DateTime(startLimitMillis)).withSecondOfMinute(0).withMillisOfSecond(0);
         BookingDinnerFragment dinnerFragment = (BookingDinnerFragment)payload;
         Iterator shifts = dinnerFragment.shiftsAdapter.shifts.iterator();

         FreeSeatsMap match;
         // Finds the first shift with a rule shift whose startMs <= limit < endMs. With a 12:00 to
         // 15:00 shift, a 12:00 limit matches and a 15:00 limit does not. Both exits of this loop
         // return.
         while(true) {
            if (shifts.hasNext()) {
               match = (FreeSeatsMap)shifts.next();
               if (match == null || match.getDinningAreaRuleShift() == null || startLimit.getMillis() < match.getDinningAreaRuleShift().getStartMs() || startLimit.getMillis() >= match.getDinningAreaRuleShift().getEndMs()) {
                  continue;
               }
            } else {
               match = null;
            }

            if (match != null) {
               // The position is the index of the first equal element in the adapter's list.
               int position = dinnerFragment.shiftsAdapter.shifts.indexOf(match);
               ExpandableViewHolder holder = (ExpandableViewHolder)dinnerFragment.recyclerViewShifts.findViewHolderForAdapterPosition(position);
               // A row that is not laid out has no holder. Creating one with view type 0 and
               // binding it to the position gives a view whose card can still be clicked.
               if (dinnerFragment.recyclerViewShifts.findViewHolderForAdapterPosition(position) == null) {
                  // The row is not laid out yet, so build and bind a holder for it
                  ExpandableViewHolder createdHolder = (ExpandableViewHolder)dinnerFragment.shiftsAdapter.onCreateViewHolder(dinnerFragment.recyclerViewShifts, 0);
                  dinnerFragment.shiftsAdapter.onBindViewHolder(createdHolder, position);
                  holder = createdHolder;
               }

               // The click runs the card's own selection handling, and then the book button is
               // enabled.
               holder.itemView.findViewById(R.id.cardview_option).performClick();
               dinnerFragment.updateBookButton(true);
               return;
            }

            return;
         }
      case 2:
         // Casts the callback's cancelHandler to Button and passes it to g with true and 0.
         android.support.v4.media.session.d_2.g((Button)((BookingRequestCallback)payload).cancelHandler, true, 0);
         break;
      case 3:
         // Sets result code 0, asks MainActivity to fetch the user profile, then pops the screen.
         BookingResponseCallback callback = (BookingResponseCallback)payload;
         ((InfoSupervisedBookingFragment)callback.target).setFragmentResult(0, null);
         ((com.selrivio.b2b.ui.activities.MainActivity)callback.target.getActivity()).fetchUserProfile(); // the Bookings tab's supervised list
         ((InfoSupervisedBookingFragment)callback.target).pop();
         break;
      default:
         // The payload is a FragmentUpdateRunnable whose target must be a ParkingBookingFragment.
         // Any exception here, including a failed cast, is only logged.
         try {
            Fragment parkingFragment = (ParkingBookingFragment)((FragmentUpdateRunnable)payload).target;
            if (parkingFragment.getActivity() != null) {
               // A fragment without an activity is skipped. runOnUiThread calls the Thread's run
               // method on the UI thread and does not start a new thread.
               parkingFragment.getActivity().runOnUiThread(new Thread(new UiTask(2, parkingFragment)));
            }
         } catch (Exception e) {
            Log.i("ParkingBookingFragment", "Exception");
         }
      }
   }
}
