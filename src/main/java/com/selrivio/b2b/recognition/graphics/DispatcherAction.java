/*
 * Merged click listener: the kind fixed at construction picks what a click does with the target.
 * 7 - target is a PreferenciasUserFragment: opens the space type selector over its space
 *     subcategories, with the current one marked, reporting under SELECTOR_SPACE_TYPE (the
 *     counterpart of the desk type selector of MultiActionClickListener3 kind 5).
 */
package com.selrivio.b2b.recognition.graphics;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class DispatcherAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatcherAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                PreferenciasUserFragment fragment = (PreferenciasUserFragment) target;
                LocationType spaceSubcategory = fragment.spaceSubcategory;
                String subcategoryName = spaceSubcategory != null ? spaceSubcategory.getnameLocation() : "";
                String title = fragment.getResources().getString(R.string.type_space_selector_text);
                fragment.showFeatureSelector(fragment.spaceSubcategoryList, subcategoryName, title, fragment.spinnerSubcategorySpace, "SELECTOR_SPACE_TYPE");
                break;
            }
            default:
                break;
        }
    }
}
