/*
 * View model of the native (e-mail and password) login screen. LoginClickListener raises loading
 * and sends the login request through the session's ApiServiceHolder (repository.e); the reply
 * lands in loginResponse, a transport failure in loginError, and LoginActivity observes all three.
 * repository is the login session shared with the other login screens
 * (GlobalApplication.getMeasurementClient()).
 */
package nativelogin;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.b0_2;

public final class NativeLoginViewModel extends AndroidViewModel {
    public final MutableLiveData loading;
    public final MutableLiveData loginResponse;
    public final MutableLiveData loginError;
    public final b0_2 repository;

    public NativeLoginViewModel(Application application, b0_2 repository) {
        super(application);
        this.loading = new MutableLiveData(Boolean.FALSE);
        this.loginResponse = new MutableLiveData();
        this.loginError = new MutableLiveData();
        this.repository = repository;
    }
}
