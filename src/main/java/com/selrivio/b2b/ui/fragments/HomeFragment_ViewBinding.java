/*
 * Fills the home fragment's view fields from its layout by id: the snackbar coordinator, logo,
 * empty-state layout and text, the three card lists, section titles, shortcut row and the
 * fixed-resources cessions card and its text. Each lookup is a2.c_2.b followed by a2.c_2.a with
 * the expected class, except the coordinator, which uses a single a2.c_2.c call. The cessions card
 * is the only view that also gets a click listener, and its view is kept in a field of this
 * binding.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the cessions card view that received the click listener, keeping a reference to it
     * until this binding is unbound.
     */
    public View cardViewFixedResourcesCessionsView;

    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment homefragment, View view) {
        this.target = homefragment;
        homefragment.coordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
        homefragment.logotipoApp = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.logotipoapp, "field 'logotipoApp'"), R.id.logotipoapp, "field 'logotipoApp'", ImageView.class);
        homefragment.layoutNoReservas = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.layoutNoReservas, "field 'layoutNoReservas'"), R.id.layoutNoReservas, "field 'layoutNoReservas'", ConstraintLayout.class);
        homefragment.txtNoReservas = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txtNoReservas, "field 'txtNoReservas'"), R.id.txtNoReservas, "field 'txtNoReservas'", TextView.class);
        homefragment.recyclerViewTodayEvents = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.recyclerViewCards, "field 'recyclerViewTodayEvents'"), R.id.recyclerViewCards, "field 'recyclerViewTodayEvents'", RecyclerView.class);
        homefragment.recyclerViewShortcuts = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.recyclerViewShortcuts, "field 'recyclerViewShortcuts'"), R.id.recyclerViewShortcuts, "field 'recyclerViewShortcuts'", RecyclerView.class);
        homefragment.recyclerViewCategories = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.recyclerViewReservas, "field 'recyclerViewCategories'"), R.id.recyclerViewReservas, "field 'recyclerViewCategories'", RecyclerView.class);
        homefragment.txtNoCategories = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txtNoCategories, "field 'txtNoCategories'"), R.id.txtNoCategories, "field 'txtNoCategories'", TextView.class);
        homefragment.txtTodayEvents = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txt_title_today_events, "field 'txtTodayEvents'"), R.id.txt_title_today_events, "field 'txtTodayEvents'", TextView.class);
        homefragment.txtShortcuts = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txt_title_shortcuts, "field 'txtShortcuts'"), R.id.txt_title_shortcuts, "field 'txtShortcuts'", TextView.class);
        homefragment.txtBookings = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txt_title_bookings, "field 'txtBookings'"), R.id.txt_title_bookings, "field 'txtBookings'", TextView.class);
        homefragment.linearLayoutShortCuts = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.linearlayoutshortcuts, "field 'linearLayoutShortCuts'"), R.id.linearlayoutshortcuts, "field 'linearLayoutShortCuts'", LinearLayout.class);
        // One lookup serves both the card field and its click listener, so the same view is used
        // for binding and clicks.
        View cessionsView = butterknife.internal.Utils.findRequiredView(view, R.id.cardview_fixed_resources_cessions, "field 'cardViewFixedResourcesCessions' and method 'onClickCardViewFixedResourcesCessions'");
        homefragment.cardViewFixedResourcesCessions = butterknife.internal.Utils.castView(cessionsView, R.id.cardview_fixed_resources_cessions, "field 'cardViewFixedResourcesCessions'", CardView.class);
        cardViewFixedResourcesCessionsView = cessionsView;
        // The listener gets the home fragment and the argument 1.
        cardViewFixedResourcesCessionsView.setOnClickListener(new FragmentClickListener4(homefragment, 1));
        homefragment.txtFixedResourcesCessions = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.txt_fixedCession, "field 'txtFixedResourcesCessions'"), R.id.txt_fixedCession, "field 'txtFixedResourcesCessions'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment homefragment = target;
        if (homefragment == null) {
            return;
        }
        target = null;
        homefragment.coordinatorLayout = null;
        homefragment.logotipoApp = null;
        homefragment.layoutNoReservas = null;
        homefragment.txtNoReservas = null;
        homefragment.recyclerViewTodayEvents = null;
        homefragment.recyclerViewShortcuts = null;
        homefragment.recyclerViewCategories = null;
        homefragment.txtNoCategories = null;
        homefragment.txtTodayEvents = null;
        homefragment.txtShortcuts = null;
        homefragment.txtBookings = null;
        homefragment.linearLayoutShortCuts = null;
        homefragment.cardViewFixedResourcesCessions = null;
        homefragment.txtFixedResourcesCessions = null;
        cardViewFixedResourcesCessionsView.setOnClickListener(null);
        cardViewFixedResourcesCessionsView = null;
    }
}
