/*
 * Handles the confirm tap of a dialog on the booking info screen that holds a value to open. The
 * dialog is always dismissed first. If "do not show again" is not checked, the value goes straight
 * to openUrl. Otherwise the user preferences are saved on the server, and the value is handed to
 * the callback that handles that request.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.orhanobut.hawk.Hawk;

public final class BookingConfirmClickListener implements View.OnClickListener {
    public final CustomErrorDialogFragment dialog;
    public final String editedValue;
    public final InfoBookingFragment infoFragment;

    public BookingConfirmClickListener(InfoBookingFragment infoBookingFragment, CustomErrorDialogFragment customErrorDialogFragment, String editedValue) {
        this.infoFragment = infoBookingFragment;
        this.dialog = customErrorDialogFragment;
        this.editedValue = editedValue;
    }

    @Override
    public final void onClick(View view) {
        InfoBookingFragment infoBookingFragment = this.infoFragment;
        CustomErrorDialogFragment customErrorDialogFragment = this.dialog;
        String editedValue = this.editedValue;
        customErrorDialogFragment.dismiss();
        // A missing checkbox counts as unchecked, so the value is opened at once with no network
        // call.
        if (customErrorDialogFragment.getCheckBoxNotShowAgain() == null || !customErrorDialogFragment.getCheckBoxNotShowAgain().isChecked()) {
            infoBookingFragment.openUrl(editedValue);
            return;
        }
        // "Do not show again" is checked: save the preference before continuing
        infoBookingFragment.showLoadingView(true, false);
        // The request sends a bearer token read from Hawk under AUTHTOKEN and the application's
        // current user preferences. The loading view shown above is not hidden here;
        // InfoBookingCallback3 receives the fragment, the value and 1.
        infoBookingFragment.logger.updateUserPreferences("Bearer " + ((AuthToken) Hawk.get("AUTHTOKEN")).getToken(), "ANDROID/3.11.7", GlobalApplication.getUserPreferences().getUserPreferencesInfo()).enqueue(new InfoBookingCallback3(infoBookingFragment, editedValue, 1));
    }
}
