/*
 * Connects the views of the FirstLoginActivity layout to that activity's fields and later releases
 * them. The constructor looks up each view in the given root by id, casts it to the field's widget
 * type and assigns it straight onto the activity. unbind reverses this by nulling the same eleven
 * fields. The constructor must run before the activity reads any of these fields, and after unbind
 * they read null. No click listeners are attached here, so unbind has nothing else to detach.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewUtils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class FirstLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. unbind sets it to null, and a repeated call
   * uses that null to tell it apart.
   */
  private FirstLoginActivity target;

  public FirstLoginActivity_ViewBinding(FirstLoginActivity activity, View view) {
    this.target = activity;
    // Unlike every other field, the logo is looked up with findView instead of findRequiredView.
    // It uses the id R.id.imageView rather than an id named after the field.
    activity.logotipoApp = ViewUtils.findView(view, R.id.imageView, "field 'logotipoApp'", ImageView.class);
    activity.layoutipserver = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.layoutipserver, "field 'layoutipserver'"), R.id.layoutipserver, "field 'layoutipserver'", LinearLayout.class);
    activity.ipserver = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.ipserver, "field 'ipserver'"), R.id.ipserver, "field 'ipserver'", EditText.class);
    activity.emailuser = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.emailuser, "field 'emailuser'"), R.id.emailuser, "field 'emailuser'", EditText.class);
    // There is no cast here, so the progress indicator is stored as a plain View and any widget
    // type under login_progress fits.
    activity.mProgressView = ViewUtils.findRequiredView(view, R.id.login_progress, "field 'mProgressView'");
    activity._loginButton = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.email_sign_in_button, "field '_loginButton'"), R.id.email_sign_in_button, "field '_loginButton'", Button.class);
    activity.txtVersion = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.txtversion, "field 'txtVersion'"), R.id.txtversion, "field 'txtVersion'", TextView.class);
    activity.txtProblemLogin = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.txt_problem_login, "field 'txtProblemLogin'"), R.id.txt_problem_login, "field 'txtProblemLogin'", TextView.class);
    activity.layoutImagePosterCode = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.layout_image_postercode, "field 'layoutImagePosterCode'"), R.id.layout_image_postercode, "field 'layoutImagePosterCode'", ConstraintLayout.class);
    activity.txtErrorEmail = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.txt_error_email, "field 'txtErrorEmail'"), R.id.txt_error_email, "field 'txtErrorEmail'", TextView.class);
    activity.content_container = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.content_container, "field 'content_container'"), R.id.content_container, "field 'content_container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are touched. A
    // second unbind therefore returns at the null check, so the fields are cleared at most once.
    FirstLoginActivity target = this.target;
    if (target == null) return;
    this.target = null;
    target.logotipoApp = null;
    target.layoutipserver = null;
    target.ipserver = null;
    target.emailuser = null;
    target.mProgressView = null;
    target._loginButton = null;
    target.txtVersion = null;
    target.txtProblemLogin = null;
    target.layoutImagePosterCode = null;
    target.txtErrorEmail = null;
    target.content_container = null;
  }
}
