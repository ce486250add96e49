/*
 * Native login screen, reached with an auth type already stored. onCreate fills the locked e-mail
 * field and the logo from that auth type and attaches the insets listener and three observers to
 * the LoginViewModel. It then wires the login, forgot-password, problem-login and
 * password-visibility handlers. runFirstLoginView sends the user back to FirstLoginActivity and
 * closes this screen. handleResponseError turns a failed response's error body into either the
 * version-not-supported path or a fixed error dialog.
 */
package com.selrivio.b2b.application.login.nativelogin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.playservices.k_2;
import androidx.emoji2.text.w_2;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import app.calendar.ItemsCallback;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.ui.activities.ViewActionClickListener;
import com.selrivio.b2b.ui.activities.ViewDialogClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ActionRunnable;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.AddFavouriteCallback;

import nativelogin.NativeLoginViewModel;

import org.json.JSONObject;

import retrofit2.Response;

import androidx.core.view.ViewCompat;

public class LoginActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.email_sign_in_button) Button _loginButton;
    @BindView(R.id.password) EditText _passwordText;
    @BindView(R.id.checkboxTerms) CheckBox checkboxTerms;
    @BindView(R.id.content_container) ConstraintLayout content_container;
    @BindView(R.id.emailuser) EditText emailuser;
    @BindView(R.id.imageViewVisibility) ImageView imageViewPasswordVisibility;
    @BindView(R.id.ipserver) EditText ipserver;
    @BindView(R.id.layout_email_text) ConstraintLayout layoutEmailText;
    @BindView(R.id.layout_image_postercode) ConstraintLayout layoutImagePosterCode;
    @BindView(R.id.layout_password_text) ConstraintLayout layoutPassword;
    @BindView(R.id.layoutipserver) LinearLayout layoutipserver;
    @BindView(R.id.logotipoapp) ImageView logotipoApp;
    @BindView(R.id.login_progress) View mProgressView;
    public boolean pendingLogin = false;
    public ProgressDialogFragment progressDialog;
    @BindView(R.id.txtterms) TextView terms;
    @BindView(R.id.txtforgotpw) TextView txtForgotPw;
    @BindView(R.id.txt_hello) TextView txtHello;
    @BindView(R.id.linknuevacuenta) TextView txtNuevaCuenta;
    @BindView(R.id.txt_problem_login) TextView txtProblemLogin;
    @BindView(R.id.txt_title_email) TextView txtTitleEmail;
    @BindView(R.id.txtversion) TextView txtVersion;
    /**
     * Created in onCreate; it is null before that, so nothing that reads it may run earlier.
     */
    public NativeLoginViewModel viewModel;
    @BindView(R.id.user) Spinner user;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are used straight after this call, so they must already be bound
        // once super.onCreate returns.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        LoginInsetsListener listener = new LoginInsetsListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(content_container, listener);

        // ViewModelProvider scoped to this activity returns the same LoginViewModel across
        // configuration changes; the AddFavouriteCallback factory receives the Application.
        viewModel = new ViewModelProvider(this, new AddFavouriteCallback(getApplication())).get(NativeLoginViewModel.class);
        viewModel.loading.observe(this, new k_2(this));
        viewModel.loginResponse.observe(this, new ItemsCallback(8, this));
        viewModel.loginError.observe(this, new w_2(8, this));

        txtForgotPw.setClickable(true);
        txtVersion.setText("v" + " " + GlobalApplication.getAppVersionName(this));
        android.support.v4.media.session.d_2.D(_loginButton, true);
        android.support.v4.media.session.d_2.g(_loginButton, false, android.support.v4.media.session.d_2.m());
        // Half alpha dims the e-mail title and box to match the field being disabled below.
        txtTitleEmail.setAlpha(0.5f);
        layoutEmailText.setAlpha(0.5f);

        String email = "";
        // A null result leaves the field empty; otherwise the stored auth type's e-mail is shown
        // and cannot be edited.
        email = (viewModel.repository.b() != null) ? viewModel.repository.b().getEmail() : "";
        emailuser.setText(email);
        emailuser.setEnabled(false);

        String logoAppUrl = "";
        AuthType authType = viewModel.repository.b();
        // Each link of the chain is null-checked; any null keeps logoAppUrl empty, which selects
        // the bundled drawable.
        if (authType != null && authType.getTheme() != null && authType.getTheme().getLogoApps() != null) {
            logoAppUrl = authType.getTheme().getLogoApps();
        }
        // A non-empty URL is loaded through Glide with R.drawable.logo_velrazo_home also supplied;
        // an empty one loads that drawable directly into logotipoApp.
        if(!logoAppUrl.isEmpty()){
            GlideUrl imgUrl = android.support.v4.media.session.d_2.o(logoAppUrl);
            Glide.with(this).load(imgUrl).placeholder(R.drawable.logo_velrazo_home).into(logotipoApp);
        }else {
            Glide.with(this).load(R.drawable.logo_velrazo_home).into(logotipoApp);
        }

        // Listeners are attached only after the view model and the field contents are set up.
        _loginButton.setOnClickListener(new LoginClickListener(this));
        txtForgotPw.setOnClickListener(new ViewActionClickListener(4, this));
        txtProblemLogin.setOnClickListener(new ViewDialogClickListener(3, this));
        imageViewPasswordVisibility.setOnClickListener(new PasswordVisibilityListener(this));
        _passwordText.addTextChangedListener(new LoginTextWatcher(this));
    }

    @Override
    public final void onPause() {
        // The keyboard is hidden only when the password field has focus; any exception is
        // swallowed so that super.onPause always runs.
        try {
            if (_passwordText.isFocused()) {
                ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(_passwordText.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    /**
     * LoginActivity_ViewBinding attaches a listener to linknuevacuenta and names this method in
     * that view's description.
     */
    @OnClick
    public void runFirstLoginView(View view) {
        com.orhanobut.hawk.Hawk.deleteAll();
        Intent firstLoginActivity = new Intent(this, FirstLoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing FirstLoginActivity in the task and removes
        // the activities above it, instead of stacking a new copy.
        firstLoginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(firstLoginActivity);
        // finish() closes this screen, so going back from the first-login screen does not return
        // here.
        finish();
    }

    /**
     * Does nothing if the activity is finishing or the response has no error body. string()
     * consumes the body, so it is read once into the JSONObject. Example:
     * {"message":"3021-VERSION_NOT_SUPPORTED"} posts ActionRunnable(4, this) to the UI thread;
     * {"message":"other"} shows the 6000 dialog. Text that is not JSON, or JSON without a
     * "message" key, throws into the catch, which shows the same dialog.
     */
    public final void handleResponseError(Response response) {
        if (!this.isFinishing()) {
            try {
                if (response.errorBody() != null) {
                    JSONObject errorObj = new JSONObject(response.errorBody().string());
                    if (errorObj.getString("message").equals("3021-VERSION_NOT_SUPPORTED")) {
                        if (!isFinishing()) {
                            runOnUiThread(new ActionRunnable(4, this));
                            return;
                        }
                    } else {
                        this.showErrorDialog(getResources().getString(R.string._6000_TITULO), getResources().getString(R.string._6000_DESCRIPCION), "");
                    }
                }
            } catch (Exception e) {
                this.showErrorDialog(getResources().getString(R.string._6000_TITULO), getResources().getString(R.string._6000_DESCRIPCION), "");
            }

        }
    }

    /**
     * Builds a non-cancelable CustomErrorDialogFragment from the three texts and shows it under
     * the tag "CustomErrorDialogFragment"; handleResponseError always passes an empty detail.
     */
    public final void showErrorDialog(String title, String description, String detail) {
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = description;
        config.subtitle = detail;
        config.cancelable = false;
        CustomErrorDialogFragment.newInstance(config).show(getSupportFragmentManager(), "CustomErrorDialogFragment");
    }
}
