/*
 * Shows or hides the manuals section of an InfoResourceFragment from its unavailableDates list.
 * When that list has entries, it fills the manuals RecyclerView with a new ManualsAdapter built
 * from it.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.adapters.ManualsAdapter;

public final class ManualsListUpdater implements Runnable
{
  public final InfoResourceFragment fragment;
  /**
   * Passed to the adapter, and it may be a different fragment from the one whose views are
   * updated.
   */
  public final InfoResourceFragment host;
  public ManualsListUpdater(InfoResourceFragment infoResourceFragment, InfoResourceFragment infoResourceFragmentAux)
  {
    fragment = infoResourceFragment;
    host = infoResourceFragmentAux;
  }

  @Override
  public final void run() {
    if (fragment.unavailableDates != null && fragment.unavailableDates.size() > 0)
    {
      fragment.layoutInfoManuals.setVisibility(View.VISIBLE);

      // Without an attached activity, the section is made visible but its list is left unchanged.
      if (fragment.getActivity() != null)
      {
        ManualsAdapter adapter = new ManualsAdapter(fragment.unavailableDates, host);

        fragment.getContext();
        ToggleScrollLayoutManager layoutManager = new ToggleScrollLayoutManager(1, 1);

        fragment.recyclerViewManuals.setLayoutManager(layoutManager);
        fragment.recyclerViewManuals.setAdapter(adapter);

        fragment.recyclerViewManuals.getAdapter().notifyDataSetChanged();
      }
    }
    else
    {
      // A null or empty list hides the whole section.
      fragment.layoutInfoManuals.setVisibility(View.GONE);
    }
  }
}
