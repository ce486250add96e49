/*
 * Screen for a first login, where the user enters an email and signs in through MSAL or Google,
 * depending on the AuthType stored under "AUTHTYPE" in Hawk. startLogin first signs out any
 * previous session, through msalClient for Outlook and Microsoft types and through authViewModel
 * otherwise, and the callback classes continue the flow from there. startMsalSignIn starts the
 * Microsoft sign-in, while onActivityResult finishes the Google one by checking scopes and sending
 * the token to apiService. Failures end in dialogs built from ErrorDialogData.
 */
package com.selrivio.b2b.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogData;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.Prompt;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.HashSet;
import java.util.WeakHashMap;

import org.json.JSONObject;

import retrofit2.Response;

public class FirstLoginActivity extends base.BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView ConstraintLayout content_container;
    @BindView LinearLayout layoutipserver;
    @BindView ImageView logotipoApp;
    @BindView EditText emailuser;
    @BindView EditText ipserver;
    @BindView TextView txtErrorEmail;
    @BindView ConstraintLayout layoutImagePosterCode;
    @BindView Button _loginButton;
    @BindView View mProgressView;
    @BindView TextView txtProblemLogin;
    @BindView TextView txtVersion;
    public ProgressDialogFragment progressDialog;
    /**
     * While this is null, both startLogin and startMsalSignIn skip the Microsoft path entirely.
     */
    public ISingleAccountPublicClientApplication msalClient;

    public auth.AuthClient authViewModel;

    /**
     * Goes through showErrorDialog, so it may be called off the UI thread; it sets dialog type 2,
     * which showDialog never sets.
     */
    public static void showGoogleError(FirstLoginActivity firstLoginActivity, String message) {
        ErrorDialogData errorDialogData = new ErrorDialogData();
        errorDialogData.title = firstLoginActivity.getResources().getString(R.string.dialog_title_google);
        errorDialogData.message = message;
        errorDialogData.type = 2;
        firstLoginActivity.showErrorDialog(errorDialogData);
    }

    /**
     * getClass() throws NullPointerException for a null activity before any branch runs. A client
     * error with code auth_cancelled_by_sdk is dropped silently. Other client, service and
     * UI-required errors all show the same non-cancelable dialog whose message is only the code in
     * parentheses, such as " (code)". Any other MsalException subclass shows nothing.
     */
    public static void handleMsalException(FirstLoginActivity firstLoginActivity, MsalException msalException) {
        firstLoginActivity.getClass();
        if (msalException instanceof MsalClientException) {
            if (!msalException.getErrorCode().equals("auth_cancelled_by_sdk")) {
                firstLoginActivity.showDialog(firstLoginActivity.getResources().getString(R.string.dialog_title_desc), " (" + msalException.getErrorCode() + ")", "", new DialogButtonListener(firstLoginActivity, 0));
                return;
            }
            return;
        }
        if (msalException instanceof MsalServiceException) {
            firstLoginActivity.showDialog(firstLoginActivity.getResources().getString(R.string.dialog_title_desc), " (" + msalException.getErrorCode() + ")", "", new DialogButtonListener(firstLoginActivity, 0));
        } else if (msalException instanceof MsalUiRequiredException) {
            firstLoginActivity.showDialog(firstLoginActivity.getResources().getString(R.string.dialog_title_desc), " (" + msalException.getErrorCode() + ")", "", new DialogButtonListener(firstLoginActivity, 0));
        }
    }

    /**
     * Shows a dialog with empty title, message and detail; the tap is handled by
     * DialogButtonListener with argument 1, where MSAL errors pass 0.
     */
    public static void showEmptyError(FirstLoginActivity firstLoginActivity) {
        firstLoginActivity.getClass();
        firstLoginActivity.showDialog("", "", "", new DialogButtonListener(firstLoginActivity, 1));
    }

    public static String[] getGoogleScopes() {
        String[] scopes = ((AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE")).getConfig().getScopes().replace("userinfo.", "").replace(";", "; ").toLowerCase().split("; ");
        String[] basicScopes = {"email", "profile"};
        for (int i = 0; i < scopes.length; i++) {
            String scope = scopes[i];
            if (!scope.equals(basicScopes[0]) && !scope.equals(basicScopes[1])) {
                scopes[i] = "https://www.googleapis.com/auth/".concat(scope);
            }
        }
        return scopes;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login_first;
    }

    public final String getTrimmedEmail() {
        return emailuser.getText().toString().replaceAll("\\s+", "");
    }

    public final void startLogin() {
        // AuthType is read before Hawk.a.f() runs, and the branches below use only this local
        // value; with no stored AuthType nothing happens.
        AuthType authType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
        com.orhanobut.hawk.Hawk.deleteAll();
        if (authType != null) {
            // Outlook and Microsoft share the MSAL sign-out. The return keeps them off the
            // authViewModel path even when msalClient is null, in which case no progress is shown.
            if (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || authType.getAuthType().equals(AuthTypes.MICROSOFT.name())) {
                ISingleAccountPublicClientApplication singleAccountClient = this.msalClient;
                if (singleAccountClient != null) {
                    showProgress(true);
                    MsalSignOutCallback signOutCallback = new MsalSignOutCallback(this);
                    ((SingleAccountPublicClientApplication) singleAccountClient).signOut(signOutCallback);
                }
                return;
            }
            showProgress(true);
            auth.AuthClient authClient = this.authViewModel;
            if (authClient != null) {
                tasks.AsyncOperation signOutOperation = authClient.signOut();
                signOutOperation.addCompleteListener(this, new SignOutCompleteListener(this));
                signOutOperation.addFailureListener(this, new SignOutFailureListener(this));
            }
        }
    }

    /**
     * Stores the "message" field of a JSON error body in bundle under "messageerrorbody". Only the
     * exact message "3021-VERSION_NOT_SUPPORTED" posts the extra UI-thread task, and only while
     * the activity is not finishing. A missing body, malformed JSON or a missing key leaves the
     * bundle untouched, because the catch swallows the failure.
     */
    public final void handleErrorBody(Response response, Bundle bundle) {
        if (!isFinishing()) {
            try {
                if (response.errorBody() != null) {
                    String string = new JSONObject(response.errorBody().string()).getString("message");
                    bundle.putString("messageerrorbody", string);
                    if (string.equals("3021-VERSION_NOT_SUPPORTED") && !isFinishing()) {
                        runOnUiThread(new androidx.fragment.app.y_2(3, this));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Off the main thread the work is reposted through runOnUiThread; the Thread there acts only
     * as a Runnable and is never started. On the main thread the fragment is shown under tag
     * "CustomDialogFragment" unless the activity is finishing.
     */
    public final void showErrorDialog(ErrorDialogData errorDialogData) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnUiThread(new Thread(new androidx.fragment.app.l_2(this, 1, errorDialogData)));
        } else if (!isFinishing()) {
            CustomErrorDialogFragment.newInstance(errorDialogData).show(getSupportFragmentManager(), "CustomDialogFragment");
        }
    }

    /**
     * Unlike showErrorDialog, this neither switches threads nor checks isFinishing, and it uses
     * the tag "CustomErrorDialogFragment". A null listener leaves the ErrorDialogData default in
     * place.
     */
    public final void showDialog(String title, String message, String detail, View.OnClickListener onClickListener) {
        ErrorDialogData errorDialogData = new ErrorDialogData();
        errorDialogData.title = title;
        errorDialogData.message = message;
        errorDialogData.detail = detail;
        errorDialogData.cancelable = false;
        if (onClickListener != null) {
            errorDialogData.clickListener = onClickListener;
        }
        CustomErrorDialogFragment.newInstance(errorDialogData).show(getSupportFragmentManager(), "CustomErrorDialogFragment");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 9003 is handled; every other code goes only to super.
        if (requestCode != 9003) {
            return;
        }
        tasks.ResultOperation signInResult = signin.SignInHelper.getAccountFromIntent(intent);
        String idToken;
        try {
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) signInResult.getResult(ApiException.class);
            Log.i("GACCOUNT", googleSignInAccount.toString());
            idToken = googleSignInAccount.k;
            String[] googleScopes = getGoogleScopes();
            Object[] grantedScopes = new HashSet<>(googleSignInAccount.y).toArray();
            // Every requested scope has to be among the granted ones
            boolean allGranted = false;
            // A requested scope passes if it contains some grantedScopes entry as a substring, and
            // the first scope with no match stops the loop with allGranted false. With an empty
            // scope list allGranted stays false, and the error dialog follows.
            for (int i = 0; i < googleScopes.length; i++) {
                String requestedScope = googleScopes[i];
                allGranted = false;
                for (int j = 0; j < grantedScopes.length; j++) {
                    if (requestedScope.contains(grantedScopes[j].toString())) {
                        allGranted = true;
                        break;
                    }
                }
                if (!allGranted) {
                    break;
                }
            }
            // A failed check returns here, before loginWithGoogle is ever called.
            if (!allGranted) {
                String string = getResources().getString(R.string.error_title);
                String string2 = getResources().getString(R.string.error_permisos_no_aceptados);
                ErrorDialogData errorDialogData = new ErrorDialogData();
                errorDialogData.title = string;
                errorDialogData.message = string2;
                showErrorDialog(errorDialogData);
                return;
            }
        } catch (ApiException e) {
            // If sendLog or getUser().getEmail() throws, the failure goes to analytics instead;
            // either way no login follows.
            Log.w("LoginActivity", "Sign-in failed", e);
            try {
                sendLog(GlobalApplication.getUser().getEmail(), "GOOGLE", "GoogleSignIn ApiException  - " + e.getMessage(), logging.LogLevel.ERROR.getTipo());
            } catch (Exception ignored) {
                Bundle bundle = util.BundleUtils.bundleOf("error", "GoogleSignIn ApiException");
                bundle.putString("message", "GoogleSignIn ApiException " + e.getMessage());
                GlobalApplication.analytics.logEvent("GoogleSignIn", bundle);
            }
            return;
        } catch (Exception e) {
            try {
                sendLog(GlobalApplication.getUser().getEmail(), "GOOGLE", "GoogleSignIn ApiException  - " + e.getMessage(), logging.LogLevel.ERROR.getTipo());
            } catch (Exception ignored) {
                util.BundleUtils.bundleOf("error", "GoogleSignIn Exception").putString("message", "GoogleSignIn Exception " + e.getMessage());
            }
            // Any other failure shows the Google error text followed by the exception's localized
            // message.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.error_title));
            builder.setMessage(getString(R.string.error_google) + e.getLocalizedMessage());
            builder.setPositiveButton(getResources().getString(R.string.accept), new ErrorDialogAcceptListener(this));
            builder.show();
            return;
        }
        try {
            // Reached only after the scope check passed; a failure to enqueue is only printed.
            apiService.loginWithGoogle(idToken, "ANDROID/3.11.6.2").enqueue(new ApiResponseCallback(2, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        FirstLoginInsetsListener insetsListener = new FirstLoginInsetsListener(this);
        ConstraintLayout constraintLayout = this.content_container;
        WeakHashMap viewMap = insets.ViewRegistry.views;
        insets.InsetsCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
        // 8 is View.GONE, so the server address row is hidden and takes no space.
        layoutipserver.setVisibility(8);
        GlobalApplication.setButtonState(_loginButton, true);
        _loginButton.setOnClickListener(new LoginButtonClickListener(this));
        emailuser.addTextChangedListener(new EmailTextWatcher(this));
        txtProblemLogin.setOnClickListener(new ProblemLoginClickListener(0, this));
        txtVersion.setText("v " + GlobalApplication.getVersionName(this));
        GlobalApplication.styleButton(_loginButton, false, GlobalApplication.getButtonColor(), true);
    }

    /**
     * Hides the keyboard for whichever field has focus; any failure is ignored, so super.onPause
     * always runs.
     */
    @Override
    public final void onPause() {
        try {
            if (emailuser.isFocused()) {
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(emailuser.getWindowToken(), 0);
            } else {
                if (ipserver.isFocused()) {
                    ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(ipserver.getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    /**
     * Callable from any thread: ProgressVisibilityTask is posted to the UI thread inside a Thread
     * that is never started.
     */
    public final void showProgress(boolean show) {
        try {
            runOnUiThread(new Thread(new ProgressVisibilityTask(this, show)));
        } catch (Exception e) {
            Log.e("LoginActivity", e.getLocalizedMessage());
        }
    }

    /**
     * The login hint is the whitespace-free email, and the scopes are "email" plus the configured
     * ones, so "User.Read;Mail.Read" becomes the three scopes email, user.read and mail.read.
     * Prompt.LOGIN makes MSAL ask for credentials.
     */
    public final void startMsalSignIn() {
        ISingleAccountPublicClientApplication singleAccountClient = this.msalClient;
        if (singleAccountClient == null) {
            return;
        }
        ((SingleAccountPublicClientApplication) singleAccountClient).signIn(this, getTrimmedEmail().toString(), ("email " + ((AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE")).getConfig().getScopes()).replace(";", " ").toLowerCase().split(" "), Prompt.LOGIN, new MsalSignInCallback(this));
    }
}
