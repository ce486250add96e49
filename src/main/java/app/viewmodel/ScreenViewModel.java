/*
 * Application-backed view model holding two live values, loadingState starting false and errorState
 * empty, beside the repository object the caller supplies.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.MultiCallbackFactory;

public final class ScreenViewModel extends AndroidViewModel {
    public final MutableLiveData loadingState;
    public final MutableLiveData errorState;
    public final MultiCallbackFactory repository;

    public ScreenViewModel(Application application, MultiCallbackFactory repository) {
        super(application);
        this.loadingState = new MutableLiveData(Boolean.FALSE);
        this.errorState = new MutableLiveData();
        this.repository = repository;
    }
}
