package com.selrivio.b2b.application.notifications.ui;

import segmented.SegmentEvent;

public final class NotificationsTabListener implements segmentedlistener.SegmentChangeListener {
  public NotificationsTabListener(NotificationsFragment fragment) {
    this.fragment = fragment;
  }

  public final NotificationsFragment fragment;

  @Override
  public final void onTabSelected(SegmentEvent event) {
    NotificationsFragment fragment = this.fragment;
    fragment.hideSoftInput();
    if (event.segment.position == 0) {
      fragment.selectedSegment = 0;
      fragment.viewPager.setCurrentItem(0);
    } else {
      fragment.selectedSegment = 1;
      fragment.viewPager.setCurrentItem(1);
    }
  }
}
