/*
 * Connects EditSupervisedBookingFragment's view fields to the inflated layout. The constructor
 * looks up each view in source by its resource id and stores it straight into the matching field
 * of target. Fields declared as plain View take the found view as it is; the others go through
 * findRequiredViewAsType or castView with the field's class. Every lookup also carries a label
 * naming the target field. unbind clears those fields so they no longer hold the views.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import butterknife.internal.Utils;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps only the target, so unbind can clear its fields; the binding happens in the constructor.
 */
public class EditSupervisedBookingFragment_ViewBinding implements Unbinder {
  private EditSupervisedBookingFragment target;

  /**
   * The fragment's fields are only filled once this constructor has run, so it has to finish
   * before code such as setupViews calls methods on them.
   */
  public EditSupervisedBookingFragment_ViewBinding(
      EditSupervisedBookingFragment target, View source) {
    this.target = target;
    // The save button uses the single typed lookup, with MaterialButton as the expected class.
    target.btnSaveSettings = Utils.findRequiredViewAsType(source, R.id.editsupervisedbooking_reservar2, "field 'btnSaveSettings'", MaterialButton.class);
    // mView and checkInOptionalLayout are declared as plain View, so they are stored without a
    // cast.
    target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
    // Two-step form used for most fields: findRequiredView finds the view, then castView gets it
    // with the same id and label plus the field's class.
    target.subjectView = Utils.castView(Utils.findRequiredView(source, R.id.txtsubjectView, "field 'subjectView'"), R.id.txtsubjectView, "field 'subjectView'", EditText.class);
    target.textWarnCheckinType = Utils.castView(Utils.findRequiredView(source, R.id.text_description_warning_type_checkin, "field 'textWarnCheckinType'"), R.id.text_description_warning_type_checkin, "field 'textWarnCheckinType'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.editsupervisedbooking_toolbar, "field 'toolbar'"), R.id.editsupervisedbooking_toolbar, "field 'toolbar'", Toolbar.class);
    target.textTitlebooking = Utils.castView(Utils.findRequiredView(source, R.id.txt_detail_booking_title, "field 'textTitlebooking'"), R.id.txt_detail_booking_title, "field 'textTitlebooking'", TextView.class);
    target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_subject_title, "field 'textTitle'"), R.id.txt_subject_title, "field 'textTitle'", TextView.class);
    target.checkInOptionalLayout = Utils.findRequiredView(source, R.id.checkin_optional_layout, "field 'checkInOptionalLayout'");
    target.txtCheckInTitle = Utils.castView(Utils.findRequiredView(source, R.id.checkintypes, "field 'txtCheckInTitle'"), R.id.checkintypes, "field 'txtCheckInTitle'", TextView.class);
    // Each of the three cards and its label TextView must be bound, because setCardSelected and
    // setCardEnabled work on these views.
    target.cardViewCheckInMandatory = Utils.castView(Utils.findRequiredView(source, R.id.cardview_checkin_mandatory, "field 'cardViewCheckInMandatory'"), R.id.cardview_checkin_mandatory, "field 'cardViewCheckInMandatory'", LinearLayout.class);
    target.layouCheckintypesButtons = Utils.castView(Utils.findRequiredView(source, R.id.layoutcheckintypesbuttons, "field 'layouCheckintypesButtons'"), R.id.layoutcheckintypesbuttons, "field 'layouCheckintypesButtons'", LinearLayout.class);
    target.txtCheckInOptionMandatory = Utils.castView(Utils.findRequiredView(source, R.id.txt_checkin_option_mandatory, "field 'txtCheckInOptionMandatory'"), R.id.txt_checkin_option_mandatory, "field 'txtCheckInOptionMandatory'", TextView.class);
    target.cardViewCheckInOptional = Utils.castView(Utils.findRequiredView(source, R.id.cardview_checkin_optional, "field 'cardViewCheckInOptional'"), R.id.cardview_checkin_optional, "field 'cardViewCheckInOptional'", LinearLayout.class);
    target.txtCheckInOptionOptional = Utils.castView(Utils.findRequiredView(source, R.id.txt_checkin_option_optional, "field 'txtCheckInOptionOptional'"), R.id.txt_checkin_option_optional, "field 'txtCheckInOptionOptional'", TextView.class);
    target.bookingFragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title, "field 'bookingFragmentTitle'"), R.id.booking_fragment_title, "field 'bookingFragmentTitle'", TextView.class);
    target.txtDescriptionCheckIn = Utils.castView(Utils.findRequiredView(source, R.id.text_description_checkin, "field 'txtDescriptionCheckIn'"), R.id.text_description_checkin, "field 'txtDescriptionCheckIn'", TextView.class);
    target.cardViewCheckInWithout = Utils.castView(Utils.findRequiredView(source, R.id.cardview_checkin_sin, "field 'cardViewCheckInWithout'"), R.id.cardview_checkin_sin, "field 'cardViewCheckInWithout'", LinearLayout.class);
    // A new @BindView field in the fragment needs one more line here with the same id and field
    // name. The order of these assignments has no effect, since each one writes a separate field.
    target.txtCheckInOptionWithout = Utils.castView(Utils.findRequiredView(source, R.id.txt_checkin_option_without, "field 'txtCheckInOptionWithout'"), R.id.txt_checkin_option_without, "field 'txtCheckInOptionWithout'", TextView.class);
  }

  /**
   * Clears the target's view fields so they no longer point at the views after unbind.
   */
  @Override
  public void unbind() {
    EditSupervisedBookingFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.btnSaveSettings = null;
    target.mView = null;
    target.subjectView = null;
    target.textWarnCheckinType = null;
    target.toolbar = null;
    target.textTitlebooking = null;
    target.textTitle = null;
    target.checkInOptionalLayout = null;
    target.txtCheckInTitle = null;
    target.cardViewCheckInMandatory = null;
    target.layouCheckintypesButtons = null;
    target.txtCheckInOptionMandatory = null;
    target.cardViewCheckInOptional = null;
    target.txtCheckInOptionOptional = null;
    target.bookingFragmentTitle = null;
    target.txtDescriptionCheckIn = null;
    target.cardViewCheckInWithout = null;
    target.txtCheckInOptionWithout = null;
  }
}
