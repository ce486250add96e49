/*
 * Binds each annotated view of FirstFormBookingResource by looking up its resource id in the
 * inflated source view and casting the result to the field's declared type. The fragment's
 * initView uses all nine fields, so this constructor must run on a view that contains every one of
 * these ids before initView is called.
 */
package com.selrivio.b2b.ui.fragments.bookingfromresource;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;

public class FirstFormBookingResource_ViewBinding implements Unbinder {
    private FirstFormBookingResource target;

    public FirstFormBookingResource_ViewBinding(FirstFormBookingResource target, View source) {
        this.target = target;

        // The resource name is bound with a single findViewAsType call, while the other fields
        // pair findView with castView on the same id. Each call passes a quoted field label
        // alongside the id.
        target.txtResourceName = Utils.findOptionalViewAsType(source, R.id.booking_resource_txt_name, "field 'txtResourceName'", TextView.class);
        target.txtBookingTitle = Utils.castView(source.findViewById(R.id.booking_resource_txt_title), R.id.booking_resource_txt_title, "field 'txtBookingTitle'", EditText.class);
        target.txtBookingDescription = Utils.castView(source.findViewById(R.id.booking_resource_txt_description), R.id.booking_resource_txt_description, "field 'txtBookingDescription'", EditText.class);
        target.spinnerImportance = Utils.castView(source.findViewById(R.id.booking_resource_spinner_importance), R.id.booking_resource_spinner_importance, "field 'spinnerImportance'", CustomMaterialSpinner.class);
        target.txtDate = Utils.castView(source.findViewById(R.id.booking_resource_txt_date), R.id.booking_resource_txt_date, "field 'txtDate'", EditText.class);
        target.txtStartTime = Utils.castView(source.findViewById(R.id.booking_resource_txt_start_time), R.id.booking_resource_txt_start_time, "field 'txtStartTime'", EditText.class);
        target.txtEndTime = Utils.castView(source.findViewById(R.id.booking_resource_txt_end_time), R.id.booking_resource_txt_end_time, "field 'txtEndTime'", EditText.class);
        // The id, label and class on each line must match the field's @BindView annotation and
        // type in the fragment, so that each field receives the view declared for it.
        target.spinnerTimeZones = Utils.castView(source.findViewById(R.id.booking_resource_spinner_timezones), R.id.booking_resource_spinner_timezones, "field 'spinnerTimeZones'", CustomMaterialSpinner.class);
        target.btnAction = Utils.castView(source.findViewById(R.id.booking_resource_button), R.id.booking_resource_button, "field 'btnAction'", Button.class);
    }

    @Override
    public void unbind() {
        FirstFormBookingResource target = this.target;
        if (target == null) return;
        this.target = null;

        target.txtResourceName = null;
        target.txtBookingTitle = null;
        target.txtBookingDescription = null;
        target.spinnerImportance = null;
        target.txtDate = null;
        target.txtStartTime = null;
        target.txtEndTime = null;
        target.spinnerTimeZones = null;
        target.btnAction = null;
    }
}
