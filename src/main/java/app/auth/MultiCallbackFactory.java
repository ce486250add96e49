/*
 * One object plays several unrelated roles, picked by kind and by the constructor used: a
 * view-model factory, a picker reset hook, a bitmap-decode error check, Retrofit callbacks for an
 * auth-token request, and a holder for a binder messenger. Each role reads target and data and
 * casts them to the type it expects. A method called on an instance built for another role
 * therefore fails with ClassCastException. Kind 3 pairs an email with a FirstLoginViewModel for
 * the callbacks, and kinds 5 and 7 come from constructors that only store objects.
 */
package app.auth;

import api.ApiServiceHolder;
import app.auth2.FirstLoginViewModel;
import app.concurrency.QueueViewModelFactory;
import app.messaging.CompatMessenger;
import app.picker.PickerRangeListener;
import app.picker.DecodeCallbacks;
import app.terms.TermsViewModel;
import app.util.BookingUtils;
import app.util.LogLevel;
import app.viewmodel.ScreenViewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.google.android.gms.common.GoogleApiAvailability;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiCallbackFactory implements ViewModelProvider.Factory, DecodeCallbacks, Callback {
    /**
     * Selects the role; b only tests for 1, and every other value builds the terms view model.
     */
    public final int kind;
    /**
     * Role-specific object: an Application, a PickerRangeListener, an email String or a Messenger,
     * depending on how the instance was built.
     */
    public Object target;
    /**
     * Companion of target for the same role: a factory, QueueViewModelFactory, ExceptionCatchingInputStream,
     * FirstLoginViewModel, CompatMessenger or GoogleApiAvailability.
     */
    public Object data;

    /**
     * Leaves target and data null; they must be assigned before any method that casts them is
     * called.
     */
    public MultiCallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Kind 1 builds ScreenViewModel; any other kind, including 3, 5 and 7, falls through to
        // TermsViewModel.
        switch (kind) {
            case 1:
                return createScreenViewModel(modelClass);
            default:
                return createTermsViewModel(modelClass);
        }
    }

    private final ViewModel createScreenViewModel(Class modelClass) {
        // isAssignableFrom accepts the requested class itself or any supertype of ScreenViewModel,
        // so asking for ViewModel also succeeds; unrelated classes throw.
        if (modelClass.isAssignableFrom(ScreenViewModel.class)) {
            Application application = (Application) this.target;
            // For this role data must be another MultiCallbackFactory, which is passed to the view
            // model.
            MultiCallbackFactory factory = (MultiCallbackFactory) this.data;
            return new ScreenViewModel(application, factory);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    private final ViewModel createTermsViewModel(Class modelClass) {
        if (modelClass.isAssignableFrom(TermsViewModel.class)) {
            Application application = (Application) this.target;
            QueueViewModelFactory dataSource = (QueueViewModelFactory) this.data;
            return new TermsViewModel(application, dataSource);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    @Override
    public void reset() {
        PickerRangeListener pickerRangeListener = (PickerRangeListener) this.target;
        // The lock is the listener's own monitor, so this write cannot interleave with other
        // blocks synchronized on the same listener.
        synchronized (pickerRangeListener) {
            pickerRangeListener.count = pickerRangeListener.values.length;
        }
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap, BitmapPool bitmapStore) {
        try {
            // Only a stored exception causes any action; with none, the method returns and the
            // bitmap stays with the caller.
            IOException exception = ((ExceptionCatchingInputStream) this.data).getException();
            if (exception != null) {
                // Any bitmap is handed back to the store before the failure propagates, so it
                // isn't dropped along with the exception.
                if (bitmap != null) {
                    bitmapStore.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original IOException unwrapped, even though this method
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        FirstLoginViewModel firstLoginViewModel = (FirstLoginViewModel) this.data;
        // Loading ends and signedIn is set to TRUE on failure as well, exactly as in onResponse.
        firstLoginViewModel.loading.setValue(Boolean.FALSE);
        firstLoginViewModel.signedIn.setValue(Boolean.TRUE);

        // Logging is best effort: any exception while building or sending the entry, such as a
        // null message from t, is swallowed so the domain update below still runs.
        try {
            BookingUtils.logApiEvent(((ApiServiceHolder) firstLoginViewModel.dependencies.e).service,
                    (String) this.target, "API",
                    "getAuthTokenOutlook onfailure" + t.getMessage().toString(), LogLevel.ERROR.getTipo());
        } catch (Exception ex) {}

        // A cancelled call leaves domainLiveData untouched; other failures report -1, a value that
        // no HTTP status code uses.
        if (!call.isCanceled()) {
            firstLoginViewModel.domainLiveData.setValue(-1);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String email = (String) this.target;
        FirstLoginViewModel firstLoginViewModel = (FirstLoginViewModel) this.data;
        firstLoginViewModel.loading.setValue(Boolean.FALSE);
        firstLoginViewModel.signedIn.setValue(Boolean.TRUE);
        // Success stores a UserInfo that carries only the email, plus the token body, and always
        // reports 200; a 201 response still yields 200.
        if (response.isSuccessful()) {
            final UserInfo userInfo = new UserInfo();
            userInfo.setEmail(email);
            firstLoginViewModel.dependencies.j(userInfo);
            firstLoginViewModel.dependencies.saveAuthToken((AuthToken) response.body());
            firstLoginViewModel.domainLiveData.setValue(200);
        } else {
            // The HTTP code is published before logging, so a failure to read the error body
            // cannot suppress it.
            firstLoginViewModel.domainLiveData.setValue(response.code());

            try {
                BookingUtils.logApiEvent(((ApiServiceHolder) firstLoginViewModel.dependencies.e).service,
                        email, "API", "getAuthTokenOutlook" + response.errorBody().string(),
                        LogLevel.ERROR.getTipo());
            } catch (Exception ex) {}

        }

    }

    public MultiCallbackFactory(IBinder binder) throws RemoteException {
        super();
        kind = 5;
        // Exactly one of target and data ends up non-null: target for the platform messenger
        // descriptor, data for the compat one.
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            target = new Messenger(binder);
            data = null;
        } else {
            // Any other descriptor is rejected with a logged warning and a RemoteException; a null
            // descriptor prints as null in the warning.
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.data = new CompatMessenger(binder);
            target = null;
        }
    }

    public MultiCallbackFactory() {
        super();
        // Kind 7 starts with an empty SparseIntArray in target and the shared GoogleApiAvailability
        // instance in data.
        kind = 7;
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        target = new SparseIntArray();
        data = availability;
    }

    public MultiCallbackFactory(FirstLoginViewModel firsLogin, String email) {
        super();
        // Kind 3 is the auth-token callback set-up read by onResponse and onFailure: data is the
        // view model and target is the email.
        kind = 3;
        data = firsLogin;
        target = email;
    }

    /**
     * Stores the arguments without checks, so callers must pair kind with the objects that role
     * casts to.
     */
    public MultiCallbackFactory(Object target, int kind, Object data) {
        super();
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler lets any Throwable escape; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
