/*
 * Click handler that expands or collapses the error dialog's more-details text and swaps its icon
 * to match.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

import com.selrivio.b2b.R;

public final class ContactHost implements View.OnClickListener {
    public final CustomErrorDialogFragment fragment;

    public ContactHost(CustomErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view){
        CustomErrorDialogFragment fragment = this.fragment;
        // Only VISIBLE counts as open, so an INVISIBLE or GONE body is shown. Each tap therefore
        // toggles the body, with the dropdown icon while hidden and the dropdown-up icon while
        // shown.
        if (fragment.txtMoreDetailsBody.getVisibility() == View.VISIBLE) {
            fragment.txtMoreDetailsBody.setVisibility(View.GONE);
            fragment.iconMoreDetails.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_dropdown_menu));
        } else {
            fragment.txtMoreDetailsBody.setVisibility(View.VISIBLE);
            fragment.iconMoreDetails.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_dropdownup));
        }

    }
}
