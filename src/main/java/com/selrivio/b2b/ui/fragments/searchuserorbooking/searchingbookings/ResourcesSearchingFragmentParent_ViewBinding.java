/*
 * Fills the fragment's bound view fields from an inflated layout. The constructor looks up each id
 * under the given root view, casts the result to the field's type and passes a description of the
 * field with each lookup. All ten fields are assigned in the constructor, so binding must come
 * before initView, which uses txtBuildingView, txtFloorView, recyclerView and the others directly.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;

public class ResourcesSearchingFragmentParent_ViewBinding implements Unbinder {
    private ResourcesSearchingFragmentParent target;

    public ResourcesSearchingFragmentParent_ViewBinding(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent, View view) {
        this.target = resourcesSearchingFragmentParent;
        // viewPager uses the single call findRequiredViewAsType, while the other fields pair
        // findRequiredView with castView; both take the id, the field description and the target
        // class.
        resourcesSearchingFragmentParent.viewPager = (CustomViewPager) Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        resourcesSearchingFragmentParent.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.horizontal_recycler_view, "field 'recyclerView'"), R.id.horizontal_recycler_view, "field 'recyclerView'", RecyclerView.class);
        resourcesSearchingFragmentParent.cardviewChangeView = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.cardview_change_view, "field 'cardviewChangeView'"), R.id.cardview_change_view, "field 'cardviewChangeView'", CardView.class);
        resourcesSearchingFragmentParent.layoutFilterButtons = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_filter_buttons, "field 'layoutFilterButtons'"), R.id.layout_filter_buttons, "field 'layoutFilterButtons'", LinearLayout.class);
        resourcesSearchingFragmentParent.imageViewChangePage = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.imgShortcut, "field 'imageViewChangePage'"), R.id.imgShortcut, "field 'imageViewChangePage'", ImageView.class);
        resourcesSearchingFragmentParent.txtBuildingView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_building_view, "field 'txtBuildingView'"), R.id.txt_building_view, "field 'txtBuildingView'", TextView.class);
        resourcesSearchingFragmentParent.txtFloorView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_floor_view, "field 'txtFloorView'"), R.id.txt_floor_view, "field 'txtFloorView'", TextView.class);
        resourcesSearchingFragmentParent.layoutFloorFilter = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_floor, "field 'layoutFloorFilter'"), R.id.layout_floor, "field 'layoutFloorFilter'", ConstraintLayout.class);
        // Keeps the capital L because the assignment must use the field's exact name.
        resourcesSearchingFragmentParent.LayoutBuildingFilter = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_building, "field 'LayoutBuildingFilter'"), R.id.layout_building, "field 'LayoutBuildingFilter'", ConstraintLayout.class);
        resourcesSearchingFragmentParent.horizontalScrollViewFilters = (HorizontalScrollView) Utils.castView(Utils.findRequiredView(view, R.id.horizontal_scroll_filters, "field 'horizontalScrollViewFilters'"), R.id.horizontal_scroll_filters, "field 'horizontalScrollViewFilters'", HorizontalScrollView.class);
    }

    /**
     * Resets every bound field to null so the fragment no longer references its views after
     * unbinding.
     */
    @Override
    public void unbind() {
        ResourcesSearchingFragmentParent target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.viewPager = null;
        target.recyclerView = null;
        target.cardviewChangeView = null;
        target.layoutFilterButtons = null;
        target.imageViewChangePage = null;
        target.txtBuildingView = null;
        target.txtFloorView = null;
        target.layoutFloorFilter = null;
        target.LayoutBuildingFilter = null;
        target.horizontalScrollViewFilters = null;
    }
}
