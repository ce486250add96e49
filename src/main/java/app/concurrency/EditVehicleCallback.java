/*
 * Retrofit callback whose role is picked by kind, with holder as that role's object. Kind 5
 * receives the reply to a vehicle edit for a MyVehiclesFragment, kind 6 the reply to assigning a
 * resource to a supervised booking for a SupervisedBookingFragmentParent; both end the loading
 * view, hand a 403 to the fragment's handler and show the error that the body's message names.
 * Kind 17 only carries the ResourceHolder that the suggestion screen sends through.
 */
package app.concurrency;

import android.util.Log;

import base.BaseFragment;

import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditVehicleCallback implements Callback {
    public final int kind;
    public final Object holder;

    public EditVehicleCallback(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        BaseFragment fragment = (BaseFragment) this.holder;
        fragment.showLoadingView(false, false);
        fragment.handleFailure(t, call.isCanceled());
    }

    @Override
    public void onResponse(Call call, Response response) {
        BaseFragment fragment = (BaseFragment) this.holder;
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            switch (this.kind) {
                case 5:
                    // The edited vehicle comes back with the user's data, which the activity
                    // reloads.
                    Log.i("BaseFragment", "SUCCESSFULL editVehicle ->" + response.code());
                    MyVehiclesFragment vehiclesFragment = (MyVehiclesFragment) fragment;
                    ((MainActivity) vehiclesFragment.getActivity()).fetchAuthConfig();
                    return;
                default:
                    // The resource is assigned: the supervised booking screen gets the result and
                    // this one closes.
                    SupervisedBookingFragmentParent parent = (SupervisedBookingFragmentParent) fragment;
                    parent.setFragmentResult(-1, null);
                    parent.pop();
                    return;
            }
        }
        if (response.code() == 403) {
            fragment.handleResponse(response);
            return;
        }
        try {
            String message = new JSONObject(response.errorBody().string()).getString("message");
            fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
        } catch (Exception e) {
            fragment.showEmptyErrorDialog();
        }
    }
}
