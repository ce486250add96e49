/*
 * Fills the first-login screen's FirstLoginActivity fields with views found in a given source
 * view, once, in the constructor. The listeners in this package read these fields (emailuser,
 * _loginButton, txtErrorEmail, logotipoApp, txtVersion, layoutImagePosterCode), so they can only
 * run after this binding is built. Each lookup takes a resource id and a text naming the target
 * field. Most results then go through a second cast step to the widget type the field is declared
 * as.
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class FirstLoginActivity_ViewBinding implements Unbinder {
    /**
     * Every assignment writes into target directly, so these fields must stay reachable from this
     * class. Each must keep the widget type named in its cast, and changing a field's type in the
     * activity means changing the class argument here too.
     */
    public FirstLoginActivity_ViewBinding(FirstLoginActivity target, View source) {
        // The logo is found under R.id.imageView, while the native login screen uses
        // R.id.logotipoapp for its field of the same name.
        target.logotipoApp = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'logotipoApp'", ImageView.class);
        target.layoutipserver = Utils.castView(Utils.findRequiredView(source, R.id.layoutipserver, "field 'layoutipserver'"), R.id.layoutipserver, "field 'layoutipserver'", LinearLayout.class);
        target.ipserver = Utils.castView(Utils.findRequiredView(source, R.id.ipserver, "field 'ipserver'"), R.id.ipserver, "field 'ipserver'", EditText.class);
        target.emailuser = Utils.castView(Utils.findRequiredView(source, R.id.emailuser, "field 'emailuser'"), R.id.emailuser, "field 'emailuser'", EditText.class);
        // mProgressView is kept as a plain View, so it gets no cast step.
        target.mProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
        target._loginButton = Utils.castView(Utils.findRequiredView(source, R.id.email_sign_in_button, "field '_loginButton'"), R.id.email_sign_in_button, "field '_loginButton'", Button.class);
        target.txtVersion = Utils.castView(Utils.findRequiredView(source, R.id.txtversion, "field 'txtVersion'"), R.id.txtversion, "field 'txtVersion'", TextView.class);
        target.txtProblemLogin = Utils.castView(Utils.findRequiredView(source, R.id.txt_problem_login, "field 'txtProblemLogin'"), R.id.txt_problem_login, "field 'txtProblemLogin'", TextView.class);
        target.layoutImagePosterCode = Utils.castView(Utils.findRequiredView(source, R.id.layout_image_postercode, "field 'layoutImagePosterCode'"), R.id.layout_image_postercode, "field 'layoutImagePosterCode'", ConstraintLayout.class);
        target.txtErrorEmail = Utils.castView(Utils.findRequiredView(source, R.id.txt_error_email, "field 'txtErrorEmail'"), R.id.txt_error_email, "field 'txtErrorEmail'", TextView.class);
        target.content_container = Utils.castView(Utils.findRequiredView(source, R.id.content_container, "field 'content_container'"), R.id.content_container, "field 'content_container'", ConstraintLayout.class);
    }

  @Override
  public void unbind() {
  }
}
