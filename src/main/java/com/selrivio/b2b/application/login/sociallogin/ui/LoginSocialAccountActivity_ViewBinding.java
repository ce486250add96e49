/*
 * Connects the social login activity's fields to views in its layout and wires click handling for
 * the Microsoft button, the Google button and the new-account link. The constructor looks up each
 * view by id in source, casts it to the field's type and writes it straight into target, so those
 * activity fields must be visible within the package. The three clickable views are also kept in
 * this object's own fields.
 */
package com.selrivio.b2b.application.login.sociallogin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.ClickDispatchListener;
import com.selrivio.b2b.ui.fragments.IndexedClickListener;
import com.google.android.material.button.MaterialButton;

import listeners.AccountSyncClickListener;

public class LoginSocialAccountActivity_ViewBinding implements Unbinder {
    public final View microsoftButtonView;
    public final View googleButtonView;
    public final View newAccountView;

    public LoginSocialAccountActivity_ViewBinding(final LoginSocialAccountActivity target, View source) {
        // Each description string names the field, and for clickable views also the method, that
        // the view serves; it is passed to the lookup together with the id.
        target.txtTitleEmail = Utils.findRequiredViewAsType(source, R.id.txt_title_email, "field 'txtTitleEmail'", TextView.class);
        target.layoutEmailText = Utils.castView(Utils.findRequiredView(source, R.id.layout_email_text, "field 'layoutEmailText'"), R.id.layout_email_text, "field 'layoutEmailText'", ConstraintLayout.class);
        target.emailuser = Utils.castView(Utils.findRequiredView(source, R.id.emailuser, "field 'emailuser'"), R.id.emailuser, "field 'emailuser'", EditText.class);
        // mProgressView is kept as a plain View, so it needs no cast.
        target.mProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
        target.logotipoApp = Utils.castView(Utils.findRequiredView(source, R.id.logotipoapp, "field 'logotipoApp'"), R.id.logotipoapp, "field 'logotipoApp'", ImageView.class);
        // Each button view is looked up once and stored; it is then cast into the button field and
        // given its listener, so the field and the listener refer to the same view.
        microsoftButtonView = Utils.findRequiredView(source, R.id.btnsyncmicrosoft, "field 'btnSyncMicrosoft' and method 'syncSocialMicrosoftAccount'");
        target.btnSyncMicrosoft = Utils.castView(microsoftButtonView, R.id.btnsyncmicrosoft, "field 'btnSyncMicrosoft'", MaterialButton.class);
        microsoftButtonView.setOnClickListener(new AccountSyncClickListener(target, 1));
        googleButtonView = Utils.findRequiredView(source, R.id.btnsyncgoogle, "field 'btnSyncGoogle' and method 'syncSocialGoogleAccount'");
        target.btnSyncGoogle = Utils.castView(googleButtonView, R.id.btnsyncgoogle, "field 'btnSyncGoogle'", MaterialButton.class);
        googleButtonView.setOnClickListener(new IndexedClickListener(1, target));

        target.content_container = Utils.castView(Utils.findRequiredView(source, R.id.content_container, "field 'content_container'"), R.id.content_container, "field 'content_container'", ConstraintLayout.class);

        // The new-account link is bound to txtNuevaCuenta and gets ClickDispatchListener with
        // index 2, while the two buttons use their own listener classes with index 1.
        newAccountView = Utils.findRequiredView(source, R.id.linknuevacuenta, "field 'txtNuevaCuenta' and method 'runFirstLoginView'");
        target.txtNuevaCuenta = Utils.castView(newAccountView, R.id.linknuevacuenta, "field 'txtNuevaCuenta'", TextView.class);
        newAccountView.setOnClickListener(new ClickDispatchListener(2, target));

        target.txtProblemLogin = Utils.castView(Utils.findRequiredView(source, R.id.txt_problem_login, "field 'txtProblemLogin'"), R.id.txt_problem_login, "field 'txtProblemLogin'", TextView.class);
        target.txtVersion = Utils.castView(Utils.findRequiredView(source, R.id.txtversion, "field 'txtVersion'"), R.id.txtversion, "field 'txtVersion'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
