/*
 * Dispatches a single click to one of four unrelated UI actions, chosen by an integer code fixed
 * at construction. The untyped target and data fields are cast to whatever types that code
 * expects. Code 0 requests the smart-parking application for a date. Code 1 raises a delete
 * confirmation for a vehicle, code 2 dismisses a dialog in the supervised-booking screen, and any
 * other value dismisses a dialog and opens the app's store listing. The arguments must be paired
 * to match the code, because a mismatch fails with a ClassCastException only when the view is
 * clicked.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingApplicationsView;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ActionRunnable;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MultiActionClickListener extends BaseClickListener {
    // 0: smart parking request, 1: vehicle deletion prompt, 2: dismiss dialog, other: open store listing
    public final int action;
    /**
     * Owner of the action: a HomeFragment for 0, a MyVehiclesFragment for 1, a
     * SupervisedBookingFragmentParent for 2 and an ActionRunnable for any other code.
     */
    public final Object target;
    /**
     * Payload of the action: a SmartParkingApplicationsView for 0, a Vehicle for 1, and a
     * DialogHolder for 2 and for the default branch.
     */
    public final Object data;

    public MultiActionClickListener(Object target, int action, Object data) {
        super();
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void performAction(View view) {
        switch (action) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) target;
                Date applicationDate = ((SmartParkingApplicationsView) data).getApplicationDate();
                // The bearer header below is built from the token persisted under the AUTHTOKEN
                // key, so this branch relies on a token having been saved.
                AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
                // The loading view is shown before the asynchronous request; nothing in this
                // method hides it again, so that is left to HomeRequestCallback.
                homeFragment.showLoadingView(true, false);
                // Uses the default locale and time zone and zero-pads month and day, so a date in
                // month 3, day 5 is sent with 03 and 05.
                String date = new SimpleDateFormat("yyyy-MM-dd").format(applicationDate);
                homeFragment.logger.deleteSmartParkingRequests("Bearer " + token.getToken(), "ANDROID/3.11.7", date)
                        .enqueue(new FragmentResponseCallback(homeFragment, 2));
                break;
            }
            case 1: {
                MyVehiclesFragment vehiclesFragment = (MyVehiclesFragment) target;
                vehiclesFragment.hideSoftInput();
                // Set on the fragment before the dialog is shown, so the vehicle is already in
                // place when the dialog's result comes back.
                vehiclesFragment.selectedVehicle = (Vehicle) data;
                ErrorDialogConfig config = new ErrorDialogConfig();
                config.title = vehiclesFragment.getString(R.string.my_vehicles_delete_warning_title);
                config.message = vehiclesFragment.getString(R.string.my_vehicles_delete_warning_description);
                config.cancelable = true;
                // 8001 identifies this dialog's result to the fragment and must stay in step with
                // the code the fragment checks.
                config.iconRes = 8001;
                config.positiveLabel = vehiclesFragment.getResources().getString(R.string.delete);
                config.cancelable = true;
                config.negativeLabel = vehiclesFragment.getResources().getString(R.string.exit);
                vehiclesFragment.showDialog(config);
                break;
            }
            case 2:
                ((SupervisedBookingFragmentParent) target).hideSoftInput();
                ((DialogHolder) data).dismiss();
                break;
            default: {
                // The holder's activity is cast to LoginActivity, so this branch only works when
                // the holder belongs to the login screen.
                Context context = (LoginActivity) ((ActionRunnable) target).target;
                ((DialogHolder) data).dismiss();
                String packageName = context.getPackageName();
                // The market scheme targets an installed store app; if no activity handles it, the
                // web listing for the same package name is tried instead.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            }
        }
    }
}
