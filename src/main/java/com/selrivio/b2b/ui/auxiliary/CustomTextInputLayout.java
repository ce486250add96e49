/*
 * Draws its own background for a text input layout: a white rounded box with a 1dp stroke while
 * focused and a gris_04-filled rounded box otherwise, both with 4dp corners. Setting the edit text
 * attaches a focus listener and a text watcher, and updateEditTextPadding sets the field's bottom
 * padding from those two states. A pre-draw listener is registered during construction. All of
 * this styling is skipped in the layout editor preview, where isInEditMode is true.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.selrivio.b2b.R;
import com.google.android.material.textfield.TextInputLayout;

import app.util.BookingUtils;

public class CustomTextInputLayout extends TextInputLayout {
    public static final int DEFAULT_VALUE = 0;
    public EditText editText;

    public CustomTextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.style.Widget_MaterialComponents_TextInputLayout_FilledBox);
        if (!this.isInEditMode()) {
            // This is cleared so the view's own draw pass runs, because a view group normally
            // skips drawing.
            this.setWillNotDraw(false);
            StateListDrawable stateListDrawable = new StateListDrawable();
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, this.getResources().getDisplayMetrics()), android.support.v4.media.session.d_2.p());
            gradientDrawable.setColor(this.getResources().getColor(R.color.white));
            float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, this.getResources().getDisplayMetrics());
            gradientDrawable.setCornerRadius(f);
            // The order of states matters: the focused entry is checked first, and the negated
            // state on the next entry covers every unfocused case.
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, gradientDrawable);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable2.setColor(this.getResources().getColor(R.color.gris_04));
            gradientDrawable2.setCornerRadius(f);
            stateListDrawable.addState(new int[]{-android.R.attr.state_focused}, gradientDrawable2);
            this.setBackground(stateListDrawable);
            this.getViewTreeObserver().addOnPreDrawListener(new TextInputPreDrawListener(this, this));
        }
    }

    private Integer getTextInputLayoutTopSpace() {
        int n = 0;
        View view;
        for (view = this; view.getId() != this.getId(); view = (View) view.getParent()) {
            n += view.getTop();
        }
        return n;
    }

    public EditText getTextInputEditText() {
        return this.editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        // Passing null only clears the field; listeners already attached to an earlier edit text
        // stay attached.
        if (editText != null) {
            editText.setOnFocusChangeListener(new TextInputFocusListener(this, editText));
            editText.addTextChangedListener(new TextInputWatcher(this, editText));
        }
    }

    /**
     * Bottom padding becomes 24dp only when the field is both unfocused and empty; focus or any
     * text sets it to 0. Left, top and right padding keep their current values.
     */
    public final void updateEditTextPadding(boolean focused, boolean hasText) {
        if (this.editText != null) {
            if (!focused && !hasText) {
                EditText editText = this.editText;
                editText.setPadding(editText.getPaddingLeft(), this.editText.getPaddingTop(), this.editText.getPaddingRight(), BookingUtils.dpToPx(24));
            } else {
                EditText editText = this.editText;
                editText.setPadding(editText.getPaddingLeft(), this.editText.getPaddingTop(), this.editText.getPaddingRight(), 0);
            }
        }
    }
}
