/*
 * Shows the user info held by GlobalApplication in read-only text fields, hiding the row of each
 * empty value. initView builds a PersonalInfoViewModel over a JsonContext shared through
 * GlobalApplication, creating that context on first use, subscribes a TaskDispatcher to the view
 * model's events, then fills the fields. The fields are filled again when an ActionEvent with id 1
 * arrives or updateState gets TRUE, and each resume sends a focus accessibility event from the
 * wrapper view.
 */
package com.selrivio.b2b.application.personalinfo.ui;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.JsonContext;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TaskDispatcher;
import com.google.android.material.textfield.TextInputEditText;

import base.BaseFragment;

import app.holder.ActionEvent;

import factory.ViewModelFactory;

import viewmodel.PersonalInfoViewModel;

public class PersonalInfoFragment extends BaseFragment {
  @Override
  public final int getLayoutId() {
    return R.layout.fragment_personal_info;
  }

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

  @BindView(R.id.booking_fragment_toolbar)
  Toolbar toolbar;

  @BindView(R.id.personal_info_title)
  TextView fragmentTitle;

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

  @BindView(R.id.wrapper)
  View mView;

  /**
   * Null until initView runs; populateUserInfo reads it, so it must be set before any fill.
   */
  public PersonalInfoViewModel viewModel;

  /**
   * A non-empty value is shown; otherwise the whole layout goes GONE and the field is cleared so
   * no stale text survives. For example, a null phone gives phoneLayout GONE and an empty phone
   * field, while a single space still shows.
   */
  public static void setTextOrHide(TextInputEditText userInfo, String value, CustomTextInputLayout layout) {
    if (value == null || value.equals("")) {
      layout.setVisibility(View.GONE);
      userInfo.setText("");
    } else {
      layout.setVisibility(View.VISIBLE);
      userInfo.setText(value);
    }
  }

  public final void populateUserInfo() {
    // Requires the fragment to be attached to a MainActivity; the cast throws for any other host.
    MainActivity activity = ((MainActivity) getActivity());
    activity.hideBottomBarIfVisible();

    Object value = ((f0_2) viewModel.jsonContext.target).e;
    // When no user info is available the fields are only disabled, so text and visibility from an
    // earlier fill stay as they were.
    UserInfo user = GlobalApplication.getUserInfo();

    // these fields stay read-only
    textInputName.setEnabled(false);
    textInputSurname.setEnabled(false);
    textInputAccount.setEnabled(false);
    textInputEmail.setEnabled(false);
    textInputPhone.setEnabled(false);

    // fill each field, hiding the layout of any empty value
    if (user != null) {
      setTextOrHide(textInputName, user.getName(), nameLayout);
      setTextOrHide(textInputSurname, user.getSurname(), surnameLayout);
      setTextOrHide(textInputAccount, user.getUpn(), accountLayout);
      setTextOrHide(textInputEmail, user.getEmail(), emailLayout);
      setTextOrHide(textInputPhone, user.getPhone(), phoneLayout);
    }
  }

  @Override
  public final void initView(Bundle savedInstanceState) {
    Application application = this.requireActivity().getApplication();
    // Created only while the static is still null, so every later call reuses the same context
    // pointed at GlobalApplication.fragmentConfig.
    if (GlobalApplication.jsonContext == null) {
      JsonContext context = new JsonContext(0);
      context.target = GlobalApplication.fragmentConfig;
      GlobalApplication.jsonContext = context;
    }

    // ViewModelProvider scoped to this fragment returns the existing PersonalInfoViewModel on
    // later calls and builds one through the factory only the first time.
    viewModel = new ViewModelProvider(this, new ViewModelFactory(application, GlobalApplication.jsonContext, 5, false)).get(PersonalInfoViewModel.class);
    viewModel.events.observe(this, new TaskDispatcher(5, this));

    d_2.F(fragmentTitle);
    // Runs after viewModel is assigned because populateUserInfo reads viewModel.jsonContext.
    populateUserInfo();
  }

  /*
   * Reloads the user info when an event of type 1 arrives
   * @param actionEvent hold the event reference
   */
  @Override
  public final void onEventReceive(ActionEvent actionEvent) {
    if (actionEvent.id == 1)
      populateUserInfo();
  }

  /*
   * Handles a refresh event from viewModel.events: TRUE reloads the user info
   */
  public final void updateState(Boolean refresh, boolean animate) {
    // Boolean.TRUE.equals treats null the same as FALSE, so a null refresh does nothing.
    if (Boolean.TRUE.equals(refresh))
      populateUserInfo();
  }

  @Override
  public final void onResume() {
    super.onResume();

    //TalkBack focus to the wrapper view
    mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }
}
