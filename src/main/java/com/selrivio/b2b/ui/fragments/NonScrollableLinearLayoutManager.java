/*
 * LinearLayoutManager built with the given orientation, whose override of e always returns true.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableLinearLayoutManager extends LinearLayoutManager {

	public NonScrollableLinearLayoutManager(int i) {
		super(null, i, false);
	}

	@Override
	public final boolean canScrollVertically() {
		return true;
	}
}
