/*
 * Runs the attendee step of the find-slot flow. It receives chosen users as a ListHolder event,
 * turns each UserInfo into a checked CheckableAttendee, and shows them in a RecyclerView or in an
 * empty-state view. invitees keeps the raw list so that openContactPicker can pass it back, as
 * JSON, to ContactFragment through the FindslotFragmentParent. Clicks go to shared listener
 * classes, which receive this fragment and an action code.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import app.holder.ActionEvent;
import app.holder.ListHolder;
import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.ClickHandler;
import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter;
import com.selrivio.b2b.ui.adapters.ButtonActionListener;
import com.selrivio.b2b.ui.adapters.ManualsAdapter;
import com.selrivio.b2b.ui.auxiliary.MultiActionClickListener2;
import com.selrivio.b2b.ui.fragments.FindslotFragmentParent;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SecondAttendeesFragment extends BaseFragment {

    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.editarUsuarios)
    TextView editUsers;
    @BindView(R.id.txtnoinvitados)
    ConstraintLayout txtNoInvitados;
    @BindView(R.id.layoutcontactos)
    LinearLayout layoutContacts;
    @BindView(R.id.recyclerView_contacts)
    RecyclerView recyclerViewContacts;
    @BindView(R.id.addattendeestext)
    TextView txtAddAttendees;
    /**
     * Raw list from the last ListHolder. Its elements are cast to UserInfo, so it must hold only
     * UserInfo objects.
     */
    public ArrayList invitees;
    /**
     * One list reused across events; each new adapter gets this same instance.
     */
    public final ArrayList checkableAttendees = new ArrayList();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_second_attendees;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

        android.support.v4.media.session.d_2.D(btnNext, true);
        android.support.v4.media.session.d_2.B(txtAddAttendees);
        android.support.v4.media.session.d_2.B(editUsers);

        txtAddAttendees.setClickable(true);

        recyclerViewContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        btnNext.setOnClickListener(new ClickHandler(2, this));
        txtAddAttendees.setOnClickListener(new ButtonActionListener(3, this));
        editUsers.setOnClickListener(new MultiActionClickListener2(1, this));
    }

    /**
     * Rebuilds the display on every ListHolder event. Example: three users arrive, the list is
     * cleared and refilled with three checked attendees, the contacts layout shows, and the label
     * becomes modify_attendees. With zero users the empty view shows and the label becomes
     * addattendees.
     */
    @Subscribe
    public void onEvent(ListHolder listHolder){
        Log.i("SecondAttendeesFragment", "total:" + listHolder.items.size());
        invitees = listHolder.items;
        final ArrayList items = checkableAttendees;

        if (invitees != null && invitees.size() > 0) {
            txtNoInvitados.setVisibility(View.GONE);
            layoutContacts.setVisibility(View.VISIBLE);
            // Cleared only when a non-empty list arrives, so an empty event leaves the earlier
            // attendees in the adapter behind the hidden layout.
            items.clear();
            for (Object quote : invitees) {
                UserInfo currentQuote = (UserInfo) quote;
                AddAttendeesFindSlotAdapter.CheckableAttendee checkableAttendee = new
                        AddAttendeesFindSlotAdapter.CheckableAttendee();
                checkableAttendee.setEmail(currentQuote.getEmail());
                checkableAttendee.setName(currentQuote.getName());
                checkableAttendee.setIdUser(currentQuote.getId());
                // Every incoming attendee starts checked.
                checkableAttendee.setChecked(true);
                checkableAttendee.setImageUrl(currentQuote.getImage());
                items.add(checkableAttendee);
            }

        } else {
            txtNoInvitados.setVisibility(View.VISIBLE);
            layoutContacts.setVisibility(View.GONE);
        }

        // A fresh adapter is built on each event and shares checkableAttendees by reference.
        ManualsAdapter adapter = new ManualsAdapter(0);
        adapter.items = items;
        adapter.fragment = this;
        recyclerViewContacts.setAdapter(adapter);

        recyclerViewContacts.getAdapter().notifyDataSetChanged();

        if (invitees.size() > 0) {
            editUsers.setText(getString(R.string.modify_attendees));
        } else {
            editUsers.setText(getString(R.string.addattendees));
        }
    }

    /**
     * Requires the parent to be a FindslotFragmentParent; request code 100 marks the contact
     * picker's result.
     */
    public final void openContactPicker() {
        Gson gson = new Gson();
        // The TypeToken keeps the List<UserInfo> element type, so Gson serialises each element as
        // a UserInfo.
        Type itemsType = new TypeToken<List<UserInfo>>() {}.getType();
        String json = gson.toJson(invitees, itemsType);

        ((FindslotFragmentParent) getParentFragment()).startForResult(ContactFragment.newInstance(json, 1,
                false, "",""), 100);
    }

    @Override
    public final void onEventReceive(ActionEvent e) {

    }
}
