/*
 * Serves both as the sign-out listener of the single-account MSAL client and as the selection
 * listener of a features dialog, and the four untyped fields mean different things in each role.
 * For sign-out, fragment holds a LoginViewModel, callback and textView hold Runnables, and dialog
 * holds an Activity. For selection, fragment is a BookingDinnerFragment, the type of callback
 * picks building or floor handling, textView is a TextView and dialog is a FeaturesDialogFragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import api.ApiServiceHolder;

import logging.ErrorLogger;

import login.LoginViewModel;

import app.util.BookingUtils;
import app.util.LogLevel;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;

public class AccountSignOutCallback implements SelectionCallback, ISingleAccountPublicClientApplication.SignOutCallback {
    /**
     * The fields are left untyped so one class can carry either role, and each method casts them,
     * so an argument that doesn't fit the role in use fails with ClassCastException when that
     * method runs.
     */
    public final Object fragment, callback;
    public final Object textView, dialog;

    public AccountSignOutCallback(Object fragment, Object callback, Object textView, Object dialog) {
        this.fragment = fragment;
        this.callback = callback;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onSignOut() {
        // A null callback turns a successful sign-out into a no-op.
        if (callback != null) {
            ((Runnable) callback).run();
        }
    }
    @Override
    public void onError(MsalException exception) {
        com.google.android.gms.internal.measurement.b0_2 logger = ((LoginViewModel) fragment).session;
        ((Runnable) textView).run();
        try {
            // Stays empty unless the host activity is the social login screen, which is the only
            // place an email field is read from.
            String emailuser = "";
            if (((Activity) dialog) instanceof LoginSocialAccountActivity) {
                EditText etEmail = (EditText) ((LoginSocialAccountActivity) dialog).findViewById(R.id.emailuser);
                emailuser = etEmail.getText().toString();
            }
            // Any exception while reading the email or sending the report, including a missing
            // view, falls to the catch, which logs the MSAL error code and message as an analytics
            // event instead.
            BookingUtils.sendBugReport(((ApiServiceHolder) logger.e).service, emailuser, "MSAL", "LoginOutlookActivity05 - "+ exception.getErrorCode(), LogLevel.ERROR.getTipo());
        } catch (Exception e){
            Bundle bundle = ErrorLogger.createBundle("error", "logoutAuthOutlook");
            bundle.putString("message", exception.getErrorCode() + " - " + exception.getMessage());
            logger.f().logEvent("MSAL", bundle);
        }
    }

    @Override
    public void onSelectionChanged(ArrayList items) {
        final BookingDinnerFragment fragment = (BookingDinnerFragment) this.fragment;
        // An empty selection skips all updates, but the dialog is still dismissed below.
        if (items.size()>0) {
            // In this role callback is not a Runnable but a sample object whose type decides
            // whether the first picked item is a building or a floor; later items are ignored.
            if (callback instanceof Building) {
                fragment.selectBuilding((Building) items.get(0));
            }else if(callback instanceof Floor) {
                // A floor is stored directly and only the loading state is cleared, while a
                // building goes through selectBuilding.
                fragment.selectedFloor = (Floor) items.get(0);
                fragment.setLoadingState(false);
            }
            ((TextView) textView).setText(items.get(0).toString());
        }
        //Cerramos el dialogo
        ((FeaturesDialogFragment) this.dialog).dismiss();
    }
}
