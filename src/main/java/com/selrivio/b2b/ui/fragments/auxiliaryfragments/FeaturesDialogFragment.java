/*
 * Shows a full-height bottom sheet that lists items through a FeaturesAdapter, with an optional
 * live search box and a save button. The caller fills titleText, items, selectedItems and the
 * flags before the view is built, because onCreateView reads them once to set up the adapter.
 * BottomSheetShowListener expands the sheet when it is shown, and SearchTextWatcher filters the
 * list as the text changes. The save button passes this fragment, code 2 and the adapter to a
 * MultiActionClickListener.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.FeaturesAdapter;
import com.selrivio.b2b.ui.adapters.MultiActionClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class FeaturesDialogFragment extends BottomSheetDialogFragment {
  public String titleText = "";

  public ArrayList items;

  public ArrayList selectedItems;

  public RecyclerView featuresList;

  /**
   * When true, the adapter may hold several selected items; the flag is read once, when the
   * adapter is built.
   */
  public boolean allowMultiple = false;

  public boolean showIcons = false;

  /**
   * When true, the search box is hidden and no watcher is attached, so the list is never filtered.
   */
  public boolean hideSearch = false;

  /**
   * Set by single-choice pickers (PreferenciasUserFragment.showFeatureSelector) whose callback
   * closes the dialog as soon as an option is chosen.
   */
  public boolean closeOnSelect = false;

  public SelectionCallback callback;

  public TextView titleView;

  public LinearLayout noResultsLayout;

  public TextView saveButton;

  public EditText searchBox;

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

    // The listener runs once the dialog is shown, and that is when the sheet is resized to full
    // height.
    dialog.setOnShowListener(new BottomSheetShowListener(this));

    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_features, container, false);
    featuresList = v.findViewById(R.id.list_features);
    titleView = v.findViewById(R.id.features_titulo);
    saveButton = v.findViewById(R.id.txt_save);
    searchBox = v.findViewById(R.id.txt_searchbox);
    noResultsLayout = v.findViewById(R.id.layoutnoreservas);
    titleView.setText(titleText);
    featuresList.setLayoutManager(null);
    // The no-results panel starts hidden; SearchTextWatcher toggles it after each edit.
    noResultsLayout.setVisibility(View.GONE);
    saveButton.setTextColor(android.support.v4.media.session.d_2.p());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
    featuresList.setLayoutManager(linearLayoutManager);
    FeaturesAdapter adapter = new FeaturesAdapter(this, items, allowMultiple, showIcons);
    // Preselected items are given to the adapter before it is attached to the list.
    adapter.setSelectedItems(selectedItems);
    featuresList.setAdapter(adapter);
    // This fragment, code 2 and the adapter go to MultiActionClickListener, which handles the save
    // tap.
    saveButton.setOnClickListener(new MultiActionClickListener(this, 2, adapter));
    if (hideSearch) {
      searchBox.setVisibility(View.GONE);
    } else {
      searchBox.addTextChangedListener(new SearchTextWatcher(this));
    }

    return v;
  }

}
