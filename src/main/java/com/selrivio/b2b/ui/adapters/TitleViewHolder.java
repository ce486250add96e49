/*
 * Wraps a row view and caches one title TextView, which the creating code must assign after
 * construction.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder
{
  public TextView titleText;

  public TitleViewHolder(final View view)
  {
    super(view);
  }
}
