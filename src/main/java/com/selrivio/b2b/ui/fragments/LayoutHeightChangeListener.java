/*
 * Keeps InfoFixedResourceFragment's bottomPadding equal to the observed view's height.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class LayoutHeightChangeListener
  implements View.OnLayoutChangeListener
{
  public final InfoFixedResourceFragment fragment;

  public LayoutHeightChangeListener(InfoFixedResourceFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas)
  {
    // The height is bottom minus top, e.g. 1350 - 1200 = 150. Comparing it with the stored value
    // skips layout passes that change nothing.
    if (this.fragment.bottomPadding != bottom - top)
    {
      this.fragment.bottomPadding = bottom - top;
      this.fragment.updateScrollPadding();
    }
  }
}
