/*
 * Binds the fragment's view fields by finding each id under the given root view and casting the
 * result to the field's declared type through ViewFinder. Every lookup runs eagerly in the
 * constructor, so all fields are set once it returns and initView can use them. The string passed
 * with each id names the target field. unbind sets every field back to null, so the fragment drops
 * its view references afterwards.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class EditParkingBookingFragment_ViewBinding implements Unbinder {
  private EditParkingBookingFragment target;

  /**
   * source must be the inflated layout for this fragment, since every id here is looked up as
   * required.
   */
  public EditParkingBookingFragment_ViewBinding(EditParkingBookingFragment target, View source) {
    this.target = target;

    // Only this field uses the combined find-and-cast call; the rest look up the view first and
    // then cast it.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.edit_booking_contact_title, "field 'txtTitle'", TextView.class);
    target.cardViewBookingRepeated = Utils.castView(Utils.findRequiredView(source, R.id.fragmentbooking_cardview_booking_repeated, "field 'cardViewBookingRepeated'"), R.id.fragmentbooking_cardview_booking_repeated, "field 'cardViewBookingRepeated'", CardView.class);
    target.layoutDate = Utils.castView(Utils.findRequiredView(source, R.id.layoutstardate, "field 'layoutDate'"), R.id.layoutstardate, "field 'layoutDate'", ConstraintLayout.class);
    target.layoutVehicle = Utils.castView(Utils.findRequiredView(source, R.id.layout_vehicle_booking, "field 'layoutVehicle'"), R.id.layout_vehicle_booking, "field 'layoutVehicle'", ConstraintLayout.class);
    target.txtDate = Utils.castView(Utils.findRequiredView(source, R.id.txtdateView, "field 'txtDate'"), R.id.txtdateView, "field 'txtDate'", TextView.class);
    target.txtvehicle = Utils.castView(Utils.findRequiredView(source, R.id.txtvehicle, "field 'txtvehicle'"), R.id.txtvehicle, "field 'txtvehicle'", TextView.class);
    target.recyclerViewShifts = Utils.castView(Utils.findRequiredView(source, R.id.fragmenteditbookingparking_recyclerView_shifts, "field 'recyclerViewShifts'"), R.id.fragmenteditbookingparking_recyclerView_shifts, "field 'recyclerViewShifts'", RecyclerView.class);
    target.txtTimeZone = Utils.castView(Utils.findRequiredView(source, R.id.timezoneView, "field 'txtTimeZone'"), R.id.timezoneView, "field 'txtTimeZone'", TextView.class);
    target.txtVehicleTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_detail_booking_title, "field 'txtVehicleTitle'"), R.id.txt_detail_booking_title, "field 'txtVehicleTitle'", TextView.class);
    target.btnSave = Utils.castView(Utils.findRequiredView(source, R.id.fragmenteditbookingparking_button_save, "field 'btnSave'"), R.id.fragmenteditbookingparking_button_save, "field 'btnSave'", Button.class);
    // Kept as a plain View with no cast; the fragment reads only its window token when hiding the
    // keyboard.
    target.mView = Utils.findRequiredView(source, R.id.view_edit_parking_booking, "field 'mView'");
    target.txtCancel = Utils.castView(Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'"), R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    target.layoutWarningTimeAdvance = Utils.castView(Utils.findRequiredView(source, R.id.layout_warning_time_advance, "field 'layoutWarningTimeAdvance'"), R.id.layout_warning_time_advance, "field 'layoutWarningTimeAdvance'", ConstraintLayout.class);
  }

  /**
   * The fields are reset to null here, so they no longer point at the old views.
   */
  @Override
  public void unbind() {
    EditParkingBookingFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.txtTitle = null;
    target.cardViewBookingRepeated = null;
    target.layoutDate = null;
    target.layoutVehicle = null;
    target.txtDate = null;
    target.txtvehicle = null;
    target.recyclerViewShifts = null;
    target.txtTimeZone = null;
    target.txtVehicleTitle = null;
    target.btnSave = null;
    target.mView = null;
    target.txtCancel = null;
    target.layoutWarningTimeAdvance = null;
  }
}
