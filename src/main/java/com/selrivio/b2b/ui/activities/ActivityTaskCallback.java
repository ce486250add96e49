/*
 * Runs one deferred UI action picked by kind, casting target to the type that kind needs. Kind 0
 * builds MainActivity's new-version bottom dialog and wires its buttons and dismissal back through
 * this object, so the listeners reach the activity through its target field. Kinds 1 and 2 show
 * default errors on the login screens, 3 and 5 work on a RecyclerView or a ViewPager, and 4 runs a
 * pending task.
 */
package com.selrivio.b2b.ui.activities;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import tasks.PendingTask;

/**
 * UI::Activity::Runnable
 * Runs one of several deferred UI actions, chosen by its kind.
 *
 */

public final class ActivityTaskCallback implements Runnable {

    public final int kind;
    public final Object target;

    public ActivityTaskCallback(final int kind, final Object self) {
        this.kind = kind;
        this.target = self;
    }

    @Override
    public final void run() {
        switch (this.kind)
        {
            case 0:
                BottomSheetDialog dialog = new BottomSheetDialog((MainActivity) this.target);
                // The layout must contain btn_update and btn_exit, since both are looked up and
                // then used without null checks.
                dialog.setContentView(R.layout.fragment_bottom_dialog_new_version);

                Button update = (Button) dialog.findViewById(R.id.btn_update);
                Button exit = (Button) dialog.findViewById(R.id.btn_exit);
                android.support.v4.media.session.d_2.D(update, true);
                android.support.v4.media.session.d_2.z(exit);

                exit.setTextColor(GlobalApplication.instance.getResources().getColor(R.color.error));

                // Listeners are given this object rather than the activity and read its target
                // when they fire, so for kind 0 the target must be a MainActivity.
                ViewActionClickListener updateClick = new ViewActionClickListener(0, (ActivityTaskCallback) this);
                ViewDialogClickListener exitClick = new ViewDialogClickListener(0, (ActivityTaskCallback) this);
                update.setOnClickListener(updateClick);
                exit.setOnClickListener(exitClick);
                // A dismissal by any means reports code 2002, the same as the exit button.
                dialog.setOnDismissListener(new DialogDismissListener((ActivityTaskCallback) this));
                dialog.show();
                break;
            case 1:
                ((FirstLoginActivity) this.target).showDefaultError();
                break;
            case 2:
                ((LoginActivity) this.target).showErrorDialog("", "", "");
                break;
            case 3:
                // RecyclerView's deferred child update through its public API: while layout is
                // suppressed requestLayout() only marks the layout as deferred; otherwise a layout
                // pass applies the pending adapter updates.
                RecyclerView rv = (RecyclerView) this.target;
                if (rv.isLaidOut() && !rv.isLayoutRequested()) {
                    if (!rv.isAttachedToWindow()) {
                        rv.requestLayout();
                    } else if (rv.isLayoutSuppressed()) {
                        rv.requestLayout();
                    } else {
                        rv.requestLayout();
                    }
                }
                break;
            case 4:
                ((PendingTask) target).runPending();
                break;
            default:
                // ViewPager's end of scroll through its public API: computeScroll() completes the
                // finished scroll (back to idle) and a layout pass populates the pages again.
                final ViewPager pager = (ViewPager) this.target;
                pager.computeScroll();
                pager.requestLayout();
        }
    }
}
