/*
 * Confirms deleting a status from a dialog that offers a radio choice. When the button is checked,
 * the whole recurring series is removed through the API; otherwise only the one status is removed
 * via deleteStatus. The dialog always closes first, and nothing else happens unless the holder's
 * fragment is a UserStatusFragment.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.fragments.PageResult;
import com.selrivio.b2b.ui.fragments.UserStatusFragment;

import base.BaseFragment;
import logging.ErrorLogger;

public final class RadioConfirmListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final RadioButton radioButton;
    public final org.threeten.bp.LocalDate resources;
    public final LegendItem itemHolder;
    public final WorkingStatusCalendar fragmentHolder;

    public RadioConfirmListener(WorkingStatusCalendar fragmentHolder, AlertDialog dialog, RadioButton radioButton, org.threeten.bp.LocalDate resources, LegendItem itemHolder) {
        this.fragmentHolder = fragmentHolder;
        this.dialog = dialog;
        this.radioButton = radioButton;
        this.resources = resources;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        Fragment fragment = fragmentHolder.fragment;
        if (fragment instanceof UserStatusFragment) {
            boolean checked = radioButton.isChecked();
            LegendItem item = this.itemHolder;
            // Deleting the series sends the series master id and the date from
            // resources.F(md.b_2.f). Loading is shown before the call, and the result is left to
            // FindSlotCallback in mode 5.
            if (checked) {
                String currentDate = resources.format(org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE);
                BaseFragment baseFragment = (UserStatusFragment) fragment;
                String seriesMasterId = item.error.getSeriesMasterId();
                baseFragment.showLoading(true, false);
                // The bearer header is built from the AUTHTOKEN entry read from Hawk storage, and
                // errorHandled is reset to false before each request.
                AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                GlobalApplication.syncEnabled = false;
                baseFragment.logger.deleteSeriesMasterDay(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", currentDate, seriesMasterId)
                        .enqueue(new com.selrivio.b2b.ui.fragments.PageResult(baseFragment, 5));
                return;
            }
            ((UserStatusFragment) fragment).deleteStatus(item.error.getId());
        }
    }
}
