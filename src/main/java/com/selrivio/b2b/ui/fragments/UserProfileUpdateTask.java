/*
 * Runnable that fills UserProfileFragment's views from a UserInfo: email, name, avatar, favourite
 * state, title and working status. It then sets the copy-email action and shows or hides the
 * bookings section depending on whether employee search is enabled.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import app.util.BookingUtils;

public final class UserProfileUpdateTask implements Runnable {
    public final UserProfileFragment fragment;
    public final UserInfo user;

    public UserProfileUpdateTask(UserProfileFragment fragment, UserInfo user) {
        this.user = user;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.emailTxt.setText(this.user.getEmail());
        this.fragment.userNameTxt.setText(this.user.getCompleteName());
        android.support.v4.media.session.d_2.A(this.fragment.imgUser, this.user.getImage(), this.user.getCompleteName(), null);
        // The favourite check comes from the fragment's own userInfo, not from the user passed in.
        this.fragment.iconFavourite.setChecked(this.fragment.userInfo.isFavourite());
        this.fragment.profileTitle.setText(this.fragment.getResources().getString(R.string.profileofusertitle) + " " + user.getCompleteName());

        // The status row is shown only when a status exists, its id is non-empty and working
        // status is activated. The description is displayed in upper case.
        if (this.user.getUserWorkingStatus() != null && !this.user.getUserWorkingStatus().getId().equals("") && BookingUtils.isWorkingStatusActivated()) {
            this.fragment.layoutUserStatus.setVisibility(View.VISIBLE);
            this.fragment.statusUserTxt.setText(this.user.getUserWorkingStatus().getDescription().toUpperCase());
        } else {
            this.fragment.layoutUserStatus.setVisibility(View.GONE);
        }

        this.fragment.txtCopyEmail.setOnClickListener(new ActionClickListener(this.fragment, this.user, 0));
        // With employee search off, the segmented control, bookings title and bookings card are
        // all hidden.
        if (!BookingUtils.isEmployeeSearchEnabled()) {
            this.fragment.segmentedControl.setVisibility(View.GONE);
            this.fragment.txtTitleUserBookings.setVisibility(View.GONE);
            this.fragment.cardviewUserBookings.setVisibility(View.GONE);
        } else {
            this.fragment.segmentedControl.setVisibility(View.VISIBLE);
            // Content is loaded only when a segment is selected: column 0 shows next bookings and
            // any other column shows fixed resources. With no selection, nothing is loaded.
            if (this.fragment.segmentedControl != null && this.fragment.segmentedControl.hasSelectedSegment()) {
                if (this.fragment.segmentedControl.getLastSelectedColumnAndRow()[0] == 0) {
                    UserProfileFragment.showNextBookings(this.fragment, user);
                } else {
                    UserProfileFragment.showFixedResources(this.fragment, user);
                }
            }
        }
    }
}
