/*
 * Binds the views of the personal info layout onto the matching fields of a PersonalInfoFragment
 * and clears them again on unbind. Each assignment pairs a field with the same id as its @BindView
 * annotation in PersonalInfoFragment, so renaming an id or a field means changing both places. The
 * constructor must run with the inflated root before the fragment touches any of these fields.
 * After unbind every field is null.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private PersonalInfoFragment target;

  /**
   * Lookups happen in the order written and stop at the first failure. If the layout lacks
   * personal_info_name_text, findRequiredView throws an IllegalStateException mentioning field
   * 'textInputName'. mView, assigned first, is then already set, but no later field is assigned.
   */
  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    this.target = target;
    // mView is typed as View on the fragment, so the found view is assigned without castView.
    target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
    target.textInputName = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_name_text, "field 'textInputName'"), R.id.personal_info_name_text, "field 'textInputName'", TextInputEditText.class);
    target.textInputSurname = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_surname_text, "field 'textInputSurname'"), R.id.personal_info_surname_text, "field 'textInputSurname'", TextInputEditText.class);
    target.textInputAccount = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_account_text, "field 'textInputAccount'"), R.id.personal_info_account_text, "field 'textInputAccount'", TextInputEditText.class);
    target.textInputEmail = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_email_text, "field 'textInputEmail'"), R.id.personal_info_email_text, "field 'textInputEmail'", TextInputEditText.class);
    target.textInputPhone = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_phone_text, "field 'textInputPhone'"), R.id.personal_info_phone_text, "field 'textInputPhone'", TextInputEditText.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_title, "field 'fragmentTitle'"), R.id.personal_info_title, "field 'fragmentTitle'", TextView.class);
    target.nameLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_name_layout, "field 'nameLayout'"), R.id.personal_info_name_layout, "field 'nameLayout'", CustomTextInputLayout.class);
    target.surnameLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_surname_layout, "field 'surnameLayout'"), R.id.personal_info_surname_layout, "field 'surnameLayout'", CustomTextInputLayout.class);
    target.accountLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_account_layout, "field 'accountLayout'"), R.id.personal_info_account_layout, "field 'accountLayout'", CustomTextInputLayout.class);
    target.emailLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_email_layout, "field 'emailLayout'"), R.id.personal_info_email_layout, "field 'emailLayout'", CustomTextInputLayout.class);
    target.phoneLayout = Utils.castView(Utils.findRequiredView(source, R.id.personal_info_phone_layout, "field 'phoneLayout'"), R.id.personal_info_phone_layout, "field 'phoneLayout'", CustomTextInputLayout.class);
  }

  /**
   * Clears the bound view references.
   */
  @Override
  public void unbind() {
    // A repeat call finds the member already null and returns without touching the fragment.
    PersonalInfoFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Exactly the thirteen fields assigned in the constructor are cleared. After this, a call to
    // populateUserInfo with stored user info would throw NullPointerException on the first null
    // input field.
    target.mView = null;
    target.textInputName = null;
    target.textInputSurname = null;
    target.textInputAccount = null;
    target.textInputEmail = null;
    target.textInputPhone = null;
    target.toolbar = null;
    target.fragmentTitle = null;
    target.nameLayout = null;
    target.surnameLayout = null;
    target.accountLayout = null;
    target.emailLayout = null;
    target.phoneLayout = null;
  }
}
