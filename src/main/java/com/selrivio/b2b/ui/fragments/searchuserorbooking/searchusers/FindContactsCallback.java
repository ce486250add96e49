/*
 * Merges one page of contact-search results into the fragment's accumulated results. On success,
 * page 0 resets the list, the total page count is recorded, and locally held external-app users
 * matching the query are appended. Favourite and checked flags are then copied from the fragment's
 * maps, the search list is redrawn, and an empty result shows the no-results view. A 403 goes to
 * handleResponse; other error bodies are parsed for a "message" field, with the empty error dialog
 * as the fallback.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.findcontacts.FindContactsResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;

import app.util.BookingUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FindContactsCallback implements Callback {

    public final ContactFragment fragment;
    /**
     * Page index of this request; 0 marks a new query, so earlier results are replaced rather than
     * appended to.
     */
    public final int page;
    /**
     * Search text of the request, reused here to filter the locally held external users.
     */
    public final String query;

    public FindContactsCallback(ContactFragment fragment, int page, String query) {
        
       this.fragment = fragment;
        this.page = page;
        this.query = query;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        
        this.fragment.showLoadingView(false, false);
        // SocketTimeoutException is a subclass of IOException, so it has to be tested first or
        // timeouts would get the connection-error dialog instead.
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
            Log.i("ContactFragment", "SUCCESSFULL findContacts ");
            if (this.page == 0) {
                this.fragment.searchResults = new ArrayList();
            }

            this.fragment.totalPages = ((FindContactsResponse) response.body()).getTotalPages();
            List<UserInfo> result = new ArrayList<>();
            result.addAll(((FindContactsResponse) response.body()).getUserList());
            // Local external users are merged in on page 0 only, unless there is no email map or
            // the fragment is in mode 3.
            if (this.page == 0 && !(this.fragment.usersByEmail == null || this.fragment.mode == 3)) {
                for (UserInfo info : (Collection<UserInfo>) this.fragment.usersByEmail.values()) {
                    // A user is added when containsIgnoreCase finds the query in either the
                    // complete name or the email.
                    if (info.isExternalApp() && (BookingUtils.containsIgnoreCase(info.getCompleteName(), this.query.toString()) || BookingUtils.containsIgnoreCase(info.getEmail(), this.query.toString()))) {
                        result.add(info);
                    }
                }
            }

            // Flags are applied after the merge so local external users receive them too; the
            // checked value is copied from the stored entry, so a user stored as unchecked stays
            // unchecked.
            for (UserInfo user : result) {
                if (this.fragment.favouriteContacts.containsKey(user.getEmail())) {
                    user.setFavourite(true);
                }
                if (this.fragment.assignedUsers.containsKey(user.getEmail())) {
                    user.setChecked(((UserInfo) this.fragment.assignedUsers.get(user.getEmail())).isChecked());
                }
            }

            this.fragment.searchResults.addAll(result);
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new Thread(new ProgressBarUpdater(this)));
            }
            ContactFragment contactFragment = this.fragment;
            contactFragment.setRecyclerContacts(contactFragment.recyclerViewSearch, contactFragment.searchResults, false, false, ContactFragment.ContactFilter.ANY, true);
            // Tested after appending, so on later pages the no-results view appears only when
            // every page so far was empty, and only while an activity is attached.
            if (this.fragment.searchResults.size() == 0 && this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new Thread(new NoResultsUpdater(this)));
            }
        } else if (response.code() == 403) {
           this.fragment.handleResponse(response);
        } else {
            try {
                // A null error body or a body without "message" throws into the catch below, which
                // falls back to the empty error dialog.
                JSONObject responseJSON = new JSONObject(response.errorBody().string());
               this.fragment.showErrorDialog(ErrorCode.getStatusTitle(responseJSON.getString("message")), ErrorCode.getStatusWithoutErrorCode(responseJSON.getString("message")), ErrorCode.getStatusDetails(responseJSON.getString("message")));
            } catch (Exception e2) {
               this.fragment.showEmptyErrorDialog();
            }
        }
    }
}
