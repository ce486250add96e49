/*
 * Top screen for user groups. initView styles the title and help icon, hides the segmented control
 * unless parking is enabled, and shows the loading view. It then requests the user's groups
 * asynchronously with the stored token and the groups-info timestamp. FragmentApiCallback handles
 * the response, built with this fragment and code 2, and FragmentClickListener2 handles the help
 * icon's click, with code 3. Info and error messages both end in a dialog shown through
 * showDialogOnUiThread.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import android.support.v4.media.session.d_2;
import app.holder.ActionEvent;
import app.util.BookingUtils;
import base.BaseFragment;
import logging.ErrorLogger;

public class UserGroupsFragment extends BaseFragment {

    @BindView(R.id.usergroups_toolbar_menu)
    Toolbar                     toolbar;
    @BindView(R.id.usergroups_txv_title)
    TextView                    textViewTitle;
    @BindView(R.id.viewPager)
    CustomViewPager             viewPager;
    @BindView(R.id.segmented_control)
    SegmentedControl            segmentedControl;
    @BindView(R.id.image_icon_help)
    ImageView                   iconHelp;
    @BindView(R.id.layout_segmented)
    LinearLayout                layoutSegmentedControl;

    @Override
    public final int getLayoutId () {
        return R.layout.fragment_usergroups;
    }

    @Override
    public final void onEventReceive (ActionEvent event) { }

    @Override
    public final void initView (Bundle instangeState) {

        d_2.F(textViewTitle);
        iconHelp.setColorFilter(d_2.p());

        // When parking is disabled, the whole segmented container is hidden, not just the control.
        if(!BookingUtils.isParkingEnabled()) {
            layoutSegmentedControl.setVisibility(View.GONE);
        } else {
            layoutSegmentedControl.setVisibility(View.VISIBLE);
        }

        // Show the loading view
        showLoadingView(true, false);
        // Get the user groups
        AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        // The stored value is cast to Integer and widened to long. A stored value of any other
        // type throws ClassCastException.
        long groupsInfoDate = ((Integer) com.orhanobut.hawk.Hawk.get("GROUPSINFODATE", 0)).intValue();
        // The Authorization value is built by ErrorLogger.appendToken onto a StringBuilder that
        // already holds "Bearer ".
        logger.getUserGroups(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", groupsInfoDate).enqueue(new FragmentApiCallback(this, 2));

        // Asigna el handler de evento para el click del boton "?"
        iconHelp.setOnClickListener(new FragmentClickListener2(this, 3));
    }

    @Override
    public final void showInfoMessage(String title, String message) {
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = message;
        showDialogOnUiThread(config);
    }

    @Override
    public final void showErrorMessage(String message) {
        // Errors reuse showInfoMessage, with the localized error_title string as the title.
        this.showInfoMessage(this.getResources().getString(R.string.error_title), message);
    }
}
