package com.selrivio.b2b.ui.auxiliary;

public final class SpinnerSelectionRunnable implements Runnable {
    public final CustomMaterialSpinner spinner;
    public final int position;

    public SpinnerSelectionRunnable(CustomMaterialSpinner materialSpinner, int index) {
        this.spinner = materialSpinner;
        this.position = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CustomMaterialSpinner.applySelection(this.spinner, this.position);
    }
}
