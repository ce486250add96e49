/*
 * Row holder keeping the single TextView a list row uses as its label.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends q1.p1_2 {
    public TextView label;

    public LabelViewHolder(View view) {
        super(view);
    }
}
