/*
 * Holds the button that shows a request's progress; FragmentUpdateTask's default kind enables it
 * again once the request is over.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class ProgressHolder {
    public View progressBar;
}
