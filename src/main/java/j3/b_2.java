/*
 * Merged app dismiss listener: the new-version dialog of LoginActivity (auxiliaryfragments
 * ActionRunnable kind 4) closing finishes the LoginActivity that the runnable holds, as its exit
 * button does (CheckoutClickListener kind 4).
 */
package j3;

import android.content.DialogInterface;

import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ActionRunnable;

public final class b_2 implements DialogInterface.OnDismissListener {
    public final Object d;

    public b_2(Object target) {
        this.d = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((LoginActivity) ((ActionRunnable) d).target).finish();
    }
}
