/*
 * Assigns the bound views of a PersonalInfoFragment from the root view passed in, one field per
 * layout id. Each lookup goes through ButterKnife's Utils, which throw an IllegalStateException
 * naming the field when a required view is missing or is not of the expected type, so construction
 * fails before any later field is set. No reference to the target is stored.
 */
package com.selrivio.b2b.application.personalinfo.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  /**
   * Must run before populateUserInfo, which uses the text fields and layouts without null checks.
   */
  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    // mView is typed as plain View, so only the lookup is needed and no cast.
    target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
    // The quoted field name is used only in the error message if the id is missing or has the
    // wrong type.
    target.textInputName = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_name_text, "field 'textInputName'"), R.id.personal_info_name_text, "field 'textInputName'", TextInputEditText.class);
    target.textInputSurname = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_surname_text, "field 'textInputSurname'"), R.id.personal_info_surname_text, "field 'textInputSurname'", TextInputEditText.class);
    target.textInputAccount = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_account_text, "field 'textInputAccount'"), R.id.personal_info_account_text, "field 'textInputAccount'", TextInputEditText.class);
    target.textInputEmail = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_email_text, "field 'textInputEmail'"), R.id.personal_info_email_text, "field 'textInputEmail'", TextInputEditText.class);
    target.textInputPhone = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_phone_text, "field 'textInputPhone'"), R.id.personal_info_phone_text, "field 'textInputPhone'", TextInputEditText.class);
    // The toolbar is looked up under the id booking_fragment_toolbar in this fragment's layout.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_title, "field 'fragmentTitle'"), R.id.personal_info_title, "field 'fragmentTitle'", TextView.class);
    // These CustomTextInputLayout wrappers are the views that setTextOrHide switches between
    // VISIBLE and GONE.
    target.nameLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_name_layout, "field 'nameLayout'"), R.id.personal_info_name_layout, "field 'nameLayout'", CustomTextInputLayout.class);
    target.surnameLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_surname_layout, "field 'surnameLayout'"), R.id.personal_info_surname_layout, "field 'surnameLayout'", CustomTextInputLayout.class);
    target.accountLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_account_layout, "field 'accountLayout'"), R.id.personal_info_account_layout, "field 'accountLayout'", CustomTextInputLayout.class);
    target.emailLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_email_layout, "field 'emailLayout'"), R.id.personal_info_email_layout, "field 'emailLayout'", CustomTextInputLayout.class);
    target.phoneLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_phone_layout, "field 'phoneLayout'"), R.id.personal_info_phone_layout, "field 'phoneLayout'", CustomTextInputLayout.class);
  }
}
