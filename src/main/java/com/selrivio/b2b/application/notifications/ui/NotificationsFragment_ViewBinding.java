/*
 * Binds the notifications container's pager, title text and segmented control by resource id
 * through ViewFinder's required-view lookups, casting each to its field type. It must run before
 * setupViews touches these fields, and unbind clears them.
 */
package com.selrivio.b2b.application.notifications.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class NotificationsFragment_ViewBinding
implements Unbinder {

    private NotificationsFragment target;

    public NotificationsFragment_ViewBinding(NotificationsFragment notificationsFragment, View view) {
        this.target = notificationsFragment;
        // viewPager is package-private, so this binder only compiles in the fragment's own
        // package.
        notificationsFragment.viewPager = (CustomViewPager) Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        notificationsFragment.textTitle = Utils.castView(Utils.findRequiredView(view,R.id.notifications_title,"field 'textTitle'"),R.id.notifications_title,"field 'textTitle'",TextView.class);

        notificationsFragment.segmentedControl = Utils.castView(Utils.findRequiredView(view,R.id.segmented_control,"field 'segmentedControl'"),R.id.segmented_control,"field 'segmentedControl'", SegmentedControl.class);

    }

    @Override
    public void unbind() {
        NotificationsFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.viewPager = null;
        target.textTitle = null;
        target.segmentedControl = null;
    }
}
