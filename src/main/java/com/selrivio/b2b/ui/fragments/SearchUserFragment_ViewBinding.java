package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

/**
 * Connects the fragment's button and autocomplete field to the inflated layout and routes clicks
 * on both to the fragment's single onClick handler. Each lookup throws if its view id is missing
 * from the layout.
 */
public class SearchUserFragment_ViewBinding implements Unbinder {
  public SearchUserFragment_ViewBinding(final SearchUserFragment fragment, View paramView) {
    View localView = Utils.findRequiredView(paramView, R.id.btn_searchuser, "field 'btnSearchUser' and method 'onClick'");
    fragment.btnSearchUser = Utils.findRequiredViewAsType(localView, R.id.btn_searchuser, "field 'btnSearchUser'", Button.class);
    // The debouncing listener drops clicks that arrive straight after another, so rapid taps reach
    // onClick only once.
    localView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View paramAnonymousView) {
        fragment.onClick(paramAnonymousView);
      }
    });
    localView = Utils.findRequiredView(paramView, R.id.autoCompleteTextView_contactsdialog, "field 'autoCompleteTextView' and method 'onClick'");
    fragment.autoCompleteTextView = Utils.findRequiredViewAsType(localView, R.id.autoCompleteTextView_contactsdialog, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    localView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View paramAnonymousView) {
        fragment.onClick(paramAnonymousView);
      }
    });
  }

  /**
   * Nothing is cleared here, so the fragment keeps its view references and listeners after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}
