/*
 * Merged app class whose kind, given at construction, picks its role; e and f are the objects
 * that role casts. Kind 7: the ViewModelProvider factory of FirstLoginActivity, building a
 * FirstLoginViewModel from the Application (e) and the login session (f). Kind 8: the reply to
 * the Microsoft token login (validateOutlookUser) of LoginSocialAccountActivity, for its
 * LoginViewModel (e) and the typed e-mail (f): on success the user and the returned AUTHTOKEN are
 * stored, as login.GoogleTokenCallback does for Google, and tokenReady tells the screen to open
 * MainActivity; an error reply or a failure goes to errorLive. A kind and objects that do not
 * match fail with a ClassCastException.
 */
package androidx.emoji2.text;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth2.FirstLoginViewModel;

import com.google.android.gms.internal.measurement.b0_2;
import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import login.LoginViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class u_2 implements ViewModelProvider.Factory, Callback {
    public final int d;
    public final Object e;
    public final Object f;
    public final boolean g;

    /**
     * The instance that MainActivity.onCreate makes once (kind -1): the activity in k and a
     * main-thread Handler in e, on which ui.utils.ActionRunnable kind 0 waits for the activity.
     */
    public static u_2 n;

    /** Kind -1: the MainActivity. */
    public Object k;

    public u_2(Object first) {
        this(first, -1, null);
    }

    public u_2(android.app.Activity activity) {
        this(new android.os.Handler(android.os.Looper.getMainLooper()), -1, null);
        this.k = activity;
    }

    public u_2(Object first, int kind, Object second) {
        this.d = kind;
        this.e = first;
        this.f = second;
        this.g = false;
    }

    public u_2(Object first, Object second, int kind, boolean flag) {
        this.d = kind;
        this.e = first;
        this.f = second;
        this.g = flag;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(FirstLoginViewModel.class)) {
            return (T) new FirstLoginViewModel((Application) this.e, (b0_2) this.f);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public void onResponse(Call call, Response response) {
        LoginViewModel viewModel = (LoginViewModel) this.e;
        viewModel.loading.setValue(Boolean.FALSE);
        if (response.isSuccessful()) {
            UserInfo userInfo = new UserInfo();
            userInfo.setEmail((String) this.f);
            viewModel.session.j(userInfo);
            Hawk.put("ISLOGINOUTLOOK", Boolean.TRUE);
            Hawk.put("ISSOCIALLOGIN", Boolean.TRUE);
            AuthToken authToken = (AuthToken) response.body();
            if (authToken != null) {
                Hawk.put("AUTHTOKEN", authToken);
                GlobalApplication.authToken = null;
            }
            GlobalApplication.enableBootReceivers();
            viewModel.tokenReady.setValue(Boolean.TRUE);
            return;
        }
        viewModel.errorLive.setValue(response);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        LoginViewModel viewModel = (LoginViewModel) this.e;
        viewModel.loading.setValue(Boolean.FALSE);
        viewModel.errorLive.setValue(throwable);
    }
}
