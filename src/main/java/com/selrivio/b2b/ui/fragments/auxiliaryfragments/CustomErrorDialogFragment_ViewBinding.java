/*
 * Fills the fragment's bound view fields from an inflated layout. Each field is looked up in
 * source by its resource id, checked against the expected view class, and assigned directly on
 * target; each call also receives a description naming the field. The fields are package-private,
 * and this class shares their package, which is what allows it to write them. Making a bound field
 * private, renaming one, or changing its id or type means editing the matching line here. A field
 * the fragment reads that has no line here stays null.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.google.android.material.button.MaterialButton;

/**
 * The class keeps no state of its own; all of the binding happens in the constructor.
 */
public class CustomErrorDialogFragment_ViewBinding implements Unbinder {
  /**
   * source must be the view inflated from the dialog layout, since every id below is searched for
   * inside it; each assignment is independent of the others.
   */
  public CustomErrorDialogFragment_ViewBinding(CustomErrorDialogFragment target, View source) {
    // iconDialog uses the combined find-and-cast call. Every other field calls findRequiredView
    // and then castView, repeating the same id and description; both forms take the id, the field
    // description and the expected class.
    target.iconDialog = Utils.findRequiredViewAsType(source, R.id.custom_error_dialog_icon, "field 'iconDialog'", ImageView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_dialog_title, "field 'txtTitle'"), R.id.txt_dialog_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.castView(Utils.findRequiredView(source, R.id.txt_dialog_body, "field 'txtBody'"), R.id.txt_dialog_body, "field 'txtBody'", TextView.class);
    target.layoutMoreDetailsIcon = Utils.castView(Utils.findRequiredView(source, R.id.layout_more_details_icon, "field 'layoutMoreDetailsIcon'"), R.id.layout_more_details_icon, "field 'layoutMoreDetailsIcon'", LinearLayout.class);
    target.iconMoreDetails = Utils.castView(Utils.findRequiredView(source, R.id.custom_error_dialog_more_details_icon, "field 'iconMoreDetails'"), R.id.custom_error_dialog_more_details_icon, "field 'iconMoreDetails'", ImageView.class);
    target.txtMoreDetailsTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_dialog_more_details, "field 'txtMoreDetailsTitle'"), R.id.txt_dialog_more_details, "field 'txtMoreDetailsTitle'", TextView.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.txtMoreDetailsBody = Utils.castView(Utils.findRequiredView(source, R.id.txt_dialog_body_more_details, "field 'txtMoreDetailsBody'"), R.id.txt_dialog_body_more_details, "field 'txtMoreDetailsBody'", TextView.class);
    // The positive buttons are cast to MaterialButton to match setupPositiveButton's parameter and
    // the theming calls, while the negative buttons need only Button.
    target.btnPositive = Utils.castView(Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive'"), R.id.btn_positive, "field 'btnPositive'", MaterialButton.class);
    target.btnNegative = Utils.castView(Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative'"), R.id.btn_negative, "field 'btnNegative'", Button.class);
    target.layoutMoreDetails = Utils.castView(Utils.findRequiredView(source, R.id.layout_more_details, "field 'layoutMoreDetails'"), R.id.layout_more_details, "field 'layoutMoreDetails'", LinearLayout.class);
    target.layoutNotShowAgain = Utils.castView(Utils.findRequiredView(source, R.id.layout_check_no_show_anymore, "field 'layoutNotShowAgain'"), R.id.layout_check_no_show_anymore, "field 'layoutNotShowAgain'", ConstraintLayout.class);
    // This field is looked up under the generic checkBoxItem id, so the dialog layout must contain
    // an AppCompatCheckBox with that id.
    target.checkBoxNotShowAgain = Utils.castView(Utils.findRequiredView(source, R.id.checkBoxItem, "field 'checkBoxNotShowAgain'"), R.id.checkBoxItem, "field 'checkBoxNotShowAgain'", AppCompatCheckBox.class);
    target.txtNotShowAnymore = Utils.castView(Utils.findRequiredView(source, R.id.txt_not_show_anymore, "field 'txtNotShowAnymore'"), R.id.txt_not_show_anymore, "field 'txtNotShowAnymore'", TextView.class);
    target.layoutButtons = Utils.castView(Utils.findRequiredView(source, R.id.layout_buttons, "field 'layoutButtons'"), R.id.layout_buttons, "field 'layoutButtons'", ConstraintLayout.class);
    target.layoutButtonsVertical = Utils.castView(Utils.findRequiredView(source, R.id.layout_buttons_vertical, "field 'layoutButtonsVertical'"), R.id.layout_buttons_vertical, "field 'layoutButtonsVertical'", LinearLayout.class);
    target.btnPositiveVertical = Utils.castView(Utils.findRequiredView(source, R.id.btn_positive_vertical, "field 'btnPositiveVertical'"), R.id.btn_positive_vertical, "field 'btnPositiveVertical'", MaterialButton.class);
    target.btnNegativeVertical = Utils.castView(Utils.findRequiredView(source, R.id.btn_negative_vertical, "field 'btnNegativeVertical'"), R.id.btn_negative_vertical, "field 'btnNegativeVertical'", Button.class);
    // Only the container is bound here; the buttons for options.items are added to it at runtime.
    target.layoutExtraButtons = Utils.castView(Utils.findRequiredView(source, R.id.layout_extra_buttons, "field 'layoutExtraButtons'"), R.id.layout_extra_buttons, "field 'layoutExtraButtons'", LinearLayout.class);
    target.layoutExtraInfo = Utils.castView(Utils.findRequiredView(source, R.id.layout_extra_info, "field 'layoutExtraInfo'"), R.id.layout_extra_info, "field 'layoutExtraInfo'", ConstraintLayout.class);
    target.imageViewExtraInfo = Utils.castView(Utils.findRequiredView(source, R.id.imageview_icon_extra_info, "field 'imageViewExtraInfo'"), R.id.imageview_icon_extra_info, "field 'imageViewExtraInfo'", ImageView.class);
    target.txtExtraInfo = Utils.castView(Utils.findRequiredView(source, R.id.txt_extra_info, "field 'txtExtraInfo'"), R.id.txt_extra_info, "field 'txtExtraInfo'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
