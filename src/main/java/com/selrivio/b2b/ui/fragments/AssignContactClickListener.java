/*
 * On each click, hands the params map captured at construction to the fragment's returnAttendees.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import java.util.HashMap;

public final class AssignContactClickListener implements View.OnClickListener {

    public final AssignContactFragment fragment;
    public final HashMap params;

    public AssignContactClickListener(AssignContactFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        // The same map instance is passed every time, so entries added after construction are
        // included.
        fragment.returnAttendees(params);
    }
}
