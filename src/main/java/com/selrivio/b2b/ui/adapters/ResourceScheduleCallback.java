/*
 * Receives the response to a request for a resource's bookings and moves the user to that
 * resource. Both onResponse and onFailure first hide the list fragment's loading view. On success,
 * the body is logged and stored under "BOOKINGS_OF_RESOURCE". Then either a ResourceHolder is
 * posted on the activity-scoped event bus, or an InfoResourceFragment is started, depending on the
 * list fragment's parent. HTTP errors and transport failures become error messages on the same
 * fragment, except for 403 responses and cancelled calls.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.res.Resources;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getbookingsresource.ScheduleInfoOfResource;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.ui.fragments.InfoResourceFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesListFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesSearchingFragmentParent;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.holder.ResourceHolder;
import base.BaseFragment;

import logging.ErrorLogger;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResourceScheduleCallback implements Callback {
    public final ResourcesListAdapter adapter;
    public final Resource resource;

    public ResourceScheduleCallback(final ResourcesListAdapter adapterRef, final Resource resourceRef) {
        super();

        this.adapter = adapterRef;
        this.resource = resourceRef;
    }

    private void bookingSuccess(final Call call, final Response response) {
        ResourcesListAdapter ref = this.adapter;
        ResourcesListFragment owner2 = ref.fragment;
        final ScheduleInfoOfResource bodyRef = (ScheduleInfoOfResource) response.body();
        final String tag1 = "ResourcesListAdapter";
        final String message = "SUCCESSFULL getBookingsOfResourceByDate ->" + bodyRef.toString();

        Log.i(tag1, message);
        // The body is stored before navigating, so whatever the next screen opens with can read it
        // under "BOOKINGS_OF_RESOURCE".
        com.orhanobut.hawk.Hawk.put("BOOKINGS_OF_RESOURCE", bodyRef);

        // Inside the search parent the resource is handed over as an event. Any other parent is
        // cast to BaseFragment, so that parent must be a BaseFragment or this line throws a
        // ClassCastException.
        if (owner2.getParentFragment() instanceof ResourcesSearchingFragmentParent) {
            final ResourceHolder resourceHolder2 = new ResourceHolder(this.resource);
            final FragmentActivity a = owner2.getActivity();
            EventBusActivityScope.getDefault(a).post(resourceHolder2);
        } else {
            final SupportFragment bf = ((BaseFragment) owner2.getParentFragment());
            final InfoResourceFragment infoResourceFragment = new InfoResourceFragment();
            final Resource r_ = resource;
            infoResourceFragment.resource = r_;
            bf.start(infoResourceFragment);
        }
    }

    private void bookingFailed(final Call call, final Response response) {
        ResourcesListAdapter ref = this.adapter;
        final ResourcesListFragment owner = ref.fragment;
        // A 403 is passed whole to the fragment's handleResponse, and no error message is built
        // here.
        if (403 == response.code()) {
            owner.handleResponse(response);
            return;
        }
        String message;
        try {
            // The error body is read as JSON and its "message" value is mapped by
            // ErrorCode.getStatus. A missing body, invalid JSON or a missing key all end in the
            // catch, which shows the generic errorocurrido text.
            final JSONObject jsonObject = new JSONObject(response.errorBody().string());
            final String messageRef = jsonObject.getString("message");
            message = ErrorCode.getStatus(messageRef);
            owner.showErrorMessage(message);
        } catch (Exception e) {
            message = owner.getResources().getString(R.string.errorocurrido);
            owner.showErrorMessage(message);
        }
    }

    private void onFAILURE(final Call call, final Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ResourcesListAdapter");
        ResourcesListAdapter ref = this.adapter;
        final ResourcesListFragment owner = ref.fragment;

        final boolean b = false;
        owner.showLoadingView(b, b);
        // SocketTimeoutException is a subclass of IOException, so it must be tested first.
        // Timeouts get the generic error, and other I/O failures get CONNECT_ERROR.
        if (t instanceof SocketTimeoutException) {
            final Resources r = owner.getResources();
            final String string = r.getString(R.string.errorocurrido);
            owner.showErrorMessage(string);
        } else if (t instanceof IOException) {
            final Resources r = owner.getResources();
            final String string = r.getString(R.string.CONNECT_ERROR);
            owner.showErrorMessage(string);
        } else if (true == call.isCanceled()) {
            final String tag_ = "ResourcesListAdapter";
            final String message_ = "request was aborted";
            Log.e(tag_, message_);
        } else {
            final Resources r = owner.getResources();
            final String string = r.getString(R.string.errorocurrido);
            owner.showErrorMessage(string);
        }
    }

    // retrofit2.Callback

    @Override
    public final void onFailure(final Call call, final Throwable t) {
        this.onFAILURE(call, t);
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        final ResourcesListAdapter ref = this.adapter;
        final ResourcesListFragment owner = ref.fragment;

        final boolean b = false;
        // The loading view is hidden before branching, so it closes on success and on HTTP errors
        // alike.
        owner.showLoadingView(b, b);
        if (response.isSuccessful()) {
            this.bookingSuccess(call, response);
        } else {
            this.bookingFailed(call, response);
        }
    }
}
