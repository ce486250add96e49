/*
 * Click handler of an extra button of CustomDialogFragment (one per AdapterSelection in the
 * dialog options' buttonOptions): runs the option's own action, then closes the dialog.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.AdapterSelection;

public final class ExtraButtonClickListener implements View.OnClickListener {
    public final CustomDialogFragment fragment;
    public final AdapterSelection option;

    public ExtraButtonClickListener(CustomDialogFragment fragment, AdapterSelection option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        if (option.adapter != null) {
            option.adapter.onClick(view);
        }
        fragment.dismiss();
    }
}
