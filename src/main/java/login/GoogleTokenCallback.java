/*
 * Handles the server reply to registering a Google user token, as sent by
 * LoginViewModel.registerGoogleUserToken. Each path first sets loading back to false. A network
 * failure sends a bug report and runs onComplete. A successful response stores the user and token
 * state and runs onSuccess. Any other response sends a bug report and runs onForbidden for status
 * 403, or onError otherwise, so exactly one of these actions runs for each reply.
 */
package login;

import app.util.BookingUtils;
import app.util.LogLevel;

import android.os.Bundle;

import androidx.fragment.app.f0_2;

import socialcallbacks.TokenErrorHandler;
import socialcallbacks.TokenSuccessHandler;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.DelayedActionRunnable;
import com.google.android.gms.internal.measurement.b0_2;
import com.orhanobut.hawk.Hawk;

import logging.ErrorLogger;

import api.ApiServiceHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GoogleTokenCallback implements Callback {
    public final LoginViewModel viewModel;
    public final String email;
    public final TokenSuccessHandler onSuccess;
    public final androidx.appcompat.app.b_2 onForbidden;
    public final DelayedActionRunnable onError;
    /**
     * Runs only from onFailure; a response, even a failing one, never reaches it.
     */
    public final TokenErrorHandler onComplete;

    public GoogleTokenCallback(LoginViewModel loginViewModel, String email, TokenSuccessHandler onSuccess, androidx.appcompat.app.b_2 onForbidden, DelayedActionRunnable delayedActionRunnable, TokenErrorHandler onComplete) {
        this.viewModel = loginViewModel;
        this.email = email;
        this.onSuccess = onSuccess;
        this.onForbidden = onForbidden;
        this.onError = delayedActionRunnable;
        this.onComplete = onComplete;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        LoginViewModel loginViewModel = this.viewModel;
        b0_2 session = loginViewModel.session;
        loginViewModel.loading.setValue(Boolean.FALSE);
        try {
            UserInfo userInfo = session.e();
            // With no stored user, the report is sent with an empty email.
            String email = userInfo != null ? userInfo.getEmail() : "";
            BookingUtils.sendBugReport(((ApiServiceHolder) session.e).service, email, "GOOGLE", "registerGoogleUserToken getAuthToken onfailure - " + error.getMessage(), LogLevel.ERROR.getTipo());
        } catch (Exception ignored) {
            // If building or sending the report throws, the failure is logged as an MSAL event
            // instead, so onComplete below still runs.
            Bundle bundle = ErrorLogger.createBundle("error", "getAuthTokenOutlook onfailure");
            bundle.putString("message", error.getMessage());
            session.f().logEvent("MSAL", bundle);
        }
        this.onComplete.run();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LoginViewModel loginViewModel = this.viewModel;
        b0_2 session = loginViewModel.session;
        loginViewModel.loading.setValue(Boolean.FALSE);
        // isSuccessful covers status codes 200 to 299.
        if (response.isSuccessful()) {
            UserInfo userInfo = new UserInfo();
            // The stored email comes from the constructor argument, not from the response body.
            userInfo.setEmail(this.email);
            session.j(userInfo);
            Boolean loggedIn = Boolean.TRUE;
            Hawk.put("ISLOGINOUTLOOK", loggedIn);
            Hawk.put("ISSOCIALLOGIN", loggedIn);
            AuthToken authToken = (AuthToken) response.body();
            ((f0_2) session.d).getClass();
            GlobalApplication globalApplication = GlobalApplication.instance;
            // A missing body leaves the stored token untouched; a present body is stored, and the
            // static GlobalApplication.authToken is cleared.
            if (authToken != null) {
                Hawk.put("AUTHTOKEN", authToken);
                GlobalApplication.authToken = null;
            }
            ((f0_2) session.d).getClass();
            GlobalApplication.enableBootReceivers();
            this.onSuccess.run();
            // Returning here keeps a successful reply out of the bug-report and error branch
            // below.
            return;
        }
        try {
            UserInfo userInfo = session.e();
            String email = userInfo != null ? userInfo.getEmail() : "";
            BookingUtils.sendBugReport(((ApiServiceHolder) session.e).service, email, "GOOGLE", "registerGoogleUserToken - " + response.errorBody().toString(), LogLevel.ERROR.getTipo());
        } catch (Exception ignored) {
            Bundle bundle = new Bundle();
            bundle.putString("API", "registerGoogleUserToken" + response.errorBody().toString());
            session.f().logEvent("MSAL", bundle);
        }
        // For example, 403 runs onForbidden, while 401 or 500 runs onError.
        if (response.code() == 403) {
            this.onForbidden.run();
        } else {
            this.onError.run();
        }
    }
}
