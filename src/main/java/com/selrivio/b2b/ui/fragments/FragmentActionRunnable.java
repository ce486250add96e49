/*
 * Runs one of three deferred UI actions for the Retrofit callback it holds, with kind choosing
 * both the action and the holder's expected type: 0 opens the resource info dialog of a
 * BookingFragment, 1 acts on an invitation callback's button, and any other value closes an
 * InfoSupervisedBookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.Button;

import retrofit2.Callback;

public final class FragmentActionRunnable implements Runnable {

    public final Callback<?> holder;
    public final int kind;

    public FragmentActionRunnable(Callback<?> holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((BookingFragment) ((FragmentCallback) holder).fragment).showResourceInfoDialog();
                break;
            case 1:
                InvitationResponseCallback buttonCallback = (InvitationResponseCallback) holder;
                android.support.v4.media.session.d_2.g((Button) buttonCallback.button, true, 0);
            break;
            default:

                // Result code 50000 is set before the profile refresh and the pop, so the previous
                // screen receives it once this fragment leaves.
                FragmentCallback callback = (FragmentCallback)holder;
                ((InfoSupervisedBookingFragment) callback.fragment).setFragmentResult(50000, null);
                ((com.selrivio.b2b.ui.activities.MainActivity) callback.fragment.getActivity()).fetchUserProfile(); // the Bookings tab's supervised list
                ((InfoSupervisedBookingFragment) callback.fragment).pop();
            break;
        }
    }
}
