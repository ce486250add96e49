/*
 * Observer of the first-login screen (kind 11, target FirstLoginActivity): shows the error dialog
 * that the endpoint check posts to FirstLoginViewModel.accountLiveData when it falls back to the
 * default endpoint. A null value, posted when the check fails outright, shows nothing.
 */
package concurrency;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

public final class ServiceClickListener implements Observer {
    public final int kind;
    public final Object target;

    public ServiceClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorDialogConfig configuration = (ErrorDialogConfig) value;
        if (configuration != null) {
            ((FirstLoginActivity) this.target).showDialog(configuration);
        }
    }
}
