package com.selrivio.b2b.application.login.firstlogin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.PublicClientApplication;
import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.activities.MainActivity;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

import java.lang.reflect.Proxy;

import app.auth2.MsalAuthCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BookingServer;

/** J03/J04: an e-mail of an organisation that signs in with Microsoft or Google goes to that sign-in (up to the MSAL / Google boundary). */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    private static FirstLoginActivity enter(String email) throws Exception {
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        Screens.settle();
        ((TextView) first.findViewById(R.id.emailuser)).setText(email);
        first.findViewById(R.id.email_sign_in_button).performClick();
        Screens.settle();
        return first;
    }

    private static void assertSignedIn(Activity first) {
        assertNotNull("session token stored", ((AuthToken) Hawk.get("AUTHTOKEN")).getToken());
        assertNull(Screens.dialog());
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleDomainStartsTheGoogleSignIn() throws Exception {
        BookingServer server = Screens.backend();
        try {
            FirstLoginActivity first = enter("pablo@gg.example");
            ShadowActivity.IntentForResult started = shadowOf(first).getNextStartedActivityForResult();
            assertNotNull("Google sign-in intent started", started);
            assertEquals(9003, started.requestCode);
            assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.getComponent().getClassName());

            // Google's answer: the account with the granted scopes and its ID token (the stand-in takes the e-mail as token)
            Intent answer = new Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount",
                    GoogleSignInAccount.zaa("{\"id\":\"g-4\",\"tokenId\":\"pablo@gg.example\",\"email\":\"pablo@gg.example\","
                            + "\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"g-4\",\"grantedScopes\":[\"email\",\"profile\"]}"));
            first.onActivityResult(9003, Activity.RESULT_OK, answer);
            Screens.settle();
            assertSignedIn(first);

            // next start (AUTHTYPE GOOGLE stored): the social-login screen signs in again through Google
            LoginSocialAccountActivity social = Robolectric.buildActivity(LoginSocialAccountActivity.class).setup().get();
            Screens.settle();
            social.syncSocialGoogleAccount(null);
            assertEquals(9003, shadowOf(social).getNextStartedActivityForResult().requestCode);
            Hawk.delete("AUTHTOKEN");
            social.onActivityResult(9003, Activity.RESULT_OK, answer);
            Screens.settle();
            assertSignedIn(social);
        } finally {
            server.stop();
        }
    }

    @Test
    public void microsoftDomainCreatesTheMsalClient() throws Exception {
        BookingServer server = Screens.backend();
        try {
            FirstLoginActivity first = enter("elena@ms.example");
            // organisation client id ...0002 -> raw auth_config_single_account_production (client id ...0001)
            assertEquals("00000000-0000-0000-0000-000000000001",
                    ((PublicClientApplication) first.loginViewModel.msalClient).getConfiguration().getClientId());

            // MSAL's answer to the sign-in the screen started: an access token (the stand-in takes the e-mail as token)
            IAuthenticationResult result = (IAuthenticationResult) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {IAuthenticationResult.class}, (proxy, m, args) -> m.getName().equals("getAccessToken") ? "elena@ms.example" : m.getName().equals("toString") ? "MSAL result" : null);
            new MsalAuthCallback(first.loginViewModel, first.getEmailInput()).onSuccess(result);
            Screens.settle();
            assertSignedIn(first);
        } finally {
            server.stop();
        }
    }
}
