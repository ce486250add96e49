/*
 * Hosts the notification settings screen: a pager of notification pages with swiping turned off,
 * plus a two-segment control labelled push and email. setupViews builds the pager adapter and the
 * segment adapter from scratch and attaches the tab listener once per segmented control. It runs from initView and again on every
 * received ActionEvent. selectedSegment decides which segment is selected each time the views are
 * rebuilt.
 */
package com.selrivio.b2b.application.notifications.ui;

import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.SegmentAdapter;

import app.holder.ActionEvent;

import notifications.NotificationsPagerAdapter;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class NotificationsFragment
extends BaseFragment {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.segmented_control)
    public SegmentedControl segmentedControl;
    /**
     * Starts at 0, which is the first segment added in setupViews (push); setupViews reapplies it
     * on every rebuild.
     */
    public int selectedSegment = 0;

    private SegmentedControl listenedControl;


    @BindView(R.id.notifications_title)
    public TextView textTitle;

    @Override
    public final void showInfoMessage(String title, String message) {
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = message;
        this.showDialogOnUiThread(config);
    }

    public final void setupViews() {
        d_2.F(this.textTitle);
        this.viewPager.setAdapter(new NotificationsPagerAdapter(this.getChildFragmentManager()));
        // Swiping between pages is turned off, so page changes have to come from code.
        this.viewPager.setPagingEnabled(false);
        SegmentAdapter segmentAdapter = new SegmentAdapter(6);
        segmentAdapter.putSegmentColor(this.getResources().getString(R.string.push), R.drawable.ic_push_notification);
        // Segment order matters: push is added at index 0 and email at index 1, which are the
        // values selectedSegment selects.
        segmentAdapter.putSegmentColor(this.getResources().getString(R.string.email), R.drawable.ic_email_notification);
        this.segmentedControl.setAdapter(segmentAdapter);
        this.segmentedControl.setSelectedSegment(this.selectedSegment);
        if (this.listenedControl != this.segmentedControl) {
            this.listenedControl = this.segmentedControl;
            this.segmentedControl.addSelectListener(new NotificationsTabListener(this));
        }
        this.segmentedControl.refresh();
    }

    @Override
    public final void onEventReceive(ActionEvent actionEvent) {
        this.setupViews();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public final void initView(Bundle bundle) {
        this.setupViews();
    }

}
