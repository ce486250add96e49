package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends q1.p1_2 {
    public TextView label;

    public TextViewHolder(View view) {
        super(view);
    }
}
