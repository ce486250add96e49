/*
 * Runs one of four deferred actions on a target object, picked by the mode given at construction,
 * so one Runnable type can be posted for different jobs. Mode 0 shows a no-resources dialog over a
 * ParkingBookingController's home fragment, mode 1 reports a TIMEOUT IOException to an
 * RpcCallback, and mode 2 calls into a CalendarView. Any other mode refreshes a Refreshable. The
 * target must match the cast for its mode, or run throws ClassCastException.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.kizitonwose.calendarview.CalendarView;

import app.refresh.Refreshable;
import app.rpc.RpcCallback;

import java.io.IOException;

public final class TaskRunnable implements Runnable {

    public final Object target;
    public final int mode;

    public TaskRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                ((Refreshable) this.target).refresh();
                return;
            case 2:
                ((CalendarView) this.target).notifyCalendarChanged();
                return;
            case 1:
                RpcCallback callback = (RpcCallback) this.target;
                IOException iOException = new IOException("TIMEOUT");
                // A warning is logged only when onError returns true; a false result ends the run
                // silently.
                if (!callback.onError(iOException)) return;
                Log.w("Rpc", "No response");
                return;
            case 0:
                ParkingBookingController controller = (ParkingBookingController) this.target;
                ErrorDialogConfig config = new ErrorDialogConfig();
                Fragment homeFragment = controller.homeFragment;
                String title = homeFragment.getResources().getString(R.string.msg_dialog_not_resources_available_range_title);
                config.title = title;
                String message = homeFragment.getResources().getString(R.string.msg_sala_no_recursos_disponibles_desc);
                config.message = message;
                config.positiveAction = new MultiActionClickListener(1, this);
                String positiveLabel = homeFragment.getResources().getString(R.string.dialogverdisponibilidad);
                config.positiveLabel = positiveLabel;
                config.cancelable = true;
                String negativeLabel = homeFragment.getResources().getString(R.string.volver);
                config.negativeLabel = negativeLabel;
                CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(config);
                // The dialog goes through the home fragment's FragmentManager, so homeFragment
                // must still be attached when this runs.
                dialog.show(homeFragment.getFragmentManager(), "CustomErrorDialogFragment");
                return;
        }
    }
}
