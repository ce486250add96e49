/*
 * Shows a splash animation, records any app-link data and starts SplashThread; routeToNextScreen
 * then picks the next activity from what Hawk has stored. A stored AUTHTOKEN leads to
 * MainActivity; otherwise the saved AUTHTYPE chooses between LoginActivity,
 * LoginSocialAccountActivity and FirstLoginActivity. Every route goes through launchActivity,
 * which finishes the splash so it leaves the back stack. Here routeToNextScreen is reached from
 * onRequestPermissionsResult.
 */
package com.selrivio.b2b.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.ui.base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.data.models.getauthtoken.response.AuthToken;
import com.bumptech.glide.b_2;
import com.orhanobut.hawk.Hawk;

import config.AppConfiguration;

import imageload.ImageUrl;

public class SplashScreenActivity extends BaseActivity { // inherits Activity
    /**
     * The activity is passed as both of StartupTask's first two arguments, with true to execute.
     */
    public static void runStartupTask(SplashScreenActivity activity) {
        new com.selrivio.b2b.ui.utils.StartupTask(activity, activity).execute(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splashscreen;
    }

    public final void routeToNextScreen() {
        // With Hawk already built, a token wins. Otherwise NATIVE goes to LoginActivity and
        // OUTLOOK or MICROSOFT to the social screen. GOOGLE, any other type, a null type string or
        // no record go to FirstLoginActivity.
        if (Hawk.isBuilt()) {
            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");

            if (authToken != null) {
                launchActivity(new Intent(this, MainActivity.class));
            } else {
                AuthType authType = (AuthType) Hawk.get("AUTHTYPE");

                if (authType != null) {
                    if (authType.getAuthType() != null && authType.getAuthType().equals(AuthTypes.NATIVE.name())) {
                        launchActivity(new Intent(this, LoginActivity.class));
                    } else if (authType.getAuthType() != null && (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || (authType.getAuthType().equals(AuthTypes.MICROSOFT.name())))) {
                        launchActivity(new Intent(this, LoginSocialAccountActivity.class));
                    } else {
                        launchActivity(new Intent(this, FirstLoginActivity.class));
                    }
                } else {
                    launchActivity(new Intent(this, FirstLoginActivity.class));
                }
            }
        } else {
            // Hawk is built first and AUTHTOKEN is not read on this path. Unlike the branch above,
            // GOOGLE joins OUTLOOK and MICROSOFT on LoginSocialAccountActivity.
            Hawk.init(getApplicationContext()).build();
            AuthType authType = (AuthType) Hawk.get("AUTHTYPE");

            if (authType != null) {
                if (authType.getAuthType() != null && authType.getAuthType().equals(AuthTypes.NATIVE.name())) {
                    launchActivity(new Intent(this, LoginActivity.class));
                } else if (authType.getAuthType() != null && (authType.getAuthType().equals(AuthTypes.OUTLOOK.name()) || (authType.getAuthType().equals(AuthTypes.MICROSOFT.name())) || (authType.getAuthType().equals(AuthTypes.GOOGLE.name())))) {
                    launchActivity(new Intent(this, LoginSocialAccountActivity.class));
                } else {
                    launchActivity(new Intent(this, FirstLoginActivity.class));
                }
            } else {
                launchActivity(new Intent(this, FirstLoginActivity.class));
            }
        }
    }

    public final void launchActivity(Intent intent) {
        // If the target is already on the stack, CLEAR_TOP with SINGLE_TOP drops the activities
        // above it and reuses that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfiguration configuracion = GlobalApplication.getConfiguration();

        final ImageView splashBackground = findViewById(R.id.splash_background_image);
        final LottieAnimationView lottieAnimationView = findViewById(R.id.animation_native_splash);
        final ImageView logotipoView = findViewById(R.id.splash_screen_logo_alt);
        final LottieAnimationView lottieAnimationViewTrade = findViewById(R.id.animation_client_splash);

        // A non-empty launchLogo shows the background, the logo loaded from it and the client
        // animation. If that setup throws, the client animation is shown anyway, and views already
        // made visible stay so. With no configuration or an empty launchLogo, only the native
        // animation is shown.
        if(configuracion != null) {
            String logotipoLanzamientoConfig = configuracion.launchLogo;

            if(logotipoLanzamientoConfig != null && !logotipoLanzamientoConfig.equals("")) {
                try {
                    logotipoView.setVisibility(View.VISIBLE);
                    splashBackground.setVisibility(View.VISIBLE);
                    lottieAnimationViewTrade.setVisibility(View.VISIBLE);
                    lottieAnimationViewTrade.c();
                    ImageUrl imageUrl = GlobalApplication.buildImageUrl(configuracion.launchLogo);
                    b_2.c(this).c(this).o(imageUrl).w(logotipoView);
                } catch (Exception e) {
                    lottieAnimationViewTrade.setVisibility(View.VISIBLE);
                    lottieAnimationViewTrade.c();
                }
            } else {
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.c();
            }
        } else {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.c();
        }

        // App Links
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();

        // The link data is copied into GlobalApplication statics; a launch without data does not
        // reset them.
        Uri appLinkData = appLinkIntent.getData();
        if (appLinkData != null) {
            GlobalApplication.openedFromLink = true;
            GlobalApplication.linkData = appLinkData;
        }
        // SplashThread starts only after the views and link data are set up.
        new SplashThread(this).start();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        routeToNextScreen();
    }
}
