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

import app.click.ViewFinder;

public class CessionSlotFragment_ViewBinding implements Unbinder {
    /**
     * Has to run before the fragment touches any bound view; the assignment order does not follow
     * the field declarations and has no effect, since each lookup is independent.
     */
    public CessionSlotFragment_ViewBinding(CessionSlotFragment cessionSlotFragment, View view) {
        cessionSlotFragment.mView = ViewFinder.findRequiredView(view, R.ViewIds.wrapper, "field 'mView'");
        cessionSlotFragment.txtSlot = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txt_slot, "field 'txtSlot'"), R.ViewIds.txt_slot, "field 'txtSlot'", TextView.class);
        cessionSlotFragment.fechaInicio = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txtdateView, "field 'fechaInicio'"), R.ViewIds.txtdateView, "field 'fechaInicio'", EditText.class);
        // One lookup serves both the scheduleFilter field and the selection handler, which is why
        // its label names both.
        View spinner = ViewFinder.findRequiredView(view, R.ViewIds.spinnerschedulefilter, "field 'scheduleFilter' and method 'spinnerRoomSizeViewOnItemSelected'");
        cessionSlotFragment.scheduleFilter = (CustomMaterialSpinner) ViewFinder.castView(spinner, R.ViewIds.spinnerschedulefilter, "field 'scheduleFilter'", CustomMaterialSpinner.class);
        // The uncast spinner view is kept in the final field spinnerView, assigned only here.
        this.spinnerView = spinner;
        ((AdapterView) spinner).setOnItemSelectedListener(new RoomSizeItemSelectedListener(cessionSlotFragment));
        cessionSlotFragment.repeatView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.txtrepeatView, "field 'repeatView'"), R.ViewIds.txtrepeatView, "field 'repeatView'", EditText.class);
        cessionSlotFragment.btnGiveUp = (Button) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.btn_giveup, "field 'btnGiveUp'"), R.ViewIds.btn_giveup, "field 'btnGiveUp'", Button.class);
        cessionSlotFragment.toolbar = (Toolbar) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.booking_fragment_toolbar, "field 'toolbar'"), R.ViewIds.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
        cessionSlotFragment.fragmentTitle = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.booking_fragment_title, "field 'fragmentTitle'"), R.ViewIds.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
        cessionSlotFragment.repeatlayout = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.repeatlayout, "field 'repeatlayout'"), R.ViewIds.repeatlayout, "field 'repeatlayout'", LinearLayout.class);
        cessionSlotFragment.timezoneView = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.timezoneView, "field 'timezoneView'"), R.ViewIds.timezoneView, "field 'timezoneView'", TextView.class);
        cessionSlotFragment.timezoneViewZona = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(view, R.ViewIds.textviewzonahoraria, "field 'timezoneViewZona'"), R.ViewIds.textviewzonahoraria, "field 'timezoneViewZona'", TextView.class);
    }

    public final View spinnerView;

    @Override
    public void unbind() {
    }
}
