/*
 * Click listener that ignores every click, since its performAction is empty.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class NoOpClickListener extends BaseClickListener {
    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public final void performAction(View view) {
    }
}
