/*
 * Rebuilds the category filter buttons for the current floor's resources. It first empties the
 * parent's button list and its layout. With no resources it hides the map/list toggle card, sets
 * the filter bar's visibility and stops. Otherwise the parent adds one button per accessible
 * category, and the bar is shown only if there are at least two buttons. The buttons are then laid
 * out and all unselected, activeFilters is emptied, and applyFilters runs again.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.util.TypedValue;
import android.widget.LinearLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourcesbyfloor.ResourcesByFloor;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.util.BookingUtils;

public final class UpdateFilterButtonsRunnable implements Runnable {

    public final ResourcesSearchingFragmentParent parent;

    public UpdateFilterButtonsRunnable(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent) {
        this.parent = resourcesSearchingFragmentParent;
    }

    @Override
    public final void run() {
        ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = this.parent;
        ArrayList filterButtons = resourcesSearchingFragmentParent.filterButtons;
        // The existing list is emptied rather than replaced, so anything else holding it sees it
        // empty.
        if (filterButtons != null) {
            filterButtons.clear();
        } else {
            resourcesSearchingFragmentParent.filterButtons = new ArrayList();
        }
        // The old buttons are removed from the layout before any are added, so running this again
        // never shows a button twice.
        resourcesSearchingFragmentParent.layoutFilterButtons.removeAllViews();
        ResourcesByFloor resourcesByFloor = resourcesSearchingFragmentParent.resourcesByFloor;
        // A missing ResourcesByFloor, a null resource list and an empty one all take this early
        // path.
        if (resourcesByFloor == null || resourcesByFloor.getResources() == null || resourcesSearchingFragmentParent.resourcesByFloor.getResources().size() <= 0) {
            if (resourcesSearchingFragmentParent.filterButtons.size() < 2) {
                ArrayList buttonsToClear = resourcesSearchingFragmentParent.filterButtons;
                if (buttonsToClear != null) {
                    buttonsToClear.clear();
                } else {
                    resourcesSearchingFragmentParent.filterButtons = new ArrayList();
                }
                resourcesSearchingFragmentParent.layoutFilterButtons.removeAllViews();
                resourcesSearchingFragmentParent.horizontalScrollViewFilters.setVisibility(8);
            } else {
                resourcesSearchingFragmentParent.horizontalScrollViewFilters.setVisibility(0);
            }
            // On this path the toggle card is hidden, and activeFilters and applyFilters are left
            // untouched, because the method returns before reaching them.
            resourcesSearchingFragmentParent.cardviewChangeView.setVisibility(8);
            return;
        }
        // The toggle card is shown again whenever the floor has resources.
        resourcesSearchingFragmentParent.cardviewChangeView.setVisibility(0);
        UserResources userResources = GlobalApplication.userResources;
        // addedCategories stops a category that appears more than once in the access list from
        // adding a second button.
        ArrayList addedCategories = new ArrayList();
        // With no userResources or no access list, no button is added, and the size check below
        // hides the bar.
        if (userResources != null) {
            ArrayList<LocationType> categoriesWithAccess = userResources.getCategoriesWithAccess();
            if (categoriesWithAccess != null) {
                boolean hasDiningArea = false;
                boolean hasSpace = false;
                boolean hasParking = false;
                boolean hasWorkstation = false;
                for (int i = 0; i < categoriesWithAccess.size(); i++) {
                    // Buttons follow the order of the access list. Categories outside the four
                    // cases below fall to default and add no button.
                    if (!addedCategories.contains(categoriesWithAccess.get(i).getCategory())) {
                        String category = categoriesWithAccess.get(i).getCategory();
                        // A null category throws NullPointerException at this call, just as the
                        // string switch would.
                        category.getClass();
                        switch (category) {
                            // Each case records its category, asks the parent to add a button with
                            // a label string and a LocationType filter, and sets its flag for the
                            // early exit below.
                            case "WORKSTATION":
                                addedCategories.add(categoriesWithAccess.get(i).getCategory());
                                resourcesSearchingFragmentParent.addFilterButton(resourcesSearchingFragmentParent.getResources().getString(R.string.puestos), LocationType.FILTROPUESTO);
                                hasWorkstation = true;
                                break;
                            case "PARKING":
                                addedCategories.add(categoriesWithAccess.get(i).getCategory());
                                resourcesSearchingFragmentParent.addFilterButton(resourcesSearchingFragmentParent.getResources().getString(R.string.parking), LocationType.FILTROPARKING);
                                hasParking = true;
                                break;
                            case "SPACE":
                                addedCategories.add(categoriesWithAccess.get(i).getCategory());
                                resourcesSearchingFragmentParent.addFilterButton(resourcesSearchingFragmentParent.getResources().getString(R.string.espacio), LocationType.FILTROSALA);
                                hasSpace = true;
                                break;
                            // This matches only the literal "DINNING_AREA"; any other spelling
                            // adds no button.
                            case "DINNING_AREA":
                                addedCategories.add(categoriesWithAccess.get(i).getCategory());
                                resourcesSearchingFragmentParent.addFilterButton(resourcesSearchingFragmentParent.getResources().getString(R.string.comedor), LocationType.FILTROCOMEDOR);
                                hasDiningArea = true;
                                break;
                            default:
                                break;
                        }
                    }
                    // Every filter button has been added
                    if (hasWorkstation && hasSpace && hasDiningArea && hasParking) {
                        break;
                    }
                }
            }
        }
        // Example: an access list of WORKSTATION, PARKING, WORKSTATION gives two buttons, since
        // the repeat is skipped, so the bar is shown. WORKSTATION alone gives one button, which is
        // cleared again, and the bar is hidden.
        if (resourcesSearchingFragmentParent.filterButtons.size() < 2) {
            ArrayList buttonsToClear = resourcesSearchingFragmentParent.filterButtons;
            if (buttonsToClear != null) {
                buttonsToClear.clear();
            } else {
                resourcesSearchingFragmentParent.filterButtons = new ArrayList();
            }
            resourcesSearchingFragmentParent.layoutFilterButtons.removeAllViews();
            resourcesSearchingFragmentParent.horizontalScrollViewFilters.setVisibility(8);
        } else {
            resourcesSearchingFragmentParent.horizontalScrollViewFilters.setVisibility(0);
        }
        // Buttons are added to the layout in list order. Each one wraps its content and gets an
        // end margin.
        ArrayList buttons = resourcesSearchingFragmentParent.filterButtons;
        int size = buttons.size();
        for (int i = 0; i < size; i++) {
            MaterialButton materialButton = (MaterialButton) buttons.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            // This converts 8 dp to pixels with the display metrics. At a density of 3.0 it gives
            // 24 px; the cast truncates any fraction.
            layoutParams.setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, GlobalApplication.instance.getResources().getDisplayMetrics()));
            materialButton.setLayoutParams(layoutParams);
            resourcesSearchingFragmentParent.layoutFilterButtons.addView(materialButton);
        }
        ArrayList selectableButtons = resourcesSearchingFragmentParent.filterButtons;
        if (selectableButtons != null) {
            int count = selectableButtons.size();
            for (int i = 0; i < count; i++) {
                // Every button starts unselected, matching activeFilters, which is emptied just
                // below.
                BookingUtils.setButtonSelectedState((MaterialButton) selectableButtons.get(i), false);
            }
        }
        // Emptying activeFilters before applyFilters makes each rebuild start with no filter
        // active, whatever was chosen before.
        resourcesSearchingFragmentParent.activeFilters.clear();
        resourcesSearchingFragmentParent.applyFilters();
    }
}
