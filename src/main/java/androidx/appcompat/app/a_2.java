/*
 * Runnable whose kind, given at construction, picks what it does for its target. Kind 3: the
 * backend allowed the booking permission check that EditLocationBookingFragment sends before a new
 * search (ApiResponseCallback kind 2), so the availability search runs on the main thread.
 */
package androidx.appcompat.app;

import com.selrivio.b2b.ui.fragments.ApiResponseCallback;
import com.selrivio.b2b.ui.fragments.EditLocationBookingFragment;

public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                ((EditLocationBookingFragment) ((ApiResponseCallback) this.target).fragment).checkAvailability();
                return;
        }
    }
}
