/*
 * Screen with an email field and a submit button. onCreate builds the API client, inflates the
 * layout and wires the button to ClickHandler with action 0. showMessage and showProgress show an
 * accept-only message dialog and a tagged progress dialog from any thread. Both do their UI work
 * directly on the main thread and otherwise hand it to a Runnable posted with runOnUiThread.
 */
package com.selrivio.b2b.ui.activities;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import api.client.BookingApi;
import app.dispatch.ApiClientFactory;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.recognition.graphics.MultiTaskRunnable;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;

public class ResetPasswordActivity extends AppCompatActivity {

    public AutoCompleteTextView emailField;
    public BookingApi session;

    /**
     * Code given to every JsonContext that showMessage builds.
     */
    public static final int defaultCode = 0;

    public ProgressDialogFragment progressDialogFragment;

    public AlertDialog alertDialog;

    /**
     * Uses the theme's secondary colour, stored without '#', when one is set; e.g. 1A73E8 becomes
     * #1A73E8. Otherwise it falls back to title_blue. Color.parseColor throws
     * IllegalArgumentException for text that is not a valid colour.
     */
    public static void applyButtonTextColor(Button btn) {
        UserResources userResourcesItem = GlobalApplication.userResources;
        if (userResourcesItem != null && userResourcesItem.getTheme() != null && !userResourcesItem.getTheme().getSecondaryColor().equals("")) {
            btn.setTextColor(Color.parseColor("#" + userResourcesItem.getTheme().getSecondaryColor()));
        } else {
            btn.setTextColor(GlobalApplication.instance.getResources().getColor(R.color.title_blue));
        }
    }

    public final void showMessageDialog(JsonContext context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        // Not cancelable, so back or an outside tap won't close it; only the Accept button,
        // handled by DismissDialogListener, does.
        builder.setCancelable(false);
        builder.setMessage( (String) context.target);
        builder.setPositiveButton(getResources().getString(R.string.accept),
                new DismissDialogListener(this, context));
        alertDialog = builder.create();
        alertDialog.show();

        // Buttons are fetched after show() because AlertDialog creates its button views only once
        // shown; the null checks skip any button it lacks.
        final Button button = this.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            applyButtonTextColor(button);
        }

        final Button button2 = this.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button2 != null) {
            applyButtonTextColor(button2);
        }
    }

    public final void showMessage(final String message) {
        JsonContext context = new JsonContext(defaultCode);
        context.target = message;

        //Theads verification
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showMessageDialog(context);
        }
        else {
            // Off the main thread, the context goes to MultiTaskRunnable with action 1, which runs
            // on the UI thread.
            Runnable r = new MultiTaskRunnable(this, 1, context);
            // The Thread is never started: runOnUiThread calls its run(), which runs r on the UI
            // thread.
            runOnUiThread(new Thread(r));
        }
    }

    public final void showProgress(boolean _show) {
        //Theads verifications
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (_show) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Looks up by tag first, so a repeated show request reuses the existing dialog
                // instead of stacking another.
                progressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag("progressDialog");
                if (progressDialogFragment == null) {
                    progressDialogFragment = new ProgressDialogFragment();
                    progressDialogFragment.show(fragmentManager, "progressDialog");
                }
            } else {
                FragmentManager fragmentManager2 = getSupportFragmentManager();
                progressDialogFragment = (ProgressDialogFragment) fragmentManager2.findFragmentByTag("progressDialog");
                if (progressDialogFragment != null) {
                    progressDialogFragment.cancelTimer();
                    progressDialogFragment.dismiss();
                }
            }
        }
        else {
            // Same hand-off as showMessage, with ProgressDialogRunnable carrying the show flag to
            // the UI thread.
            Runnable r = new ProgressDialogRunnable(this, _show);
            runOnUiThread(new Thread(r));
        }

    }

    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // The API client exists before the button is wired, so a click through ClickHandler can
        // already use session.
        session = ApiClientFactory.create();
        setContentView(R.layout.activity_reset_password);
        emailField = findViewById(R.id.emailreset);

        Button mEmailSignInButton = findViewById(R.id.email_sign_in_button_reset);
        mEmailSignInButton.setOnClickListener(new ClickHandler(0, this));
    }
}
