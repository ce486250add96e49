/*
 * Runs the first sign-in screen. The user types an email, a button starts the login, and a
 * FirstLoginViewModel drives the flow through its LiveData fields, each paired in onCreate with a
 * callback object that holds this activity. Google sign-in results come back through
 * onActivityResult under request code 9003, where an account with the required scopes passes its
 * token and the whitespace-stripped email to checkEmailDomain. MSAL, server and Google errors are
 * shown through CustomErrorDialogFragment, either directly or via showDialog, which moves to the
 * UI thread when needed.
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

import app.util.LogLevel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.d_2;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.u_2;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.h0_2;

import login.ActivityHolder;
import logging.ErrorLogger;
import app.calendar.MultiCallback;
import app.calendar.PageSource;
import app.login.callbacks.FirstLoginDialogClickListener;
import app.login.callbacks.FirstLoginObserver;
import app.login.callbacks.FirstLoginTaskRunnable;
import app.login.callbacks.ProgressDialogRunnable;
import concurrency.ServiceClickListener;
import app.ui.base.BaseActivity;
import app.auth2.FirstLoginViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import androidx.core.view.ViewCompat;
import viewcompat.ViewRegistry;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.ui.adapters.ActionClickListener2;
import com.selrivio.b2b.ui.adapters.ClickActionListener2;
import com.selrivio.b2b.ui.adapters.MultiActionClickListener3;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.MessageSeverity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TaskDispatcher;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.b0_2;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.WeakHashMap;

import org.json.JSONObject;

import retrofit2.Response;

public class FirstLoginActivity extends BaseActivity {

    @BindView(R.id.email_sign_in_button) Button _loginButton;
    public ProgressDialogFragment progressDialog;
    @BindView(R.id.emailuser) EditText emailuser;
    @BindView(R.id.ipserver) EditText ipserver;
    @BindView(R.id.content_container) ConstraintLayout content_container;
    @BindView(R.id.layoutipserver) LinearLayout layoutipserver;
    @BindView(R.id.imageView) ImageView logotipoApp;
    @BindView(R.id.txt_error_email) TextView txtErrorEmail;
    @BindView(R.id.txt_problem_login) TextView txtProblemLogin;
    @BindView(R.id.txtversion) TextView txtVersion;
    @BindView(R.id.layout_image_postercode) ConstraintLayout layoutImagePosterCode;
    @BindView(R.id.login_progress) View mProgressView;
    /**
     * Set in onCreate before the view model is built; both the view model factory and
     * checkAuthType read it, so neither may run earlier.
     */
    public b0_2 dependencies;
    public FirstLoginViewModel loginViewModel;
    public static final int NO_FLAGS = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_login_first;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so the fade animations replace the default transition
        // into this screen.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        dependencies = GlobalApplication.getMeasurementClient();

        FirstLoginInsetsListener insetsListener = new FirstLoginInsetsListener(this);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(this.content_container, insetsListener);
        // ViewModelProvider scoped to this activity keeps one FirstLoginViewModel across
        // recreation. The factory receives the application and dependencies.
        loginViewModel = (FirstLoginViewModel) new ViewModelProvider(this, new u_2(this.getApplication(), 7, dependencies)).get(FirstLoginViewModel.class);
        // Every view model field is paired with this activity and a callback object before the
        // click and text listeners below are attached, so a login started by the user has
        // somewhere to report to.
        loginViewModel.loading.observe(this, new TaskDispatcher(3, this));
        loginViewModel.signedIn.observe(this, new FirstLoginObserver(this, 0));
        loginViewModel.accountLiveData.observe(this, new ServiceClickListener(11, this));
        loginViewModel.responseLiveData.observe(this, new h0_2(5, this));
        loginViewModel.tokenLiveData.observe(this, new CheckedChangeListener(this));
        loginViewModel.errorLiveData.observe(this, new com.selrivio.b2b.ui.fragments.myparking.MultiCallback(4, this));
        loginViewModel.loginErrorLiveData.observe(this, new MultiCallback(9, this));
        loginViewModel.domainLiveData.observe(this, new PageSource(5, this));
        loginViewModel.scopeLiveData.observe(this, new FirstLoginObserver(this, 1));
        loginViewModel.statusLiveData.observe(this, new EndpointCheckObserver(this));
        layoutipserver.setVisibility(View.GONE);
        _loginButton.setOnClickListener(new FirstLoginEmailClickListener(this));
        emailuser.addTextChangedListener(new FirstLoginTextWatcher(this));
        txtProblemLogin.setOnClickListener(new ActionClickListener2(3, this));
        TextView textView = txtVersion;
        Object serverConfig = ((f0_2) dependencies.d).e;
        String appVersionName = GlobalApplication.getAppVersionName(this);
        textView.setText("v " + appVersionName);
        d_2.g(_loginButton, false, d_2.m());
    }

    /**
     * Returns early when dependencies gives no AuthType; otherwise the type is passed to
     * isMicrosoftAuthType.
     */
    public final void checkAuthType() {
        AuthType authType = this.dependencies.b();
        Object serverConfig = ((f0_2) this.dependencies.d).e;
        com.orhanobut.hawk.Hawk.deleteAll();
        if (authType == null) {
            return;
        }
        isMicrosoftAuthType(authType);
    }

    /**
     * Null-safe: a null AuthType or a null type string gives false. Otherwise it returns true only
     * for the exact enum names OUTLOOK or MICROSOFT, compared case-sensitively.
     */
    public static boolean isMicrosoftAuthType(AuthType authType) {
        if (authType == null) {
            return false;
        }
        String type = authType.getAuthType();
        if (type == null) {
            return false;
        }
        return type.equals(AuthTypes.OUTLOOK.name()) || type.equals(AuthTypes.MICROSOFT.name());
    }

    /**
     * A client error with code auth_cancelled_by_sdk shows nothing. Any other client error, and
     * any service or UI-required error, shows the same dialog whose message is the error code in
     * parentheses; a code of invalid_grant gives " (invalid_grant)". Exception types outside these
     * three branches show nothing.
     */
    public final void handleMsalError(MsalException exception) {
        if (exception instanceof MsalClientException) {
            if (!((MsalClientException) exception).getErrorCode().equals("auth_cancelled_by_sdk")) {
                showErrorDialog(getResources().getString(R.string.dialog_title_desc), " (" + exception.getErrorCode() + ")", "", new ClickActionListener2(2, this));
            }
        } else if (exception instanceof MsalServiceException) {
            showErrorDialog(getResources().getString(R.string.dialog_title_desc), " (" + exception.getErrorCode() + ")", "", new ClickActionListener2(2, this));
        } else if (exception instanceof MsalUiRequiredException) {
            showErrorDialog(getResources().getString(R.string.dialog_title_desc), " (" + exception.getErrorCode() + ")", "", new ClickActionListener2(2, this));
        }
    }

    /**
     * Every dialog built here is non-cancelable. A null listener leaves positiveAction at whatever
     * value ErrorDialogConfig starts with.
     */
    public final void showErrorDialog(String title, String message, String subtitle, View.OnClickListener listener) {
        ErrorDialogConfig configuration = new ErrorDialogConfig();
        configuration.title = title;
        configuration.message = message;
        configuration.subtitle = subtitle;
        configuration.cancelable = false;
        if (listener != null) {
            configuration.positiveAction = listener;
        }
        CustomErrorDialogFragment.newInstance(configuration).show(getSupportFragmentManager(), "CustomErrorDialogFragment");
    }

    public final void showDialog(ErrorDialogConfig configuration) {
        // Compares the main looper's thread with the current one. On the main thread it shows the
        // dialog at once, unless the activity is finishing; from any other thread it posts a
        // FirstLoginTaskRunnable carrying the config through runOnUiThread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (!isFinishing()) {
                CustomErrorDialogFragment.newInstance(configuration).show(getSupportFragmentManager(), "CustomDialogFragment");
            }
        } else {
            runOnUiThread(new Thread(new FirstLoginTaskRunnable(this, 0, configuration)));
        }
    }

    public final void showDefaultError() {
        String title = "";
        String message = "";
        showErrorDialog(title, message, "", new MultiActionClickListener3(3, this));
    }

    /**
     * Reads the JSON "message" from the error body and stores it in messageParams under
     * messageerrorbody. For 3021-VERSION_NOT_SUPPORTED it also posts an ActivityHolder task to the
     * UI thread. Reading the body with string() consumes it. A body that is not JSON or has no
     * message throws before putString and is caught, so messageParams stays unchanged.
     */
    public final void parseErrorBody(Response<?> response, Bundle messageParams) {
        if (!isFinishing()) {
            try {
                if (response.errorBody() != null) {
                    String messageError = new JSONObject(response.errorBody().string()).getString("message");
                    messageParams.putString("messageerrorbody", messageError);
                    if (messageError.equals("3021-VERSION_NOT_SUPPORTED") && !isFinishing()) {
                        runOnUiThread(new ActivityHolder(5, this));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onPause() {
        // Hides the keyboard for whichever of emailuser or ipserver has focus; any exception is
        // caught so that super.onPause is always reached.
        try {
            if (this.emailuser.isFocused()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.emailuser.getWindowToken(), 0);
            } else if (this.ipserver.isFocused()) {
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(this.ipserver.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * Builds a Google-titled config and routes it through showDialog, which chooses the thread, so
     * callers need not be on the UI thread.
     */
    public static void showGoogleErrorDialog(FirstLoginActivity context, String message) {
        ErrorDialogConfig configuration = new ErrorDialogConfig();
        configuration.title = context.getResources().getString(R.string.dialog_title_google);
        configuration.message = message;
        configuration.severity = MessageSeverity.WARNING;
        context.showDialog(configuration);
    }

    public final String getEmailInput() {
        return emailuser.getText().toString().replaceAll("\\s+", "");
    }

    @Override
    public final void onActivityResult(int args, int tempClickTime, Intent data) {
        super.onActivityResult(args, tempClickTime, data);
        // Only request code 9003 is handled here; other results stop after super.
        if (args == 9003) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // An ApiException from getResult goes to the first handler and any other exception
                // to the second.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Both checks must pass. Then account.k and the stripped email go to
                // checkEmailDomain and the method returns; otherwise a dialog with the
                // error_permisos_no_aceptados text is shown.
                if (loginViewModel.hasRequiredScopes(account) && account != null) {
                    String capturedToken = account.getIdToken();
                    loginViewModel.checkEmailDomain(capturedToken, getEmailInput());
                    return;
                }
                String capturedScopes = getResources().getString(R.string.error_title);
                String message = getResources().getString(R.string.error_permisos_no_aceptados);
                ErrorDialogConfig configuration = new ErrorDialogConfig();
                configuration.title = capturedScopes;
                configuration.message = message;
                showDialog(configuration);
            } catch (ApiException e2) {
                Log.w("LoginActivity", "Sign-in failed", e2);
                try {
                    // Logging first tries trackEvent with the stored user's email; if that throws,
                    // it falls back to an analytics event bundle logged under GoogleSignIn.
                    trackEvent(loginViewModel.dependencies.e().getEmail(), "GOOGLE", "GoogleSignIn ApiException  - " + e2.getMessage(), LogLevel.ERROR.getTipo());
                } catch (Exception e3) {
                    Bundle eventBundle = ErrorLogger.createBundle("error", "GoogleSignIn ApiException");
                    eventBundle.putString("message", "GoogleSignIn ApiException " + e2.getMessage());
                    loginViewModel.dependencies.f().logEvent("GoogleSignIn", eventBundle);
                }
            } catch (Exception e4) {
                try {
                    trackEvent(loginViewModel.dependencies.e().getEmail(), "GOOGLE", "GoogleSignIn ApiException  - " + e4.getMessage(), LogLevel.ERROR.getTipo());
                } catch (Exception e5) {
                    Bundle eventBundle2 = ErrorLogger.createBundle("error", "GoogleSignIn Exception");
                    eventBundle2.putString("message", "GoogleSignIn Exception " + e4.getMessage());
                    loginViewModel.dependencies.f().logEvent("GoogleSignIn", eventBundle2);
                }
                // Unlike the ApiException path, this path also shows an AlertDialog that appends
                // the exception's localized message to the error_google text.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.error_title));
                builder.setMessage(getString(R.string.error_google) + e4.getLocalizedMessage());
                builder.setPositiveButton(getResources().getString(R.string.accept), new FirstLoginDialogClickListener(this));
                builder.show();
            }
        }
    }

    /**
     * Posts a ProgressDialogRunnable carrying the flag to the UI thread, so callers on any thread
     * can toggle progress; an exception while posting is only logged.
     */
    public final void setLoading(boolean isLoading) {
        try {
            runOnUiThread(new Thread(new ProgressDialogRunnable(this, isLoading, 0)));
        } catch (Exception e) {
            Log.e("LoginActivity", e.getLocalizedMessage());
        }
    }

    /**
     * Accept of the Google sign-in error alert: the alert closes itself, the progress goes away
     * and the user stays on this screen to try again.
     */
    public final void onDialogButtonClicked() {
        setLoading(false);
    }
}
