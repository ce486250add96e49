/*
 * Callback contract through which a chosen option is passed as a string.
 */
package com.selrivio.b2b.ui.adapters;

public interface OptionSelectionListener {
    /**
     * Event handler for when a option has been selected.
     * @param option The selected option.
     */
    void onOptionSelected(String option);
}
