/*
 * Shows a bottom-sheet filter panel with sections for features, capacity, maximum cost per hour,
 * reservables and electric charger. The caller sets the public state fields, using setFeatures,
 * setSelectedFeatures and selectCapacity for lists and capacity, before the view is created.
 * onCreateView then looks up every view, attaches listener objects that each receive this
 * fragment, and calls bindFilters. bindFilters shows or hides each section from that state and
 * fills its controls. The listeners and adapters share state with the fragment through its public
 * fields.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.adapters.CapacityAdapter;
import com.selrivio.b2b.ui.adapters.FeaturesAdapter;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.utils.MaxPriceInputFilter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class MoreFiltersDialogFragment extends BottomSheetDialogFragment {

    public TextView titleText;
    public TextView removeFiltersText;
    public Button applyButton;

    public LinearLayout featuresLayout;
    public RecyclerView featuresRecycler;
    public LinearLayout showMoreFeaturesLayout;
    public TextView showMoreFeaturesText;
    public ImageView showMoreFeaturesIcon;
    public View capacitySeparator;

    public LinearLayout capacityLayout;
    public RecyclerView capacityRecycler;
    public View costSeparator; // separador del cost per hour
    public LinearLayout costPerHourLayout;
    public SwitchPlus noCostSwitch;
    public ConstraintLayout maxPriceLayout;
    public EditText maxPriceEdit;

    public LinearLayout reservablesLayout;
    public SwitchPlus reservablesSwitch;
    public View reservablesSeparator; // separador del reservables

    /**
     * +++ (Electric Car Charger) +++
     */
    public LinearLayout electricChargerLayout;
    public SwitchPlus electricChargerSwitch;
    public View electricChargerSeparator; // separador del Electric Car Charger
    /**
     * When false, the charger section stays hidden no matter what electricChargerChecked holds.
     */
    public boolean hasElectricCharger = false;
    public boolean electricChargerChecked = false;

    /**
     * Kept as a private copy by setFeatures. Selected features are found in it by position with
     * indexOf, which relies on their equals method.
     */
    public ArrayList features;
    public ArrayList selectedFeatures;
    public boolean hasCapacity = false;
    public boolean showingAllFeatures = false;
    /**
     * Index into CAPACITY_OPTIONS, or -1 when no capacity is preselected.
     */
    public int capacityIndex = -1;
    /**
     * Option 0 is shown as the "indifferent" label and every other value as "N+". The order of
     * this array also sets the positions used by capacityIndex.
     */
    public static final Integer[] CAPACITY_OPTIONS = {0, 1, 5, 10, 15, 20, 25, 30};

    public boolean costEnabled = true;
    public boolean noCost = false;
    /**
     * Put into the text field only when noCost is false and the value is above zero.
     */
    public Double maxPrice = 0.0;
    /**
     * Passed to MaxPriceInputFilter, which limits what can be typed into the price field.
     */
    public String currency = "";
    public String currencyCode = "";

    public boolean reservablesEnabled = true;
    public boolean reservablesChecked = false;



    public FilterPresenter presenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The cast requires the dialog from BottomSheetDialogFragment to be a BottomSheetDialog.
        // DialogShowListener is attached so its work runs once the sheet is shown.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogShowListener(this));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_more_filters, container, false);

        titleText = v.findViewById(R.id.txt_more_filters_title);
        removeFiltersText = v.findViewById(R.id.txt_remove_filters);
        applyButton = v.findViewById(R.id.btn_apply_filter);

        featuresLayout = v.findViewById(R.id.layout_features);
        featuresRecycler = v.findViewById(R.id.recyclerView_features);
        showMoreFeaturesLayout = v.findViewById(R.id.layout_show_more_features);
        showMoreFeaturesText = v.findViewById(R.id.txt_show_more_features);
        showMoreFeaturesIcon = v.findViewById(R.id.imageView_show_more_features);
        capacitySeparator = v.findViewById(R.id.line_separator_3);

        capacityLayout = v.findViewById(R.id.layout_capacity);
        capacityRecycler = v.findViewById(R.id.recyclerView_capacity);
        costSeparator = v.findViewById(R.id.line_separator_4);
        costPerHourLayout = v.findViewById(R.id.layout_cost_per_hour);
        noCostSwitch = v.findViewById(R.id.switch_no_cost);
        maxPriceEdit = v.findViewById(R.id.edittext_max_price);
        maxPriceLayout = v.findViewById(R.id.layout_max_price);


        reservablesLayout = v.findViewById(R.id.layout_reservables);
        reservablesSwitch = v.findViewById(R.id.switch_reservables);
        reservablesSeparator = v.findViewById(R.id.line_separator_reservables);

        electricChargerLayout = v.findViewById(R.id.layout_electric_charger);
        electricChargerSwitch = v.findViewById(R.id.switch_electric_charger);
        electricChargerSeparator = v.findViewById(R.id.line_separator_electric_charger);

        d_2.D(applyButton,true);
        d_2.F(titleText);

        removeFiltersText.setTextColor(d_2.p());


        // Each listener is given this fragment so it can read and change the public state fields.
        // The numeric arguments are passed to those listener classes unchanged.
        removeFiltersText.setOnClickListener(new FragmentActionClickListener(this, 3));
        noCostSwitch.setOnCheckedChangeListener(new BookingCheckedChangeListener(this));
        showMoreFeaturesLayout.setOnClickListener(new ShowMoreClickListener(this, 3));
        maxPriceEdit.addTextChangedListener(new BookingTextWatcher(this, 2));
        maxPriceEdit.setOnFocusChangeListener(new FocusHideKeyboardListener(this));
        reservablesSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this));
        electricChargerSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
        applyButton.setOnClickListener(new BookingClickListener2(this, 3));


        // Must run after all the view lookups above, because bindFilters uses every section's
        // views.
        bindFilters();
        return v;
    }

    /**
     * Switches between expanded and collapsed. It does nothing until the features adapter is set,
     * so it is only useful after bindFilters has set one.
     */
    public final void toggleFeaturesExpanded() {
        RecyclerView.Adapter adapter = featuresRecycler.getAdapter();
        if (adapter != null) {
            this.showingAllFeatures = !this.showingAllFeatures;
            String label;
            if (this.showingAllFeatures) {
                ((FeaturesAdapter) adapter).setMaxVisible(0);
                label = String.valueOf(getResources().getText(R.string.show_less));
                this.showMoreFeaturesIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dropdownup));
            } else {
                ((FeaturesAdapter) adapter).setMaxVisible(3);
                label = String.valueOf(getResources().getText(R.string.show_more));
                this.showMoreFeaturesIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_dropdown_menu));
            }
            SpannableString spannableString = new SpannableString(label);
            // The underline covers the whole label, which makes the show more and show less text
            // look like a link.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            showMoreFeaturesText.setText(spannableString);
            showMoreFeaturesIcon.setColorFilter(getResources().getColor(R.color.black));
        }
    }



    public final void bindFilters() {
        // A null or empty feature list hides the whole features section; setFeatures turns a null
        // argument into an empty list.
        if (this.features != null && this.features.size() > 0) {
            featuresLayout.setVisibility(View.VISIBLE);

            getActivity();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            featuresRecycler.setLayoutManager(layoutManager);
            FeaturesAdapter adapter = new FeaturesAdapter(this, this.features, false, false);
            adapter.setSelectedItems(this.selectedFeatures);
            featuresRecycler.setAdapter(adapter);
            // The list starts collapsed to three rows, matching the collapsed state of
            // showingAllFeatures.
            adapter.setMaxVisible(3);



            // set the text of show more / show less accordingly
            if (this.features.size() > 3) {
                showMoreFeaturesLayout.setVisibility(View.VISIBLE);
                String label = getResources().getString(R.string.show_more);
                SpannableString spannableString = new SpannableString(label);
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                showMoreFeaturesText.setText(spannableString);
            } else {
                showMoreFeaturesLayout.setVisibility(View.GONE);
            }
            // If any selected feature sits beyond the first three rows (index above 2), the list
            // is expanded once so the selection is visible; for example, five features with the
            // fourth selected leads to one toggle. The break stops a second toggle, which would
            // collapse it again.
            if (this.selectedFeatures != null && this.selectedFeatures.size() > 0 &&
                    this.features != null && this.features.size() > 0) {
                for (Object feature : this.selectedFeatures) {
                    if (this.features.indexOf(feature) > 2) {
                        this.toggleFeaturesExpanded();
                        break;
                    }
                }
            }
        } else {
            featuresLayout.setVisibility(View.GONE);
        }
        // build the recycler view for the capacity
        if (this.hasCapacity) {
            capacityLayout.setVisibility(View.VISIBLE);
            capacitySeparator.setVisibility(View.VISIBLE);
            // Builds one label per option in array order, for example "indifferent", "1+", "5+",
            // and so on up to "30+".
            ArrayList<String> capacityArray = new ArrayList<>();
            for (int j : this.CAPACITY_OPTIONS) {
                String sizeOfRoomText = "";
                if (j == 0) {
                    sizeOfRoomText = getResources().getString(R.string.room_size_indifferent);
                } else {
                    sizeOfRoomText = String.valueOf(j) + "+";
                }
                capacityArray.add(sizeOfRoomText);
            }
            // create an adapter for the capacity recycler view
            FragmentActivity activity = getActivity();


            /**
             * Initialize the CapacityAdapter
             */
            CapacityAdapter adapter = new CapacityAdapter();

            // multiSelect is set to false here and to true again below, so the adapter ends up
            // with multiSelect true.
            adapter.multiSelect = false;
            adapter.options = capacityArray;
            adapter.context = activity;
            adapter.selectedPositions = new ArrayList<>();
            getContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            adapter.multiSelect = true;

            // Preselects the stored capacity position, so a capacityIndex of 3 highlights the
            // "10+" option.
            if (this.capacityIndex != -1) {
                ArrayList<Integer> selectedData = new ArrayList<>();
                selectedData.add(this.capacityIndex);
                adapter.selectedPositions = selectedData;
            }
            capacityRecycler.setLayoutManager(layoutManager);
            capacityRecycler.setAdapter(adapter);
        } else {
            capacityLayout.setVisibility(View.GONE);
            capacitySeparator.setVisibility(View.GONE);
        }
        // set the visibility of the max cost per hour, and the layout
        ModulesOrganization modules =
                (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        // The cost section needs both the organization's cost-per-hour module and costEnabled.
        if (modules.getCostPerHour() && this.costEnabled) {
            maxPriceEdit.setFilters(new InputFilter[]{new MaxPriceInputFilter(this.currency)});
            maxPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
            costPerHourLayout.setVisibility(View.VISIBLE);
            // The separator is hidden when neither the features section nor the capacity section
            // is visible above it.
            if (featuresLayout.getVisibility() == View.GONE && capacityLayout.getVisibility() == View.GONE) {
                costSeparator.setVisibility(View.GONE);
            } else {
                costSeparator.setVisibility(View.VISIBLE);
            }
            noCostSwitch.setChecked(this.noCost);
            // A stored price is shown with two decimals and grouping; for example 1234.5 becomes
            // "1,234.50" in a locale using comma grouping and a dot for decimals.
            if (!this.noCost && this.maxPrice > 0) {
                NumberFormat numberFormat = new DecimalFormat("#,##0.00");
                maxPriceEdit.setText(numberFormat.format(this.maxPrice));
            }
        } else {
            costPerHourLayout.setVisibility(View.GONE);
            costSeparator.setVisibility(View.GONE);
        }

        // The reservables section and its separator show or hide together, and the switch takes
        // its checked state from reservablesChecked.
        if (this.reservablesEnabled) {
            reservablesLayout.setVisibility(View.VISIBLE);
            reservablesSeparator.setVisibility(View.VISIBLE);
            if (this.reservablesEnabled) {
                reservablesSwitch.setChecked(this.reservablesChecked);
            }
        } else {
            reservablesLayout.setVisibility(View.GONE);
            reservablesSeparator.setVisibility(View.GONE);
        }

        // The charger section follows the same pattern, with the switch taking its checked state
        // from electricChargerChecked.
        if (this.hasElectricCharger) {
            electricChargerLayout.setVisibility(View.VISIBLE);
            electricChargerSeparator.setVisibility(View.VISIBLE);
            if (this.hasElectricCharger) {
                electricChargerSwitch.setChecked(this.electricChargerChecked);
            }
        } else {
            electricChargerLayout.setVisibility(View.GONE);
            electricChargerSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Converts a capacity value into its array position, so 10 gives index 3. A value not in
     * CAPACITY_OPTIONS leaves capacityIndex as it was.
     */
    public final void selectCapacity(int selectedOption) {
        for (int i = 0; i < this.CAPACITY_OPTIONS.length; i++) {
            if (this.CAPACITY_OPTIONS[i].intValue() == selectedOption) {
                this.capacityIndex = i;
                break;
            }
        }
    }


    /**
     * Copies the items into a new list, so later changes to the caller's list don't affect the
     * dialog; a null argument leaves an empty list.
     */
    public final void setFeatures(ArrayList features) {
        this.features = new ArrayList<>();

        if (features != null) {
            this.features.addAll(features);
        }
    }

    /**
     * Same copying as setFeatures. The result is only read by bindFilters, so it must be set
     * before the view is created.
     */
    public final void setSelectedFeatures(ArrayList selectedFeatures) {
        this.selectedFeatures = new ArrayList<>();
        if (selectedFeatures != null) {
            this.selectedFeatures.addAll(selectedFeatures);
        }
    }


}
