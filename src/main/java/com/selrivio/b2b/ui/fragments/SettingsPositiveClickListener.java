/*
 * Confirms deletion of the user's photo. It closes both dialogs, shows the loading view and sends
 * the delete request with a Bearer token, leaving the reply to ApiResponseCallback.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

import com.selrivio.b2b.application.global.domain.models.AuthToken;

import retrofit2.Call;

public final class SettingsPositiveClickListener
  implements DialogInterface.OnClickListener
{
  public final SettingsFragment fragment;

  public SettingsPositiveClickListener(SettingsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.fragment.editPhotoDialog.dismiss();
    // The value kept under 'AUTHTOKEN' must be an AuthToken. Its token, prefixed with 'Bearer ',
    // becomes the header value.
    String authtoken = "Bearer " + ((AuthToken)com.orhanobut.hawk.Hawk.get("AUTHTOKEN")).getToken();

    this.fragment.showLoadingView(true, false);
    Call call = this.fragment.logger.deleteProfileImage(authtoken, "ANDROID/3.11.7");
    call.enqueue(new ApiResponseCallback(this.fragment, 6));
    // pendingAction is set after the call is queued; the reply arrives asynchronously.
    this.fragment.pendingAction = 9001;
  }
}
