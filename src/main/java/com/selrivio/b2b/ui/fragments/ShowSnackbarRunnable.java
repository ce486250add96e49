/*
 * Shows a snackbar with the given message on the given CoordinatorLayout when run, and logs any
 * exception's localized message under the HomeFragment tag instead of letting it propagate.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selrivio.b2b.application.GlobalApplication;

public final class ShowSnackbarRunnable implements Runnable {

	public final CoordinatorLayout layout;
	public final String message;

	public ShowSnackbarRunnable(CoordinatorLayout coordinatorLayout, String str) {
		this.layout = coordinatorLayout;
		this.message = str;
	}

	@Override
	public final void run() {
		String tag;
		try {
			GlobalApplication.showSnackbar(layout, this.message);
		} catch (Exception e) {
			tag = "HomeFragment";
			Log.e(tag, String.valueOf(e.getLocalizedMessage()));
		}
	}
}
