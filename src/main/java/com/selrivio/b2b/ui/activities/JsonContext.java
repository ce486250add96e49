/*
 * Acts as one callback object whose behaviour depends on what target holds; each method casts
 * target to the type it needs, so calling a method that does not match the target throws
 * ClassCastException. With the no-argument constructor, target is a CountDownLatch with count 1,
 * released by onCanceled, onFailure(Exception) or onSuccess, so a waiting thread resumes on any
 * outcome. With a BookingRecurrentAdapter target, it handles a request from an
 * InfoFixedResourceFragment and, on success, asks MainActivity to fetch working status again.
 * Other targets are used for tree deserialization, removing a RecyclerView child, and sending an
 * EventBatch through a binder call.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter;
import com.selrivio.b2b.ui.fragments.InfoFixedResourceFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.reflect.TypeToken;

import common.EventBatch;
import com.google.android.gms.common.api.internal.RemoteCall;
import logging.ErrorLogger;
import parcel.ParcelHelper;
import results.ResultListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.OnSuccessListener;
import telemetry.LoggingClient;
import telemetry.LoggingServiceProxy;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JsonContext implements Callback, ResultListener, OnSuccessListener, OnFailureListener, OnCanceledListener, RemoteCall {
    /**
     * Holds whatever the constructor was given. The int constructor leaves it null, so every
     * method that dereferences it then fails.
     */
    public Object target;

    public JsonContext(Object target) {
        this.target = target;
    }

    /**
     * The Gson of the tree adapter must be the target. The type token is built before the null
     * check, so a null element still needs a usable type and then returns null without building a
     * reader.
     */
    public Object deserialize(com.google.gson.JsonElement element, Class type) {
        com.google.gson.Gson gson = (com.google.gson.Gson) this.target;
        // getClass() throws at once if the target is null, before any reading starts.
        gson.getClass();
        TypeToken typeToken = TypeToken.get((Type) type);
        if (element == null) {
            return null;
        }
        // Reads the element through a tree reader
        com.google.gson.internal.bind.JsonTreeReader reader = new com.google.gson.internal.bind.JsonTreeReader(element);
        return gson.fromJson(reader, typeToken.getType());
    }

    /**
     * A latch with count 1: whichever of the three completion methods runs first releases it, and
     * later countDown calls leave the count at zero.
     */
    public JsonContext() {
        this.target = new CountDownLatch(1);
    }

    /**
     * The int is ignored and target stays null.
     */
    public JsonContext(int i) {
    }

    /**
     * Needs a RecyclerView target. A child that exists is reported detached to the RecyclerView and has its
     * running animation cleared before removeViewAt; an index with no child skips that step.
     */
    public final void removeChildAt(int i) {
        ViewGroup recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            ((RecyclerView) recyclerView).onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * The fragment's loading view is hidden before any branch, so it goes away on every outcome.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        BookingRecurrentAdapter bookingRecurrentAdapter = (BookingRecurrentAdapter) this.target;
        ((InfoFixedResourceFragment) bookingRecurrentAdapter.fragment).showLoadingView(false, false);
        // Success fetches working status through the host activity, so the fragment must be
        // attached to a MainActivity at this point.
        if (response.isSuccessful()) {
            ((MainActivity) bookingRecurrentAdapter.fragment.getActivity()).fetchUserWorkingStatus(true);
        } else if (response.code() == 403) {
            // A 403 goes to the fragment's own handleResponse instead of showing the body's
            // message.
            bookingRecurrentAdapter.fragment.handleResponse(response);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                bookingRecurrentAdapter.fragment.showErrorMessage(ErrorCode.getStatus(jsonObject.getString("message")));
            } catch (Exception e) {
                BaseFragment baseFragment = bookingRecurrentAdapter.fragment;
                baseFragment.showErrorMessage(baseFragment.getContext().getResources().getString(R.string.errorocurrido));
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Sends the EventBatch target as binder transaction 1 with flag 1 (IBinder.FLAG_ONEWAY), so
     * the call does not wait and no reply parcel is passed.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            LoggingClient client = (LoggingClient) obj;
            TaskCompletionSource preferencesStore = (TaskCompletionSource) obj2;
            LoggingServiceProxy proxy = (LoggingServiceProxy) client.getService();
            EventBatch eventBatch = (EventBatch) this.target;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.f);
            int marker = ParcelHelper.marker;
            // A leading int marks presence: 0 for a null batch, or 1 followed by the batch's own
            // parcel form.
            if (eventBatch == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                eventBatch.writeToParcel(obtain, 0);
            }
            try {
                proxy.e.transact(1, obtain, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                obtain.recycle();
            }
            // The store completes with null only after transact returns. Any throwable, checked or
            // not, is rethrown unchanged.
            preferencesStore.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same classification order as the MainActivity failure handlers and logs under the
     * CessionAdapter tag, after hiding the loading view.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        ErrorLogger.logFailure(th, new StringBuilder("onFailure ->"), "CessionAdapter");
        BookingRecurrentAdapter bookingRecurrentAdapter = (BookingRecurrentAdapter) this.target;
        ((InfoFixedResourceFragment) bookingRecurrentAdapter.fragment).showLoadingView(false, false);
        if (th instanceof SocketTimeoutException) {
            BaseFragment baseFragment = bookingRecurrentAdapter.fragment;
            baseFragment.showErrorMessage(baseFragment.getResources().getString(R.string.errorocurrido));
        } else if (th instanceof IOException) {
            BaseFragment baseFragment = bookingRecurrentAdapter.fragment;
            baseFragment.showErrorMessage(baseFragment.getResources().getString(R.string.CONNECT_ERROR));
        } else if (call.isCanceled()) {
            Log.e("CessionAdapter", "request was aborted");
        } else {
            BaseFragment baseFragment = bookingRecurrentAdapter.fragment;
            baseFragment.showErrorMessage(baseFragment.getResources().getString(R.string.errorocurrido));
        }
    }

    // Rethrows checked exceptions from the binder call unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as it is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
