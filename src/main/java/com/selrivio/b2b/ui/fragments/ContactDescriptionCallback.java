/*
 * Receives the text entered in a TextAreaFragment for a booking's contact description. Changed
 * text is stored on EditBookingContactFragment, shown with markup removed, and the save button is
 * re-evaluated. The dialog is dismissed whether or not anything changed.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.StringCallback;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

import java.util.regex.Pattern;

public final class ContactDescriptionCallback implements StringCallback {

    public final EditBookingContactFragment fragment;
    public final String originalText;
    public final TextAreaFragment dialog;

    public ContactDescriptionCallback(EditBookingContactFragment fragment,
                               String originalText, TextAreaFragment dialog) {
        this.fragment = fragment;
        this.originalText = originalText;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(String result) {
      // Identical text skips the update, so the save button state is left as it was.
      if (!originalText.equals(result) ) {
        // The stored description keeps the markup, and only the text view gets the stripped form:
        // "<b>Hi</b>&nbsp;all" is displayed as "Hiall".
        fragment.description = result;
        // Strip HTML tags and &nbsp; entities for display
        fragment.txtDescription.setText(Pattern.compile("(<[^>]+>|&nbsp;)").matcher(result).replaceAll(""));
        fragment.updateSaveButton();
      }
      dialog.dismiss();
    }
}
