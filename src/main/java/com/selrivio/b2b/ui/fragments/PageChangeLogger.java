/*
 * Logs every page-change event under the tag 'TESTLAYOUT', with the state or position appended
 * right after the event name. It changes no state.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeLogger
  implements ViewPager.OnPageChangeListener
{
  @Override
  public final void onPageScrollStateChanged(int state)
  {
    Log.i("TESTLAYOUT", new StringBuilder("onPageScrollStateChanged").append(state).toString());
  }

  @Override
  public final void onPageSelected(int position) {
    Log.i("TESTLAYOUT", new StringBuilder("onPageSelected").append(position).toString());
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Only the position is logged; positionOffset is dropped.
    Log.i("TESTLAYOUT", new StringBuilder("onpagescroll").append(position).toString());
  }
}
