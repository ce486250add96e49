/*
 * Connects MyFixedResourcesFragment's fields to the views of its inflated layout by resource id
 * and attaches the help icon's click handler; the constructor has to run before the fragment reads
 * any bound field.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class MyFixedResourcesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the help icon view that carries the click listener; unbind leaves it and the listener in
   * place.
   */
  public final View imageIconHelpView;

  public MyFixedResourcesFragment_ViewBinding(MyFixedResourcesFragment target, View source) {
    // Each call gets the root view, a layout id and a description naming the field, and yields the
    // view cast to the field's type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.coordinatorLayoutSnackBar = Utils.castView(Utils.findRequiredView(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'", CoordinatorLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.castView(Utils.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
    // Bound to layout_no_fixed_resources, the empty-state panel that loadResources shows when the
    // list is empty.
    target.linearLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_no_fixed_resources, "field 'linearLayout'"), R.id.layout_no_fixed_resources, "field 'linearLayout'", LinearLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.mybookings_title, "field 'textTitle'"), R.id.mybookings_title, "field 'textTitle'", TextView.class);
    // The help icon is looked up once, then used both as the imageIconHelp field and as the target
    // of ViewClickListener built with the fragment and 1.
    View view = Utils.findRequiredView(source, R.id.image_icon_help, "field 'imageIconHelp' and method 'onClickIconHelp'");
    target.imageIconHelp = Utils.castView(view, R.id.image_icon_help, "field 'imageIconHelp'", ImageView.class);
    imageIconHelpView = view;
    imageIconHelpView.setOnClickListener(new ViewClickListener(target, 1));
  }

  /**
   * unbind is empty, so fields and the click listener stay set after it is called.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
