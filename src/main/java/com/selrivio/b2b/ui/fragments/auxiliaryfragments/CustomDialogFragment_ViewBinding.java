/*
 * Fills the message dialog fragment's view fields from its inflated layout. The constructor looks
 * up each view by resource ID as a required view and casts it to the field's declared type. It
 * then assigns the view straight onto the target, passing a string that names the field each
 * lookup serves. It sets no listeners and keeps no references of its own. It must run after the
 * layout is inflated and before onViewCreated reads those fields.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import butterknife.internal.Utils;

public class CustomDialogFragment_ViewBinding implements Unbinder {
  public CustomDialogFragment_ViewBinding(CustomDialogFragment target, View source) {
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.castView(Utils.findRequiredView(source, R.id.txt_dialog_body, "field 'txtBody'"), R.id.txt_dialog_body, "field 'txtBody'", TextView.class);
    target.btnPositive = Utils.castView(Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive'"), R.id.btn_positive, "field 'btnPositive'", Button.class);
    target.btnNegative = Utils.castView(Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative'"), R.id.btn_negative, "field 'btnNegative'", Button.class);
    target.layoutExtraButtons = Utils.castView(Utils.findRequiredView(source, R.id.layout_extra_buttons, "field 'layoutExtraButtons'"), R.id.layout_extra_buttons, "field 'layoutExtraButtons'", LinearLayout.class);
    target.layoutNotShowAnymore = Utils.castView(Utils.findRequiredView(source, R.id.layout_check_no_show_anymore, "field 'layoutNotShowAnymore'"), R.id.layout_check_no_show_anymore, "field 'layoutNotShowAnymore'", ConstraintLayout.class);
    target.checkBoxNotShowAnymore = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_not_show_anymore, "field 'checkBoxNotShowAnymore'"), R.id.checkbox_not_show_anymore, "field 'checkBoxNotShowAnymore'", AppCompatCheckBox.class);
    target.txtNotShowAnymore = Utils.castView(Utils.findRequiredView(source, R.id.txt_not_show_anymore, "field 'txtNotShowAnymore'"), R.id.txt_not_show_anymore, "field 'txtNotShowAnymore'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
