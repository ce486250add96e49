/*
 * Click listener with three actions chosen by kind. Kind 0 checks the email typed into an
 * AssignContactFragment's add-contact dialog. If it is accepted, it becomes a checked external
 * attendee in the adapter, the fragment's user maps and the EXTERNAL_CONTACTS map, followed by a
 * snackbar and a contact refresh. If it is rejected, the dialog's title view shows the reason.
 * Kind 1 opens the floor selector of an EditLocationBookingFragment, and any other kind delegates
 * to BookingFragment.handleActionClick.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.AddAttendeesAdapter;
import com.selrivio.b2b.ui.adapters.AttendeesAdapter;
import com.selrivio.b2b.ui.adapters.BookingListComparator;

import app.util.BookingUtils;
import search.ParentContactProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AssignContactClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object object;

    public AssignContactClickListener2(int kind, Object object) {
        this.kind = kind;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object object = this.object;
        switch (kind) {
            case 0: {
                AssignContactDialogShowListener holder = (AssignContactDialogShowListener) object;
                TextView titleView = holder.textView;
                AssignContactFragment fragment = holder.fragment;
                int mode = AssignContactFragment.NO_MODE;
                fragment.hideKeyboard();
                EditText editText = holder.editText;
                String input = "" + editText.getText();
                String error;
                // The checks run in order: empty, then email format, then duplicate. The first one
                // that fails sets the message shown.
                if (input != null && !input.equals("")) {
                    if (BookingUtils.isValidEmail(input)) {
                        String[] emails = (String[]) fragment.usersByEmail.keySet().toArray(new String[0]);
                        int exists = 0;
                        for (int index = 0; index < emails.length; index++) {
                            if (emails[index].equalsIgnoreCase(input)) {
                                exists = 1;
                            }
                        }
                        if (exists == 0) {
                            error = null;
                        } else {
                            error = fragment.getResources().getString(R.string.contact_already_exist);
                        }
                    } else {
                        error = fragment.getResources().getString(R.string.invalid_email);
                    }
                } else {
                    error = fragment.getResources().getString(R.string.contact_cant_be_empty);
                }
                if (error == null) {
                    // 8 is View.GONE, which hides the error line; the rejected branch uses 0
                    // (VISIBLE) to show it.
                    titleView.setVisibility(8);
                    holder.dialog.dismiss();
                    AddAttendeesAdapter.CheckableAttendee attendee = new AddAttendeesAdapter.CheckableAttendee();
                    attendee.setChecked(true);
                    int currentMode = AssignContactFragment.NO_MODE;
                    // External attendees have no user id, and the typed text serves as both email
                    // and name.
                    attendee.setIdUser(null);
                    attendee.setEmail(editText.getText().toString());
                    attendee.setName(editText.getText().toString());
                    attendee.setExternal(true);
                    attendee.setType("VELRAZO_EXTERNAL");
                    AttendeesAdapter adapter = (AttendeesAdapter) fragment.recyclerView.getAdapter();
                    List attendees = adapter.attendees;
                    AttendeesAdapter updater = adapter;
                    // The adapter's list is created when missing, so the first contact can be
                    // added to an empty adapter.
                    if (attendees == null) {
                        adapter.attendees = new ArrayList<>();
                    }
                    adapter.attendees.add(attendee);
                    // After sorting with BookingListComparator(0), the new entry's position is
                    // looked up so the insertion is notified at its sorted index.
                    Collections.sort(adapter.attendees, new BookingListComparator(0));
                    int indexOf = adapter.attendees.indexOf(attendee);
                    updater.notifyItemRangeInserted(indexOf, 1);
                    // Rows from the new index onward are notified as changed because sorting
                    // shifted their positions.
                    updater.notifyItemRangeChanged(indexOf, adapter.attendees.size() - indexOf, null);
                    UserInfo info = new UserInfo();
                    info.setId(attendee.getIdUser());
                    info.setEmail(attendee.getEmail());
                    // The email is stored as the name as well, matching how the attendee was
                    // built.
                    info.setName(attendee.getEmail());
                    info.setFavourite(attendee.isFavourite());
                    info.setExternalApp(true);
                    info.setType("VELRAZO_EXTERNAL");
                    // Both maps are keyed by email, so the duplicate check above rejects this
                    // address on the next attempt.
                    fragment.usersByEmail.put(info.getEmail(), info);
                    fragment.selectedUsers.put(attendee.getEmail(), info);
                    new ArrayList<>().addAll(fragment.usersByEmail.values());
                    // If d_2.a.get gives null for EXTERNAL_CONTACTS, an empty map takes its place,
                    // so the new contact is added either way before the map is passed to d_2.b.
                    HashMap map = (HashMap) com.orhanobut.hawk.Hawk.get("EXTERNAL_CONTACTS");
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.put(info.getEmail(), info);
                    com.orhanobut.hawk.Hawk.put("EXTERNAL_CONTACTS", map);
                    String string = fragment.getContext().getResources().getString(R.string.snack_attendee_added);
                    CoordinatorLayout coordinatorLayout = fragment.coordinatorLayout;
                    // The snackbar goes to the parent's snackbarLayout when the parent fragment is
                    // a ParentContactProvider, otherwise to this fragment's coordinatorLayout.
                    GlobalApplication.showSnackbar(fragment.getParentFragment() instanceof ParentContactProvider
                            ? ((ParentContactProvider) fragment.getParentFragment()).coordinatorLayout : coordinatorLayout, string);
                    fragment.refreshContacts();
                } else {
                    titleView.setVisibility(0);
                    titleView.setText(error);
                }
                return;
            }
            case 1: {
                EditLocationBookingFragment fragment = (EditLocationBookingFragment) object;
                // needsAllOption decides whether the floor list offers an all option. The next
                // flag is true for every location category except SPACE, and SELECTOR_SPACE_FLOOR
                // tags the selector.
                fragment.showFeatureDialog(fragment.floorOptions, fragment.selectedFloors,
                        fragment.getResources().getString(R.string.select_floor_title),
                        fragment.txtFloorView, fragment.needsAllOption(fragment.floorOptions),
                        !fragment.locationType.getCategory().equals("SPACE"),
                        "SELECTOR_SPACE_FLOOR");
                return;
            }
            default:
                BookingFragment.decrementAttendees((BookingFragment) object);
                return;
        }
    }
}
