/*
 * Binds the supervised booking screen's views onto a SupervisedBookingFragmentParent, as the other
 * _ViewBinding classes do: each view is looked up once by its id in the root view and stored, cast
 * to its widget type, in the fragment's @BindView field. unbind does nothing.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;

/**
 * Built with the fragment and its inflated root. Each lookup throws IllegalStateException, naming
 * the quoted field, when the id is missing from source or the view is not of the requested type.
 * All twelve fields are therefore set, or binding fails, before the fragment uses them.
 */
public class SupervisedBookingFragmentParent_ViewBinding implements Unbinder {
  public SupervisedBookingFragmentParent_ViewBinding(SupervisedBookingFragmentParent target, View source) {
    // Order does not matter: each lookup is independent and reads only source.
    target.cardViewSelectedElements = Utils.findRequiredViewAsType(source, R.id.cardViewSelectedElements, "field 'cardViewSelectedElements'", CardView.class);
    target.btnBooking = Utils.findRequiredViewAsType(source, R.id.btnBooking, "field 'btnBooking'", MaterialButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.txtFloorView = Utils.findRequiredViewAsType(source, R.id.txtFloorView, "field 'txtFloorView'", TextView.class);
    target.imageViewFloor = Utils.findRequiredViewAsType(source, R.id.imageViewFloor, "field 'imageViewFloor'", ImageView.class);
    // SupervisedBookingListFragment reuses this same switch as its select-all box through
    // getSelectAllCheckBox.
    target.switchSelectRandomResources = Utils.findRequiredViewAsType(source, R.id.switchSelectRandomResources, "field 'switchSelectRandomResources'", SwitchPlus.class);
    target.txtSelectedElements = Utils.findRequiredViewAsType(source, R.id.txtSelectedElements, "field 'txtSelectedElements'", TextView.class);
    target.txtSupervisedSelectionExplanation = Utils.findRequiredViewAsType(source, R.id.txtSupervisedSelectionExplanation, "field 'txtSupervisedSelectionExplanation'", TextView.class);
    target.cardviewChangeView = Utils.findRequiredViewAsType(source, R.id.cardviewChangeView, "field 'cardviewChangeView'", CardView.class);
    target.imageViewChangePage = Utils.findRequiredViewAsType(source, R.id.imageViewChangePage, "field 'imageViewChangePage'", ImageView.class);
    target.txtFragmentTitle = Utils.findRequiredViewAsType(source, R.id.txtFragmentTitle, "field 'txtFragmentTitle'", TextView.class);
    target.layoutFloor = Utils.findRequiredViewAsType(source, R.id.layoutFloor, "field 'layoutFloor'", ConstraintLayout.class);
  }

  /**
   * Leaves every bound field set. Calling it more than once does not throw, unlike the list
   * fragment's binding.
   */
  @Override
  public void unbind() {
  }
}
