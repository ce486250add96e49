/*
 * Runs the social sign-in screen for an account whose login type, Microsoft/Outlook or Google, is
 * already stored in the session. onCreate builds the LoginViewModel, shows the tenant logo and
 * only the matching sign-in button, prepares an MSAL single-account app for known Outlook
 * configuration ids, and subscribes to the view model's live values. Button taps start either the
 * Microsoft sign-in through the view model's MSAL app or the Google sign-in activity. The Google
 * result returns in onActivityResult and is checked for granted scopes before the token goes to
 * the view model. Failures end in dialogs built from ErrorDialogConfig.
 */
package com.selrivio.b2b.application.login.sociallogin.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import logging.ErrorLogger;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.b_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.playservices.e_2;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.l_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.recognition.graphics.NavigationClickListener;
import com.selrivio.b2b.ui.adapters.DelayedActionRunnable;
import com.selrivio.b2b.ui.auxiliary.DialogActionListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.EventPurgeCallback;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.LoginSocialAccountCallback;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.selrivio.b2b.ui.fragments.myparking.ParkingContextHolder;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.material.button.MaterialButton;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

import com.bumptech.glide.load.model.GlideUrl;

import com.selrivio.b2b.recognition.graphics.InsetsPaddingAdapter;

import java.util.HashSet;

import app.util.LogLevel;

import login.LoginViewModel;
import login.MsalAuthCallback;
import login.SingleAccountCreatedListener;

import org.json.JSONObject;

import retrofit2.Response;

import dialogs.DialogDismissListener;
import dialogs.ErrorDialogClickListener;
import socialcallbacks.ProgressVisibilityRunnable;
import socialcallbacks.TokenErrorHandler;
import socialcallbacks.TokenSuccessHandler;

import androidx.core.view.ViewCompat;

import app.concurrency.QueueViewModelFactory;

public class LoginSocialAccountActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS;
    @BindView(R.id.layout_email_text)
    ConstraintLayout layoutEmailText;
    @BindView(R.id.emailuser)
    EditText emailuser;
    @BindView(R.id.login_progress)
    View mProgressView;
    @BindView(R.id.txtversion)
    TextView txtVersion;
    @BindView(R.id.linknuevacuenta)
    TextView txtNuevaCuenta;
    @BindView(R.id.txt_problem_login)
    TextView txtProblemLogin;
    @BindView(R.id.logotipoapp)
    ImageView logotipoApp;
    @BindView(R.id.btnsyncmicrosoft)
    MaterialButton btnSyncMicrosoft;
    @BindView(R.id.txt_title_email)
    TextView txtTitleEmail;
    @BindView(R.id.btnsyncgoogle)
    MaterialButton btnSyncGoogle;
    @BindView(R.id.content_container)
    ConstraintLayout content_container;

    /**
     * Assigned in onCreate and read by every click and result handler, so none of those handlers
     * may run before onCreate.
     */
    public LoginViewModel viewModel;
    public ProgressDialogFragment progressDialog;

    /**
     * Opens FirstLoginActivity with CLEAR_TOP and SINGLE_TOP, which reuse an instance already in
     * the task and close the activities above it. finish() then removes this screen too.
     */
    @OnClick
    public void runFirstLoginView(View view) {
        Object sessionValue = ((f0_2) viewModel.session.d).e;
        com.orhanobut.hawk.Hawk.deleteAll();
        Intent intentLogin = new Intent(LoginSocialAccountActivity.this, FirstLoginActivity.class);
        intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentLogin);
        finish();
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Handles an unsuccessful login response and does nothing once the activity is finishing, so
     * no dialog is shown on a closing screen.
     */
    public final void onErrorResponse(Response response) {
        if (!isFinishing()) {
            try {
                // With no error body nothing is shown; otherwise the body is read once and parsed
                // as JSON whose "message" field carries an error code.
                if (response.errorBody() != null) {
                    JSONObject response_error = new JSONObject(response.errorBody().string());
                    String errorRecived;

                    String code = response_error.getString("message");

                    // Only the unsupported-version code takes the ParkingContextHolder path; every
                    // other code gets the generic authentication error.
                    if (code.equals("3021-VERSION_NOT_SUPPORTED")) {
                        // runOnUiThread only calls the Thread's run method, which runs
                        // ParkingContextHolder on the UI thread; the Thread itself is never
                        // started.
                        Thread t = new Thread(new ParkingContextHolder(1, this));
                        runOnUiThread(t);
                    } else {
                        errorRecived = getResources().getString(R.string.AUTENTICATION_ERROR);
                        showError(errorRecived, "");
                    }
                }
            } catch (Exception e) {
                // A body that is not JSON, lacks "message" or fails to read ends here and shows
                // the Outlook error with the exception text as subtitle.
                showError(getResources().getString(R.string.error_outlook), e.getMessage());
            }
        }
    }

    /**
     * Shows a CustomErrorDialogFragment from any thread. It compares the current thread with the
     * main looper's thread, and off that thread it hands the config to runOnUiThread instead of
     * showing it directly.
     */
    public final void showErrorDialog(ErrorDialogConfig errorDialogConfig) {
        boolean isUIThread = Looper.getMainLooper().getThread() == Thread.currentThread();

        if (isUIThread) {
            if (!isFinishing()) {
                CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(errorDialogConfig);
                dialog.show(getSupportFragmentManager(), "CustomDialogFragment");
            }
        } else {

            Thread t = new Thread(new l_2(this, 1, errorDialogConfig));

            runOnUiThread(t);
        }

    }

    /**
     * Builds a non-cancelable generic error dialog whose accept button runs
     * NavigationClickListener with index 4. It shows at once without the thread check in
     * showErrorDialog, so callers must already be on the UI thread.
     */
    public final void showDefaultError() {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = getResources().getString(R.string.error_title);
        errorDialogConfig.message = getResources().getString(R.string.errorocurrido);
        errorDialogConfig.cancelable = false;
        errorDialogConfig.positiveLabel = getResources().getString(R.string.accept);
        errorDialogConfig.positiveAction = new NavigationClickListener(4, this);
        CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(errorDialogConfig);
        dialog.show(getSupportFragmentManager(), "CustomDialogFragment");
    }

    /**
     * Shows errorMessage with errorDesc as subtitle and an empty title, marked non-cancelable,
     * with DialogDismissListener as its only action.
     */
    public final void showError(String errorMessage, String errorDesc) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = "";
        errorDialogConfig.message = errorMessage;
        errorDialogConfig.subtitle = errorDesc;
        errorDialogConfig.cancelable = false;
        errorDialogConfig.negativeAction = new DialogDismissListener(0);
        CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(errorDialogConfig);
        dialog.show(getSupportFragmentManager(), "CustomDialogFragment");
    }

    /**
     * Turns an MSAL failure into a Microsoft error dialog whose message is the dialog_title_desc
     * text followed by the error code in brackets; code invalid_grant, for example, gives "<text>
     * (invalid_grant)". A client exception with code auth_cancelled_by_sdk shows nothing, and an
     * exception of none of the three checked types is dropped without a dialog.
     */
    public final void handleMsalException(final MsalException exception) {
        if (exception instanceof MsalClientException) {
            if (!exception.getErrorCode().equals("auth_cancelled_by_sdk")) {
                String strError = getResources().getString(
                        R.string.dialog_title_desc) + " (" + exception.getErrorCode() + ")";
                showMicrosoftError(strError);
            }
        } else if (exception instanceof MsalServiceException) {
            String strError = getResources().getString(
                    R.string.dialog_title_desc) + " (" + exception.getErrorCode() + ")";
            showMicrosoftError(strError);
        } else if (exception instanceof MsalUiRequiredException) {
            String strError = getResources().getString(
                    R.string.dialog_title_desc) + " (" + exception.getErrorCode() + ")";

            showMicrosoftError(strError);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        // content_container is used right after super.onCreate, so the view binding must have run
        // by then.
        ViewCompat.setOnApplyWindowInsetsListener(content_container, new InsetsPaddingAdapter());

        Application application = getApplication();
        // The factory is given the application and the measurement client before the
        // LoginViewModel is requested, because the view model is built from it.
        QueueViewModelFactory factory = new QueueViewModelFactory();
        factory.first = application;
        factory.second = GlobalApplication.getMeasurementClient();
        viewModel = (LoginViewModel) new ViewModelProvider(this, factory).get(LoginViewModel.class);
        // LoginSocialAccountCallback is attached to loading, with this activity, before any click
        // handler can change loading.
        viewModel.loading.observe(this, new LoginSocialAccountCallback(this));
        AuthType authType = viewModel.session.b();
        // The tenant logo from the session's theme is used only when the auth type, its theme and
        // a non-empty logo string all exist; otherwise, including when the session holds no auth
        // type, the bundled home logo is loaded.
        String logoAplicativo = "";
        if (authType != null && authType.getTheme() != null && authType.getTheme().getLogoApps() != null && !authType.getTheme().getLogoApps().isEmpty()) {
            logoAplicativo = authType.getTheme().getLogoApps();
        }
        if (!logoAplicativo.isEmpty()) {
            GlideUrl source = android.support.v4.media.session.d_2.o(logoAplicativo);
            Glide.with(this).load(source).placeholder(R.drawable.logo_velrazo_home).into(logotipoApp);
        } else {
            Glide.with(this).load(R.drawable.logo_velrazo_home).into(logotipoApp);
        }

        // With no auth type in the session, both buttons keep their layout visibility; OUTLOOK or
        // MICROSOFT shows only the Microsoft button, and GOOGLE shows only the Google button.
        if (viewModel.session.b() != null) {
            if (viewModel.session.b().getAuthType().equals(AuthTypes.OUTLOOK.name()) || viewModel.session.b().getAuthType().equals(AuthTypes.MICROSOFT.name())) {
                btnSyncGoogle.setVisibility(View.GONE);
                btnSyncMicrosoft.setVisibility(View.VISIBLE);
                LoginViewModel model = viewModel;
                b0_2 session = model.session;
                // A missing auth type or config gives the empty id, which matches none of the
                // known ids and so leads to the error below.
                String configId = session.b() != null && session.b().getConfig() != null ? session.b().getConfig().getId() : "";
                // Each known Outlook configuration id has its own MSAL configuration file.
                String[] outlookConfigIds = {"00000000-0000-0000-0000-000000000001", "00000000-0000-0000-0000-000000000002",
                        "00000000-0000-0000-0000-000000000003", "00000000-0000-0000-0000-000000000004"};
                int[] authConfigResources = {R.raw.auth_config_single_account_production,
                        R.raw.auth_config_single_account_production2, R.raw.auth_config_single_account_production3,
                        R.raw.auth_config_single_account_production4};
                String[] outlookTags = {"LoginOutlookActivity01", "LoginOutlookActivity02", "LoginOutlookActivity03",
                        "LoginOutlookActivity07"};
                boolean configFound = false;
                // The three arrays are parallel. A match at index i picks config resource i and
                // tag i and passes i + 1, so the third id uses
                // auth_config_single_account_production3, tag LoginOutlookActivity03 and number 3.
                // A new id must be added at the same position in all three arrays.
                for (int i = 0; i < outlookConfigIds.length; i++) {
                    if (configId.equals(outlookConfigIds[i])) {
                        PublicClientApplication.createSingleAccountPublicClientApplication(model.getApplication(),
                                authConfigResources[i], new SingleAccountCreatedListener(model, i + 1, outlookTags[i]));
                        configFound = true;
                        break;
                    }
                }
                // An unknown id creates no MSAL app; instead, an ErrorDialogConfig with a fixed
                // message goes to the view model's errorConfig.
                if (!configFound) {
                    ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                    errorDialogConfig.message = "No se reconoce la id de Outlook";
                    model.errorLive.setValue(errorDialogConfig);
                }

            } else if (viewModel.session.b().getAuthType().equals(AuthTypes.GOOGLE.name())) {
                btnSyncGoogle.setVisibility(View.VISIBLE);
                btnSyncMicrosoft.setVisibility(View.GONE);
            }
        }

        android.support.v4.media.session.d_2.E(btnSyncMicrosoft, getResources().getColor(R.color.white), true);
        android.support.v4.media.session.d_2.E(btnSyncGoogle, getResources().getColor(R.color.white), true);
        // The session email is shown read-only and at half opacity, because the Microsoft sign-in
        // reads this field as the account to sign in; with no auth type the field is left empty.
        emailuser.setText(viewModel.session.b() != null ? viewModel.session.b().getEmail() : "");
        emailuser.setEnabled(false);
        txtTitleEmail.setAlpha(0.5F);
        layoutEmailText.setAlpha(0.5F);

        String version = "v " + GlobalApplication.getAppVersionName(this);
        txtVersion.setText(version);
        viewModel.appLive.observe(this, new EventPurgeCallback(this));
        viewModel.errorLive.observe(this, new e_2(this));
        viewModel.tokenReady.observe(this, new androidx.credentials.playservices.i_2(this));
    }

    /**
     * Starts the interactive MSAL sign-in for the field's email with scopes from the session,
     * passing TRUE to loading first.
     */
    @OnClick
    public void syncSocialMicrosoftAccount(View view) {
        LoginViewModel model = viewModel;
        String email = emailuser.getText().toString();
        SocialLoginAuthCallback signInListener = new SocialLoginAuthCallback(this);
        MutableLiveData loading = model.loading;
        loading.setValue(Boolean.TRUE);
        ISingleAccountPublicClientApplication singleAccountApp = model.msalClient;
        // With no MSAL app held, FALSE goes back to loading at once so the screen is not left
        // busy; the return after signIn skips that reset.
        if (singleAccountApp != null) {
            String[] scopes = model.session.d();
            MsalAuthCallback callback = new MsalAuthCallback(model, signInListener);
            ((SingleAccountPublicClientApplication) singleAccountApp).signIn(this, email, scopes, callback);
            return;
        }
        loading.setValue(Boolean.FALSE);
    }

    /**
     * Builds a Google sign-in client for the stored AUTHTYPE's Android server client id and
     * launches its sign-in screen with request code 9003, the code onActivityResult checks.
     * Nothing happens when no AUTHTYPE or no config is stored.
     */
    @OnClick
    public void syncSocialGoogleAccount(View view) {
        LoginViewModel model = viewModel;
        AuthType type = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
        String[] scopeNames = model.session.c();
        if (type != null && type.getConfig() != null) {
            // With no scope names in the session, the options are rebuilt value by value from the
            // default options, keeping their settings but adding the configured server client id.
            if (scopeNames.length < 1) {
                GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
                String serverClientId = type.getConfig().getAndroid();
                // requestIdToken checks the configured server client id: it must be non-empty,
                // and it must equal any id the defaults already carry. requestEmail and
                // requestProfile add their scopes, and build adds openid.
                // The new client is stored in the view model's signInClient and read back from
                // there to get the sign-in intent; a null client launches nothing.
                model.googleClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(defaults)
                        .requestIdToken(serverClientId).requestEmail().requestProfile().build());
                GoogleSignInClient client = viewModel.googleClient;
                if (client != null) {
                    startActivityForResult(client.getSignInIntent(), 9003);
                }
                return;
            }
            // Otherwise the first name becomes the main scope and the rest become extra scopes;
            // names {a, b, c}, for example, give main scope a and extras {b, c}.
            Scope scope = new Scope(scopeNames[0]);
            Scope[] extraScopes = new Scope[scopeNames.length - 1];
            for (int i = 1; i < scopeNames.length; i++) {
                extraScopes[i - 1] = new Scope(scopeNames[i]);
            }
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            builder.requestIdToken(type.getConfig().getAndroid());
            builder.requestEmail();
            builder.requestProfile();
            builder.requestScopes(scope, extraScopes);
            model.googleClient = GoogleSignIn.getClient(this, builder.build());
            GoogleSignInClient client = viewModel.googleClient;
            if (client != null) {
                startActivityForResult(client.getSignInIntent(), 9003);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 9003, used by both Google launch paths, is handled here.
        if (requestCode == 9003) {
            Task<GoogleSignInAccount> signInResult = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // A failed sign-in surfaces as ApiException from getResult and goes to the first
                // catch without the scope check.
                GoogleSignInAccount acct = signInResult.getResult(ApiException.class);

                String idToken = acct.getIdToken();
                String[] scopes = viewModel.session.c();
                Object[] objScopes = new HashSet<>(acct.getGrantedScopes()).toArray();
                // Every requested scope must have been granted.
                boolean hasAllBasicPermissions = true;
                // A requested name counts as granted when it equals the string form of some
                // granted scope, and the loop stops at the first name with no match. An empty name
                // list leaves the flag true, so the default sign-in proceeds.
                for (String scope : scopes) {
                    hasAllBasicPermissions = false;
                    for (Object obj : objScopes) {
                        if (scope.equals(obj.toString())) {
                            hasAllBasicPermissions = true;
                            break;
                        }
                    }
                    if (!hasAllBasicPermissions) {
                        break;
                    }
                }

                // Only when every scope is granted are the token and the field's email handed to
                // the view model, together with a success handler, an error handler and two
                // further callbacks.
                if (hasAllBasicPermissions) {
                    viewModel.registerGoogleUserToken(idToken, emailuser.getText().toString(), new TokenSuccessHandler(this, 0),
                            new TokenErrorHandler(this, 0), new b_2(3, this), new DelayedActionRunnable(1, this));
                } else {
                    showError(getResources().getString(R.string.error_permisos_no_aceptados), "");
                }

            } catch (ApiException e) {
                // The failure goes to trackEvent with the stored user's email; if reading that
                // email throws, an analytics event records the ApiException text instead.
                Log.w("LoginSocialActivity", "Sign-in failed", e);
                try {
                    String userMail = GlobalApplication.getUserInfo().getEmail();
                    trackEvent(userMail, "GOOGLE", "GoogleSignIn loginsocialaccountactivity onactivityresult   - " + e.getMessage(), LogLevel.ERROR.getTipo());
                } catch (Exception error) {
                    Bundle params = ErrorLogger.createBundle("error", "GoogleSignIn ApiException");
                    params.putString("message", "GoogleSignIn ApiException " + e.getMessage());
                    GlobalApplication.analytics.logEvent("GoogleSignIn", params);
                }
            } catch (Exception e) {
                // Any other failure is logged the same way and then shown in an alert that appends
                // the exception's localized text to the Google error string.
                Log.w("LoginSocialActivity", "Sign-in failed Exception", e);
                try {
                    String userMail = GlobalApplication.getUserInfo().getEmail();
                    trackEvent(userMail, "GOOGLE", "GoogleSignIn loginsocialaccountactivity onactivityresult   - " + e.getMessage(), LogLevel.ERROR.getTipo());
                } catch (Exception error) {
                    Bundle params = ErrorLogger.createBundle("error", "GoogleSignIn Exception");
                    params.putString("message", "GoogleSignIn Exception " + e.getMessage());
                }
                final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(getResources().getString(R.string.error_title));
                dialog.setMessage(getString(R.string.error_google) + e.getLocalizedMessage());
                dialog.setPositiveButton(getResources().getString(R.string.accept), new ErrorDialogClickListener(this));
                dialog.show();
            }
        }
    }

    /**
     * Wraps errorMessage in a non-cancelable dialog under the Microsoft error title and routes it
     * through showErrorDialog, so it can be called from any thread.
     */
    public final void showMicrosoftError(String errorMessage) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = getResources().getString(R.string.dialog_title_microsoft);
        errorDialogConfig.message = errorMessage;

        errorDialogConfig.cancelable = false;
        errorDialogConfig.positiveAction = new DialogActionListener(3, this);
        showErrorDialog(errorDialogConfig);
    }

    /**
     * Posts ProgressVisibilityRunnable with the show flag to the UI thread; as in onErrorResponse,
     * the Thread object serves only as the Runnable and is never started.
     */
    public final void showProgress(final boolean show) {
        Thread t = new Thread(new ProgressVisibilityRunnable(this, show));

        runOnUiThread(t);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_logout_microsoft;
    }
}
