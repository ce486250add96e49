/*
 * Binds the LoginActivity layout's views onto the activity's fields and hooks up the new-account
 * link. The constructor looks up each view in the given root by id, casts it to the field's type
 * and assigns it. The linknuevacuenta view is both stored in txtNuevaCuenta and given a
 * FirstLoginClickListener built with this activity. The binding keeps that view in nuevaCuentaLink
 * so unbind can detach the listener, and it holds no field referring to the activity itself.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewUtils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * This field is kept only so unbind can reach the link. It is set once in the constructor and is
   * non-null from then on.
   */
  public final View nuevaCuentaLink;

  public LoginActivity_ViewBinding(LoginActivity activity, View view) {
    // txtHello is the one field looked up with findView rather than findRequiredView.
    activity.txtHello = ViewUtils.findView(view, R.id.txt_hello, "field 'txtHello'", TextView.class);
    activity.txtTitleEmail = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.txt_title_email, "field 'txtTitleEmail'"), R.id.txt_title_email, "field 'txtTitleEmail'", TextView.class);
    activity.emailuser = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.emailuser, "field 'emailuser'"), R.id.emailuser, "field 'emailuser'", EditText.class);
    activity.ipserver = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.ipserver, "field 'ipserver'"), R.id.ipserver, "field 'ipserver'", EditText.class);
    activity.layoutEmailText = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.layout_email_text, "field 'layoutEmailText'"), R.id.layout_email_text, "field 'layoutEmailText'", ConstraintLayout.class);
    activity._passwordText = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.password, "field '_passwordText'"), R.id.password, "field '_passwordText'", EditText.class);
    activity.terms = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.txtterms, "field 'terms'"), R.id.txtterms, "field 'terms'", TextView.class);
    activity.checkboxTerms = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.checkboxTerms, "field 'checkboxTerms'"), R.id.checkboxTerms, "field 'checkboxTerms'", CheckBox.class);
    // The progress indicator is stored as a plain View, without a cast.
    activity.mProgressView = ViewUtils.findRequiredView(view, R.id.login_progress, "field 'mProgressView'");
    activity.user = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.user, "field 'user'"), R.id.user, "field 'user'", Spinner.class);
    activity._loginButton = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.email_sign_in_button, "field '_loginButton'"), R.id.email_sign_in_button, "field '_loginButton'", Button.class);
    activity.logotipoApp = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.logotipoapp, "field 'logotipoApp'"), R.id.logotipoapp, "field 'logotipoApp'", ImageView.class);
    activity.txtForgotPw = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.txtforgotpw, "field 'txtForgotPw'"), R.id.txtforgotpw, "field 'txtForgotPw'", TextView.class);
    activity.layoutipserver = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.layoutipserver, "field 'layoutipserver'"), R.id.layoutipserver, "field 'layoutipserver'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, and its description names the
    // field and runFirstLoginView together.
    View linkView = ViewUtils.findRequiredView(view, R.id.linknuevacuenta, "field 'txtNuevaCuenta' and method 'runFirstLoginView'");
    activity.txtNuevaCuenta = ViewUtils.castView(linkView, R.id.linknuevacuenta, "field 'txtNuevaCuenta'", TextView.class);
    nuevaCuentaLink = linkView;
    // This line gives the link its click handler, since LoginActivity's @OnClick method names no
    // id. The listener is built with 0 and the activity.
    nuevaCuentaLink.setOnClickListener(new FirstLoginClickListener(0, activity));
    activity.txtVersion = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.txtversion, "field 'txtVersion'"), R.id.txtversion, "field 'txtVersion'", TextView.class);
    activity.imageViewPasswordVisibility = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.imageViewVisibility, "field 'imageViewPasswordVisibility'"), R.id.imageViewVisibility, "field 'imageViewPasswordVisibility'", ImageView.class);
    activity.txtProblemLogin = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.txt_problem_login, "field 'txtProblemLogin'"), R.id.txt_problem_login, "field 'txtProblemLogin'", TextView.class);
    activity.layoutImagePosterCode = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.layout_image_postercode, "field 'layoutImagePosterCode'"), R.id.layout_image_postercode, "field 'layoutImagePosterCode'", ConstraintLayout.class);
    activity.layoutPassword = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.layout_password_text, "field 'layoutPassword'"), R.id.layout_password_text, "field 'layoutPassword'", ConstraintLayout.class);
    activity.content_container = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.content_container, "field 'content_container'"), R.id.content_container, "field 'content_container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // unbind only removes the link's click listener, dropping the listener that was built with the
    // activity. The activity's fields keep their views, and a repeated call just sets the listener
    // to null again.
    nuevaCuentaLink.setOnClickListener(null);
  }
}
