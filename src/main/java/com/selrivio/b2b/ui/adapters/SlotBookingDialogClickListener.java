/*
 * Cancels the booking picked in a dialog once the user taps a button. It first dismisses the
 * dialog. It then reads the stored auth token and shows the fragment's loading view. For FORCE it
 * sends a force-cancel request, and for CANCEL a plain cancel request, each for the fragment's
 * current bookingSlot and the booking id held here. Any other CancelType only dismisses the
 * dialog.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.DialogInterface;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.fragments.FragmentCallback2;
import com.selrivio.b2b.ui.fragments.InfoFindSlotBookingFragment;
import com.selrivio.b2b.ui.fragments.RequestCallback;

import logging.ErrorLogger;

public final class SlotBookingDialogClickListener implements DialogInterface.OnClickListener {
    public final CancelType action;
    public final FindSlotAdapter2 owner;
    public final String bookingId;

    public SlotBookingDialogClickListener(final FindSlotAdapter2 ownerRef, final CancelType actionRef, final String bookingRef) {
        this.owner = ownerRef;
        this.action = actionRef;
        this.bookingId = bookingRef;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final FindSlotAdapter2 o_ = owner;
        final CancelType act = action;
        final String id = bookingId;
        final DialogInterface d = dialog;
        final InfoFindSlotBookingFragment frag = o_.fragment;
        // The dialog is dismissed before the action is chosen, so it closes even when no request
        // is sent.
        d.dismiss();
        if (act == CancelType.FORCE) {
            // The value stored under "AUTHTOKEN" is cast to AuthToken and combined with a "Bearer
            // " builder by ErrorLogger.withAccessToken to form the first request argument.
            final AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            frag.showLoadingView(true, false);
            frag.logger.forceFindSlotOption(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
                    "ANDROID/3.11.7", frag.bookingInfo.title, id)
                    .enqueue(new RequestCallback(frag, 2)); // closes the poll once forced
        } else if (CancelType.CANCEL == act) {
            final AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            frag.showLoadingView(true, false);
            // This builds the same request as the FORCE branch, but the response goes to
            // FragmentCallback2 with code 4 rather than RequestCallback with code 2.
            frag.logger.deleteFindSlotOption(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
                    "ANDROID/3.11.7", frag.bookingInfo.title, id)
                    .enqueue(new FragmentCallback2(frag, 4)); // the poll reloads, or closes with its last option
        }
    }
}
