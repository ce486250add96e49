/*
 * Binds CessionSlotFragment's view fields by looking up each id in the given root view and writing
 * straight into the fragment. This is why those fields cannot be private. Every view except the
 * wrapper is cast to its field's declared type, and the field name is passed along as a label. The
 * schedule spinner is the only view that also gets a listener.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;

import butterknife.internal.Utils;

public class CessionSlotFragment_ViewBinding implements Unbinder {
    /**
     * Has to run before the fragment touches any bound view; the assignment order does not follow
     * the field declarations and has no effect, since each lookup is independent.
     */
    public CessionSlotFragment_ViewBinding(CessionSlotFragment cessionSlotFragment, View view) {
        cessionSlotFragment.mView = Utils.findRequiredView(view, R.id.wrapper, "field 'mView'");
        cessionSlotFragment.txtSlot = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_slot, "field 'txtSlot'"), R.id.txt_slot, "field 'txtSlot'", TextView.class);
        cessionSlotFragment.fechaInicio = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.txtdateView, "field 'fechaInicio'"), R.id.txtdateView, "field 'fechaInicio'", EditText.class);
        // One lookup serves both the scheduleFilter field and the selection handler, which is why
        // its label names both.
        View spinner = Utils.findRequiredView(view, R.id.spinnerschedulefilter, "field 'scheduleFilter' and method 'spinnerRoomSizeViewOnItemSelected'");
        cessionSlotFragment.scheduleFilter = (CustomMaterialSpinner) Utils.castView(spinner, R.id.spinnerschedulefilter, "field 'scheduleFilter'", CustomMaterialSpinner.class);
        // The uncast spinner view is kept in the final field spinnerView, assigned only here.
        this.spinnerView = spinner;
        ((AdapterView) spinner).setOnItemSelectedListener(new RoomSizeItemSelectedListener(cessionSlotFragment));
        cessionSlotFragment.repeatView = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.txtrepeatView, "field 'repeatView'"), R.id.txtrepeatView, "field 'repeatView'", EditText.class);
        cessionSlotFragment.btnGiveUp = (Button) Utils.castView(Utils.findRequiredView(view, R.id.btn_giveup, "field 'btnGiveUp'"), R.id.btn_giveup, "field 'btnGiveUp'", Button.class);
        cessionSlotFragment.toolbar = (Toolbar) Utils.castView(Utils.findRequiredView(view, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
        cessionSlotFragment.fragmentTitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.booking_fragment_title, "field 'fragmentTitle'"), R.id.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
        cessionSlotFragment.repeatlayout = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.repeatlayout, "field 'repeatlayout'"), R.id.repeatlayout, "field 'repeatlayout'", LinearLayout.class);
        cessionSlotFragment.timezoneView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.timezoneView, "field 'timezoneView'"), R.id.timezoneView, "field 'timezoneView'", TextView.class);
        cessionSlotFragment.timezoneViewZona = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.textviewzonahoraria, "field 'timezoneViewZona'"), R.id.textviewzonahoraria, "field 'timezoneViewZona'", TextView.class);
    }

    public final View spinnerView;

    @Override
    public void unbind() {
    }
}
