/*
 * View model of the terms and conditions screen: loading, the result of sending the accepted
 * policies and the status code of that request, beside the repository that reaches the user data
 * and the backend.
 */
package app.terms;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.concurrency.QueueViewModelFactory;

public final class TermsViewModel extends AndroidViewModel {
    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData result = new MutableLiveData();
    public final MutableLiveData status = new MutableLiveData();
    public final QueueViewModelFactory repository;

    public TermsViewModel(Application application, QueueViewModelFactory repository) {
        super(application);
        this.repository = repository;
    }
}
