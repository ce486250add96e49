/*
 * Fills the SuggestionFragment's bound fields from an inflated root view. For each id, it looks
 * the view up with ViewFinder.findRequiredView and, when the field has a specific type, passes it
 * through ViewFinder.castView with the field's class before assigning it. The string given with
 * each call names the target field.
 */
package com.selrivio.b2b.application.suggestion.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * SuggestionFragment_ViewBinding - ButterKnife generated view binding.
 * 
 * Binds views from SuggestionFragment XML layout.
 * 
 * Bindings:
 * - mView: Main wrapper for accessibility
 * - titulo: Title input field
 * - desc: Description input field
 * - btnSend: Submit button
 * - toolbar: Navigation toolbar
 * - fragmentTitle: Screen title text
 * - titleLayout/descLayout: Styled input layouts
 * - errorTitleText/errorDescText: Validation error messages
 */
public class SuggestionFragment_ViewBinding implements Unbinder {

    private SuggestionFragment target;

    /**
     * All binding happens in the constructor, so every field of the fragment is set as soon as
     * this object is created from the root view.
     */
    public SuggestionFragment_ViewBinding(SuggestionFragment suggestionFragment, View view) {
        this.target = suggestionFragment;
        // mView is declared as a plain View, so it needs no cast step.
        suggestionFragment.mView = Utils.findRequiredView(view, R.id.wrapper, "field 'mView'");
        // Each typed field is bound in two steps: first the view is found by id, then it is cast
        // to the field's class.
        View tituloView = Utils.findRequiredView(view, R.id.suggestion_title_text, "field 'titulo'");
        // The result of castView is cast again to TextInputEditText so the assignment compiles
        // against the field type.
        suggestionFragment.titulo = (TextInputEditText) Utils.castView(tituloView, R.id.suggestion_title_text, "field 'titulo'", TextInputEditText.class);
        View descView = Utils.findRequiredView(view, R.id.suggestion_description_text, "field 'desc'");
        suggestionFragment.desc = (TextInputEditText) Utils.castView(descView, R.id.suggestion_description_text, "field 'desc'", TextInputEditText.class);
        View btnSendView = Utils.findRequiredView(view, R.id.btnSend, "field 'btnSend'");
        suggestionFragment.btnSend = (Button) Utils.castView(btnSendView, R.id.btnSend, "field 'btnSend'", Button.class);
        View toolbarView = Utils.findRequiredView(view, R.id.booking_fragment_toolbar, "field 'toolbar'");
        // The toolbar is bound even though initView does not use it; the id must still exist in
        // the layout for this lookup.
        suggestionFragment.toolbar = (Toolbar) Utils.castView(toolbarView, R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
        View fragmentTitleView = Utils.findRequiredView(view, R.id.booking_fragment_title, "field 'fragmentTitle'");
        suggestionFragment.fragmentTitle = (TextView) Utils.castView(fragmentTitleView, R.id.booking_fragment_title, "field 'fragmentTitle'", TextView.class);
        View titleLayoutView = Utils.findRequiredView(view, R.id.suggestion_title_layout, "field 'titleLayout'");
        // The layouts are bound separately from the edit texts; initView later links each layout
        // to its edit text with setEditText.
        suggestionFragment.titleLayout = (CustomTextInputLayout) Utils.castView(titleLayoutView, R.id.suggestion_title_layout, "field 'titleLayout'", CustomTextInputLayout.class);
        View descLayoutView = Utils.findRequiredView(view, R.id.suggestion_description_layout, "field 'descLayout'");
        suggestionFragment.descLayout = (CustomTextInputLayout) Utils.castView(descLayoutView, R.id.suggestion_description_layout, "field 'descLayout'", CustomTextInputLayout.class);

        // The error texts are bound last, but nothing here depends on the order, since each lookup
        // starts from the same root view.
        View errorTitleTextView = Utils.findRequiredView(view, R.id.suggestion_error_title_text, "field 'errorTitleText'");
        suggestionFragment.errorTitleText = (TextView) Utils.castView(errorTitleTextView, R.id.suggestion_error_title_text, "field 'errorTitleText'", TextView.class);
        View errorDescTextView = Utils.findRequiredView(view, R.id.suggestion_error_desc_text, "field 'errorDescText'");
        // After this line, every field the fragment reads in initView and the send listener reads
        // on click is set.
        suggestionFragment.errorDescText = (TextView) Utils.castView(errorDescTextView, R.id.suggestion_error_desc_text, "field 'errorDescText'", TextView.class);
    }

  @Override
  public void unbind() {
    SuggestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.titulo = null;
    target.desc = null;
    target.btnSend = null;
    target.toolbar = null;
    target.fragmentTitle = null;
    target.titleLayout = null;
    target.descLayout = null;
    target.errorTitleText = null;
    target.errorDescText = null;
  }
}
