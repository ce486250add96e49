/*
 * LinearLayoutManager built with the given orientation, whose override of e always returns true.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableLinearLayoutManager extends LinearLayoutManager {

	public NonScrollableLinearLayoutManager(int i) {
		super(i);
	}

	@Override
	public final boolean e() {
		return true;
	}
}
