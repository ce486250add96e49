/*
 * Recomputes the input layout's padding after every text edit, passing whether the edit text is
 * focused and whether it now holds non-empty text. The before and during hooks do nothing.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextInputWatcher implements TextWatcher {

    public final CustomTextInputLayout inputLayout;
    public final EditText editText;

    public TextInputWatcher(
            CustomTextInputLayout inputLayout,
            EditText editText) {

        this.inputLayout = inputLayout;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Reads the watched field itself rather than the Editable argument.
        boolean notNull = editText.getText() != null;
        boolean hasValue= !editText.getText().toString().equals("");
        boolean hasText = hasValue && notNull;

        inputLayout.updateEditTextPadding(editText.isFocused(), hasText);
    }
}
