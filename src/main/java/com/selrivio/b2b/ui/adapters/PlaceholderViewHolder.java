/*
 * Holds a row view with no cached children and passes it straight to the superclass.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder
{
  public PlaceholderViewHolder(final View view)
  {
    super(view);
  }
}
