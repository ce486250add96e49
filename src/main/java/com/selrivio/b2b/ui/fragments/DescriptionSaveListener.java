/*
 * Receives the text typed in a TextAreaFragment and stores it as the BookingFragment's
 * description. It then shows a preview in txtDescriptionView and closes the dialog.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.StringCallback;

public final class DescriptionSaveListener implements StringCallback {

    public final BookingFragment fragment;
    public final TextAreaFragment dialog;

    public DescriptionSaveListener(BookingFragment bookingFragment, TextAreaFragment textAreaFragment) {
        this.fragment = bookingFragment;
        this.dialog = textAreaFragment;
    }

    @Override
    public final void onResult(String str) {
        BookingFragment fragment = this.fragment;
        fragment.description = str;
        // The stored description keeps its HTML; the preview shows it with tags stripped
        fragment.txtDescriptionView.setText(
                str.replaceAll("<[^>]*>", ""));
        this.dialog.dismiss();
    }
}
