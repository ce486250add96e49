/*
 * Receives the reply to the attendee-status refresh and fills EditBookingContactFragment's
 * attendees list from it. A success turns external and internal attendees into UserInfo entries,
 * external first, and then posts a list refresh to the UI thread. A 403 goes to the fragment's own
 * handler, while other HTTP errors and transport failures end in error dialogs. The loading view
 * is always hidden first.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.refreshmicrosoftattendeesstatus.response.RefreshMicrosoftAttendeesStatusResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttendeesFragmentHolder
  implements Callback
{
  public final EditBookingContactFragment fragment;
  public final UserInfo currentUser;

  public AttendeesFragmentHolder(EditBookingContactFragment fragment, UserInfo currentUser)  {
		this.fragment = fragment;
		this.currentUser = currentUser;
	}

  //Accedemos a la capa de datos para obtener los asistentes (dominio interno y externo)
  @Override
  public final void onResponse(Call call, Response response)    {
		this.fragment.showLoadingView(false, false);
		// The list is cleared before the status check, so any error reply leaves the fragment with
		// no attendees.
		this.fragment.attendees.clear();
		if (response.isSuccessful()) {
			List<ExternalAttendee> external = ((RefreshMicrosoftAttendeesStatusResponse)response.body()).getExternalAttendees();
			List<InternalAttendee> internal = ((RefreshMicrosoftAttendeesStatusResponse)response.body()).getInternalAttendees();

			List externalAttendees = new ArrayList();
			List internalAttendees = new ArrayList();

			// External entries get only an email. Example: two external and three internal
			// attendees, one of them the current user, yield four entries.
			Iterator localIterator = external.iterator();
			while (localIterator.hasNext()) {
				ExternalAttendee att = (ExternalAttendee)localIterator.next();
				UserInfo atten = new UserInfo();
				atten.setEmail(att.getEmail());
				this.fragment.attendees.add(atten);
			}
			localIterator = internal.iterator();
			while (localIterator.hasNext()) {
				InternalAttendee intern = (InternalAttendee)localIterator.next();
				if (intern.getUser() == null) continue;
				UserInfo atten = new UserInfo();
				atten.setName(intern.getUser().getCompleteName());
				atten.setId(intern.getUser().getId());
				atten.setImage(intern.getUser().getImage());
				atten.setEmail(intern.getUser().getEmail());
				// Only internal attendees are matched by email against the current user, who is
				// left out of the list.
				if (!atten.getEmail().equals(this.currentUser.getEmail())) this.fragment.attendees.add(atten);
			}
			// The refresh is posted only after both loops have finished filling the list.
			this.fragment.getActivity().runOnUiThread(new BookingUpdateTask(0, this));
		}
		else if (response.code() == 403)
		{
			this.fragment.handleResponse(response);
		}
		else {
			try {
				// The error body must be JSON with a 'message' string, which ErrorCode splits into
				// title, text and details. A missing body, bad JSON or a missing key ends in the
				// generic dialog.
				JSONObject jObjError = new JSONObject(response.errorBody().string());
				this.fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
			} catch (Exception e) {
				this.fragment.showEmptyErrorDialog();
			}
		}
	}

  @Override
  public final void onFailure(Call call, Throwable t)
  {
		this.fragment.showLoadingView(false, false);

		logging.ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ContactFragment");
		// SocketTimeoutException is an IOException, so it must be tested first to get the generic
		// dialog instead of the connection message. Cancelled calls are only logged.
		if ((t instanceof SocketTimeoutException)) {
			this.fragment.showEmptyErrorDialog();
		} else if ((t instanceof IOException)) {
			this.fragment.showErrorDialog("", this.fragment.getResources().getString(R.string.CONNECT_ERROR), "");
		} else if (call.isCanceled())
			Log.e("ContactFragment", "request was aborted");
		else
			this.fragment.showEmptyErrorDialog();
	}
}
