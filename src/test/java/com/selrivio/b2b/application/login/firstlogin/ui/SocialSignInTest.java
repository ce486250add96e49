package com.selrivio.b2b.application.login.firstlogin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.AuthenticationResultAdapter;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.Prompt;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.common.java.cache.CacheRecord;
import com.microsoft.identity.common.java.dto.AccessTokenRecord;
import com.microsoft.identity.common.java.dto.AccountRecord;
import com.microsoft.identity.common.java.request.SdkType;
import com.microsoft.identity.common.java.result.LocalAuthenticationResult;
import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.activities.MainActivity;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BookingServer;

/**
 * An e-mail of an organisation that signs in with Microsoft or Google goes to that sign-in; the
 * sign-in service answers at its boundary as its library would, and the app goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SocialSignInTest.MicrosoftSignIn.class, instrumentedPackages = "com.microsoft.identity.client")
public class SocialSignInTest {

    /**
     * MSAL's interactive sign-in and its silent token request end at Microsoft's sign-in service, which
     * can't be had here: they wait for the test to answer through the callback the app handed to MSAL.
     */
    @Implements(SingleAccountPublicClientApplication.class)
    public static class MicrosoftSignIn {
        static String loginHint;
        static AuthenticationCallback signIn;
        static SilentAuthenticationCallback silent;

        @Implementation
        protected void signIn(Activity activity, String hint, String[] scopes, Prompt prompt, AuthenticationCallback callback) {
            loginHint = hint;
            signIn = callback;
        }

        @Implementation
        protected void signIn(Activity activity, String hint, String[] scopes, AuthenticationCallback callback) {
            loginHint = hint;
            signIn = callback;
        }

        @Implementation
        protected void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback) {
            silent = callback;
        }
    }

    @Before
    public void noSignInYet() {
        MicrosoftSignIn.loginHint = null;
        MicrosoftSignIn.signIn = null;
        MicrosoftSignIn.silent = null;
    }

    /** What MSAL hands the app for a signed-in account: its result, holding the access token (the stand-in takes the e-mail as token). */
    private static IAuthenticationResult microsoftAnswer(String email) {
        AccountRecord account = new AccountRecord();
        account.setHomeAccountId("ms-3.tenant");
        account.setLocalAccountId("ms-3");
        account.setRealm("tenant");
        account.setEnvironment("login.ms.example");
        account.setUsername(email);
        account.setAuthorityType("MSSTS");
        AccessTokenRecord token = new AccessTokenRecord();
        token.setSecret(email);
        token.setAccessTokenType("Bearer");
        token.setRealm("tenant");
        token.setTarget("User.Read");
        token.setExpiresOn(String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        CacheRecord record = CacheRecord.builder().account(account).accessToken(token).build();
        return AuthenticationResultAdapter.adapt(new LocalAuthenticationResult(record, Collections.singletonList(record), SdkType.MSAL, false));
    }

    private static FirstLoginActivity enter(String email) throws Exception {
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        Screens.settle();
        ((TextView) first.findViewById(R.id.emailuser)).setText(email);
        Screens.click(first.findViewById(R.id.email_sign_in_button));
        return first;
    }

    /** MSAL builds its client on a thread of its own before it signs in: on a loaded machine the user waits longer for its page. */
    private static void waitForMsal(java.util.function.BooleanSupplier reached) throws InterruptedException {
        for (int i = 0; i < 20 && !reached.getAsBoolean(); i++) Screens.settle();
    }

    private static void assertSignedIn(Activity screen) {
        assertNotNull("session token stored", ((AuthToken) Hawk.get("AUTHTOKEN")).getToken());
        assertNull(Screens.dialog());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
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
            shadowOf(first).receiveResult(started.intent, Activity.RESULT_OK, answer);
            Screens.settle();
            assertSignedIn(first);

            // next sign-in (AUTHTYPE GOOGLE stored, no session): the social-login screen signs in again through Google
            Hawk.delete("AUTHTOKEN");
            LoginSocialAccountActivity social = Robolectric.buildActivity(LoginSocialAccountActivity.class).setup().get();
            Screens.settle();
            Screens.tap(social.getWindow().getDecorView(), "Cuenta de Google");
            started = shadowOf(social).getNextStartedActivityForResult();
            assertEquals(9003, started.requestCode);
            shadowOf(social).receiveResult(started.intent, Activity.RESULT_OK, answer);
            Screens.settle();
            assertSignedIn(social);
        } finally {
            server.stop();
        }
    }

    /** From the first-login screen a Microsoft user signs in, reaches the main screen, and after signing out signs in again from the social screen. */
    @Test
    public void microsoftUserSignsInAndAgainFromTheSocialScreen() throws Exception {
        BookingServer server = Screens.backend();
        try {
            FirstLoginActivity first = enter("elena@ms.example");
            waitForMsal(() -> MicrosoftSignIn.loginHint != null);
            assertEquals("MSAL sign-in started for the e-mail", "elena@ms.example", MicrosoftSignIn.loginHint);
            MicrosoftSignIn.signIn.onSuccess(microsoftAnswer("elena@ms.example"));
            Screens.settle();
            MainActivity main = (MainActivity) Screens.next(first);

            // the start chain asks MSAL for a token silently before it refreshes the session
            waitForMsal(() -> MicrosoftSignIn.silent != null);
            assertNotNull("silent token request", MicrosoftSignIn.silent);
            MicrosoftSignIn.silent.onSuccess(microsoftAnswer("elena@ms.example"));
            Screens.settle();
            assertNull(Screens.dialog());
            assertEquals("elena@ms.example", com.selrivio.b2b.application.GlobalApplication.getUserInfo().getEmail());
            assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Reservas de hoy (0)"));

            shadowOf(main).getNextStartedActivity();
            Screens.tap(main.getWindow().getDecorView(), "Mi perfil");
            androidx.recyclerview.widget.RecyclerView options = main.findViewById(R.id.optionspreferences);
            options.scrollToPosition(options.getAdapter().getItemCount() - 1);  // the user scrolls to the end of the profile's list
            Screens.settle();
            Screens.tap(options, "Cerrar sesión");
            Screens.tap(Screens.dialog().getWindow().getDecorView(), "Cerrar sesión");
            Activity social = Screens.next(main);
            assertTrue(String.valueOf(social), social instanceof LoginSocialAccountActivity);

            MicrosoftSignIn.loginHint = null;
            Screens.tap(social.getWindow().getDecorView(), "Cuenta de Microsoft");
            waitForMsal(() -> MicrosoftSignIn.loginHint != null);
            assertEquals("elena@ms.example", MicrosoftSignIn.loginHint);
            MicrosoftSignIn.signIn.onSuccess(microsoftAnswer("elena@ms.example"));
            Screens.settle();
            assertSignedIn(social);
        } finally {
            server.stop();
        }
    }
}
