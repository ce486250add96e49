/*
 * A click listener whose onClick does nothing, for views that need a handler but no action.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener() {}

    @Override
    public final void onClick(View view) {

    }

}
