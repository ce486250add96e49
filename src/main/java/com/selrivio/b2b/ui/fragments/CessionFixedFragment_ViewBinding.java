/*
 * Connects CessionFixedFragment's annotated view fields to the views of an inflated layout and
 * later releases them. The constructor finds each id in the source view, casts it to the field's
 * type and assigns it to the target. unbind clears the same fields, undoing the constructor. The
 * two run as a pair over one binding's lifetime.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;

/**
 * Cession Fragment ViewBinding class.
 *
 */
public class CessionFixedFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks this binding as already released.
     */
    private CessionFixedFragment target;

    public CessionFixedFragment_ViewBinding(CessionFixedFragment target, View source) {
        this.target = target;
        // findRequiredView fails with an IllegalStateException when the id is absent from source;
        // the last string names the field in that message.
        target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
        // castView also checks the found view against the field's type, failing with the same
        // field description on a mismatch.
        target.fechaInicio = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txtdateView, "field 'fechaInicio'"), R.id.txtdateView, "field 'fechaInicio'", TextView.class);
        target.layoutDate = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.datelayout, "field 'layoutDate'"), R.id.datelayout, "field 'layoutDate'", LinearLayout.class);
        target.layoutRepeat = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.repeatlayout, "field 'layoutRepeat'"), R.id.repeatlayout, "field 'layoutRepeat'", ConstraintLayout.class);
        target.repeatView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txtrepeatView, "field 'repeatView'"), R.id.txtrepeatView, "field 'repeatView'", TextView.class);
        target.btnCreateCession = (Button) Utils.castView(Utils.findRequiredView(source, R.id.btn_create_cession, "field 'btnCreateCession'"), R.id.btn_create_cession, "field 'btnCreateCession'", Button.class);
        target.toolbar = (Toolbar) Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
        target.fragmentTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title, "field 'fragmentTitle'"), R.id.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
        target.txtInfoFixedResource = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_info_fixed_resource, "field 'txtInfoFixedResource'"), R.id.txt_info_fixed_resource, "field 'txtInfoFixedResource'", TextView.class);
        target.timezoneViewZona = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.textozonahoraria, "field 'timezoneViewZona'"), R.id.textozonahoraria, "field 'timezoneViewZona'", TextView.class);
        target.layoutStartTime = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time, "field 'layoutStartTime'", ConstraintLayout.class);
        target.layoutEndTime = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time, "field 'layoutEndTime'", ConstraintLayout.class);
        target.txtStartTime = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txtstartTimeView, "field 'txtStartTime'"), R.id.txtstartTimeView, "field 'txtStartTime'", TextView.class);
        target.txtEndTime = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txtEndTimeView, "field 'txtEndTime'"), R.id.txtEndTimeView, "field 'txtEndTime'", TextView.class);
        target.iconHelp = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.image_icon_help, "field 'iconHelp'"), R.id.image_icon_help, "field 'iconHelp'", ImageView.class);
        target.switchCessionAllDay = (SwitchPlus) Utils.castView(Utils.findRequiredView(source, R.id.switch_cession_all_day, "field 'switchCessionAllDay'"), R.id.switch_cession_all_day, "field 'switchCessionAllDay'", SwitchPlus.class);
    }

    @Override
    public void unbind() {
        CessionFixedFragment target = this.target;
        // A second call finds target already null and returns without doing anything.
        if (target == null) {
            return;
        }
        // The reference is cleared before the fields, so the binding no longer holds the fragment.
        this.target = null;

        // Nulling each bound field drops the fragment's references to the layout's views.
        target.mView = null;
        target.fechaInicio = null;
        target.layoutDate = null;
        target.layoutRepeat = null;
        target.repeatView = null;
        target.btnCreateCession = null;
        target.toolbar = null;
        target.fragmentTitle = null;
        target.txtInfoFixedResource = null;
        target.timezoneViewZona = null;
        target.layoutStartTime = null;
        target.layoutEndTime = null;
        target.txtStartTime = null;
        target.txtEndTime = null;
        target.iconHelp = null;
        target.switchCessionAllDay = null;
    }
}
