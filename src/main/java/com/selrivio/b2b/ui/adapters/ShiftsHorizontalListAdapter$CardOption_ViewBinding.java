/*
 * Binds the shift card's three views when a CardOption is built: the card container and two text
 * views. Each is looked up by resource ID in the given row view and cast to its field type.
 * ButterKnife reports the quoted field name if a view is missing or of another type.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class ShiftsHorizontalListAdapter$CardOption_ViewBinding implements Unbinder {
  public ShiftsHorizontalListAdapter$CardOption_ViewBinding(ShiftsHorizontalListAdapter.CardOption target,
      View source) {
    target.cardViewOption = Utils.castView(Utils.findRequiredView(source, R.id.cardview_option, "field 'cardViewOption'"), R.id.cardview_option, "field 'cardViewOption'", LinearLayoutCompat.class);
    target.txtValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_value, "field 'txtValue'"), R.id.txt_value, "field 'txtValue'", TextView.class);
    target.txtSubValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_sub_value, "field 'txtSubValue'"), R.id.txt_sub_value, "field 'txtSubValue'", TextView.class);
  }

    /**
     * This is empty, so the card's view fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
