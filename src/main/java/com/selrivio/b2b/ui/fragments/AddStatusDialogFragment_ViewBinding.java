/*
 * Wires the views of the add-status dialog layout into AddStatusDialogFragment: it fills each
 * bound field by id and, for the period switch, the two month arrows, the accept button and the
 * close icon, also installs a listener built around the target fragment. Each view that gets a
 * listener is also kept in one of the final fields at the bottom, each assigned exactly once in
 * the constructor.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.kizitonwose.calendarview.CalendarView;
import butterknife.internal.Utils;

public class AddStatusDialogFragment_ViewBinding implements Unbinder {

	public AddStatusDialogFragment_ViewBinding(AddStatusDialogFragment target, View source) {
		// title alone uses findRequiredViewAsType, which takes the view class directly instead of
		// a separate findRequiredView and castView pair.
		target.title = (TextView) Utils.findRequiredViewAsType(source, R.id.custom_dialog_add_status_title, "field 'title'", TextView.class);
		target.spinnerStatus = ((CustomMaterialSpinner) Utils.castView(Utils.findRequiredView(source, R.id.custom_dialog_add_status_spinner_type, "field 'spinnerStatus'"), R.id.custom_dialog_add_status_spinner_type, "field 'spinnerStatus'", CustomMaterialSpinner.class));
		View view_switch;
		// For views with handlers the description string names both the field and the handler
		// method, and the found view is kept in a local so it can be cast, stored and given a
		// listener without a second lookup.
		view_switch = Utils.findRequiredView(source, R.id.custom_dialog_add_status_switch_select_period, "field 'switchSelectPeriod' and method 'onSwitchChange'");
		target.switchSelectPeriod = ((SwitchPlus) Utils.castView(view_switch, R.id.custom_dialog_add_status_switch_select_period, "field 'switchSelectPeriod'", SwitchPlus.class));
		switchSelectPeriodView = view_switch;
		((CompoundButton) view_switch).setOnCheckedChangeListener(new CheckedChangeListener(target, 0));
		target.calendarView = ((CalendarView) Utils.castView(Utils.findRequiredView(source, R.id.custom_dialog_add_status_calendarView, "field 'calendarView'"), R.id.custom_dialog_add_status_calendarView, "field 'calendarView'", CalendarView.class));
		target.textViewMonthTitle = ((TextView) Utils.castView(Utils.findRequiredView(source, R.id.custom_dialog_add_status_txv_month_name, "field 'textViewMonthTitle'"), R.id.custom_dialog_add_status_txv_month_name, "field 'textViewMonthTitle'", TextView.class));
		View view_imageViewPreviousMonth;
		view_imageViewPreviousMonth = Utils.findRequiredView(source, R.id.custom_dialog_add_status_img_previous_month, "field 'imageViewPreviousMonth' and method 'onPreviousMonthClicked'");
		target.imageViewPreviousMonth = ((ImageView) Utils.castView(view_imageViewPreviousMonth, R.id.custom_dialog_add_status_img_previous_month, "field 'imageViewPreviousMonth'", ImageView.class));
		previousMonthView = view_imageViewPreviousMonth;
		// Each arrow, the accept button and the close icon get their own listener class, each
		// constructed with the target and 0.
		previousMonthView.setOnClickListener(new StatusDialogClickListener(target, 0));
		View view_imageViewNextMonth;
		view_imageViewNextMonth = Utils.findRequiredView(source, R.id.custom_dialog_add_status_img_next_month, "field 'imageViewNextMonth' and method 'onNextMonthClicked'");
		target.imageViewNextMonth = ((ImageView) Utils.castView(view_imageViewNextMonth, R.id.custom_dialog_add_status_img_next_month, "field 'imageViewNextMonth'", ImageView.class));
		nextMonthView = view_imageViewNextMonth;
		nextMonthView.setOnClickListener(new StatusDialogNavListener(target, 0));
		View view_buttonAccept;
		// The accept button is found under btn_save rather than an id with the
		// custom_dialog_add_status prefix used by the other views.
		view_buttonAccept = Utils.findRequiredView(source, R.id.btn_save, "field 'buttonAccept' and method 'onButtonAcceptClicked'");
		target.buttonAccept = ((Button) Utils.castView(view_buttonAccept, R.id.btn_save, "field 'buttonAccept'", Button.class));
		acceptView = view_buttonAccept;
		acceptView.setOnClickListener(new ButtonClickListener(target, 0));
		View view_buttonCancel;
		view_buttonCancel = Utils.findRequiredView(source, R.id.custom_dialog_status_img_close, "field 'buttonCancel' and method 'onButtonCancelClicked'");
		target.buttonCancel = ((ImageView) Utils.castView(view_buttonCancel, R.id.custom_dialog_status_img_close, "field 'buttonCancel'", ImageView.class));
		cancelView = view_buttonCancel;
		cancelView.setOnClickListener(new FragmentClickListener4(target, 0));
		target.scrollView = ((NestedScrollView) Utils.castView(Utils.findRequiredView(source, R.id.custom_dialog_add_status_scrollview, "field 'scrollView'"), R.id.custom_dialog_add_status_scrollview, "field 'scrollView'", NestedScrollView.class));
	}

	@Override
	public void unbind() {
	}
	
	/**
	 * These fields hold the views that received listeners; they are final and assigned only in the
	 * constructor.
	 */
	public final View switchSelectPeriodView;
	public final View previousMonthView;
	public final View nextMonthView;
	public final View acceptView;
	public final View cancelView;
}
