/*
 * On every focus change, tells the CustomTextInputLayout whether the field is focused and holds
 * non-empty text so it can adjust the padding. On gaining focus, it also asks the input method
 * manager to show the soft keyboard for the view.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class TextInputFocusListener implements View.OnFocusChangeListener {

    public final CustomTextInputLayout inputLayout;
    public final EditText editText;

    public TextInputFocusListener(
            CustomTextInputLayout inputLayout,
            EditText editText) {

        this.inputLayout = inputLayout;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        boolean notNull = editText.getText() != null;
        boolean hasValue= !editText.getText().toString().equals("");
        boolean hasText = hasValue && notNull;
        inputLayout.updateEditTextPadding(hasFocus, hasText);

        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager)
                    v.getContext()
                            .getSystemService(
                                    Context
                                            .INPUT_METHOD_SERVICE
                            );
            // Flags of 0 request the keyboard with no extra options.
            imm.showSoftInput(v, 0);
        }
    }
}
