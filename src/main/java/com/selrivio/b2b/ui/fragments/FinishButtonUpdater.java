/*
 * Runnable that sets the Finish button of an AddServicesFragment enabled and clickable together
 * from one flag, then styles it with one d_2 call when enabled and another, given the gris_03
 * color, when disabled.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;

    public final class FinishButtonUpdater implements Runnable {

        public final AddServicesFragment fragment;
        public final boolean enabled;

        public FinishButtonUpdater(AddServicesFragment fragment, boolean enabled) {
            this.fragment = fragment;
            this.enabled = enabled;
        }

        @Override
        public final void run() {
            AddServicesFragment addServicesFragment = fragment;
            // Clickability follows the enabled flag so a disabled button also ignores taps.
            addServicesFragment.btnFinish.setEnabled(enabled);
            addServicesFragment.btnFinish.setClickable(enabled);
            if (enabled)
                android.support.v4.media.session.d_2.D(addServicesFragment.btnFinish, true);
            else
                android.support.v4.media.session.d_2.E(addServicesFragment.btnFinish, fragment.getResources().getColor(R.color.gris_03), true);
        }
    }
