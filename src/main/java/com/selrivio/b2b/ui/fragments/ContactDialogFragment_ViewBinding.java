/*
 * Fills the dialog fragment's view fields from an inflated layout, matching the ids in its
 * @BindView annotations. The constructor looks each id up in the source view and casts the result
 * to the field's type; unbind releases nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;
import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class ContactDialogFragment_ViewBinding
        implements Unbinder {
    /**
     * Each lookup passes the id and a field description to BindingUtils, findRequiredView first
     * and then castView with the expected class. mView needs no cast because its field is a plain
     * View. The assignments can come in any order, since each writes a separate field.
     */
    public ContactDialogFragment_ViewBinding(final ContactDialogFragment target, final View source) {
        target.mView = BindingUtils.findRequiredView(source, R.id.view_contactdialog, "field 'mView'");
        target.autoCompleteTextView = (EditText)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.autoCompleteTextView_contactsdialog, "field 'autoCompleteTextView'"), R.id.autoCompleteTextView_contactsdialog, "field 'autoCompleteTextView'", EditText.class);
        target.recyclerView = (RecyclerView)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recyclerView_contactsdialog, "field 'recyclerView'"), R.id.recyclerView_contactsdialog, "field 'recyclerView'", RecyclerView.class);
        target.btnAccept = (Button)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.btnaccept_contactdialog, "field 'btnAccept'"), R.id.btnaccept_contactdialog, "field 'btnAccept'", Button.class);
        target.btnCancel = (Button)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.btncancel_contactdialog, "field 'btnCancel'"), R.id.btncancel_contactdialog, "field 'btnCancel'", Button.class);
        target.btnCreate = (TextView)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.contacts_txt_add_external_users, "field 'btnCreate'"), R.id.contacts_txt_add_external_users, "field 'btnCreate'", TextView.class);
        target.recyclerViewFavourites = (RecyclerView)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recyclerView_contactsdialog_favourites, "field 'recyclerViewFavourites'"), R.id.recyclerView_contactsdialog_favourites, "field 'recyclerViewFavourites'", RecyclerView.class);
        target.recyclerViewSearch = (RecyclerView)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recyclerviewsearch_contactsdialog, "field 'recyclerViewSearch'"), R.id.recyclerviewsearch_contactsdialog, "field 'recyclerViewSearch'", RecyclerView.class);
        target.layoutSearch = (LinearLayout)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.contactdialog_layout_search, "field 'layoutSearch'"), R.id.contactdialog_layout_search, "field 'layoutSearch'", LinearLayout.class);
        target.layoutList = (LinearLayout)BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.contactdialog_layout_list, "field 'layoutList'"), R.id.contactdialog_layout_list, "field 'layoutList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
