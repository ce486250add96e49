/*
 * Looks up each view AddServicesFragment needs in the inflated layout by resource id and stores
 * it, cast to its widget type, in the matching field of the fragment; all the work happens once,
 * in the constructor.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import butterknife.internal.Utils;

public class AddServicesFragment_ViewBinding implements Unbinder {
	private AddServicesFragment target;

	/**
	 * Must run after the layout holding these ids has been inflated into source, since every
	 * lookup goes through findRequiredView; the string passed with each id names the field being
	 * filled.
	 */
	public AddServicesFragment_ViewBinding(AddServicesFragment target, View source) {
		this.target = target;
		// mView is the only field stored without a castView step, so it keeps the plain View type.
		target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
		// Each of these lines looks the view up, then passes the same id, field description and
		// expected class to castView, and casts that result once more to the field's type.
		target.txtTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_fragment_add_service_title, "field 'txtTitle'"), R.id.txt_fragment_add_service_title, "field 'txtTitle'", TextView.class);
		target.txtCancel = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_fragment_add_service_cancel, "field 'txtCancel'"), R.id.txt_fragment_add_service_cancel, "field 'txtCancel'", TextView.class);
		target.btnFinish = (Button) Utils.castView(Utils.findRequiredView(source, R.id.btn_fragment_add_service_finish, "field 'btnFinish'"), R.id.btn_fragment_add_service_finish, "field 'btnFinish'", Button.class);
		target.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		// The no-services container and its text come from the layoutnoreservas and noreservas
		// ids, whose names differ from the fields they fill.
		target.layoutNoServices = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layoutnoreservas, "field 'layoutNoServices'"), R.id.layoutnoreservas, "field 'layoutNoServices'", LinearLayout.class);
		target.txtNoReservas = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.noreservas, "field 'txtNoReservas'"), R.id.noreservas, "field 'txtNoReservas'", TextView.class);
		target.txtSearchBox = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.txt_fragment_add_service_searchbox, "field 'txtSearchBox'"), R.id.txt_fragment_add_service_searchbox, "field 'txtSearchBox'", EditText.class);
		target.coordinatorLayoutSnackBar = (CoordinatorLayout) Utils.castView(Utils.findRequiredView(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'", CoordinatorLayout.class);
		target.txtInfoReservablesBuilding = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_info_reservables_building, "field 'txtInfoReservablesBuilding'"), R.id.txt_info_reservables_building, "field 'txtInfoReservablesBuilding'", TextView.class);
	}

	@Override
	public void unbind() {
		AddServicesFragment target = this.target;
		target.mView = null;
		target.txtTitle = null;
		target.txtCancel = null;
		target.btnFinish = null;
		target.recyclerView = null;
		target.layoutNoServices = null;
		target.txtNoReservas = null;
		target.txtSearchBox = null;
		target.coordinatorLayoutSnackBar = null;
		target.txtInfoReservablesBuilding = null;
	}
}
