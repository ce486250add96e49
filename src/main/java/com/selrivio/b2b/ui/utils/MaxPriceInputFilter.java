/*
 * Rebuilds the text a price edit would produce, strips currency formatting, and rejects the edit
 * when the number cannot be parsed or is too large. Returning null keeps the edit, and returning
 * an empty string drops it.
 */
package com.selrivio.b2b.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;

import app.util.BookingUtils;

import java.text.DecimalFormat;
import java.util.Currency;

public final class MaxPriceInputFilter implements InputFilter {
    public final String currencyCode;

    public MaxPriceInputFilter(String str) {
        this.currencyCode = str;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String string = "";
        // If the field is empty, the result stays empty and the edit is always accepted; an empty
        // source deletes the range dstart..dend, other source text replaces it. setText runs
        // this with an empty dest, so BookingTextWatcher's formatted amount ("0.05 EUR") passes.
        StringBuilder sb = spanned.toString().isEmpty() ? null : new StringBuilder(spanned).replace(i3, i4, charSequence.subSequence(i, i2).toString());
        if (sb != null) {
            string = sb.toString();
        }
        String str = this.currencyCode;
        DecimalFormat decimalFormat = BookingUtils.twoDigitFormat;
        String symbol = "";
        try {
            symbol = Currency.getInstance(str).getSymbol();
        } catch (Exception unused) {
        }
        // Example: 1,234.56 becomes 123456, which is 1234.56 after dividing by 100; with an
        // invalid currency code only commas, dots and whitespace are removed.
        String strReplaceAll = string.replaceAll("[" + symbol + ",.\\s]", "");
        if (!string.isEmpty()) {
            double d;
            try {
                d = Double.parseDouble(strReplaceAll);
            } catch (NumberFormatException unused2) {
                return "";
            }
            if (d / 100.0d > 1.0E15d) {
                return "";
            }
            // More than 15 characters left after stripping rejects the edit.
            if (strReplaceAll.contains(".") ? strReplaceAll.substring(strReplaceAll.indexOf("."), strReplaceAll.length() - 1).length() > 2 : strReplaceAll.length() > 15) {
                return "";
            }
        }
        return null;
    }
}
