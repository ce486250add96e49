/*
 * Wraps a row view with name, subtitle and detail texts plus an image, all null until the creator
 * assigns them.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedResourceCessionViewHolder extends RecyclerView.ViewHolder
{
  public TextView nameText;
  public TextView subtitleText;
  public TextView detailText;
  public ImageView imageView;

  public FixedResourceCessionViewHolder(final View view)
  {
    super(view);
  }
}
