/*
 * Connects TermsAndConditionsActivity's annotated fields and handlers to views in the inflated
 * layout. The constructor looks up each view by id and assigns it to the matching activity field.
 * It attaches SendClickListener to the send button, OrgCheckListener and VelrazoCheckListener to
 * the two checkboxes, and MenuClickListener to the exit text. The four views that receive
 * listeners are kept in final fields so unbind can detach exactly those listeners.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {


    /**
     * Assigns straight into the activity's package-private fields, which works only because both
     * classes share a package. The activity's fields must be assigned before any listener can
     * fire, since the handlers read them.
     */
    public TermsAndConditionsActivity_ViewBinding(final TermsAndConditionsActivity target, View view) {
        View rootView = view;
        TermsAndConditionsActivity activity = target;
        activity.mView = a2.c_2.b(rootView, R.id.wrapper, "field 'mView'");
        activity.toolbar = a2.c_2.a(a2.c_2.b(rootView, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
        View sendButton = a2.c_2.b(rootView, R.id.btnSend, "field 'btnSend' and method 'updateProfile'");
        activity.btnSend = a2.c_2.a(sendButton, R.id.btnSend, "field 'btnSend'", Button.class);
        // Kept so unbind can remove this view's click listener later.
        this.sendButtonView = sendButton;
        sendButton.setOnClickListener(new SendClickListener(activity));
        activity.fragmentTitle = a2.c_2.a(a2.c_2.b(rootView, R.id.booking_fragment_title, "field 'fragmentTitle'"), R.id.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
        activity.customForm = a2.c_2.a(a2.c_2.b(rootView, R.id.customform, "field 'customForm'"), R.id.customform, "field 'customForm'", RelativeLayout.class);
        activity.customTextOrgtml = a2.c_2.a(a2.c_2.b(rootView, R.id.customtextorghtml, "field 'customTextOrgtml'"), R.id.customtextorghtml, "field 'customTextOrgtml'", TextView.class);
        activity.customTextVelrazoHtml = a2.c_2.a(a2.c_2.b(rootView, R.id.customtextbookkerhtml, "field 'customTextVelrazoHtml'"), R.id.customtextbookkerhtml, "field 'customTextVelrazoHtml'", TextView.class);
        activity.layoutCheckVelrazo = a2.c_2.a(a2.c_2.b(rootView, R.id.layoutchecktermsbookker, "field 'layoutCheckVelrazo'"), R.id.layoutchecktermsbookker, "field 'layoutCheckVelrazo'", LinearLayout.class);
        activity.layoutCheckOrg = a2.c_2.a(a2.c_2.b(rootView, R.id.layoutchecktermsorg, "field 'layoutCheckOrg'"), R.id.layoutchecktermsorg, "field 'layoutCheckOrg'", LinearLayout.class);
        // The org and Velrazo checkboxes are looked up as plain Views and cast to CompoundButton
        // to attach check-change listeners. Those listeners forward to onCheckTermsOrg and
        // onCheckTermsVelrazo.
        View orgCheck = a2.c_2.b(rootView, R.id.checkboxTermsorg, "field 'checkOrg' and method 'onCheckTermsOrg'");
        activity.checkOrg = a2.c_2.a(orgCheck, R.id.checkboxTermsorg, "field 'checkOrg'", CheckBox.class);
        this.orgCheckView = orgCheck;
        ((CompoundButton) orgCheck).setOnCheckedChangeListener(new OrgCheckListener(activity));
        View velrazoCheck = a2.c_2.b(rootView, R.id.checkboxTermsbookker, "field 'checkVelrazo' and method 'onCheckTermsVelrazo'");
        activity.checkVelrazo = a2.c_2.a(velrazoCheck, R.id.checkboxTermsbookker, "field 'checkVelrazo'", CheckBox.class);
        this.velrazoCheckView = velrazoCheck;
        ((CompoundButton) velrazoCheck).setOnCheckedChangeListener(new VelrazoCheckListener(activity));
        View salirButton = a2.c_2.b(rootView, R.id.btnsalirmenu, "field 'btnSalir' and method 'showdialog'");
        activity.btnSalir = a2.c_2.a(salirButton, R.id.btnsalirmenu, "field 'btnSalir'", TextView.class);
        this.salirButtonView = salirButton;
        // The exit text gets MenuClickListener built with 0 and the activity.
        salirButton.setOnClickListener(new MenuClickListener(0, activity));
        activity.txtiTiuloTextoOrg = a2.c_2.a(a2.c_2.b(rootView, R.id.titletextoorg, "field 'txtiTiuloTextoOrg'"), R.id.titletextoorg, "field 'txtiTiuloTextoOrg'", TextView.class);
        activity.txtiTiuloTextoVelrazo = a2.c_2.a(a2.c_2.b(rootView, R.id.titletextobookker, "field 'txtiTiuloTextoVelrazo'"), R.id.titletextobookker, "field 'txtiTiuloTextoVelrazo'", TextView.class);
        activity.txtCheckTermsOrg = a2.c_2.a(a2.c_2.b(rootView, R.id.txtchecktermsorg, "field 'txtCheckTermsOrg'"), R.id.txtchecktermsorg, "field 'txtCheckTermsOrg'", TextView.class);
    }

    /**
     * Detaches the click and check listeners that were attached in the constructor.
     */
    @Override
    public void unbind() {
        // Only listeners are cleared; the activity fields keep their view references after unbind.
        sendButtonView.setOnClickListener(null);
        ((CompoundButton) orgCheckView).setOnCheckedChangeListener(null);
        ((CompoundButton) velrazoCheckView).setOnCheckedChangeListener(null);
        salirButtonView.setOnClickListener(null);
    }


    /**
     * These four fields are assigned once in the constructor and read only by unbind.
     */
    public final View sendButtonView;
    public final View orgCheckView;
    public final View velrazoCheckView;
    public final View salirButtonView;
}
