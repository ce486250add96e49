/*
 * Binds the ten views of the available-resources parent screen (tabs, pager, toolbar, menu and
 * others) into fields of its fragment, and nulls them again on unbind. Every lookup runs in the
 * constructor, so the fields are usable only between construction and unbind(). Only the first
 * unbind() call does any work. No click or selection listeners are wired here.
 */
package com.selrivio.b2b.ui.fragments;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class AvailableFragmentParent_ViewBinding implements Unbinder {
  private AvailableFragmentParent target;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has the
   * wrong class. A layout that drops or retypes any of these views therefore fails as soon as the
   * binding is built.
   */
  public AvailableFragmentParent_ViewBinding(AvailableFragmentParent target, View source) {
    this.target = target;

    target.tabLayout = (TabLayout) findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // castView checks that the view at R.id.viewPager is an instance of the project's
    // CustomViewPager. The layout must declare that class or a subclass of it, otherwise binding
    // throws.
    target.viewPager = (CustomViewPager) castView(findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.toolbar = (Toolbar) castView(findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textTitle = (TextView) castView(findRequiredView(source, R.id.booking_fragment_title, "field 'textTitle'"), R.id.booking_fragment_title, "field 'textTitle'", TextView.class);
    target.layoutMenu = (ConstraintLayout) castView(findRequiredView(source, R.id.available_fragment_layout_menu, "field 'layoutMenu'"), R.id.available_fragment_layout_menu, "field 'layoutMenu'", ConstraintLayout.class);
    // The snackbar coordinator id is looked up only inside source. It resolves within this
    // fragment's own inflated layout, even if other layouts use the same id.
    target.coordinatorLayout = (CoordinatorLayout) castView(findRequiredView(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.cardviewChangeView = (CardView) castView(findRequiredView(source, R.id.cardview_change_view, "field 'cardviewChangeView'"), R.id.cardview_change_view, "field 'cardviewChangeView'", CardView.class);
    target.imageViewChangePage = (ImageView) castView(findRequiredView(source, R.id.imgShortcut, "field 'imageViewChangePage'"), R.id.imgShortcut, "field 'imageViewChangePage'", ImageView.class);
    target.txtCancel = (TextView) castView(findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'"), R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    target.horizontaRecyclerView = (RecyclerView) castView(findRequiredView(source, R.id.horizontal_recycler_view, "field 'horizontaRecyclerView'"), R.id.horizontal_recycler_view, "field 'horizontaRecyclerView'", RecyclerView.class);
  }

    @Override
    public void unbind() {
      // The local copy and null check make repeat calls return early. Clearing this.target first
      // marks the binding as released before any field is touched.
      AvailableFragmentParent target = this.target;
      if (target == null) return;
      this.target = null;

      // Each bound field is set back to null, so the fragment stops referencing these views once
      // unbound.
      target.tabLayout = null;
      target.viewPager = null;
      target.toolbar = null;
      target.textTitle = null;
      target.layoutMenu = null;
      target.coordinatorLayout = null;
      target.cardviewChangeView = null;
      target.imageViewChangePage = null;
      target.txtCancel = null;
      target.horizontaRecyclerView = null;
    }
}
