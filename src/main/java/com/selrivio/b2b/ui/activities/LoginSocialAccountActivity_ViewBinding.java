/*
 * Finds each required view by id in the root v and assigns it to the matching activity field, then
 * attaches click listeners to the Microsoft button, the Google button and the new-account link.
 * findRequiredView fails with the given description when an id is missing, so the layout must
 * contain every id used here. The three clickable views are kept in fields so unbind can clear
 * their listeners; the activity's fields stay assigned.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class LoginSocialAccountActivity_ViewBinding implements Unbinder {
    public final View syncMicrosoftView;
    public final View syncGoogleView;
    public final View newAccountView;

    public LoginSocialAccountActivity_ViewBinding(LoginSocialAccountActivity loginSocialActivity, View v) {
        // Either lookup style fails with the field description in its error text if the view's
        // type does not match.
        loginSocialActivity.txtTitleEmail = Utils.findRequiredViewAsType(v, R.id.txt_title_email, "field 'txtTitleEmail'", TextView.class);
        loginSocialActivity.layoutEmailText = (ConstraintLayout) Utils.castView(Utils.findRequiredView(v, R.id.layout_email_text, "field 'layoutEmailText'"), R.id.layout_email_text, "field 'layoutEmailText'", ConstraintLayout.class);
        loginSocialActivity.emailuser = (EditText) Utils.castView(Utils.findRequiredView(v, R.id.emailuser, "field 'emailuser'"), R.id.emailuser, "field 'emailuser'", EditText.class);
        loginSocialActivity.mProgressView = Utils.findRequiredView(v, R.id.login_progress, "field 'mProgressView'");
        loginSocialActivity.logotipoApp = (ImageView) Utils.castView(Utils.findRequiredView(v, R.id.logotipoapp, "field 'logotipoApp'"), R.id.logotipoapp, "field 'logotipoApp'", ImageView.class);
        View btnMicrosoft = Utils.findRequiredView(v, R.id.btnsyncmicrosoft, "field 'btnSyncMicrosoft' and method 'syncSocialMicrosoftAccount'");
        loginSocialActivity.btnSyncMicrosoft = (MaterialButton) Utils.castView(btnMicrosoft, R.id.btnsyncmicrosoft, "field 'btnSyncMicrosoft'", MaterialButton.class);
        this.syncMicrosoftView = btnMicrosoft;
        // The listener holds the activity, so the button keeps it reachable until unbind removes
        // the listener.
        btnMicrosoft.setOnClickListener(new MicrosoftSyncClickListener(1, loginSocialActivity));
        View btnGoogle = Utils.findRequiredView(v, R.id.btnsyncgoogle, "field 'btnSyncGoogle' and method 'syncSocialGoogleAccount'");
        loginSocialActivity.btnSyncGoogle = (MaterialButton) Utils.castView(btnGoogle, R.id.btnsyncgoogle, "field 'btnSyncGoogle'", MaterialButton.class);
        this.syncGoogleView = btnGoogle;
        btnGoogle.setOnClickListener(new GoogleSyncClickListener(0, loginSocialActivity));
        loginSocialActivity.content_container = (ConstraintLayout) Utils.castView(Utils.findRequiredView(v, R.id.content_container, "field 'content_container'"), R.id.content_container, "field 'content_container'", ConstraintLayout.class);
        View linkNewAccount = Utils.findRequiredView(v, R.id.linknuevacuenta, "field 'txtNuevaCuenta' and method 'runFirstLoginView'");
        loginSocialActivity.txtNuevaCuenta = (TextView) Utils.castView(linkNewAccount, R.id.linknuevacuenta, "field 'txtNuevaCuenta'", TextView.class);
        this.newAccountView = linkNewAccount;
        linkNewAccount.setOnClickListener(new NewAccountClickListener(0, loginSocialActivity));
        loginSocialActivity.txtProblemLogin = (TextView) Utils.castView(Utils.findRequiredView(v, R.id.txt_problem_login, "field 'txtProblemLogin'"), R.id.txt_problem_login, "field 'txtProblemLogin'", TextView.class);
        loginSocialActivity.txtVersion = (TextView) Utils.castView(Utils.findRequiredView(v, R.id.txtversion, "field 'txtVersion'"), R.id.txtversion, "field 'txtVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the listeners are cleared; the activity's fields still point at the views.
        this.syncMicrosoftView.setOnClickListener(null);
        this.syncGoogleView.setOnClickListener(null);
        this.newAccountView.setOnClickListener(null);
    }
}
