/*
 * Supplies a BaseClickListener whose performAction ignores the view, so using it as a handler
 * makes a click do nothing.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class EmptyViewCallback extends BaseClickListener {

    @Override
    public final void performAction(View view) {
    }
}
