/*
 * Minimal holder whose layout field the constructor never sets; whoever uses it must assign layout
 * first.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.kizitonwose.calendarview.ui.ViewContainer;

public final class LinearLayoutViewHolder extends ViewContainer {

	public LinearLayout layout;

	public LinearLayoutViewHolder(@NonNull View view) {
		super(view);
	}
}
