/*
 * Minimal holder whose layout field the constructor never sets; whoever uses it must assign layout
 * first.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.calendar.AbstractTypedHolder;

public final class LinearLayoutViewHolder extends AbstractTypedHolder {

	public LinearLayout layout;

	public LinearLayoutViewHolder(@NonNull View view) {
		super(view);
	}
}
