/*
 * Wraps another adapter and adds the spinner's hint text as an extra first row whenever hintText
 * is non-null. Each index-based method subtracts one when a hint is present, so wrapped row 0
 * appears at position 1, and -1 after the shift means the hint row. Hint views are always inflated
 * fresh from the spinner's layouts. All other rows are delegated to the wrapped adapter's getView
 * or getDropDownView.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public final class SpinnerHintAdapter extends BaseAdapter {
    public final SpinnerAdapter delegateAdapter;
    public final CustomMaterialSpinner spinner;
    public final Context context;

    public SpinnerHintAdapter(CustomMaterialSpinner spinner, SpinnerAdapter delegateAdapter, Context context) {
        this.spinner = spinner;
        this.delegateAdapter = delegateAdapter;
        this.context = context;
    }

    @Override
    public final int getViewTypeCount() {
        // Only one type is declared, yet the hint row reports -1, which is
        // Adapter.IGNORE_ITEM_VIEW_TYPE, so hint views are not handed back for recycling.
        return 1;
    }

    @Override
    public final int getItemViewType(int index) {
        CustomMaterialSpinner spinner = this.spinner;

        if (spinner.hintText != null) {
            index--;
        }

        // Example with a hint: position 0 becomes -1 and reports the hint type, while position 2
        // asks the wrapped adapter about its row 1.
        if (index == -1) {
            return -1;
        }
        return delegateAdapter.getItemViewType(index);
    }

    @Override
    public final int getCount() {
        int count = delegateAdapter.getCount();
        // One extra row for the hint: 4 wrapped items give a count of 5.
        return spinner.hintText != null ? count + 1 : count;
    }

    @Override
    public final Object getItem(int i) {
        CustomMaterialSpinner spinner = this.spinner;

        if (spinner.hintText != null) {
            i--;
        }

        // The hint row's item is the hint text itself rather than a wrapped item.
        if (i == -1) {
            return spinner.hintText;
        }
        return delegateAdapter.getItem(i);
    }

    @Override
    public final long getItemId(int position) {
        CustomMaterialSpinner spinner = this.spinner;

        if (spinner.hintText != null) {
            position--;
        }

        if (position == -1) {
            // The hint row always reports id 0.
            return 0;
        }
        return delegateAdapter.getItemId(position);
    }

    public final View buildItemView(int index, View reuseView, ViewGroup parentGroup, boolean needsDropDown) {
        int viewType = getItemViewType(index);
        CustomMaterialSpinner spinner = this.spinner;

        if (viewType == -1) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Drop-down and closed views use separate layouts from the spinner, and the inflated
            // root must be a TextView.
            int layoutResId = needsDropDown ? spinner.dropDownLayoutId : spinner.itemLayoutId;
            TextView hintDisplay = (TextView) inflater.inflate(layoutResId, parentGroup, false);
            hintDisplay.setText(spinner.hintText);
            int textColor = spinner.isEnabled() ?
                    spinner.enabledTextColor :
                    spinner.disabledTextColor;
            hintDisplay.setTextColor(textColor);
            // Tag -1 marks this as a hint view, which the reuse check below refuses to pass to the
            // wrapped adapter.
            hintDisplay.setTag(-1);
            hintDisplay.setGravity(8388629);

            // -1 means no hint size was set; otherwise unit 0, TypedValue.COMPLEX_UNIT_PX, makes
            // hintTextSize a size in raw pixels.
            if (spinner.hintTextSize != -1.0F) {
                hintDisplay.setTextSize(0, spinner.hintTextSize);
            }
            return hintDisplay;
        }

        // A recycled view is passed on only if it carries an Integer tag other than -1. Untagged
        // views and hint views are replaced by null, so the wrapped adapter must create its own.
        if (reuseView != null && (reuseView.getTag() == null || !(reuseView.getTag() instanceof Integer) || ((Integer) reuseView.getTag()).intValue() == -1)) {
            reuseView = null;
        }

        // The index is shifted only here, because getItemViewType above expects the unshifted
        // position.
        if (spinner.hintText != null) {
            index--;
        }

        SpinnerAdapter adapter = delegateAdapter;

        if (needsDropDown) {
            return adapter.getDropDownView(index, reuseView, parentGroup);
        }

        return adapter.getView(index, reuseView, parentGroup);
    }

    @Override
    public final View getView(int index, View reuseView, ViewGroup parentGroup) {
        return buildItemView(index, reuseView, parentGroup, false);
    }

    @Override
    public final View getDropDownView(int index, View reuseView, ViewGroup parentGroup) {
        return buildItemView(index, reuseView, parentGroup, true);
    }
}
