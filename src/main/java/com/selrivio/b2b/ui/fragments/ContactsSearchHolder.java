/*
 * Handles the result of one page of a contact search for AssignContactFragment. On success it
 * merges the server's user list with locally known external-app users whose name or email matches
 * the query. It then marks favourites, carries over the checked state from earlier selections,
 * appends the result to pendingAttendees and refreshes the search list. The page number decides
 * whether pendingAttendees is restarted or extended. Failures and error responses become dialogs,
 * and a 403 is passed to the fragment's own handler.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.findcontacts.FindContactsResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.BookingUtils;

public final class ContactsSearchHolder implements Callback {

    /**
     * query is the search text used to filter local external users, and page 0 marks the start of
     * a fresh result list.
     */
    public ContactsSearchHolder(AssignContactFragment fragment, int page, String query) {
        this.fragment = fragment;
        this.page = page;
        this.query = query;
    }

    /**
     * HTTP REQUEST FAILED
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        // The loading view is hidden first, whatever the outcome. Timeouts are tested before
        // IOException because SocketTimeoutException is a subclass of it. The cancel check is
        // reached only for throwables that are not IO errors.
        AssignContactFragment fragment = this.fragment;
        fragment.showLoadingView(false, false);
        if (th instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (th instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("AssignContactFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }

    /**
     * HTTP RESPONSE
     **/
    @Override
    public final void onResponse(Call call, Response response) {
        AssignContactFragment fragment = this.fragment;
        fragment.searchResponseCount++;
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("AssignContactFragment", "SUCCESSFULL findContacts ");
            // Page 0 creates a new list. Later pages append to the existing one, so for page
            // greater than 0 a list from an earlier page must already exist. For example, two
            // pages of 20 users give 40 entries.
            if (page == 0) {
                fragment.pendingAttendees = new ArrayList<>();
            }
            fragment.selectedCount = ((FindContactsResponse) response.body()).getTotalPages();
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(((FindContactsResponse) response.body()).getUserList());
            // External-app users from usersByEmail are matched case-insensitively against either
            // their complete name or their email. This runs on page 0 only, and a null map skips
            // it.
            if (page == 0 && fragment.usersByEmail != null) {
                Iterator<UserInfo> it = fragment.usersByEmail.values().iterator();
                while (it.hasNext()) {
                    UserInfo next = it.next();
                    if (next.isExternalApp() && (BookingUtils.containsIgnoreCase(next.getCompleteName(), query.toString()) || BookingUtils.containsIgnoreCase(next.getEmail(), query.toString()))) {
                        arrayList.add(next);
                    }
                }
            }
            Iterator resultIterator = arrayList.iterator();
            while (resultIterator.hasNext()) {
                UserInfo userInfo = (UserInfo) resultIterator.next();
                // Both lookups are keyed by email. pendingContacts sets the favourite flag, and
                // selectedUsers supplies the checked state, so a user ticked earlier stays ticked
                // in new results.
                if (fragment.pendingContacts.containsKey(userInfo.getEmail())) {
                    userInfo.setFavourite(true);
                }
                if (fragment.selectedUsers.containsKey(userInfo.getEmail())) {
                    userInfo.setChecked(((UserInfo) fragment.selectedUsers.get(userInfo.getEmail())).isChecked());
                }
            }
            // The merged list is appended only after the flags are set, so populateList below sees
            // the updated entries.
            fragment.pendingAttendees.addAll(arrayList);
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Thread(new FragmentRefreshTask(0, this)));
            }
            fragment.populateList(fragment.recyclerViewSearch, fragment.pendingAttendees, false, false, AssignContactFragment.ContactFilter.ANY, true);
            // An empty list after the merge, meaning no server users and no local matches, posts a
            // separate UI task. The activity is checked for null before that post.
            if (fragment.pendingAttendees.size() == 0 && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Thread(new UiTask(0, this)));
            }
        } else if (response.code() == 403) {
            fragment.handleResponse(response);
        } else {
            // The error body is read as JSON with a message field, which ErrorCode splits into a
            // title, text and details. Any read or parse failure falls back to the generic error
            // dialog.
            try {
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                fragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
            } catch (Exception e) {
                fragment.showEmptyErrorDialog();
            }
        }
    }

    public final AssignContactFragment fragment;
    public final int page;
    public final String query;
}
