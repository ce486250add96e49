/*
 * Wires a fragment that shows a fixed resource to the views of its already inflated layout. The
 * constructor looks up each view by resource id under the given root, casts it to the widget type
 * of the matching fragment field and assigns it directly to that fragment field. Two of the views
 * also get click listeners built around the fragment: the check-in button and the add-cession
 * button. Those two raw views are kept in this object's fields, while every other view reference
 * lives only on the fragment. The fragment's fields must be visible to this package, and the root
 * must already hold every listed id.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

import butterknife.internal.Utils;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Holds the two views that carry click listeners; all other bound views are stored on the fragment
 * rather than here.
 */
public class InfoFixedResourceFragment_ViewBinding implements Unbinder {
    /**
     * Same view object as the fragment's btnCheckIn, kept as a plain View reference once its
     * listener is attached.
     */
    public final View checkInView;
    /**
     * Same view object as the fragment's btnAddCession, held so the listener-bearing view stays
     * reachable from this binding.
     */
    public final View addCessionView;
    private InfoFixedResourceFragment target;

    /**
     * Every assignment uses the same description string pattern, naming the target field and, for
     * clickable views, also the handler method. When renaming a fragment field, keep the id, the
     * string and the class argument of its lookup in step.
     */
    public InfoFixedResourceFragment_ViewBinding(InfoFixedResourceFragment infoFixedResourceFragment, View root) {
        this.target = infoFixedResourceFragment;
        // This lookup finds the view and converts it to the requested type in a single call. Every
        // other field below pairs findRequiredView with castView, passing the id and description
        // twice.
        infoFixedResourceFragment.coordinatorLayout =  Utils.findRequiredViewAsType(root, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The id and the field name differ here, so the layout id is not derived from the field
        // name.
        infoFixedResourceFragment.imageViewResource = Utils.castView(Utils.findRequiredView(root, R.id.imageView_booking, "field 'imageViewResource'"), R.id.imageView_booking, "field 'imageViewResource'", ImageView.class);
        infoFixedResourceFragment.textViewSubcategory = Utils.castView(Utils.findRequiredView(root, R.id.inforesource_subcategory, "field 'textViewSubcategory'"), R.id.inforesource_subcategory, "field 'textViewSubcategory'", TextView.class);
        infoFixedResourceFragment.textViewName = Utils.castView(Utils.findRequiredView(root, R.id.inforesource_name, "field 'textViewName'"), R.id.inforesource_name, "field 'textViewName'", TextView.class);
        infoFixedResourceFragment.textViewBuilding = Utils.castView(Utils.findRequiredView(root, R.id.inforesource_building, "field 'textViewBuilding'"), R.id.inforesource_building, "field 'textViewBuilding'", TextView.class);
        infoFixedResourceFragment.textViewTime = Utils.castView(Utils.findRequiredView(root, R.id.inforesource_time, "field 'textViewTime'"), R.id.inforesource_time, "field 'textViewTime'", TextView.class);
        infoFixedResourceFragment.textViewLocation = Utils.castView(Utils.findRequiredView(root, R.id.inforesource_location, "field 'textViewLocation'"), R.id.inforesource_location, "field 'textViewLocation'", TextView.class);
        infoFixedResourceFragment.layoutFeatures = Utils.castView(Utils.findRequiredView(root, R.id.layout_text_features, "field 'layoutFeatures'"), R.id.layout_text_features, "field 'layoutFeatures'", ConstraintLayout.class);
        infoFixedResourceFragment.textViewFeatures = Utils.castView(Utils.findRequiredView(root, R.id.inforesource_features, "field 'textViewFeatures'"), R.id.inforesource_features, "field 'textViewFeatures'", TextView.class);
        infoFixedResourceFragment.textViewEndAssigment = Utils.castView(Utils.findRequiredView(root, R.id.inforesource_end_assigment, "field 'textViewEndAssigment'"), R.id.inforesource_end_assigment, "field 'textViewEndAssigment'", TextView.class);
        infoFixedResourceFragment.txtShowMap = Utils.castView(Utils.findRequiredView(root, R.id.txtshowmap, "field 'txtShowMap'"),R.id.txtshowmap ,"field 'txtShowMap'",TextView.class);
        infoFixedResourceFragment.txtTitle = Utils.castView(Utils.findRequiredView(root, R.id.infobooking_title, "field 'txtTitle'"),R.id.infobooking_title,"field 'txtTitle'", TextView.class);
        infoFixedResourceFragment.toolbar = Utils.castView(Utils.findRequiredView(root, R.id.toolbar, "field 'toolbar'"),R.id.toolbar,"field 'toolbar'", Toolbar.class);
        // Fetched into a local first because the same view is needed three times: cast into the
        // fragment field, stored in checkInView and given a listener.
        View view = Utils.findRequiredView(root, R.id.button_checkin, "field 'btnCheckIn' and method 'onClickBtnCheckInListener'");
        // The cast uses a description naming only the field, while the lookup above named both the
        // field and the click method.
        infoFixedResourceFragment.btnCheckIn = Utils.castView(view, R.id.button_checkin, "field 'btnCheckIn'", Button.class);
        // Stored before the listener is set, so checkInView always refers to the same instance
        // that receives clicks.
        this.checkInView = view;
        // The listener receives the fragment itself plus the constant 1. The add-cession button
        // below uses a different listener class with the constant 2, so the two handlers are not
        // interchangeable.
        view.setOnClickListener(new StatusDialogNavListener(infoFixedResourceFragment, 1));

        // The cession section binds a cancel-all label, an empty-state block with its title and
        // description, and the list that shows cessions.
        infoFixedResourceFragment.txtCancelAllCessions = (TextView) Utils.castView(Utils.findRequiredView(root, R.id.info_resources_cessions_cancel_all, "field 'txtCancelAllCessions'"), R.id.info_resources_cessions_cancel_all, "field 'txtCancelAllCessions'", TextView.class);
        infoFixedResourceFragment.layoutNoCessionsFound = (LinearLayout) Utils.castView(Utils.findRequiredView(root, R.id.layout_text_fixed_resource_no_cessions_found, "field 'layoutNoCessionsFound'"), R.id.layout_text_fixed_resource_no_cessions_found, "field 'layoutNoCessionsFound'", LinearLayout.class);
        infoFixedResourceFragment.txtNoCessionTitle = (TextView) Utils.castView(Utils.findRequiredView(root, R.id.txt_nocessions_title, "field 'txtNoCessionTitle'"), R.id.txt_nocessions_title, "field 'txtNoCessionTitle'", TextView.class);
        infoFixedResourceFragment.txtNoCessionDescription = (TextView) Utils.castView(Utils.findRequiredView(root, R.id.txt_nocessions_description, "field 'txtNoCessionDescription'"), R.id.txt_nocessions_description, "field 'txtNoCessionDescription'", TextView.class);
        // The list is bound here but receives no adapter or layout manager in this class; that
        // setup is left to the fragment.
        infoFixedResourceFragment.recyclerViewCessions = (RecyclerView) Utils.castView(Utils.findRequiredView(root, R.id.custom_dialog_fixed_resources_recyclerview_cessions, "field 'recyclerViewCessions'"), R.id.custom_dialog_fixed_resources_recyclerview_cessions, "field 'recyclerViewCessions'", RecyclerView.class);
        // Mirrors the check-in pattern: the view is looked up once and reused for the field cast,
        // the stored reference and the listener.
        View btnAddCession = Utils.findRequiredView(root, R.id.button_add_cession, "field 'btnAddCession' and method 'onClickAddCessionButtonListener'");
        infoFixedResourceFragment.btnAddCession = (Button) Utils.castView(btnAddCession, R.id.button_add_cession, "field 'btnAddCession'", Button.class);
        // Assigned inside the constructor because the field is final; it must be set exactly once
        // before the constructor returns.
        addCessionView = btnAddCession;
        // The listener is attached through the stored field, which holds the same object as the
        // local btnAddCession.
        addCessionView.setOnClickListener(new ButtonClickListener(infoFixedResourceFragment, 2));
        infoFixedResourceFragment.textCessionsTitle = (TextView) Utils.castView(Utils.findRequiredView(root, R.id.info_resources_cessions_title, "field 'textCessionsTitle'"), R.id.info_resources_cessions_title, "field 'textCessionsTitle'", TextView.class);
        // This is a second coordinator layout, separate from the one bound first under a different
        // id; the field name ties it to snackbar display.
        infoFixedResourceFragment.coordinatorLayoutSnackBar = (CoordinatorLayout) Utils.castView(Utils.findRequiredView(root, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'", CoordinatorLayout.class);

        // The manuals section binds its container, list and title, together with the card holding
        // the segmented control and the control itself.
        infoFixedResourceFragment.layoutInfoManuals = (ConstraintLayout) Utils.castView(Utils.findRequiredView(root, R.id.layout_info_manuals, "field 'layoutInfoManuals'"), R.id.layout_info_manuals, "field 'layoutInfoManuals'", ConstraintLayout.class);
        infoFixedResourceFragment.recyclerViewManuals = (RecyclerView) Utils.castView(Utils.findRequiredView(root, R.id.recyclerview_manuals, "field 'recyclerViewManuals'"), R.id.recyclerview_manuals, "field 'recyclerViewManuals'", RecyclerView.class);
        infoFixedResourceFragment.layoutSegmentedControl = (CardView) Utils.castView(Utils.findRequiredView(root, R.id.cardview_segmented_control, "field 'layoutSegmentedControl'"), R.id.cardview_segmented_control, "field 'layoutSegmentedControl'", CardView.class);
        // The segmented control type comes from a third-party widget library; it is bound like the
        // platform widgets, by id and class.
        infoFixedResourceFragment.segmentedControl = (SegmentedControl) Utils.castView(Utils.findRequiredView(root, R.id.segmented_control, "field 'segmentedControl'"), R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
        infoFixedResourceFragment.txtManualTitle = (TextView) Utils.castView(Utils.findRequiredView(root, R.id.txt_manuals_title, "field 'txtManualTitle'"), R.id.txt_manuals_title, "field 'txtManualTitle'", TextView.class);
        // The card bound here uses the generic id cardview, distinct from
        // cardview_segmented_control above.
        infoFixedResourceFragment.layoutInfoResource = (CardView) Utils.castView(Utils.findRequiredView(root, R.id.cardview, "field 'layoutInfoResource'"), R.id.cardview, "field 'layoutInfoResource'", CardView.class);
        infoFixedResourceFragment.layoutBottom = (LinearLayout) Utils.castView(Utils.findRequiredView(root, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        // The scroll container and the bottom layout are bound after the content sections, but
        // each lookup is independent of the others, so their order does not matter.
        infoFixedResourceFragment.scrollView = (NestedScrollView) Utils.castView(Utils.findRequiredView(root, R.id.nestedScrollView, "field 'scrollView'"), R.id.nestedScrollView, "field 'scrollView'", NestedScrollView.class);
        // The cost-per-hour container and its text are bound separately, so the fragment can show
        // or hide the container apart from setting the text.
        infoFixedResourceFragment.layoutCostPerHour = (ConstraintLayout) Utils.castView(Utils.findRequiredView(root, R.id.layout_text_cost_per_Hour, "field 'layoutCostPerHour'"), R.id.layout_text_cost_per_Hour, "field 'layoutCostPerHour'", ConstraintLayout.class);
        infoFixedResourceFragment.txtCostPerHour = (TextView) Utils.castView(Utils.findRequiredView(root, R.id.txt_cost_per_hour, "field 'txtCostPerHour'"), R.id.txt_cost_per_hour, "field 'txtCostPerHour'", TextView.class);
    }


    @Override
    public void unbind() {
        InfoFixedResourceFragment target = this.target;
        if (target == null) return;
        this.target = null;
        target.coordinatorLayout = null;
        target.imageViewResource = null;
        target.textViewSubcategory = null;
        target.textViewName = null;
        target.textViewBuilding = null;
        target.textViewTime = null;
        target.textViewLocation = null;
        target.layoutFeatures = null;
        target.textViewFeatures = null;
        target.textViewEndAssigment = null;
        target.txtShowMap = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.btnCheckIn = null;
        target.txtCancelAllCessions = null;
        target.layoutNoCessionsFound = null;
        target.txtNoCessionTitle = null;
        target.txtNoCessionDescription = null;
        target.recyclerViewCessions = null;
        target.btnAddCession = null;
        target.textCessionsTitle = null;
        target.coordinatorLayoutSnackBar = null;
        target.layoutInfoManuals = null;
        target.recyclerViewManuals = null;
        target.layoutSegmentedControl = null;
        target.segmentedControl = null;
        target.txtManualTitle = null;
        target.layoutInfoResource = null;
        target.layoutBottom = null;
        target.scrollView = null;
        target.layoutCostPerHour = null;
        target.txtCostPerHour = null;
        checkInView.setOnClickListener(null);
        addCessionView.setOnClickListener(null);
    }
}
