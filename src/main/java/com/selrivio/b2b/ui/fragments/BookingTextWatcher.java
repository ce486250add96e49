/*
 * Watches text fields, and its type, set at construction, picks the fragment. Type 0 forwards each
 * change to a booking fragment's country handler, and type 1 to a location editor's building
 * handler. Any other type reformats the filter dialog's max price field as currency while the user
 * types. Since that reformat writes back to the same field, the dialog's currencyCode holds the
 * last text written so the call it triggers can stop.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

import app.util.BookingUtils;
import logging.ErrorLogger;

public final class BookingTextWatcher implements TextWatcher {
    public final int type;
    public final Fragment fragment;

    public BookingTextWatcher(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    private final void onEditHookA(Editable editable) {
    }

    private final void onEditHookB(Editable editable) {
    }

    private final void onChangeHookA(CharSequence charSequence, int i, int i3, int i4) {
    }

    private final void onChangeHookB(CharSequence charSequence, int i, int i3, int i4) {
    }

    private final void onChangeHookE(CharSequence charSequence, int i, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
            case 1:
                return;
            default:
                MoreFiltersDialogFragment moreFiltersDialogFragment = (MoreFiltersDialogFragment) this.fragment;
                // setText below fires this watcher again; the new text then equals currencyCode,
                // so the nested call returns without looping.
                if (!editable.toString().equals(moreFiltersDialogFragment.currencyCode)) {
                    DecimalFormat decimalFormat = BookingUtils.DECIMAL_FORMAT;
                    String symbol = "";
                    try {
                        symbol = Currency.getInstance(moreFiltersDialogFragment.currency).getSymbol();
                    } catch (Exception e) {
                        // unknown currency: strip no symbol
                    }
                    // Removing the symbol, commas, dots and whitespace leaves plain digits in
                    // minor units, such as "1250" for 12.50.
                    String replaceAll = editable.toString().replaceAll(ErrorLogger.concat("[", symbol, ",.\\s]"), "");
                    // More than 17 digits leaves the typed text as it is.
                    if (replaceAll.length() <= 17) {
                        // An empty or zero value, such as "000", clears the field; otherwise
                        // digits divided by 100 are formatted in the dialog's currency.
                        String formatCurrency = (replaceAll.equals("") || Double.parseDouble(replaceAll) == 0.0) ? "" : BookingUtils.formatCurrency(moreFiltersDialogFragment.currency, Double.parseDouble(replaceAll) / 100.0d);
                        moreFiltersDialogFragment.currencyCode = formatCurrency;
                        moreFiltersDialogFragment.maxPriceEdit.setText(formatCurrency);
                        String currentSymbol = "";
                        if (formatCurrency.length() >= 2) {
                            try {
                                currentSymbol = Currency.getInstance(moreFiltersDialogFragment.currency).getSymbol();
                            } catch (Exception e) {
                                // unknown currency: keep the empty symbol
                            }
                        }
                        // contains("") is true, so with an unknown currency any text of two or
                        // more characters also puts the cursor two before the end.
                        if (formatCurrency.length() < 2 || !formatCurrency.contains(currentSymbol)) {
                            moreFiltersDialogFragment.maxPriceEdit.setSelection(formatCurrency.length());
                        } else {
                            moreFiltersDialogFragment.maxPriceEdit.setSelection(formatCurrency.length() - 2);
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i3, int i4) {
        switch (this.type) {
            case 0:
            case 1:
                return;
            default:
                // The symbol here comes from the default locale's currency, not the dialog's
                // currency.
                String pattern = ErrorLogger.concat("[", NumberFormat.getCurrencyInstance().getCurrency().getSymbol(), ",.\\s]");
                ((MoreFiltersDialogFragment) this.fragment).maxPriceEdit.getText().toString().replaceAll(pattern, "").length();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i3, int i4) {
        // Only types 0 and 1 react on each keystroke, and other types do their work in
        // afterTextChanged.
        switch (this.type) {
            case 0:
                ((BookingFragment) this.fragment).onTexCountryChanged();
                return;
            case 1:
                ((EditLocationBookingFragment) this.fragment).onTextBuildingChanged();
                return;
            default:
                return;
        }
    }
}
