/*
 * Runs one of three deferred actions, chosen by the kind given to the constructor, with target as
 * the object acted on and payload as its input. Kind 0 handles a free-space query for a booking
 * fragment: it offers the free locations for single selection, refreshes the fragment when none
 * are free, or reports the error. Kind 1 passes a throwable to CrashlyticsCore.c. Any other kind
 * handles an authentication-type response on the first-login screen and starts Microsoft, Google
 * or native sign-in. Each kind must be paired with a target and payload of the types its branch
 * casts to, or run throws ClassCastException.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Intent;
import android.util.Log;

import app.dispatch.TaggedDispatcher;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpaceResponse;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.microsoft.identity.client.PublicClientApplication;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Response;

import signin.SignInClient;
import com.google.android.gms.auth.api.Auth;
import app.auth2.FirstLoginViewModel;

public final class ResponseRunnable implements Runnable {
    /**
     * Picks the branch in run: 0, 1, or any other value for the first-login branch.
     */
    public final int kind;
    /**
     * Cast, depending on kind, to SeatSelectionController, CrashlyticsCore or FirstLoginActivity.
     */
    public final Object target;
    /**
     * Cast, depending on kind, to a FreeSpaceResponse Response, a Throwable or an AuthType
     * Response.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, kind, payload, which differs from the field order.
     */
    public ResponseRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int x;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BookingCallback callback = (BookingCallback) obj;
                Response<FreeSpaceResponse> response = (Response) this.payload;
                // Every UI effect of this branch goes through the controller's bookingFragment,
                // not through the controller itself.
                BookingFragment callback2 = callback.fragment;
                String str = "FREE_LOCATIONS";
                // A successful response splits on whether any resources are free, a 403 goes to
                // the fragment's own handleResponse, and every other failure is read as a JSON
                // error body.
                if (response.isSuccessful()) {
                    Log.i("BookingFragment", "SUCCESSFULL getFreeSpaces ->" + ((FreeSpaceResponse) response.body()).toString());
                    Hawk.delete(str);
                    ArrayList freeLocations = new ArrayList();
                    // Only a non-empty free list is copied and leads to the available list in
                    // single-selection mode; an empty list leads to a refresh instead.
                    if (((FreeSpaceResponse) response.body()).getFreeResources().size() > 0) {
                        freeLocations.addAll(((FreeSpaceResponse) response.body()).getFreeResources());
                        Hawk.put(str, freeLocations);
                        callback2.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
                    } else {
                        // With no repeat dates only the floors are refreshed, otherwise the
                        // booking view; refreshOnUiThreadWithFlag(true) follows in both cases.
                        if (callback2.repeatDates == null || callback2.repeatDates.isEmpty()) {
                            BookingFragment.refreshFloorsOnUiThread(callback2);
                        } else {
                            BookingFragment.refreshOnUiThread(callback2);
                        }
                        callback2.refreshOnUiThreadWithFlag(true);
                    }
                } else if (response.code() == 403) {
                    callback2.handleResponse(response);
                } else {
                    // The message field of the error body supplies the dialog's title, text and
                    // details, each derived through ErrorCode. Any exception here, such as a null
                    // error body, non-JSON text or a missing message key, falls back to the empty
                    // error dialog.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        callback2.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                    } catch (Exception e) {
                        callback2.showEmptyErrorDialog();
                    }
                }
                return;
            case 1:
                CrashlyticsCore crashlyticsCore = (CrashlyticsCore) obj;
                CrashlyticsCore.c(crashlyticsCore, (Throwable) this.payload);
                return;
            default:
                FirstLoginActivity activity = (FirstLoginActivity) obj;
                // The response only contributes its status code; the auth type itself is read from
                // the view model.
                Response<AuthType> response2 = (Response) this.payload;
                int i = FirstLoginActivity.NO_FLAGS;
                // Any status other than 200 skips all sign-in setup and ends in the generic
                // sign-in error dialog below.
                if (response2.code() == 200) {
                    AuthType authType = activity.loginViewModel.dependencies.b();
                    if (FirstLoginActivity.isMicrosoftAuthType(authType)) {
                        String id = authType.getConfig().getId();
                        // Each known configuration id has its own MSAL configuration file
                        switch (id) {
                            case "00000000-0000-0000-0000-000000000001":
                                x = 0;
                                break;
                            case "00000000-0000-0000-0000-000000000002":
                                x = 1;
                                break;
                            case "00000000-0000-0000-0000-000000000003":
                                x = 2;
                                break;
                            case "00000000-0000-0000-0000-000000000004":
                                x = 3;
                                break;
                            default:
                                x = -1;
                                break;
                        }
                        // Turns the index into a raw configuration resource. Index order and
                        // resource suffix differ: for example, index 1 maps to
                        // auth_config_single_account_production and index 3 to
                        // auth_config_single_account_production3. An unknown id keeps -1.
                        switch (x) {
                            case 0:
                                x = R.raw.auth_config_single_account_production2;
                                break;
                            case 1:
                                x = R.raw.auth_config_single_account_production;
                                break;
                            case 2:
                                x = R.raw.auth_config_single_account_production4;
                                break;
                            case 3:
                                x = R.raw.auth_config_single_account_production3;
                                break;
                            default:
                                x = -1;
                                break;
                        }
                        if (x != -1) {
                            FirstLoginViewModel firstLoginViewModel = activity.loginViewModel;
                            // The single-account client is built from the application context and
                            // the chosen configuration, and its result goes to a TaggedDispatcher
                            // that wraps the view model, so run has no further UI work to do.
                            PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.instance, x, new TaggedDispatcher(7, firstLoginViewModel));
                            return;
                        }
                        // Reached only when the configuration id matched none of the known ids.
                        activity.showErrorDialog("", activity.getString(R.string.id_outlook_unrecognized), "", null);
                        return;
                    } else if (authType.getAuthType().equals(AuthTypes.GOOGLE.name())) {
                        // Checks the suffix of the trimmed Android client id; on a mismatch an
                        // error dialog is built from string resources and shown.
                        if (!activity.loginViewModel.dependencies.b().getConfig().getAndroid().trim().endsWith(".apps.googleusercontent.com")) {
                            String title = activity.getResources().getString(R.string.error_title);
                            String errorMessage = activity.getResources().getString(R.string.googleidnoreconocida);
                            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                            errorDialogConfig.title = title;
                            errorDialogConfig.message = errorMessage;
                            activity.showDialog(errorDialogConfig);
                        }
                        FirstLoginViewModel firstLoginViewModel2 = activity.loginViewModel;
                        String[] scopes = firstLoginViewModel2.dependencies.c();
                        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                        builder.requestIdToken(authType.getConfig().getAndroid());
                        // The first scope is passed on its own and the rest fill the extra array
                        // shifted down one index; for example, three scopes give firstScope plus a
                        // two-element array holding scopes 1 and 2.
                        Scope firstScope = new Scope(scopes[0]);
                        Scope[] scopeArr = new Scope[(scopes.length - 1)];
                        for (int i2 = 1; i2 < scopes.length; i2++) {
                            scopeArr[i2 - 1] = new Scope(scopes[i2]);
                        }
                        builder.requestScopes(firstScope, scopeArr);
                        // The Google sign-in intent is not started here; it is handed to
                        // scopeLiveData.j.
                        firstLoginViewModel2.scopeLiveData.setValue(new SignInClient(activity, Auth.GOOGLE_SIGN_IN_API, builder.build(), new androidx.lifecycle.o0_2(16)).getSignInIntent());
                        return;
                    } else {
                        // Every other auth type goes to the native LoginActivity, and the
                        // first-login activity is finished so it does not stay on the back stack.
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.setFlags(603979776);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                }
                // Uses the error title string with the sign-in error text, and no details.
                activity.showErrorDialog(activity.getResources().getString(R.string.error_title), activity.getString(R.string.iniciarsesionerror), "", null);
                return;
        }
    }
}
