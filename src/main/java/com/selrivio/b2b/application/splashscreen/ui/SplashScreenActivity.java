/*
 * Shows the launch screen, picking a client-branded logo and animation when the TextAttributes
 * read in onCreate carry a non-empty splash image (fifthText), and the default Lottie animation otherwise. It
 * also copies any deep-link Uri from the launching Intent into static GlobalApplication fields.
 * onCreate starts a background thread, and the screen stays up until onRequestPermissionsResult
 * arrives, which calls routeByAuthToken. That method opens MainActivity when a token is found
 * under "AUTHTOKEN" and otherwise hands off to navigateByAuthType, which picks a login screen from
 * the AuthType string. Every route ends in startActivityAndFinish, so each routing call launches
 * exactly one screen and closes the splash.
 */
package com.selrivio.b2b.application.splashscreen.ui;

import app.inspect.TextAttributes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.f0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.b0_2;
import com.orhanobut.hawk.Hawk;

import app.ui.base.BaseActivity;

/**
 * SplashScreenActivity - Entry screen of the app.
 * 
 * This activity is responsible for:
 * 1. Displaying the splash screen with animations (either the default one or client-specific)
 * 2. Storing an incoming deep link for later handling
 * 3. Starting background work and, once the permission result arrives,
 *    routing users to the appropriate screen based on their authentication status:
 *    - If already logged in: Navigate to MainActivity
 *    - If using social login (MICROSOFT/GOOGLE/OUTLOOK): Navigate to LoginSocialAccountActivity
 *    - If using native login: Navigate to LoginActivity
 *    - Otherwise: Navigate to FirstLoginActivity
 */
public class SplashScreenActivity extends BaseActivity {

    // Default flag value (unused)
    public static final int DEFAULT_FLAG = 0;

    // Dependency injection component
    public b0_2 appComponent2;

    /**
     * Creates the splash screen layout.
     * 
     * @return Layout resource ID for the splash screen
     */
    @Override
    public final int getLayoutResId() {
        // BaseActivity receives this layout id; the views looked up in onCreate must exist in it.
        return R.layout.activity_splashscreen;
    }

    /**
     * Routes the user to the appropriate screen based on their authentication token.
     * 
     * Logic:
     * 1. Check the token storage
     * 2. If a token is stored: navigate to MainActivity
     * 3. Otherwise: navigate based on authentication type
     */
    public final void routeByAuthToken() {
        Object b0Component = ((f0_2) appComponent2.d).e;
        // Both a false result here and a null token below lead to navigateByAuthType, so
        // MainActivity opens only when a non-null AuthToken is stored under "AUTHTOKEN".
        if (Hawk.isBuilt()) {
            // Retrieve the authentication token from storage
            Object b0Component2 = ((f0_2) appComponent2.d).e;
            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
            if (authToken != null) {
                // User has a token - navigate to main app
                startActivityAndFinish(MainActivity.class);
            } else {
                // No token stored - check authentication type
                navigateByAuthType();
            }
        } else {
            // Navigate based on auth type
            navigateByAuthType();
        }
    }

    /**
     * Navigates to the appropriate screen based on the authentication type.
     * 
     * Auth Types:
     * - NATIVE: Use native email/password login screen
     * - MICROSOFT/OUTLOOK/GOOGLE: Use social login screen
     * - Other/null: First-time login screen
     */
    public final void navigateByAuthType() {
        AuthType authType = appComponent2.b();
        if (authType != null) {
            // String cases match exactly, including case: "GOOGLE" opens
            // LoginSocialAccountActivity, but "google" or "native" falls to the default branch and
            // opens FirstLoginActivity.
            switch (authType.getAuthType()) {
                case "NATIVE":
                    startActivityAndFinish(LoginActivity.class);
                    break;
                case "MICROSOFT":
                case "OUTLOOK":
                case "GOOGLE":
                    startActivityAndFinish(LoginSocialAccountActivity.class);
                    break;
                default:
                    startActivityAndFinish(FirstLoginActivity.class);
                    break;
            }
        } else {
            // A missing AuthType is treated like an unknown one, so a fresh install with nothing
            // stored ends on the first-login screen.
            startActivityAndFinish(FirstLoginActivity.class);
        }
    }

    /**
     * Helper method to navigate to an activity and close the splash screen.
     * Uses FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP to prevent
     * multiple instances of the target activity.
     * 
     * @param activityClass The activity class to navigate to
     */
    public final void startActivityAndFinish(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        // setFlags replaces any flags already on the Intent. With CLEAR_TOP plus SINGLE_TOP, if
        // the target already sits in the task, the activities above it are removed and the
        // existing instance gets onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the target screen
        // does not return to it.
        finish();
    }

    /**
     * Initializes the splash screen with animation and deep link handling.
     * 
     * Steps:
     * 1. Get dependencies via GlobalApplication
     * 2. Load client branding attributes
     * 3. Set up animations:
     *    - If a client logo exists: show custom logo + animation
     *    - Otherwise: show default animation
     * 4. Store an incoming deep link
     * 5. Start background work
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class sets up the content view, so the findViewById calls below require
        // super.onCreate to run first.
        super.onCreate(savedInstanceState);
        // Get dependency injection component
        appComponent2 = GlobalApplication.getMeasurementClient();

        // Load client branding attributes
        TextAttributes textAttributes = android.support.v4.media.session.d_2.l();
        // All four views are looked up on every launch, but only one animation is made visible on
        // each path.
        ImageView customClientSplash = findViewById(R.id.splash_background_image);
        // Default animation
        LottieAnimationView animationCorporation = findViewById(R.id.animation_native_splash);
        // Client-specific logo overlay
        ImageView logo = findViewById(R.id.splash_screen_logo_alt);
        // Client-specific animation
        LottieAnimationView animationCustomClient = findViewById(R.id.animation_client_splash);

        // Branch based on whether client has custom branding
        if (textAttributes != null && textAttributes.fifthText != null
                && !textAttributes.fifthText.isEmpty()) {
            // This branch runs only for a non-empty fifthText; a null TextAttributes, a null
            // source or "" all fall to the default animation below.
            try {
                logo.setVisibility(View.VISIBLE);
                customClientSplash.setVisibility(View.VISIBLE);
                animationCustomClient.setVisibility(View.VISIBLE);
                animationCustomClient.playAnimation();
                // Load client logo using Glide
                Glide.with(this).load(android.support.v4.media.session.d_2.o(textAttributes.fifthText)).into(logo);
            } catch (Exception e) {
                // Fallback to client animation if logo fails
                animationCustomClient.setVisibility(View.VISIBLE);
                // Views made visible before the failure stay visible; this path only makes sure
                // the client animation is shown and started.
                animationCustomClient.playAnimation();
            }
        } else {
            // No custom branding - use default animation
            animationCorporation.setVisibility(View.VISIBLE);
            animationCorporation.playAnimation();
        }

        // Check for an incoming deep link
        Intent intent = getIntent();
        // getData is null for an ordinary launcher start, so the GlobalApplication fields are
        // written only when the app is opened through a link.
        Uri uri = intent.getData();
        if (uri != null) {
            // Both static fields are set together, and only on this path; a later plain launch
            // does not reset them here.
            GlobalApplication.initialized = true;
            GlobalApplication.deepLinkUri = uri;
        }

        // Background work; routing continues in onRequestPermissionsResult
        new Thread(new androidx.activity.d_2(2, this)).start();
    }

    /**
     * Handles the result of permission requests.
     * After permissions are granted (or denied), routes to the next screen.
     * 
     * @param requestCode Permission request code
     * @param permissions Array of requested permissions
     * @param grantResults Grant results for each permission
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routing runs on every result, whatever the requestCode or grantResults, so a denied
        // permission still moves the user on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each call launches a screen and finishes this activity, so a second result would route
        // again from a finishing activity.
        routeByAuthToken();

    }
}
