/*
 * Fetches the favourite contacts and rebuilds the fragment's favouriteUsers map from them. The
 * server list is joined by locally held external-app users already marked favourite. Every entry
 * is marked favourite and, when usersByEmail holds the same email, takes that entry's checked flag
 * and type. The favourites list is then redrawn with the FAVOURITE filter. Failures follow the
 * same dialog rules as the search callback and are also logged.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getFavouriteContacts.FavouriteContactsResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.ErrorLogger;

public final class FavouriteContactsCallback implements Callback {

    public final ContactFragment fragment;

    public FavouriteContactsCallback(ContactFragment fragment) {
        
        this.fragment = fragment;
        
    }

   
    @Override
    public void onFailure(Call call, Throwable error) {
        
         this.fragment.showLoadingView(false, false);
        ErrorLogger.logFailure(error, new StringBuilder("onFailure addContactToFavourites->"), "ContactFragment");
        // The timeout test must come before the IOException test, because SocketTimeoutException
        // is an IOException.
        if (error instanceof SocketTimeoutException) {
            this.fragment.showEmptyErrorDialog();
        } else if (error instanceof IOException) {
           this.fragment.showErrorDialog("", this.fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ContactFragment", "request was aborted");
        } else {
           this.fragment.showEmptyErrorDialog();
        }
    }

    
    @Override
    public void onResponse(Call call, Response response) {
        
         this.fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("ContactFragment", "SUCCESSFULL getFavouriteContacts ");
            // A new map replaces the previous one, so a user no longer returned as a favourite
            // drops out of favouriteUsers.
            this.fragment.favouriteContacts = new HashMap();
            List<UserInfo> users = new ArrayList();
            users.addAll(((FavouriteContactsResponse) response.body()).getUserList());
            if (this.fragment.usersByEmail != null) {
                for (UserInfo u : (Collection<UserInfo>) this.fragment.usersByEmail.values()) {
                    if (u.isExternalApp() && u.isFavourite()) {
                        users.add(u);
                    }
                }
            }
            for (UserInfo user : users) {
                user.setFavourite(true);
                // Entries with no local match keep the checked flag and type they came with in the
                // response.
                if (this.fragment.usersByEmail != null && this.fragment.usersByEmail.get(user.getEmail()) != null) {
                    user.setChecked(((UserInfo) this.fragment.usersByEmail.get(user.getEmail())).isChecked());
                    user.setType(((UserInfo) this.fragment.usersByEmail.get(user.getEmail())).getType());
                }
                // The map is keyed by email, so when a server user and a local user share an
                // email, the local one, added later, is the one kept.
                this.fragment.favouriteContacts.put(user.getEmail(), user);
            }
            ContactFragment contactFragment = this.fragment;
            contactFragment.setRecyclerContacts(contactFragment.recyclerViewFavourites, (ArrayList<UserInfo>) users, true, true, ContactFragment.ContactFilter.FAVOURITE, true);
        } else if (response.code() == 403) {
            this.fragment.handleResponse(response);
        } else {
            Log.i("ContactFragment", "ELSE SUCCESSFULL findContacts ->");
            try {
                // Any failure reading or parsing the error body, including a missing "message",
                // ends in the empty error dialog.
                JSONObject responseJSON = new JSONObject(response.errorBody().string());
               this.fragment.showErrorDialog(ErrorCode.getStatusTitle(responseJSON.getString("message")), ErrorCode.getStatusWithoutErrorCode(responseJSON.getString("message")), ErrorCode.getStatusDetails(responseJSON.getString("message")));
            } catch (Exception e2) {
               this.fragment.showEmptyErrorDialog();
            }
        }
    }
}
