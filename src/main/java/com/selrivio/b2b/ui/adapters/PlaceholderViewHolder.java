/*
 * Holds a row view with no cached children and passes it straight to the superclass.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import q1.p1_2;

public final class PlaceholderViewHolder extends p1_2
{
  public PlaceholderViewHolder(final View view)
  {
    super(view);
  }
}
