/*
 * A long-click handler that returns false, so the long press is reported as not consumed.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener
{
    @Override
    public final boolean onLongClick(View v)
    {
        return false;
    }
}
