/*
 * Binds the views of an inflated booking layout into fields of an EditLocationBookingFragment, and
 * attaches text watchers to the country, region, city and building text views. The constructor
 * does all the work in one pass. Each lookup goes through ViewBindingUtils with a resource id and
 * a text naming the target field, and most lookups are then passed through castView with the
 * expected class. The four watched views are also kept in this object's own fields. The fragment's
 * fields must be reachable from this package. The layout in source must contain every id looked up
 * here.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;

public class EditLocationBookingFragment_ViewBinding implements Unbinder {
    /**
     * Raw references to the four watched text views, set once in the constructor next to the typed
     * copies stored on the fragment.
     */
    public final View countryView;
    public final View regionView;
    public final View cityView;
    public final View buildingView;

    private EditLocationBookingFragment target;
    private final CountryTextWatcher countryWatcher;
    private final RegionTextWatcher regionWatcher;
    private final CityTextWatcher cityWatcher;
    private final BookingTextWatcher buildingWatcher;

    /**
     * Run only after source holds the inflated layout. Every lookup is a required one, and the
     * binding order follows the layout: header and toolbar, category, the four location levels,
     * floor, then filters.
     */
    public EditLocationBookingFragment_ViewBinding(final EditLocationBookingFragment target, View source) {
        this.target = target;
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.layoutHeader, "field 'header'"), R.id.layoutHeader, "field 'header'", RelativeLayout.class);
        target.textSubcategoria = Utils.castView(Utils.findRequiredView(source, R.id.booking_text_subcategory, "field 'textSubcategoria'"), R.id.booking_text_subcategory, "field 'textSubcategoria'", TextView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
        target.spinnerCategories = Utils.castView(Utils.findRequiredView(source, R.id.spinnercategories, "field 'spinnerCategories'"), R.id.spinnercategories, "field 'spinnerCategories'", CustomMaterialSpinner.class);
        // mView is the only field bound without castView, so it stays a plain View.
        target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
        target.checkAvailabilityView = Utils.castView(Utils.findRequiredView(source, R.id.checkAvailabilityView, "field 'checkAvailabilityView'"), R.id.checkAvailabilityView, "field 'checkAvailabilityView'", Button.class);
        target.btnBook = Utils.castView(Utils.findRequiredView(source, R.id.btnbook, "field 'btnBook'"), R.id.btnbook, "field 'btnBook'", Button.class);
        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title, "field 'titleTextView'"), R.id.booking_fragment_title, "field 'titleTextView'", TextView.class);
        target.categoryLayout = Utils.castView(Utils.findRequiredView(source, R.id.booking_category_layout, "field 'categoryLayout'"), R.id.booking_category_layout, "field 'categoryLayout'", LinearLayout.class);
        target.titleLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_booking_title, "field 'titleLayout'"), R.id.layout_booking_title, "field 'titleLayout'", ConstraintLayout.class);
        target.layoutSubcategory = Utils.castView(Utils.findRequiredView(source, R.id.layout_subcategory, "field 'layoutSubcategory'"), R.id.layout_subcategory, "field 'layoutSubcategory'", ConstraintLayout.class);
        target.txtSubcategoryView = Utils.castView(Utils.findRequiredView(source, R.id.txt_subcategory_view, "field 'txtSubcategoryView'"), R.id.txt_subcategory_view, "field 'txtSubcategoryView'", TextView.class);
        target.layoutCountry = Utils.castView(Utils.findRequiredView(source, R.id.layout_country, "field 'layoutCountry'"), R.id.layout_country, "field 'layoutCountry'", ConstraintLayout.class);
        // One lookup feeds three uses: the typed fragment field, countryView, and the watcher
        // below. The description names both the field and the handler method that the watcher
        // stands in for.
        View view = Utils.findRequiredView(source, R.id.txt_country_view, "field 'txtCountryView' and method 'onTexCountryChanged'");
        target.txtCountryView = Utils.castView(view, R.id.txt_country_view, "field 'txtCountryView'", TextView.class);
        countryView = view;
        // The watcher receives the fragment itself, so edits in the country view reach the
        // fragment through it. The cast to TextView matches the class castView was asked for
        // above.
        countryWatcher = new CountryTextWatcher(target);
        ((TextView) countryView).addTextChangedListener(countryWatcher);
        target.layoutRegion = Utils.castView(Utils.findRequiredView(source, R.id.layout_region, "field 'layoutRegion'"), R.id.layout_region, "field 'layoutRegion'", ConstraintLayout.class);
        // The local view is reused for each watched lookup, so each one is stored in its field and
        // given its watcher before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.txt_region_view, "field 'txtRegionView' and method 'onTextRegionChanged'");
        target.txtRegionView = Utils.castView(view, R.id.txt_region_view, "field 'txtRegionView'", TextView.class);
        regionView = view;
        regionWatcher = new RegionTextWatcher(target);
        ((TextView) regionView).addTextChangedListener(regionWatcher);
        target.layoutCity = Utils.castView(Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity'"), R.id.layout_city, "field 'layoutCity'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_city_view, "field 'txtCityView' and method 'onTextCityChanged'");
        target.txtCityView = Utils.castView(view, R.id.txt_city_view, "field 'txtCityView'", TextView.class);
        cityView = view;
        cityWatcher = new CityTextWatcher(target);
        ((TextView) cityView).addTextChangedListener(cityWatcher);
        target.layoutBuilding = Utils.castView(Utils.findRequiredView(source, R.id.buildinglayout, "field 'layoutBuilding'"), R.id.buildinglayout, "field 'layoutBuilding'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_building_view, "field 'txtBuildingView' and method 'onTextBuildingChanged'");
        target.txtBuildingView = Utils.castView(view, R.id.txt_building_view, "field 'txtBuildingView'", TextView.class);
        buildingView = view;
        // Unlike the country, region and city watchers, BuildingTextWatcher takes a second int
        // argument, passed here as 1.
        buildingWatcher = new BookingTextWatcher(target,1);
        ((TextView) buildingView).addTextChangedListener(buildingWatcher);
        target.layoutFloor = Utils.castView(Utils.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'", ConstraintLayout.class);
        // The floor text view gets no watcher; in this class only the country, region, city and
        // building views react to text changes.
        target.txtFloorView = Utils.castView(Utils.findRequiredView(source, R.id.txt_floor_view, "field 'txtFloorView'"), R.id.txt_floor_view, "field 'txtFloorView'", TextView.class);
        // The filter section binds two layouts, a card and two text views, and attaches no
        // listener to any of them here.
        target.layoutMoreFilters = Utils.castView(Utils.findRequiredView(source, R.id.layout_more_filters, "field 'layoutMoreFilters'"), R.id.layout_more_filters, "field 'layoutMoreFilters'", ConstraintLayout.class);
        target.layoutMoreFiltersButton = Utils.castView(Utils.findRequiredView(source, R.id.layout_more_filters_button, "field 'layoutMoreFiltersButton'"), R.id.layout_more_filters_button, "field 'layoutMoreFiltersButton'", ConstraintLayout.class);
        target.cardViewFiltersApplied = Utils.castView(Utils.findRequiredView(source, R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'"), R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'", CardView.class);
        target.txtFiltersApplied = Utils.castView(Utils.findRequiredView(source, R.id.txt_filters_applied, "field 'txtFiltersApplied'"), R.id.txt_filters_applied, "field 'txtFiltersApplied'", TextView.class);
        target.txtMoreFiltersTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_more_filters, "field 'txtMoreFiltersTitle'"), R.id.txt_more_filters, "field 'txtMoreFiltersTitle'", TextView.class);
    }

    /**
     * Clears the fragment fields bound in the constructor and detaches the four watchers added
     * there.
     */
    @Override
    public void unbind() {
        EditLocationBookingFragment target = this.target;
        if (target == null) return;
        this.target = null;

        ((TextView) countryView).removeTextChangedListener(countryWatcher);
        ((TextView) regionView).removeTextChangedListener(regionWatcher);
        ((TextView) cityView).removeTextChangedListener(cityWatcher);
        ((TextView) buildingView).removeTextChangedListener(buildingWatcher);

        target.coordinatorLayout = null;
        target.header = null;
        target.textSubcategoria = null;
        target.toolbar = null;
        target.spinnerCategories = null;
        target.mView = null;
        target.checkAvailabilityView = null;
        target.btnBook = null;
        target.titleTextView = null;
        target.categoryLayout = null;
        target.titleLayout = null;
        target.layoutSubcategory = null;
        target.txtSubcategoryView = null;
        target.layoutCountry = null;
        target.txtCountryView = null;
        target.layoutRegion = null;
        target.txtRegionView = null;
        target.layoutCity = null;
        target.txtCityView = null;
        target.layoutBuilding = null;
        target.txtBuildingView = null;
        target.layoutFloor = null;
        target.txtFloorView = null;
        target.layoutMoreFilters = null;
        target.layoutMoreFiltersButton = null;
        target.cardViewFiltersApplied = null;
        target.txtFiltersApplied = null;
        target.txtMoreFiltersTitle = null;
    }
}
