/*
 * Assigns the six view fields of SecondAttendeesFragment from a root view inflated from
 * fragment_second_attendees. Each view is looked up by id, with a description naming the field and
 * the expected class.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class SecondAttendeesFragment_ViewBinding implements Unbinder {
    private final SecondAttendeesFragment target;

    /**
     * Must run before initView, which uses btnNext, txtAddAttendees, editUsers and
     * recyclerViewContacts at once.
     */
    public SecondAttendeesFragment_ViewBinding(SecondAttendeesFragment secondAttendeesFragment, View view) {
        this.target = secondAttendeesFragment;
        secondAttendeesFragment.btnNext = Utils.findRequiredViewAsType(view, R.id.btnNext, "field 'btnNext'", Button.class);
        secondAttendeesFragment.editUsers = Utils.castView(Utils.findRequiredView(view, R.id.editarUsuarios, "field 'editUsers'"), R.id.editarUsuarios, "field 'editUsers'", TextView.class);
        // The empty-state container is cast to ConstraintLayout, so the view with that id must be
        // one in the layout.
        secondAttendeesFragment.txtNoInvitados = Utils.castView(Utils.findRequiredView(view, R.id.txtnoinvitados, "field 'txtNoInvitados'"), R.id.txtnoinvitados, "field 'txtNoInvitados'", ConstraintLayout.class);
        secondAttendeesFragment.layoutContacts = Utils.castView(Utils.findRequiredView(view, R.id.layoutcontactos, "field 'layoutContacts'"), R.id.layoutcontactos, "field 'layoutContacts'", LinearLayout.class);
        secondAttendeesFragment.recyclerViewContacts = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView_contacts, "field 'recyclerViewContacts'"), R.id.recyclerView_contacts, "field 'recyclerViewContacts'", RecyclerView.class);
        secondAttendeesFragment.txtAddAttendees = Utils.castView(Utils.findRequiredView(view, R.id.addattendeestext, "field 'txtAddAttendees'"), R.id.addattendeestext, "field 'txtAddAttendees'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondAttendeesFragment target = this.target;
        target.btnNext = null;
        target.editUsers = null;
        target.txtNoInvitados = null;
        target.layoutContacts = null;
        target.recyclerViewContacts = null;
        target.txtAddAttendees = null;
    }
}
