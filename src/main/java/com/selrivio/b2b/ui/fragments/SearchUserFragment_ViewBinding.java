/*
 * Binds a SearchUserFragment to its inflated layout: the constructor looks up the search button
 * and the auto-complete field by id, stores them in the fragment's fields, and forwards clicks on
 * both to the fragment's single onClick handler. The bound views are also kept here so unbind can
 * detach their listeners after clearing the fragment's references.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;
  /**
   * Held separately from the fragment's fields so the listeners can still be removed in unbind.
   */
  private View viewBtnSearchUser;
  private View viewAutoCompleteTextView;

  public SearchUserFragment_ViewBinding(final SearchUserFragment fragment, View paramView) {
    target = fragment;
    View localView = Utils.findRequiredView(paramView, R.id.btn_searchuser, "field 'btnSearchUser' and method 'onClick'");
    viewBtnSearchUser = localView;
    fragment.btnSearchUser = Utils.findRequiredViewAsType(localView, R.id.btn_searchuser, "field 'btnSearchUser'", Button.class);
    // Both listeners call the same onClick, so the fragment must tell the views apart by the View
    // it receives.
    localView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View paramAnonymousView) {
        fragment.onClick(paramAnonymousView);
      }
    });
    localView = Utils.findRequiredView(paramView, R.id.autoCompleteTextView_contactsdialog, "field 'autoCompleteTextView' and method 'onClick'");
    viewAutoCompleteTextView = localView;
    fragment.autoCompleteTextView = Utils.findRequiredViewAsType(localView, R.id.autoCompleteTextView_contactsdialog, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    localView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View paramAnonymousView) {
        fragment.onClick(paramAnonymousView);
      }
    });
  }

  /**
   * Clears the fragment's view references and the click listeners set on the bound views.
   */
  @Override
  public void unbind() {
    SearchUserFragment fragment = target;
    // A second unbind returns here, before the already-nulled view fields would be dereferenced.
    if (fragment == null) return;
    target = null;
    fragment.btnSearchUser = null;
    fragment.autoCompleteTextView = null;
    viewBtnSearchUser.setOnClickListener(null);
    viewBtnSearchUser = null;
    viewAutoCompleteTextView.setOnClickListener(null);
    viewAutoCompleteTextView = null;
  }
}
