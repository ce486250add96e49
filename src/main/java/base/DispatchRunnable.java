/*
 * Runs one of several deferred actions, chosen by type, on a receiver and payload captured at
 * construction, on whatever thread later executes it. Type 0 shows an error dialog on a
 * BaseFragment and 1 starts a batch of item change animations. Type 2 sets consent, 3 updates an
 * analytics client id and 4 finishes a job service job. Any other type runs a Callable and hands
 * its outcome to a TaskCompletionSource. Each case casts receiver and payload to the types it needs,
 * so callers must pair them correctly with the type.
 */
package base;

import android.app.Service;
import android.app.job.JobParameters;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.calendar.MultiCallback;

import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import measurement.AnalyticsSettings;
import measurement.AnalyticsTracker;
import measurement.BuildingTextWatcher;
import measurement.ConsentManager;

import recycler.ChangeInfo;
import recycler.DefaultItemAnimator;
import recycler.NewHolderAnimatorListener;
import recycler.OldHolderAnimatorListener;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object payload;

    public DispatchRunnable(Object receiver, int type, Object payload) {
        this.type = type;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Takes payload before receiver. The boolean is not stored and only tells this constructor
     * apart from the other.
     */
    public DispatchRunnable(Object payload, Object receiver, int type, boolean unused) {
        this.type = type;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i2 = 0;
        // The type selects which deferred action runs on receiver and payload
        switch (this.type) {
            case 0:
                ((BaseFragment) this.receiver).showDialog((ErrorDialogConfig) this.payload);
                return;
            case 1:
                DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) this.receiver;
                ArrayList list = (ArrayList) this.payload;
                int size = list.size();
                // Either holder of a ChangeInfo may be missing; only the views present are
                // animated, and each animated holder is recorded in changeAnimations.
                while (i2 < size) {
                    ChangeInfo changeInfo = (ChangeInfo) list.get(i2);
                    ArrayList arrayList = defaultItemAnimator.changeAnimations;
                    long j = defaultItemAnimator.changeDuration;
                    RecyclerView.ViewHolder baseViewHolder = changeInfo.oldHolder;
                    View view = baseViewHolder == null ? null : baseViewHolder.itemView;
                    RecyclerView.ViewHolder baseViewHolder2 = changeInfo.newHolder;
                    View view2 = baseViewHolder2 != null ? baseViewHolder2.itemView : null;
                    if (view != null) {
                        ViewPropertyAnimator duration = view.animate().setDuration(j);
                        arrayList.add(changeInfo.oldHolder);
                        // The old view moves by the change delta while fading out; for example,
                        // fromX 10 and toX 40 give translationX 30.
                        duration.translationX(changeInfo.toX - changeInfo.fromX);
                        duration.translationY(changeInfo.toY - changeInfo.fromY);
                        duration.alpha(0.0f).setListener(new OldHolderAnimatorListener(defaultItemAnimator, changeInfo, duration, view)).start();
                    }
                    if (view2 != null) {
                        ViewPropertyAnimator animate = view2.animate();
                        arrayList.add(changeInfo.newHolder);
                        // The new view animates from its current offset and alpha back to zero
                        // translation and full alpha, using the same duration as the old view.
                        animate.translationX(0.0f).translationY(0.0f).setDuration(j).alpha(1.0f)
                                .setListener(new NewHolderAnimatorListener(defaultItemAnimator, changeInfo, animate, view2)).start();
                    }
                    i2++;
                }
                // After all animations have started, the batch is emptied and removed from
                // changesQueue.
                list.clear();
                defaultItemAnimator.changesQueue.remove(list);
                return;
            case 2:
                ((ConsentManager) this.receiver).setConsent((Boolean) this.payload, true);
                return;
            case 3:
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((ConsentManager) this.payload).tracker;
                AnalyticsSettings settings = analyticsTracker.getSettings();
                String str = (String) this.receiver;
                String str2 = settings.clientId;
                boolean z = false;
                // A save happens only when a previous client id existed and differs. Null to "a"
                // stores without saving, "a" to "b" saves, and "a" to "a" rewrites the same value
                // without saving.
                if (str2 != null && !str2.equals(str)) {
                    z = true;
                }
                settings.clientId = str;
                if (z) {
                    analyticsTracker.getSettings().save();
                }
                return;
            case 4:
                MultiCallback multiCallback = (MultiCallback) this.payload;
                JobParameters jobParameters = (JobParameters) this.receiver;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((BuildingTextWatcher) (Service) multiCallback.target).finishJob(jobParameters);
                return;
            default:
                TaskCompletionSource listenerRegistry = (TaskCompletionSource) this.payload;
                try {
                    listenerRegistry.setResult(((Callable) this.receiver).call());
                    return;
                } catch (Exception e) {
                    listenerRegistry.setException(e);
                    return;
                } catch (Throwable th) {
                    listenerRegistry.setException(new RuntimeException(th));
                    return;
                }
        }

    }
}
