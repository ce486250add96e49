/*
 * Toggles the max-price field in MoreFiltersDialogFragment. Checking the switch disables and
 * empties the field and dims its layout to half opacity; unchecking re-enables the field and
 * restores full opacity.
 */
package com.selrivio.b2b.ui.fragments;

public final class BookingCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final MoreFiltersDialogFragment owner;

    public BookingCheckedChangeListener(final MoreFiltersDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(final android.widget.CompoundButton view, final boolean isChecked) {

        if (!isChecked) {
            owner.maxPriceEdit.setEnabled(true);
            owner.maxPriceLayout.setAlpha(1f);
        } else {
            owner.maxPriceEdit.setEnabled(false);
            owner.maxPriceEdit.setText("");
            owner.maxPriceLayout.setAlpha(0.5f);
        }
    }
}
