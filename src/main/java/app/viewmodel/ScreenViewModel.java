/*
 * Application-backed view model holding two c0 values, loadingState built with 0 and errorState
 * built empty, beside the repository object the caller supplies.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.c0;

import app.auth.MultiCallbackFactory;

public final class ScreenViewModel extends AndroidViewModel {
    public final c0 loadingState;
    public final c0 errorState;
    public final MultiCallbackFactory repository;

    public ScreenViewModel(Application application, MultiCallbackFactory repository) {
        super(application);
        this.loadingState = new c0(0);
        this.errorState = new c0();
        this.repository = repository;
    }
}
