/*
 * A callback whose a() does nothing, for places that need an instance.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

public final class NoOpCallback extends RecyclerView.AdapterDataObserver {
   @Override
   public final void onChanged() {
   }
}
