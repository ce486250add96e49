/*
 * One listener class serves three kinds of target, choosing the cast and the action from kind, so
 * the target passed in must match kind or the cast throws ClassCastException.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;

/**
 * Click listener for several actions, chosen by kind.
 * May dismiss a dialog or call function checkAuthType.
 **/
public final class ClickActionListener2 implements View.OnClickListener {
    public final Object target;
    /**
     * 0 dismisses an AlertDialog target, 1 dismisses the assignDialog of a
     * SupervisedBookingFragmentParent, and 2 or any other value calls checkAuthType on a
     * FirstLoginActivity.
     */
    public final int kind;

    public ClickActionListener2(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ((AlertDialog) target).dismiss();
                return;
            }
            case 1: {
                ((SupervisedBookingFragmentParent) target).dialogHolder.dismiss();
                return;
            }
            // Unknown kinds share the case 2 path, so kind 5, for example, also expects a
            // FirstLoginActivity.
            case 2:
            default: {
                ((FirstLoginActivity) target).checkAuthType();
                return;
            }
        }
    }
}
