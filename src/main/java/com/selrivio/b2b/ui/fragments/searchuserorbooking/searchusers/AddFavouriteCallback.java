/*
 * Each field means something different depending on the constructor. With a fragment and an email
 * it is the add-to-favourites callback: on success it marks the favourite, reruns the search on
 * the UI thread and shows a snackbar. With an Application, b builds an ApplicationViewModel; with
 * a parent VariableScope and a name, a builds a child scope. With no arguments it keeps counted
 * locks by key, and release pools entries once no holder is left. Only the methods matching the
 * constructor used may be called, since each casts the fields directly.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import login.ActivityHolder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.fragments.VariableScope;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.c0;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayDeque;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.util.Preconditions;
import app.dispatch.TaggedDispatcher;
import locks.CountedLock;
import logging.ErrorLogger;
import nativelogin.NativeLoginViewModel;

// Shared class: add-to-favourites callback, view model factory, scope builder and keyed lock release.
public final class AddFavouriteCallback implements Callback, c0, ViewModelProvider.Factory {

    /**
     * Holds the ContactFragment, the measurement client, a parent VariableScope or a
     * TaggedDispatcher, depending on the constructor.
     */
    public final Object fragment;
    /**
     * Holds the contact's email, the Application, a scope variable name or the HashMap of
     * CountedLock entries, depending on the constructor.
     */
    public final Object lockKey;

    public AddFavouriteCallback(Object fragment, Object lockKey) {
        
        this.fragment = fragment;
        this.lockKey = lockKey;
        
    }
    
    @Override
    public void onFailure(Call call, Throwable error) {

        ((ContactFragment) fragment).showLoadingView(false, false);
        ErrorLogger.logFailure(error, new StringBuilder("onFailure addContactToFavourites->"), "ContactFragment");
        // SocketTimeoutException is tested before IOException, its superclass, so timeouts get the
        // empty error dialog.
        if (error instanceof SocketTimeoutException) {
            ((ContactFragment) fragment).showEmptyErrorDialog();
        } else if (error instanceof IOException) {
            ((ContactFragment) fragment).showErrorDialog("", ((ContactFragment) fragment).getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ContactFragment", "request was aborted");
        } else {
            ((ContactFragment) fragment).showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {

        // In callback mode lockKey is the email of the contact being added.
        String email = (String) lockKey;
        ((ContactFragment) fragment).showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("ContactFragment", "SUCCESSFULL addContactToFavourites ");
            // Read from usersByEmail before the favourite state is updated; it is null when the
            // email is not held locally.
            UserInfo user = ((UserInfo) ((ContactFragment) fragment).usersByEmail.get(email));
            ContactFragment.setFavouriteState((ContactFragment) fragment, true, email);
            d_2.c(user);
            // The search refresh is skipped when the fragment has no activity to post to.
            if (((ContactFragment) fragment).getActivity() != null) {
                ((ContactFragment) fragment).getActivity().runOnUiThread(new Thread(new RefreshSearchRunnable(this)));
            }
            try {
                // On the main thread the snackbar is shown directly; from any other thread it is
                // posted to the activity's UI thread through an ActivityHolder.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    ((ContactFragment) fragment).showSnackbar(((ContactFragment) fragment).getContext().getResources().getString(R.string.snack_user_added_favourites));
                } else {
                    ((ContactFragment) fragment).getActivity().runOnUiThread(new Thread(new ActivityHolder(3, (ContactFragment) fragment)));
                }
            } catch (Exception e2) {
                // Any exception while posting is logged, and the snackbar is then shown directly
                // as a fallback.
                Log.e("showSnackBar", e2.getLocalizedMessage());
                ((ContactFragment) fragment).showSnackbar(((ContactFragment) fragment).getContext().getResources().getString(R.string.snack_user_added_favourites));
            }
        } else if (response.code() == 403) {
            ((ContactFragment) fragment).handleResponse(response);
        } else {
            Log.i("ContactFragment", "ELSE SUCCESSFULL addContactToFavourites ->");
            try {
                JSONObject responseJSON = new JSONObject(response.errorBody().string());
                ((ContactFragment) fragment).showErrorDialog(ErrorCode.getStatusTitle(responseJSON.getString("message")), ErrorCode.getStatusWithoutErrorCode(responseJSON.getString("message")), ErrorCode.getStatusDetails(responseJSON.getString("message")));
            } catch (Exception e3) {
                ((ContactFragment) fragment).showEmptyErrorDialog();
            }
        }
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts ApplicationViewModel or any of its supertypes; every other
        // requested class gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(NativeLoginViewModel.class)) {
            return new NativeLoginViewModel((Application) lockKey, (b0_2) fragment);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public VariableScope a(com.google.android.gms.internal.measurement.o_2 api) {

         // Each call makes a new child of the held scope and binds api there as a local value
         // under the held name.
         VariableScope scope = ((VariableScope) fragment).createChild();
         scope.setLocalValue((String) lockKey, api);
         return scope;
    }

    public AddFavouriteCallback(Application application) {
        // The Application becomes the first ViewModel argument and the measurement client the
        // second.
        this.lockKey = application;
        this.fragment = GlobalApplication.getMeasurementClient();
    }

    public AddFavouriteCallback() {
         // Lock entries are keyed by string; the dispatcher's target deque serves as the pool of
         // released entries.
         this.lockKey = new HashMap();
         this.fragment = new TaggedDispatcher(13);
    }

    /**
     * Drops one holder from the lock for safeKey, then unlocks it. The key must be present and
     * held, or checkNotNull or an IllegalStateException fires. Example: a holder count of 2
     * becomes 1 and the entry stays mapped; a count of 1 becomes 0, the entry is removed and
     * pooled if the pool has fewer than 10.
     */
    public void release(String safeKey) {
        CountedLock entry;
        // Lookup, decrement and removal happen under the instance monitor, so two release calls in
        // this object cannot both read the same count.
        synchronized (this) {
            entry = (CountedLock) ((HashMap) lockKey).get(safeKey);
            Preconditions.checkNotNull(entry, "Argument must not be null");
            int interestedThreads = entry.holderCount;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + entry.holderCount);
            }
            int interestedThreads2 = interestedThreads - 1;
            entry.holderCount = interestedThreads2;
            if (interestedThreads2 == 0) {
                CountedLock removed = (CountedLock) ((HashMap) lockKey).remove(safeKey);
                // The removed entry must equal the one just decremented; anything else means the
                // map no longer matches and an exception is thrown.
                if (removed.equals(entry)) {
                    // Keeps at most 10 released locks for reuse
                    TaggedDispatcher dispatcher = (TaggedDispatcher) fragment;
                    // The pool deque is guarded by its own monitor, taken while the instance
                    // monitor is still held.
                    synchronized (((ArrayDeque) dispatcher.target)) {
                        if (((ArrayDeque) dispatcher.target).size() < 10) {
                            ((ArrayDeque) dispatcher.target).offer(removed);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
            }
        }
        // Unlocking happens after the synchronized block, so the instance monitor is not held
        // during unlock; the entry reference is still valid even if it was pooled.
        entry.lock.unlock();
    }
    
    
}
