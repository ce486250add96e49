/*
 * Installed on CustomMaterialSpinner, it animates the floating label and clears a shown error when
 * the choice changes. It also records the selected index and forwards the event to the user's
 * listener, with the hint row removed from the position.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AdapterView.OnItemSelectedListener delegate;
    public final CustomMaterialSpinner spinner;

    public SpinnerItemSelectedListener(CustomMaterialSpinner spinner,
                                       AdapterView.OnItemSelectedListener listener) {
        this.spinner = spinner;
        this.delegate = listener;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        CustomMaterialSpinner spinner = this.spinner;

        // The label only animates when the spinner has a hint text or a hint view.
        if (spinner.hintText != null ||
                spinner.hintView != null) {

            if (spinner.expanded || position == 0) {

                // Returning to row 0 collapses the label by reversing the animator, unless
                // labelLocked holds it open.
                if (spinner.expanded && position == 0 && !spinner.labelLocked) {

                    ValueAnimator animator = spinner.labelAnimator;

                    if (animator != null) {
                        spinner.expanded = false;
                        animator.reverse();
                    }
                }

            } else {
                // Picking a real row while the label is collapsed expands it.
                ValueAnimator animator = spinner.labelAnimator;

                if (animator != null) {
                    spinner.expanded = true;

                    // An animation still in progress is reversed rather than restarted, so the
                    // label turns back from wherever it currently is.
                    if (animator.isRunning()) {
                        spinner.labelAnimator.reverse();

                    } else {
                        spinner.labelAnimator.start();
                    }
                }
            }
        }

        // This comparison must come before selectedIndex is overwritten; choosing the same row
        // again keeps any error shown.
        if (position != spinner.selectedIndex) {
            if (spinner.errorState != null)
                spinner.setError(null);
        }

        spinner.selectedIndex = position;

        // With a hint present, the delegate sees positions shifted down by one: row 0, the hint,
        // arrives as -1, and row 3 arrives as 2.
        if (delegate != null) {
            if (spinner.hintText != null) {
                position--;
            }
            delegate.onItemSelected(adapterView, view, position, id);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        if (delegate != null) {
            delegate.onNothingSelected(adapterView);
        }
    }
}
