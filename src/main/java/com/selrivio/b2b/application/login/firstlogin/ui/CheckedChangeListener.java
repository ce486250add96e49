/*
 * Observes FirstLoginViewModel.tokenLiveData: once a sign-in token was accepted by the backend and
 * stored (TRUE), MainActivity opens and the first-login screen closes, as on the Microsoft path
 * (domainLiveData 200).
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.ui.activities.MainActivity;

public final class CheckedChangeListener implements Observer {
    public final FirstLoginActivity activity;

    public CheckedChangeListener(FirstLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Boolean.TRUE.equals(value)) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
