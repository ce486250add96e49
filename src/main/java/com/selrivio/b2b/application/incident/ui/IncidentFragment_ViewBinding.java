/*
 * Fills every @BindView field of an IncidentFragment from the source view, with one lookup per
 * field by resource id, and casts each found view to the field's declared type. All of the work
 * happens in the constructor, so the fragment's fields are set as soon as the binding object
 * exists. Each lookup and cast also receives the field's name as a description string.
 */
package com.selrivio.b2b.application.incident.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class IncidentFragment_ViewBinding implements Unbinder {
  private IncidentFragment target;

  public IncidentFragment_ViewBinding(IncidentFragment target, View source) {
    this.target = target;
    // mView is kept as a plain View with no cast. It binds the wrapper id that onResume and
    // SendIncidentClickListener use for the focus event and the window token.
    target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
    // These three edit texts are the ones validateField and SendIncidentClickListener read; their
    // ids pair with the layouts and error labels bound below.
    target.location = Utils.castView(Utils.findRequiredView(source, R.id.incident_ubicacion_text, "field 'location'"), R.id.incident_ubicacion_text, "field 'location'", TextInputEditText.class);
    target.titulo = Utils.castView(Utils.findRequiredView(source, R.id.incident_title_text, "field 'titulo'"), R.id.incident_title_text, "field 'titulo'", TextInputEditText.class);
    target.desc = Utils.castView(Utils.findRequiredView(source, R.id.incident_description_text, "field 'desc'"), R.id.incident_description_text, "field 'desc'", TextInputEditText.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSend = Utils.castView(Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend'"), R.id.btnSend, "field 'btnSend'", Button.class);
    target.fragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title, "field 'fragmentTitle'"), R.id.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
    // customForm, customTextHtml and defaultForm are the containers setupForm switches between, so
    // all of them are bound even though only one form is visible at a time.
    target.customForm = Utils.castView(Utils.findRequiredView(source, R.id.customform, "field 'customForm'"), R.id.customform, "field 'customForm'", RelativeLayout.class);
    target.customTextHtml = Utils.castView(Utils.findRequiredView(source, R.id.customtexthtml, "field 'customTextHtml'"), R.id.customtexthtml, "field 'customTextHtml'", TextView.class);
    target.defaultForm = Utils.castView(Utils.findRequiredView(source, R.id.defaultform, "field 'defaultForm'"), R.id.defaultform, "field 'defaultForm'", RelativeLayout.class);
    // setupForm links these layouts to their edit texts, in default mode only.
    target.titleLayout = Utils.castView(Utils.findRequiredView(source, R.id.incident_title_layout, "field 'titleLayout'"), R.id.incident_title_layout, "field 'titleLayout'", CustomTextInputLayout.class);
    target.locationLayout = Utils.castView(Utils.findRequiredView(source, R.id.incident_ubicacion_layout, "field 'locationLayout'"), R.id.incident_ubicacion_layout, "field 'locationLayout'", CustomTextInputLayout.class);
    target.descLayout = Utils.castView(Utils.findRequiredView(source, R.id.incident_description_layout, "field 'descLayout'"), R.id.incident_description_layout, "field 'descLayout'", CustomTextInputLayout.class);
    // validateField shows or hides these labels and reads their current text into its
    // accessibility announcement.
    target.errorTitleText = Utils.castView(Utils.findRequiredView(source, R.id.incident_error_title_text, "field 'errorTitleText'"), R.id.incident_error_title_text, "field 'errorTitleText'", TextView.class);
    target.errorLocationText = Utils.castView(Utils.findRequiredView(source, R.id.incident_error_location_text, "field 'errorLocationText'"), R.id.incident_error_location_text, "field 'errorLocationText'", TextView.class);
    target.errorDescText = Utils.castView(Utils.findRequiredView(source, R.id.incident_error_description_text, "field 'errorDescText'"), R.id.incident_error_description_text, "field 'errorDescText'", TextView.class);
  }

  @Override
  public void unbind() {
    IncidentFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.mView = null;
    target.location = null;
    target.titulo = null;
    target.desc = null;
    target.toolbar = null;
    target.btnSend = null;
    target.fragmentTitle = null;
    target.customForm = null;
    target.customTextHtml = null;
    target.defaultForm = null;
    target.titleLayout = null;
    target.locationLayout = null;
    target.descLayout = null;
    target.errorTitleText = null;
    target.errorLocationText = null;
    target.errorDescText = null;
  }
}
