/*
 * Switches the notifications fragment's view pager when a segment is picked, first hiding the soft
 * keyboard.
 */
package com.selrivio.b2b.application.notifications.ui;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder;

public final class NotificationsTabListener implements segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentChangeListener {
  public NotificationsTabListener(NotificationsFragment fragment) {
    this.fragment = fragment;
  }

  public final NotificationsFragment fragment;

  @Override
  public final void onSegmentChanged(SegmentViewHolder event) {
    NotificationsFragment fragment = this.fragment;
    fragment.hideSoftInput();
    // Only position 0 selects page 0; any other position, not just 1, sets selectedSegment and the
    // pager to 1.
    if (event.segment.position == 0) {
      fragment.selectedSegment = 0;
      fragment.viewPager.setCurrentItem(0);
    } else {
      fragment.selectedSegment = 1;
      fragment.viewPager.setCurrentItem(1);
    }
  }
}
