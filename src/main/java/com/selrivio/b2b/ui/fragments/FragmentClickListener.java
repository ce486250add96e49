/*
 * Click listener that uses its kind to pick an action on its payload. Kind 0 gathers the selected
 * attendees of an AssignContactFragment from three lists and either asks before replacing the
 * current attendee or returns them at once. Kind 1 opens the subcategory selector of a
 * BookingFragment. Any other kind reaches an InfoBookingFragment through a ResourceInfoCallback,
 * refetches auth config, sets result -1 and pops the screen.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.AttendeesAdapter;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import java.util.ArrayList;
import java.util.HashMap;

public final class FragmentClickListener extends BaseClickListener {
   public final int kind;
   public final Object payload;

   public FragmentClickListener(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void performAction(View v) {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      case 0:
         AssignContactFragment assignFragment = (AssignContactFragment)payload;
         assignFragment.hideKeyboard();
         // One map collects the selections from the main, favourites and search lists, in that
         // order.
         HashMap selected = new HashMap();
         AssignContactFragment.copyAdapterUsers((AttendeesAdapter)assignFragment.recyclerView.getAdapter(), selected);
         AssignContactFragment.copyAdapterUsers((AttendeesAdapter)assignFragment.recyclerViewFavourites.getAdapter(), selected);
         AssignContactFragment.copyAdapterUsers((AttendeesAdapter)assignFragment.recyclerViewSearch.getAdapter(), selected);
         // The dialog is shown only when an attendee is already set and at least one selection
         // exists. With an empty map, returnAttendees is called directly with that empty map.
         if (assignFragment.selectedUser != null && selected.size() > 0) {
            // An attendee is already set, so ask before replacing it
            ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
            dialogConfig.title = assignFragment.getResources().getString(R.string.supervised_dialog_title_change_attendee_for_workstation);
            dialogConfig.message = assignFragment.getResources().getString(R.string.supervised_dialog_message_change_attendee_for_workstation);
            dialogConfig.positiveLabel = assignFragment.getResources().getString(R.string.supervised_change_attendee);
            // The positive action gets the same map, so confirming applies exactly this selection.
            // The negative button gets only a label here.
            dialogConfig.positiveAction = new AssignContactClickListener(assignFragment, selected);
            dialogConfig.cancelable = true;
            dialogConfig.negativeLabel = assignFragment.getResources().getString(R.string.exit);
            assignFragment.showDialog(dialogConfig);
         } else {
            assignFragment.returnAttendees(selected);
         }
         break;
      case 1:
         BookingFragment bookingFragment = (BookingFragment)payload;
         // The current subcategory is the only preselected value. The options are a new list
         // holding the same subcategoryTypes elements.
         ArrayList selectedValues = new ArrayList();
         selectedValues.add(bookingFragment.subcategory);
         ArrayList options = new ArrayList();
         options.addAll(bookingFragment.subcategoryTypes);
         // The dialog is titled with R.string.type and receives txtSubcategory and the tag
         // SELECTOR_SUBCATEGORY.
         bookingFragment.showFeatureDialog(options, selectedValues, bookingFragment.getResources().getString(R.string.type), bookingFragment.txtSubcategory, false, true, "SELECTOR_SUBCATEGORY");
         break;
      default:
         // Fetches auth config through MainActivity before setting result -1 and popping, so the
         // fetch starts from the screen being closed.
         ResourceInfoCallback callback = (ResourceInfoCallback)payload;
         InfoBookingFragment infoFragment = (InfoBookingFragment)callback.fragment;
         ((MainActivity)infoFragment.getActivity()).fetchAuthConfig();
         infoFragment.setFragmentResult(-1, null);
         infoFragment.pop();
      }
   }
}
