/*
 * Wires the views of an incident form into the fields of an IncidentFragment and later releases
 * them. The constructor looks up every view by resource id inside the given root view, casts it to
 * the field's declared type and assigns it straight onto the fragment, which is why those fields
 * cannot be private. unbind reverses this by setting the same fields to null. It has effect only
 * once, since it drops its own target reference first.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class IncidentFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind and null afterwards, which is what makes later
   * unbind calls do nothing.
   */
  private IncidentFragment target;

  /**
   * source must be the inflated root that contains every listed id. ButterKnife's findRequiredView
   * throws an IllegalStateException naming the quoted field when an id is absent, and castView
   * throws when the found view is not of the requested class. So a layout change that drops or
   * retypes one of these views fails here at bind time rather than later.
   */
  public IncidentFragment_ViewBinding(IncidentFragment target, View source) {
    this.target = target;
    // mView is declared as a plain View, so the found view is assigned without the castView step.
    target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
    target.location = Utils.castView(Utils.findRequiredView(source, R.id.incident_ubicacion_text, "field 'location'"), R.id.incident_ubicacion_text, "field 'location'", TextInputEditText.class);
    target.titulo = Utils.castView(Utils.findRequiredView(source, R.id.incident_title_text, "field 'titulo'"), R.id.incident_title_text, "field 'titulo'", TextInputEditText.class);
    target.desc = Utils.castView(Utils.findRequiredView(source, R.id.incident_description_text, "field 'desc'"), R.id.incident_description_text, "field 'desc'", TextInputEditText.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSend = Utils.castView(Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend'"), R.id.btnSend, "field 'btnSend'", Button.class);
    target.fragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title, "field 'fragmentTitle'"), R.id.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
    target.customForm = Utils.castView(Utils.findRequiredView(source, R.id.customform, "field 'customForm'"), R.id.customform, "field 'customForm'", RelativeLayout.class);
    target.customTextHtml = Utils.castView(Utils.findRequiredView(source, R.id.customtexthtml, "field 'customTextHtml'"), R.id.customtexthtml, "field 'customTextHtml'", TextView.class);
    target.defaultForm = Utils.castView(Utils.findRequiredView(source, R.id.defaultform, "field 'defaultForm'"), R.id.defaultform, "field 'defaultForm'", RelativeLayout.class);
    target.titleLayout = Utils.castView(Utils.findRequiredView(source, R.id.incident_title_layout, "field 'titleLayout'"), R.id.incident_title_layout, "field 'titleLayout'", CustomTextInputLayout.class);
    target.locationLayout = Utils.castView(Utils.findRequiredView(source, R.id.incident_ubicacion_layout, "field 'locationLayout'"), R.id.incident_ubicacion_layout, "field 'locationLayout'", CustomTextInputLayout.class);
    target.descLayout = Utils.castView(Utils.findRequiredView(source, R.id.incident_description_layout, "field 'descLayout'"), R.id.incident_description_layout, "field 'descLayout'", CustomTextInputLayout.class);
    target.errorTitleText = Utils.castView(Utils.findRequiredView(source, R.id.incident_error_title_text, "field 'errorTitleText'"), R.id.incident_error_title_text, "field 'errorTitleText'", TextView.class);
    target.errorLocationText = Utils.castView(Utils.findRequiredView(source, R.id.incident_error_location_text, "field 'errorLocationText'"), R.id.incident_error_location_text, "field 'errorLocationText'", TextView.class);
    target.errorDescText = Utils.castView(Utils.findRequiredView(source, R.id.incident_error_description_text, "field 'errorDescText'"), R.id.incident_error_description_text, "field 'errorDescText'", TextView.class);
  }

  /**
   * Clears every bound field so the target no longer holds view references after the view is destroyed.
   */
  @Override
  public void unbind() {
    // Copying to a local and nulling the member before clearing the fields means a second call
    // sees null and returns at once.
    IncidentFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Each field assigned in the constructor is cleared here. A field added there needs a matching
    // line here, or the fragment keeps holding that view after unbind.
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
