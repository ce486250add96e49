/*
 * Runs one of three deferred UI jobs, chosen by the int code: hide a swipe row's delete
 * background, show a non-cancelable error dialog on the social-login screen, or recreate an
 * activity. Below API 28 the recreate path uses the reflective handles held statically in
 * RecreateWorkaround. It registers an ActivityLifecycleWatcher before the relaunch and posts its
 * cleanup to the main handler afterwards. Whenever a handle or lookup is missing, or a step
 * throws, it falls back to Activity.recreate.
 */
package com.selrivio.b2b.ui.adapters;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.ui.utils.ActionRunnable;

import lifecycle.ActivityLifecycleWatcher;
import recreation.RecreateWorkaround;
import dialogs.ErrorDialogClickListener;
import app.util3.DispatchRunnable;

import java.lang.reflect.Method;

public final class DelayedActionRunnable implements Runnable {
    /**
     * Despite its name this holds a branch code, not a Context: 0 expects a SwipeRevealViewHolder,
     * 1 a LoginSocialAccountActivity, and any other value an Activity.
     */
    public final int context;
    public final Object target;

    public DelayedActionRunnable(int context, Object target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (context) {
            case 0:
                SwipeRevealViewHolder reservablesBinding = (SwipeRevealViewHolder) target;
                // Runs as the end action posted by SwipeRevealViewHolder.closeSwipe, so the
                // background is set GONE only after its fade-out has finished.
                reservablesBinding.deleteBackground.setVisibility(View.GONE);
                break;
            case 1:
                LoginSocialAccountActivity activity = (LoginSocialAccountActivity) target;
                int flags = LoginSocialAccountActivity.DEFAULT_FLAGS;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.error_title));
                builder.setMessage(activity.getString(R.string.errorocurrido));
                // Because the dialog cannot be cancelled, the accept button, whose listener
                // receives the activity, is the only way to leave it.
                builder.setCancelable(false);
                builder.setPositiveButton(activity.getResources().getString(R.string.accept), new ErrorDialogClickListener(activity));
                builder.show();
                break;
            default:
                Activity target = (Activity) this.target;
                // An activity that is already finishing is left alone and nothing is recreated.
                if (!target.isFinishing()) {
                    Handler mainHandler = RecreateWorkaround.handler;
                    Method requestRelaunchActivity = RecreateWorkaround.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 on, the platform recreate is called directly, with no
                    // reflection.
                    if (sdkInt >= 28) {
                        target.recreate();
                    } else {
                        // Below API 28 the activity is relaunched through reflection where possible
                        if ((sdkInt != 26 && sdkInt != 27 || requestRelaunchActivity != null)
                                && (RecreateWorkaround.performStopWithReason != null || RecreateWorkaround.performStop != null)) {
                            // The reflective path is tried only when, on API 26 or 27, the
                            // relaunch method was found, and at least one of the two fields was
                            // found. For example, on API 27 with relaunchMethod null the condition
                            // is false, and control drops to the plain recreate.
                            try {
                                // Both the token and the record lookups must be non-null. If
                                // either one is null, control leaves the try block and reaches the
                                // plain recreate below.
                                Object mToken = RecreateWorkaround.tokenByActivity.get(target);
                                if (mToken != null) {
                                    Object mActivity = RecreateWorkaround.recordByActivity.get(target);
                                    if (mActivity != null) {
                                        Application application = target.getApplication();
                                        // The watcher is registered first, and a DispatchRunnable
                                        // carrying it, code 5 and the token is posted before the
                                        // relaunch. That puts it in the main-thread queue ahead of
                                        // the cleanup posted in the finally block.
                                        ActivityLifecycleWatcher callbacks = new ActivityLifecycleWatcher(target);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        mainHandler.post(new DispatchRunnable(callbacks, 5, mToken));
                                        boolean preAndroid28 = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (preAndroid28) {
                                                // Only API 26 and 27 invoke the reflected method,
                                                // passing the record and token plus fixed null, zero
                                                // and false arguments. Other levels below 28 call
                                                // recreate inside the same watcher setup.
                                                requestRelaunchActivity.invoke(mActivity, mToken, null, null, 0, false, null, null, false, false);
                                            } else {
                                                target.recreate();
                                            }
                                        } finally {
                                            // Posting in finally queues the cleanup even if the
                                            // invoke throws. The exception then reaches the outer
                                            // catch, and control continues to the plain recreate.
                                            mainHandler.post(new ActionRunnable(application, callbacks));
                                        }
                                        // Returning here skips the fallback recreate after a
                                        // reflective relaunch that completed.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Falls back to a plain recreate below
                            }
                        }
                        target.recreate();
                    }
                }
        }
    }
}
