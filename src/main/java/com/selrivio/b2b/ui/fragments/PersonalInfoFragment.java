/*
 * Shows the user info held by GlobalApplication as a read-only form. setupView styles the title
 * and fills the form once, and an incoming event of type 1 fills it again from the same source.
 * Each of the five inputs is disabled. Its text is set when the value is non-null and non-empty,
 * and otherwise its whole layout is hidden. On every resume the wrapper view announces focus to
 * accessibility services.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import a3.EventMessage;
import m3.BaseFragment;

public class PersonalInfoFragment extends BaseFragment {

  @BindView(R.id.booking_fragment_toolbar)
  Toolbar toolbar;

  @BindView(R.id.personal_info_title)
  TextView fragmentTitle;

  @BindView(R.id.wrapper)
  View mView;

  @BindView(R.id.personal_info_name_layout)
  CustomTextInputLayout nameLayout;
  @BindView(R.id.personal_info_surname_layout)
  CustomTextInputLayout surnameLayout;
  @BindView(R.id.personal_info_account_layout)
  CustomTextInputLayout accountLayout;
  @BindView(R.id.personal_info_email_layout)
  CustomTextInputLayout emailLayout;
  @BindView(R.id.personal_info_phone_layout)
  CustomTextInputLayout phoneLayout;

  @BindView(R.id.personal_info_name_text)
  TextInputEditText textInputName;
  @BindView(R.id.personal_info_surname_text)
  TextInputEditText textInputSurname;
  @BindView(R.id.personal_info_account_text)
  TextInputEditText textInputAccount;
  @BindView(R.id.personal_info_email_text)
  TextInputEditText textInputEmail;
  @BindView(R.id.personal_info_phone_text)
  TextInputEditText textInputPhone;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_personal_info;
  }

  @Override
  public final void setupView(Bundle arguments) {
    GlobalApplication.applyTitleStyle(fragmentTitle);
    populateUserInfo();
  }

  /**
   * Requires the host activity to be a MainActivity; any other host throws ClassCastException on
   * the cast below. When no user info is stored, nothing is changed and the form keeps whatever it
   * showed before. No branch sets a layout back to VISIBLE, so a layout hidden on one pass stays
   * hidden on a later pass that finds a value.
   */
  public final void populateUserInfo() {
    ((MainActivity) getActivity()).dismissLoading();
    UserInfo userInfo = GlobalApplication.getUserInfo();
    if (userInfo != null) {
      textInputName.setEnabled(false);
      // Only null and the exact empty string count as missing. A name of a single space passes
      // both checks, is written into the field, and leaves its layout visible.
      if (userInfo.getName() != null && !userInfo.getName().equals("")) {
        String name = userInfo.getName();
        textInputName.setText(name);
      } else {
        nameLayout.setVisibility(View.GONE);
      }
      textInputSurname.setEnabled(false);
      if (userInfo.getSurname() != null && !userInfo.getSurname().equals("")) {
        String surname = userInfo.getSurname();
        textInputSurname.setText(surname);
      } else {
        surnameLayout.setVisibility(View.GONE);
      }
      textInputAccount.setEnabled(false);
      if (userInfo.getUpn() != null && !userInfo.getUpn().equals("")) {
        String account = userInfo.getUpn();
        textInputAccount.setText(account);
      } else {
        accountLayout.setVisibility(View.GONE);
      }
      textInputEmail.setEnabled(false);
      if (userInfo.getEmail() != null && !userInfo.getEmail().equals("")) {
        String email = userInfo.getEmail();
        textInputEmail.setText(email);
      } else {
        emailLayout.setVisibility(View.GONE);
      }
      textInputPhone.setEnabled(false);
      if (userInfo.getPhone() != null && !userInfo.getPhone().equals("")) {
        String phone = userInfo.getPhone();
        textInputPhone.setText(phone);
      } else {
        phoneLayout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final void onEventReceive(EventMessage event) {
    // Events of any other type are ignored here.
    if (event.type == 1) {
      populateUserInfo();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // This runs on every resume, not only the first, so returning to this screen re-announces the
    // wrapper to accessibility services.
    mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }
}
