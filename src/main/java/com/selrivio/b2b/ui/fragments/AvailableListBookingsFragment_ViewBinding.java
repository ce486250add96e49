/*
 * Binds the available-bookings list screen. Besides storing views in the fragment, it attaches a
 * click listener to the reserve button and an item-selected listener to the floor filter spinner.
 * It keeps those two views in its own fields so that unbind can detach the listeners even after
 * the fragment's fields are cleared.
 */
package com.selrivio.b2b.ui.fragments;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;

public class AvailableListBookingsFragment_ViewBinding implements Unbinder {
  /**
   * Still points at the button after unbind nulls target.btnReservas, which is what lets the
   * listener be removed at the end of unbind. Final, so it is set exactly once in the constructor.
   */
  public final View reserveButtonView;
  public final View floorFilterView;
  private AvailableListBookingsFragment target;

  public AvailableListBookingsFragment_ViewBinding(AvailableListBookingsFragment target,
      View source) {
    View view;
    this.target = target;
    target.mView = findRequiredView(source, R.id.view, "field 'mView'");
    // One view reference serves both the typed field and the listener. The description names the
    // field and the handler method, so a missing id reports both.
    view = findRequiredView(source, R.id.btnReservar, "field 'btnReservas' and method 'onClickReserva'");
    target.btnReservas = (Button) castView(view, R.id.btnReservar, "field 'btnReservas'", Button.class);
    reserveButtonView = view;
    // Registered on the same view object that unbind later clears with setOnClickListener(null).
    reserveButtonView.setOnClickListener(new ReserveClickListener(target, 0));
    target.recyclerView = (RecyclerView) castView(findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = findRequiredView(source, R.id.filtrotipoloca, "field 'floorFilter' and method 'onItemSelectedFloorFilter'");
    target.floorFilter = (CustomMaterialSpinner) castView(view, R.id.filtrotipoloca, "field 'floorFilter'", CustomMaterialSpinner.class);
    // The cast that follows treats the spinner as an AdapterView. If CustomMaterialSpinner is not
    // one, binding throws ClassCastException here.
    floorFilterView = view;
    ((AdapterView<?>) floorFilterView).setOnItemSelectedListener(new FloorFilterItemSelectedListener(target));
    target.layoutNoResults = (LinearLayout) castView(findRequiredView(source, R.id.layoutnoreservas, "field 'layoutNoResults'"), R.id.layoutnoreservas, "field 'layoutNoResults'", LinearLayout.class);
    target.txtNoReservas = (TextView) castView(findRequiredView(source, R.id.noreservas, "field 'txtNoReservas'"), R.id.noreservas, "field 'txtNoReservas'", TextView.class);
    target.layoutFloors = (ConstraintLayout) castView(findRequiredView(source, R.id.layout_floors, "field 'layoutFloors'"), R.id.layout_floors, "field 'layoutFloors'", ConstraintLayout.class);
    target.txtSearchBox = (EditText) castView(findRequiredView(source, R.id.txt_searchbox, "field 'txtSearchBox'"), R.id.txt_searchbox, "field 'txtSearchBox'", EditText.class);
  }

    @Override
    public void unbind() {
      AvailableListBookingsFragment target = this.target;
      // Returns early on repeat calls, so the listeners are detached only once.
      if (target == null) return;
      this.target = null;

      target.mView = null;
      target.btnReservas = null;
      target.recyclerView = null;
      target.floorFilter = null;
      target.layoutNoResults = null;
      target.txtNoReservas = null;
      target.layoutFloors = null;
      target.txtSearchBox = null;

      // Runs after the fragment fields are nulled, using this binding's own final references. The
      // two views stay referenced by this object until it is released.
      reserveButtonView.setOnClickListener(null);
      ((AdapterView<?>) floorFilterView).setOnItemSelectedListener(null);
    }
}
