/*
 * Binds the option card's two views when a CardOption is built. Each view is looked up by resource
 * ID in the row view and cast to its field type. ButterKnife fails with the quoted field name if a
 * view is missing or of another type.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class OptionsHorizontalListAdapter$CardOption_ViewBinding
        implements Unbinder {
    public OptionsHorizontalListAdapter$CardOption_ViewBinding(OptionsHorizontalListAdapter.CardOption target, View source) {
        target.cardViewOption = Utils.castView(Utils.findRequiredView(source, R.id.cardview_option, "field 'cardViewOption'"), R.id.cardview_option, "field 'cardViewOption'", LinearLayoutCompat.class);
        target.txtValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_value, "field 'txtValue'"), R.id.txt_value, "field 'txtValue'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the card keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
