/*
 * Closes a dialog when run: the "Google Play services is updating" dialog that ActivityStateHolder
 * mode 4 shows, once PackageAddedReceiver sees the update finished. owner is who showed it.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.app.Dialog;

import com.facebook.crypto.CryptoConfig;

import cryptocore.SupervisedBookingCallback;
import keychain.KeyChainStore;
import nativecrypto.KeyProvider;

public final class DialogDismissCallback implements Runnable {

    public final Object owner;
    public final Dialog dialog;

    public DialogDismissCallback(Object owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    // Conceal's crypto parts (app.calendar.MultiCallback kind 8 encrypts and decrypts through them).
    public Object callback;

    public DialogDismissCallback(KeyChainStore keyChain, KeyProvider library, CryptoConfig config) {
        this(null, null);
        androidx.fragment.app.x0_2 checkedKeyChain = new androidx.fragment.app.x0_2(6);
        checkedKeyChain.e = keyChain;
        checkedKeyChain.k = config;
        this.callback = new SupervisedBookingCallback(checkedKeyChain, library, config);
    }

    @Override
    public void run() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
