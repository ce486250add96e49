/*
 * AndroidX loader: the state of a loader that loads in the background (the library's fields are
 * not public): the current task, the task being cancelled, whether the loader was abandoned, and
 * the live data that receives each result. The loader that extends it starts the next task.
 */
package loading;

import androidx.lifecycle.MutableLiveData;

import loader.LoadTask;

public abstract class ForbiddenRunnable {
    public LoadTask task;
    public LoadTask cancellingTask;
    public boolean abandoned;
    public MutableLiveData listener;

    public abstract void executePendingTask();
}
