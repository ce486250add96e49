/*
 * Handles the favourite-contacts response for AssignContactFragment. On success it merges the
 * server's favourites with locally known external-app favourites and marks every entry as a
 * favourite. It copies the checked state and type from the fragment's usersByEmail map, rebuilds
 * pendingContacts keyed by email, and shows the result in the favourites recycler. A 403 goes to
 * handleResponse and other errors show the server message from the JSON body. On failure the
 * throwable is mapped to a dialog, except that cancelled calls are only logged.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getFavouriteContacts.FavouriteContactsResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AssignContactCallback implements Callback {

    public final AssignContactFragment fragment;

    public AssignContactCallback(AssignContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // The loading view is hidden first on every path, including cancellation.
        fragment.showLoadingView(false, false);
        Log.i("AssignContactFragment", "onFailure addContactToFavourites->" + t.getLocalizedMessage());
        // The timeout is tested before IOException because SocketTimeoutException is a subclass of
        // it.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("AssignContactFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("AssignContactFragment", "SUCCESSFULL getFavouriteContacts ");
            // A new map replaces the old one, so earlier pending entries are dropped and rebuilt
            // only from this response.
            fragment.pendingContacts = new HashMap<>();
            List<UserInfo> favourites = new ArrayList<>();
            favourites.addAll(((FavouriteContactsResponse) response.body()).getUserList());
            // A null usersByEmail is treated as empty here, which adds no local external
            // favourites.
            for (UserInfo userInfo : fragment.usersByEmail != null ? (java.util.Collection<UserInfo>) fragment.usersByEmail.values() : new ArrayList<UserInfo>()) {
                if (userInfo.isExternalApp() && userInfo.isFavourite()) {
                    favourites.add(userInfo);
                }
            }
            // Entries are keyed by email, so when two favourites share an email the later one wins
            // in pendingContacts.
            for (UserInfo favourite : favourites) {
                favourite.setFavourite(true);
                // Selection and type are restored from the local entry, so refreshing the list
                // keeps what the user had already picked.
                if (fragment.usersByEmail.get(favourite.getEmail()) != null) {
                    favourite.setChecked(((UserInfo) fragment.usersByEmail.get(favourite.getEmail())).isChecked());
                    favourite.setType(((UserInfo) fragment.usersByEmail.get(favourite.getEmail())).getType());
                }
                fragment.pendingContacts.put(favourite.getEmail(), favourite);
            }


            fragment.populateList(fragment.recyclerViewFavourites, favourites, true, true, AssignContactFragment.ContactFilter.FAVOURITE, true);
        } else {
            if (response.code() == 403) {
                fragment.handleResponse(response);
            } else {
                Log.i("AssignContactFragment", "ELSE SUCCESSFULL findContacts ->");
                try {
                    // Any failure while reading or parsing the error body falls back to the empty
                    // error dialog.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));

                } catch (Exception e) {
                    fragment.showEmptyErrorDialog();
                }

            }

        }
    }
}
