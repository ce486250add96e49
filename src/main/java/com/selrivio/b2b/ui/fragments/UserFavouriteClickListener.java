/*
 * Click listener with two roles chosen by kind: kind 0 dismisses an AlertDialog, and any other
 * kind toggles whether the user shown in UserProfileFragment is a favourite contact. The target
 * object is cast to the type that the kind expects.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import logging.ErrorLogger;

public final class UserFavouriteClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public UserFavouriteClickListener(int i4, Object obj) {
        this.kind = i4;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i4 = this.kind;
        Object obj = this.target;
        switch (i4) {
            case 0:
                ((AlertDialog) obj).dismiss();
                return;
            default:
                UserProfileFragment userProfileFragment = (UserProfileFragment) obj;
                // The view is made unclickable at once, so repeated taps cannot start a second
                // toggle from this view.
                view.setClickable(false);
                boolean isFavourite = userProfileFragment.userInfo.isFavourite();
                UserInfo user = userProfileFragment.userInfo;
                // Users without an id or from an external app are only toggled locally
                if ("".equals(user.getId()) || user.isExternalApp()) {
                    if (!isFavourite) {
                        com.bumptech.glide.d_2.c(user);
                        return;
                    } else {
                        com.bumptech.glide.d_2.i(user);
                        return;
                    }
                }
                // Otherwise the loading view is shown, and an add or delete contact call is
                // enqueued for the user id, authorized by the value ErrorLogger.appendToken builds
                // from "Bearer " and the AUTHTOKEN stored in Hawk; adding answers to
                // FilterAndResultCallback and deleting to ActionResponseCallback.
                if (!isFavourite) {
                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    userProfileFragment.showLoadingView(true, false);
                    userProfileFragment.logger.addContact(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", user.getId()).enqueue(new FilterAndResultCallback(userProfileFragment, user, 1));
                    return;
                } else {
                    AuthToken authToken2 = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    userProfileFragment.showLoadingView(true, false);
                    userProfileFragment.logger.deleteContact(ErrorLogger.appendToken(authToken2, new StringBuilder("Bearer ")), "ANDROID/3.11.7", user.getId()).enqueue(new ActionResponseCallback(userProfileFragment, user, 0));
                    return;
                }
        }
    }
}
