/*
 * Assigns the suggestion form's views onto a SuggestionFragment's fields by resource id, checking
 * that each view exists and has the field's declared type. The constructor keeps no reference to
 * the fragment, and unbind has an empty body, so the views stay assigned on the fragment after
 * unbind is called.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class SuggestionFragment_ViewBinding implements Unbinder {
  /**
   * If an id is missing from source, findRequiredView throws an IllegalStateException that names
   * the quoted field. If the view has another class, castView throws. Once this returns, the
   * fragment's setupView can rely on every field being set.
   */
  public SuggestionFragment_ViewBinding(SuggestionFragment target, View source) {
    // Assigned directly, without castView, because mView is declared as View.
    target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
    target.titulo = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_title_text, "field 'titulo'"), R.id.suggestion_title_text, "field 'titulo'", TextInputEditText.class);
    target.desc = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_description_text, "field 'desc'"), R.id.suggestion_description_text, "field 'desc'", TextInputEditText.class);
    target.btnSend = Utils.castView(Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend'"), R.id.btnSend, "field 'btnSend'", Button.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentTitle = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title, "field 'fragmentTitle'"), R.id.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
    target.titleLayout = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_title_layout, "field 'titleLayout'"), R.id.suggestion_title_layout, "field 'titleLayout'", CustomTextInputLayout.class);
    target.descLayout = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_description_layout, "field 'descLayout'"), R.id.suggestion_description_layout, "field 'descLayout'", CustomTextInputLayout.class);
    target.errorTitleText = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_error_title_text, "field 'errorTitleText'"), R.id.suggestion_error_title_text, "field 'errorTitleText'", TextView.class);
    target.errorDescText = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_error_desc_text, "field 'errorDescText'"), R.id.suggestion_error_desc_text, "field 'errorDescText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
