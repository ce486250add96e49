/*
 * Binds MainActivity's bottom bar by finding R.id.bottomBar as a BottomBar inside the given root
 * view and storing it in the activity's mBottomBar field.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        activity.mBottomBar = (BottomBar) Utils.findOptionalViewAsType(view, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    public void unbind() {
    }
}
