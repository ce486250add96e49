/*
 * Fills LoginActivity's @BindView fields with views found in the given source view, all in the
 * constructor. It also gives the linknuevacuenta view a RunFirstLoginListener built with the
 * target and 0, and keeps that one view in a field. The ids used here must match the @BindView
 * annotations in LoginActivity, for example logotipoApp under R.id.logotipoapp. Every view must
 * exist in the inflated layout before onCreate reads the fields.
 */
package com.selrivio.b2b.application.login.nativelogin.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import bindings.RunFirstLoginListener;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the only view this binding gives a click listener, so the binding keeps a reference to
     * that view after construction.
     */
    public final View linkNuevaCuentaView;

    /**
     * Every assignment writes into target directly. Each field's declared type must match the
     * class given in its cast, and a field removed from the layout needs its line removed here.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        // txtHello uses the combined find-and-cast helper; every other widget field is found first
        // and then cast in a separate step with the same id and field text.
        target.txtHello = Utils.findRequiredViewAsType(source, R.id.txt_hello, "field 'txtHello'", TextView.class);
        target.txtTitleEmail = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_email, "field 'txtTitleEmail'"), R.id.txt_title_email, "field 'txtTitleEmail'", TextView.class);
        target.emailuser = Utils.castView(Utils.findRequiredView(source, R.id.emailuser, "field 'emailuser'"), R.id.emailuser, "field 'emailuser'", EditText.class);
        target.ipserver = Utils.castView(Utils.findRequiredView(source, R.id.ipserver, "field 'ipserver'"), R.id.ipserver, "field 'ipserver'", EditText.class);
        target.layoutEmailText = Utils.castView(Utils.findRequiredView(source, R.id.layout_email_text, "field 'layoutEmailText'"), R.id.layout_email_text, "field 'layoutEmailText'", ConstraintLayout.class);
        target._passwordText = Utils.castView(Utils.findRequiredView(source, R.id.password, "field '_passwordText'"), R.id.password, "field '_passwordText'", EditText.class);
        target.terms = Utils.castView(Utils.findRequiredView(source, R.id.txtterms, "field 'terms'"), R.id.txtterms, "field 'terms'", TextView.class);
        target.checkboxTerms = Utils.castView(Utils.findRequiredView(source, R.id.checkboxTerms, "field 'checkboxTerms'"), R.id.checkboxTerms, "field 'checkboxTerms'", CheckBox.class);
        // mProgressView stays a plain View, so it gets no cast step.
        target.mProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
        target.user = Utils.castView(Utils.findRequiredView(source, R.id.user, "field 'user'"), R.id.user, "field 'user'", Spinner.class);
        target._loginButton = Utils.castView(Utils.findRequiredView(source, R.id.email_sign_in_button, "field '_loginButton'"), R.id.email_sign_in_button, "field '_loginButton'", Button.class);
        target.logotipoApp = Utils.castView(Utils.findRequiredView(source, R.id.logotipoapp, "field 'logotipoApp'"), R.id.logotipoapp, "field 'logotipoApp'", ImageView.class);
        target.txtForgotPw = Utils.castView(Utils.findRequiredView(source, R.id.txtforgotpw, "field 'txtForgotPw'"), R.id.txtforgotpw, "field 'txtForgotPw'", TextView.class);
        target.layoutipserver = Utils.castView(Utils.findRequiredView(source, R.id.layoutipserver, "field 'layoutipserver'"), R.id.layoutipserver, "field 'layoutipserver'", LinearLayout.class);
        // The description names both the field and runFirstLoginView because this single view
        // serves as both a bound field and a click source.
        View view = Utils.findRequiredView(source, R.id.linknuevacuenta, "field 'txtNuevaCuenta' and method 'runFirstLoginView'");
        target.txtNuevaCuenta = Utils.castView(view, R.id.linknuevacuenta, "field 'txtNuevaCuenta'", TextView.class);
        this.linkNuevaCuentaView = view;
        // The listener is created with the target activity and 0 and set directly on the view
        // stored above.
        view.setOnClickListener(new RunFirstLoginListener(target, 0));
        target.txtVersion = Utils.castView(Utils.findRequiredView(source, R.id.txtversion, "field 'txtVersion'"), R.id.txtversion, "field 'txtVersion'", TextView.class);
        target.imageViewPasswordVisibility = Utils.castView(Utils.findRequiredView(source, R.id.imageViewVisibility, "field 'imageViewPasswordVisibility'"), R.id.imageViewVisibility, "field 'imageViewPasswordVisibility'", ImageView.class);
        target.txtProblemLogin = Utils.castView(Utils.findRequiredView(source, R.id.txt_problem_login, "field 'txtProblemLogin'"), R.id.txt_problem_login, "field 'txtProblemLogin'", TextView.class);
        target.layoutImagePosterCode = Utils.castView(Utils.findRequiredView(source, R.id.layout_image_postercode, "field 'layoutImagePosterCode'"), R.id.layout_image_postercode, "field 'layoutImagePosterCode'", ConstraintLayout.class);
        target.layoutPassword = Utils.castView(Utils.findRequiredView(source, R.id.layout_password_text, "field 'layoutPassword'"), R.id.layout_password_text, "field 'layoutPassword'", ConstraintLayout.class);
        target.content_container = Utils.castView(Utils.findRequiredView(source, R.id.content_container, "field 'content_container'"), R.id.content_container, "field 'content_container'", ConstraintLayout.class);
    }

  @Override
  public void unbind() {
  }
}
