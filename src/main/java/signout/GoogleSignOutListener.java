/*
 * Failure listener of the Google sign-out that LoginViewModel.signOut starts: it logs the failure
 * as a GOOGLE analytics event through the view model's session and then runs onComplete.
 */
package signout;

import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;

import logging.ErrorLogger;
import login.LoginViewModel;

public final class GoogleSignOutListener implements OnFailureListener {
    public final LoginViewModel viewModel;
    public final Runnable onComplete;

    public GoogleSignOutListener(LoginViewModel viewModel, Runnable onComplete) {
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final void onFailure(Exception exception) {
        Bundle bundle = ErrorLogger.createBundle("error", "logout GOOGLE onFailure");
        bundle.putString("message", exception.getMessage());
        this.viewModel.session.f().logEvent("GOOGLE", bundle);
        this.onComplete.run();
    }
}
