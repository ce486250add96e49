/*
 * Drives the sign-in screen for a user whose auth type was saved earlier under the Hawk key
 * "AUTHTYPE". onCreate reads that record to pick the logo, prefill and lock the email, and show
 * either the Microsoft or the Google button. syncSocialMicrosoftAccount signs in through the MSAL
 * single-account client held in singleAccountApp, and showMsalError turns MSAL failures into
 * showMicrosoftError dialogs. syncSocialGoogleAccount builds options from getGoogleScopes and
 * launches the sign-in intent with request code 9003; onActivityResult checks the granted scopes
 * before posting the token through apiService. startSignIn signs out of whichever provider is
 * configured.
 */
package com.selrivio.b2b.ui.activities;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BaseActivity;

import bundles.BundleUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.recognition.graphics.InsetsHandler;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogData;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.bumptech.glide.b_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;
import com.orhanobut.hawk.Hawk;

import imageload.ImageUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.util.LogLevel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import signin.SignInClient;
import signin.SignInOptionsBuilder;

import signinapi.SignInApi;

import tasks.TaskBase;
import tasks.TaskImpl;

import validation.Checks;

import viewsupport.InsetsCompat;

public class LoginSocialAccountActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Client, service and UI-required exceptions all show the same dialog_title_desc text followed
     * by the error code in parentheses, so a code x gives "<text> (x)". A client exception with
     * code "auth_cancelled_by_sdk" shows nothing, and so does any other MsalException subtype.
     */
    public static void showMsalError(LoginSocialAccountActivity authActivity, MsalException exception) {
        if (exception instanceof MsalClientException) {
            if (!exception.getErrorCode().equals("auth_cancelled_by_sdk")) {
                authActivity.showMicrosoftError(authActivity.getResources().getString(R.string.dialog_title_desc) + " (" + exception.getErrorCode() + ")");
            }
        } else {
            if (exception instanceof MsalServiceException) {
                authActivity.showMicrosoftError(authActivity.getResources().getString(R.string.dialog_title_desc) + " (" + exception.getErrorCode() + ")");
            } else {
                if (exception instanceof MsalUiRequiredException) {
                    authActivity.showMicrosoftError(authActivity.getResources().getString(R.string.dialog_title_desc) + " (" + exception.getErrorCode() + ")");
                }
            }
        }
    }

    /**
     * A missing AUTHTYPE record or config throws NullPointerException here. Every entry except
     * "email" and "profile" gets the Google auth URL prefix.
     */
    public static String[] getGoogleScopes() {
        AuthType authType = (AuthType) Hawk.get("AUTHTYPE");
        // Adding a space after each ';' and then splitting on ';' plus any following spaces
        // accepts both "a;b" and "a; b".
        // The text is lowercased after the "userinfo." prefix is stripped, so a mixed-case
        // "UserInfo." prefix is left in place.
        String[] scopes = authType.getConfig().getScopes().replace("userinfo.", "").replace(";", "; ").toLowerCase().split(";\\s*");
        String[] defaultScopes = { "email", "profile" };
        for (int i = 0; i < scopes.length; i++) {
            String scope = scopes[i];
            if (!scope.equals(defaultScopes[0]) && !scope.equals(defaultScopes[1])) {
                scopes[i] = "https://www.googleapis.com/auth/" + scope;
            }
        }

        return scopes;
    }

    /**
     * syncSocialMicrosoftAccount and startSignIn both do nothing while this is null.
     */
    public ISingleAccountPublicClientApplication singleAccountApp;

    /**
     * Set by syncSocialGoogleAccount; startSignIn's Google branch dereferences it, so a Google
     * sign-in must have started first in this instance.
     */
    public SignInClient signInClient;

    public ProgressDialogFragment progressDialog;

    @BindView
    TextView txtTitleEmail;

    @BindView
    ConstraintLayout layoutEmailText;

    @BindView
    EditText emailuser;

    @BindView
    View mProgressView;

    @BindView
    ImageView logotipoApp;

    @BindView
    MaterialButton btnSyncMicrosoft;

    @BindView
    MaterialButton btnSyncGoogle;

    @BindView
    ConstraintLayout content_container;

    @BindView
    TextView txtNuevaCuenta;

    @BindView
    TextView txtProblemLogin;

    @BindView
    TextView txtVersion;

    @OnClick
    public void runFirstLoginView(View v) {
        // Every Hawk entry is wiped, including AUTHTYPE, before returning to FirstLoginActivity;
        // finish keeps this screen off the back stack.
        Hawk.deleteAll();
        Intent mainActivity = new Intent(this, FirstLoginActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mainActivity);
        finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must be bound by the time
        // it returns.
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        InsetsCompat.setOnApplyWindowInsetsListener(content_container, new InsetsHandler(1));

        // Cargar el logotipo guardado en Hawk, si existe.
        AuthType authType = (AuthType) Hawk.get("AUTHTYPE");
        // With no stored AuthType, none of the setup below runs. With a null theme no logo loads,
        // and with a null or empty logo the bundled default drawable is used.
        if (authType != null) {
            if (authType.getTheme() != null) {
                if(authType.getTheme().getLogoApps() != null && !authType.getTheme().getLogoApps().equals("")) {
                    ImageUrl imageUrl = GlobalApplication.buildImageUrl(authType.getTheme().getLogoApps());
                    b_2.c(this).c(this).o(imageUrl).e(R.drawable.logo_velrazo_home).w(logotipoApp);
                } else {
                    b_2.c(this).c(this).n(R.drawable.logo_velrazo_home).w(logotipoApp);
                }
            }
        }

        // Configurar boton de autenticacion
        if (authType != null) {
            // The config id picks the raw MSAL config and listener used to create the client. An
            // unknown id shows an error dialog and creates no client, so
            // syncSocialMicrosoftAccount returns early while singleAccountApp is null.
            if (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || authType.getAuthType().equals(AuthTypes.MICROSOFT.name())) {
                btnSyncGoogle.setVisibility(View.GONE);
                btnSyncMicrosoft.setVisibility(View.VISIBLE);
               if (authType.getConfig().getId().equals("OUTLOOK_CONFIG_ID_1")) {
                   PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.appContext, R.raw.auth_config_single_account_production, new FirstTenantListener(this));
               } else {
                   if(authType.getConfig().getId().equals("OUTLOOK_CONFIG_ID_2")) {
                       PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.appContext, R.raw.auth_config_single_account_production2, new SecondTenantListener(this));
                   } else {
                       if(authType.getConfig().getId().equals("OUTLOOK_CONFIG_ID_3")) {
                           PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.appContext, R.raw.auth_config_single_account_production3, new ThirdTenantListener(this));
                       } else {
                           if(authType.getConfig().getId().equals("OUTLOOK_CONFIG_ID_4")) {
                               PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.appContext, R.raw.auth_config_single_account_production4, new FourthTenantListener(this));
                           } else {
                               showErrorDialog("No se reconoce la id de Outlook", "");
                           }
                       }
                   }
               }

            } else if (authType.getAuthType().equals((AuthTypes.GOOGLE.name()))) {
                // Any auth type other than OUTLOOK, MICROSOFT or GOOGLE leaves both buttons at
                // their layout visibility.
                btnSyncGoogle.setVisibility(View.VISIBLE);
                btnSyncMicrosoft.setVisibility(View.GONE);
            }

            GlobalApplication.tintButton(btnSyncMicrosoft, getResources().getColor(R.color.white), true);
            GlobalApplication.tintButton(btnSyncGoogle, getResources().getColor(R.color.white), true);

            // The field is disabled and dimmed, so the user cannot change the login hint that
            // syncSocialMicrosoftAccount reads from it.
            String emailText = authType.getEmail();
            emailuser.setText(emailText);
            emailuser.setEnabled(false);
            txtTitleEmail.setAlpha(0.5f);
            layoutEmailText.setAlpha(0.5f);
            txtVersion.setText("v " + GlobalApplication.getAppVersion(this));

            txtProblemLogin.setOnClickListener(new ActivityClickListener(this, 1));
        }
    }

    /**
     * An empty scope array, possible only for a separator-only config, makes this method assemble
     * the options field by field from the default; otherwise the builder requests the listed
     * scopes. Both paths store signInClient and launch with code 9003 for onActivityResult.
     */
    @OnClick
    public void syncSocialGoogleAccount(View view) {

       AuthType authType = (AuthType) Hawk.get("AUTHTYPE");

       String[] scopesArr = getGoogleScopes();

       if(scopesArr.length < 1) {

           GoogleSignInOptions defaultGso = GoogleSignInOptions.z;
           Set<Scope> scopes = new HashSet<>();
           new HashMap<>();
           Checks.checkNotNull(defaultGso);
           scopes = new HashSet<>(defaultGso.e);
           boolean serverAuthCodeRequested = defaultGso.p;
           boolean forceCodeForRefreshToken = defaultGso.q;
           String serverClientId = defaultGso.r;
           Account account = defaultGso.k;
           String hostedDomain = defaultGso.t;
           HashMap extensions = GoogleSignInOptions.b(defaultGso.x);
           String logSessionId = defaultGso.y;
           // The settings are copied from the default options. The config must give a non-empty
           // Android client id, and checkArgument fails if the default already names a different
           // server client id.
           String androidClientId = authType.getConfig().getAndroid();
           boolean sameServerClientId = false;
           Checks.checkNotEmpty(androidClientId);
           if(serverClientId == null) {
               sameServerClientId = true;
           } else if(serverClientId.equals(androidClientId)) {
               sameServerClientId = true;
           }
           Checks.checkArgument(sameServerClientId, "two different server client ids provided");

           scopes.add(GoogleSignInOptions.B);
           scopes.add(GoogleSignInOptions.A);
           if (scopes.contains(GoogleSignInOptions.E)) {
               Scope scope = GoogleSignInOptions.D;
               if (scopes.contains(scope)) {
                   scopes.remove(scope);
               }
           }
           if (account == null || !scopes.isEmpty()) {
               scopes.add(GoogleSignInOptions.C);
           }

           GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, androidClientId, hostedDomain, extensions, logSessionId);
           this.signInClient = SignInApi.getClient(this, googleSignInOptions);

           startActivityForResult(this.signInClient.getSignInIntent(), 9003);
        } else {

               // The builder takes one scope plus varargs, so the first entry is split off. For
               // ["email", "profile", url], scope is "email" and scopeArr holds the other two. A
               // single entry gives an empty scopeArr.
               Scope scope = new Scope(1, scopesArr[0]);
               Scope[] scopeArr = new Scope[scopesArr.length - 1];
               for (int i = 1; i < scopesArr.length; i++) {
                   scopeArr[i - 1] = new Scope(1, scopesArr[i]);
               }

               SignInOptionsBuilder builder = new SignInOptionsBuilder(GoogleSignInOptions.z);
               builder.setServerClientId(authType.getConfig().getAndroid());
               builder.requestScopes(scope, scopeArr);
               GoogleSignInOptions googleSignInOptions = builder.build();
               this.signInClient = SignInApi.getClient(this, googleSignInOptions);

               startActivityForResult(this.signInClient.getSignInIntent(), 9003);

           }
    }

    @OnClick
    public void syncSocialMicrosoftAccount(View view) {
        // Returns with no feedback, and without showing progress, while no client has been
        // assigned.
        if (singleAccountApp == null) {
            return;
        }

        showProgress(true);

        // The scopes are "email" plus the config scopes, with ';' turned into spaces, lowercased
        // and split on whitespace. "User.Read;Mail.Read" becomes ["email", "user.read",
        // "mail.read"]. The result goes to MsalSignInCallback.
        singleAccountApp.signIn(this, emailuser.getText().toString(),("email " + ((AuthType) Hawk.get("AUTHTYPE")).getConfig().getScopes()).replace(";", " ").toLowerCase().split("\\s+"), new MsalSignInCallback(this));
    }

    /**
     * For OUTLOOK or MICROSOFT, nothing happens, not even progress, while singleAccountApp is
     * null. Any other auth type needs signInClient already set by syncSocialGoogleAccount, or this
     * throws NullPointerException.
     */
    public final void startSignIn() {
        AuthType authType = (AuthType) Hawk.get("AUTHTYPE");

        if (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || authType.getAuthType().equals(AuthTypes.MICROSOFT.name())) {
            if (singleAccountApp != null) {
                showProgress(true);
                singleAccountApp.signOut(new SocialLoginCallback(this, 1));
            }
        } else {
            showProgress(true);

            TaskBase task = signInClient.signOut();
            task.addCompleteListener(this, new FourthTenantListener(this));
            task.addFailureListener(this, new ThirdTenantListener(this));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_logout_microsoft;
    }

    /**
     * Does nothing once the activity is finishing. The "message" field of the JSON error body
     * selects the outcome: "3021-VERSION_NOT_SUPPORTED" posts UiTask(2, this), any other message
     * shows the generic authentication error, and a null body shows nothing. An unparsable body, a
     * missing key or a failed read lands in the catch and shows error_outlook with the exception
     * text.
     */
    public final void handleErrorResponse(Response response) {
        if (!isFinishing()) {
            String message = "";
            try {
                if (response.errorBody() != null) {
                    JSONObject json = new JSONObject(response.errorBody().string());
                    message = json.getString("message");

                    if (message.equals("3021-VERSION_NOT_SUPPORTED")) {
                        // runOnUiThread only needs a Runnable. The wrapping Thread is never
                        // started; its run method simply runs UiTask on the UI thread.
                        runOnUiThread(new Thread(new UiTask(2, this)));
                    } else {
                        showErrorDialog(getResources().getString(R.string.AUTENTICATION_ERROR), "");
                    }
                }
            } catch (Exception e) {
                showErrorDialog(getResources().getString(R.string.error_outlook), e.getMessage());
            }
        }
    }

    public final void showDialog(ErrorDialogData errorDialogData) {
        // On the main thread the dialog shows at once, skipped while finishing. From any other
        // thread the data is reposted through ShowDialogRunnable.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (!isFinishing()) {
                CustomErrorDialogFragment customDialogFragment = CustomErrorDialogFragment.newInstance(errorDialogData);
                FragmentManager manager = getSupportFragmentManager();
                customDialogFragment.show(manager, "CustomDialogFragment");
            }
        } else {
            runOnUiThread(new Thread(new ShowDialogRunnable(this, 0, errorDialogData)));
        }
    }

    /**
     * The first argument becomes the message and the second the detail, with an empty title, no
     * cancel and DialogDismissListener on close. Unlike showDialog, it checks neither the thread
     * nor isFinishing.
     */
    public final void showErrorDialog(String titulo, String error) {
        ErrorDialogData cancelErrorDialogData = new ErrorDialogData();
        cancelErrorDialogData.title = "";
        cancelErrorDialogData.message = titulo;
        cancelErrorDialogData.detail = error;
        cancelErrorDialogData.cancelable = false;
        cancelErrorDialogData.closeListener = new DialogDismissListener();
        CustomErrorDialogFragment customDialogFragment = CustomErrorDialogFragment.newInstance(cancelErrorDialogData);
        FragmentManager manager = getSupportFragmentManager();
        customDialogFragment.show(manager, "CustomDialogFragment");
    }

    public final void showProgress(boolean show) {
        // Posted in the same way as in handleErrorResponse, so it can be called from any thread.
        runOnUiThread(new Thread(new ProgressRunnable(this, show)));
    }

    /**
     * Going through showDialog lets this run from any thread; accept goes to DialogActionListener.
     */
    public final void showMicrosoftError(String message) {
        ErrorDialogData errorDialogData = new ErrorDialogData();
        errorDialogData.title = getResources().getString(R.string.dialog_title_microsoft);
        errorDialogData.message = message;
        errorDialogData.cancelable = false;
        errorDialogData.acceptListener = new DialogActionListener(this, 0);
        showDialog(errorDialogData);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both Google sign-in paths launch with 9003, and no other request code is handled.
        if (requestCode == 9003) {
            TaskImpl<GoogleSignInAccount> task = SignInApi.getSignedInAccountFromIntent(data);
            try {
                // A failure raised as ApiException goes to the first catch. Any other exception,
                // including a null account at the next line, goes to the second catch.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                final String GOOGLEID_TOKEN = account.k;

                String[] scopes = getGoogleScopes();
                Object[] grantedScopes = new HashSet<Scope>(account.y).toArray();

                // Every requested scope must contain the toString of at least one granted scope,
                // and the loop stops at the first requested scope with no match. The test is
                // substring containment, so a requested URL passes if any granted text appears
                // inside it. An empty requested array or an empty granted set leaves scopesOk
                // false and shows the permissions error.
                boolean  scopesOk = false;
                for (int i = 0; i < scopes.length; i++) {
                    String scope = scopes[i];
                    for (int j = 0; j < grantedScopes.length; j++) {
                        if(scope.contains(grantedScopes[j].toString())) {
                            scopesOk = true;
                            break;
                        }
                        scopesOk = false;
                    }
                    if(scopesOk) {
                        scopesOk = true;
                    } else {
                        break;
                    }
                }

                if(scopesOk) {
                    try {
                        // GOOGLEID_TOKEN goes to loginGoogle with a fixed platform string, and
                        // SocialLoginCallback(this, 0) handles the reply. A failure to build or
                        // enqueue the call is only printed.
                        Call retroBusiness = apiService.loginGoogle(GOOGLEID_TOKEN, "ANDROID/3.11.6.2");
                        retroBusiness.enqueue(new SocialLoginCallback(this, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorDialog(getResources().getString(R.string.error_permisos_no_aceptados), "");
                }
            } catch (ApiException e) {
                // The error is reported with sendLog. If that throws, for example when getUserInfo
                // returns null, an analytics event is logged instead. This path shows no dialog.
                Log.w("LoginActivity", "Sign-in failed", e);
                try {
                    sendLog(GlobalApplication.getUserInfo().getEmail(), "GOOGLE", "GoogleSignIn " + "loginsocialaccountactivity" + " onactivityresult " + "  - " + e.getMessage(), LogLevel.ERROR.getTipo());
                } catch (Exception e2) {
                    Bundle bundle = BundleUtils.create("error", "GoogleSignIn ApiException");
                    bundle.putString("message", "GoogleSignIn ApiException" + " " + e.getMessage());
                    GlobalApplication.analytics.logEvent("GoogleSignIn", bundle);
                }
            } catch (Exception e) {
                // Other failures are reported the same way, then shown in an AlertDialog that
                // appends the localized exception text to error_google.
                Log.w("LoginActivity", "Sign-in failed Exception", e);
                try {
                    sendLog(GlobalApplication.getUserInfo().getEmail(), "GOOGLE", "GoogleSignIn " + "loginsocialaccountactivity" + " onactivityresult " + "  - " + e.getMessage(), LogLevel.ERROR.getTipo());
                } catch (Exception e2) {
                    Bundle bundle = BundleUtils.create("error", "GoogleSignIn Exception");
                    bundle.putString("message", "GoogleSignIn Exception" + " " + e.getMessage());
                    GlobalApplication.analytics.logEvent("GoogleSignIn", bundle);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.error_title));
                builder.setMessage(getString(R.string.error_google) + e.getLocalizedMessage());
                builder.setPositiveButton(getResources().getString(R.string.accept), new GoogleErrorClickListener(this));

                builder.show();

            }
        }
    }

}
