/*
 * Runs one of several unrelated callbacks chosen by kind, using the two operands in first and
 * second. Each case casts them to the types it expects, so kind and operands must match or a
 * ClassCastException follows. The cases finish a trigger URI registration after its future
 * completes, refresh a selected shift row, pass a value to a consumer, finish a background load,
 * queue newer trigger URIs, store a value and complete a task continuation. toString gives a
 * custom description only for kind 0.
 */
package app.util3;

import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.MutableLiveData;

import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.ui.adapters.ExpandableViewHolder;
import com.selrivio.b2b.ui.adapters.ShiftsAdapter;
import com.google.android.gms.tasks.RuntimeExecutionException;

import androidx.core.util.Consumer;

import contacts.AssignContactHolder;

import loader.LoadTask;
import loader.TaskStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import loading.ForbiddenRunnable;

import measurement.ListRefreshRunnable;
import measurement.PersistedState;
import measurement.TriggerRegistrar;
import measurement.AnalyticsTracker;
import measurement.VehicleClickListener;

import lifecycle.ActivityLifecycleWatcher;

import tasks.ContinuationRunner;
import com.google.android.gms.tasks.Task;
import tasks.TaskImpl;

import authutil.AuthUtils;
import app.auth2.ApiCallbackTask;

public final class DispatchRunnable implements Runnable {

    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * The operand passed first is stored in second, the reverse of the three-argument constructor.
     */
    public DispatchRunnable(Object second, Object first, int kind, boolean ignored) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }


    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object target = this.first;
        switch (kind) {
            case 0: {
                ApiCallbackTask callbackTask = (ApiCallbackTask) this.second;
                ListenableFuture listenableFuture = (ListenableFuture) target;
                try {
                    // Blocks until the future completes. On failure the ExecutionException's
                    // cause, or the runtime exception or Error itself, goes to
                    // handleRegistrationError and the success steps below are skipped.
                    AuthUtils.awaitUninterruptibly(listenableFuture);
                } catch (ExecutionException e) {
                    callbackTask.handleRegistrationError(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    callbackTask.handleRegistrationError(e2);
                    return;
                }
                TriggerRegistrar manager = (TriggerRegistrar) callbackTask.target;
                manager.checkThread();
                callbackTask.notifyUriSources();
                // On success the registering flag is cleared and backoffCount reset to 1 before
                // the next pending URI is registered.
                manager.registering = false;
                manager.retryDelaySeconds = 1;
                VehicleClickListener logger = ((AnalyticsTracker) manager.tracker).clickListener;
                AnalyticsTracker.ensureLoggerReady(logger);
                logger.verboseLogger
                        .log(((ListRefreshRunnable) callbackTask.extra).uri, "Successfully registered trigger URI");
                manager.processNextTrigger();
                return;
            }
            case 1: {
                ((ExpandableViewHolder) target).subtitleText.setVisibility(0);
                ShiftsAdapter shiftsAdapter = (ShiftsAdapter) this.second;
                ArrayList arrayList = shiftsAdapter.shifts;
                // The selected shift's index is read before selectedShift is cleared, because
                // indexOf on null afterwards would not find the row.
                target = arrayList.get(arrayList.indexOf(shiftsAdapter.selectedShift));
                // With no free resources left, the selection and the fragment's chosen seat are
                // dropped; both branches call e with the same row position.
                if (((FreeSeatsMap) target).getFreeResources().size() == 0) {
                    int indexOf = arrayList.indexOf(shiftsAdapter.selectedShift);
                    shiftsAdapter.selectedShift = null;
                    shiftsAdapter.fragment.selectedFreeSeats = null;
                    shiftsAdapter.notifyItemChanged(indexOf);
                } else
                    shiftsAdapter.notifyItemChanged(arrayList.indexOf(shiftsAdapter.selectedShift));
                return;
            }
            case 2:
                ((Consumer) target).accept(this.second);
                return;
            case 3: {
                LoadTask loadTask = (LoadTask) this.second;
                // A cancelled task matters only if it is the loader's cancellingTask; then that
                // slot is cleared and executePendingTask runs.
                if (loadTask.cancelled.get()) {
                    ForbiddenRunnable loader = loadTask.loader;
                    if (loader.cancellingTask == loadTask) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    ForbiddenRunnable loader = loadTask.loader;
                    // A result is delivered only if the task is still current and the loader is
                    // not abandoned: to i on the main thread, otherwise to j. A task that is
                    // neither current nor cancelling is dropped.
                    if (loader.task == loadTask) {
                        if (!loader.abandoned) {
                            SystemClock.uptimeMillis();
                            loader.task = null;
                            MutableLiveData listener = loader.listener;
                            if (listener != null) {
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    listener.setValue(target);
                                } else {
                                    listener.postValue(target);
                                }
                            }
                        }
                    } else if (loader.cancellingTask == loadTask) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                }
                // Status becomes FINISHED on every path, whether or not the result was used.
                loadTask.status = TaskStatus.FINISHED;
                return;
            }
            case 4: {
                TriggerRegistrar manager = (TriggerRegistrar) target;
                manager.checkThread();
                // Below SDK 30 nothing is queued and registration is not started.
                if (Build.VERSION.SDK_INT >= 30) {
                    List list = (List) this.second;
                    PersistedState store = ((AnalyticsTracker) manager.tracker).persistedState;
                    AnalyticsTracker.ensureStateReady(store);
                    SparseArray timestamps = store.getUriSources();
                    for (ListRefreshRunnable triggerUri : (List<ListRefreshRunnable>) list) {
                        int source = triggerUri.source;
                        // A URI is queued when its source has no stored timestamp or a strictly
                        // older one: stored 100 queues a URI stamped 150, but skips one stamped
                        // 100 or 80.
                        if (!timestamps.contains(source) || ((Long) timestamps.get(source)).longValue() < triggerUri.timestamp)
                            manager.getPendingTriggers()
                                    .add(triggerUri);
                    }
                    manager.processNextTrigger();
                    return;
                }
                return;
            }
            case 5:
                ((ActivityLifecycleWatcher) target).value = this.second;
                return;
            default: {
                // Every kind not listed above is treated as a continuation, with first the
                // finished TaskImpl and second the runner.
                ContinuationRunner runner = (ContinuationRunner) this.second;
                if (((TaskImpl) target).canceled) {
                    runner.completion.setCanceled();
                    return;
                } else {
                    Object result;
                    try {
                        result = runner.continuation.then((Task) target);
                    } catch (RuntimeExecutionException e_2) {
                        // A RuntimeExecutionException is unwrapped when its cause is an Exception,
                        // otherwise the wrapper itself is set; Errors thrown by then are not
                        // caught.
                        if (e_2.getCause() instanceof Exception) {
                            runner.completion.setException((Exception) e_2.getCause());
                            return;
                        } else {
                            runner.completion.setException(e_2);
                            return;
                        }
                    } catch (Exception e) {
                        runner.completion.setException(e);
                        return;
                    }
                    runner.completion.setResult(result);
                    return;
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Links a new x0_2 holder after helper's current tail and stores the callback task
                // in it; other kinds use Object.toString.
                AssignContactHolder helper = new AssignContactHolder(DispatchRunnable.class.getSimpleName());
                ApiCallbackTask apiCallbackTask = (ApiCallbackTask) this.second;
                x0_2 holder = new x0_2(5);
                ((x0_2) helper.tail).k = holder;
                helper.tail = holder;
                holder.e = apiCallbackTask;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
