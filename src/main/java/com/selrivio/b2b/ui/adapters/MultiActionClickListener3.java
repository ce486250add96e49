/*
 * Handles clicks for several unrelated screens through one listener, with kind deciding how target
 * is cast. The actions show cession-cancel help, dismiss an alert dialog, cancel a bottom sheet on
 * an outside touch, check the login auth type, pick a crop option, open the desk-type selector, or
 * send a tracking event.
 */
package com.selrivio.b2b.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import com.yalantis.ucrop.UCropActivity;

import java.util.ArrayList;

import app.dispatch.ActionDispatcher;
import app.segmentmodel.SegmentEvent;
import app.segmentmodel.SegmentItem;

public final class MultiActionClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Each kind must be paired with a matching target type, because the cast happens only when the
     * view is clicked.
     */
    public MultiActionClickListener3(int i, Object dialog) {
        this.kind = i;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BookingRecurrentAdapter loader = (BookingRecurrentAdapter) this.target;
                BaseFragment host = loader.fragment;
                host.showInfoMessage(host.getResources().getString(R.string.cession_cancel_help_title), host.getResources().getString(R.string.cession_cancel_help_description));
                break;
            case 1:
                // Any exception from dismiss is caught and printed, so it does not escape the
                // click handler.
                try {
                    ((AlertDialog) this.target).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Cancels the sheet on an outside touch when the theme allows it.
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) this.target;
                // The sheet's own outside-touch view cancels it when it is cancelable, showing and
                // windowCloseOnTouchOutside (or setCanceledOnTouchOutside) allows it.
                if (bottomSheet.isShowing()) {
                    bottomSheet.findViewById(com.google.android.material.R.id.touch_outside).performClick();
                }
                break;
            case 3:
                ((FirstLoginActivity) this.target).checkAuthType();
                break;
            case 4:
                // Tapping an option that is already selected does nothing; otherwise the
                // activity's g is called with the view's id.
                if (!view.isSelected()) {
                    UCropActivity activity = (UCropActivity) this.target;
                    int id = view.getId();
                    Bitmap.CompressFormat format = UCropActivity.S;
                    activity.g(id);
                    break;
                }
                break;
            case 5:
                PreferenciasUserFragment fragment = (PreferenciasUserFragment) this.target;
                ArrayList deskTypes = fragment.deskSubcategoryList;
                LocationType deskSubcategory = fragment.deskSubcategory;
                // When no desk subcategory is chosen yet, the selector gets an empty current name.
                String subcategoryName = deskSubcategory != null ? deskSubcategory.getnameLocation() : "";
                String deskTitle = fragment.getResources().getString(R.string.type_workstation_selector_text);
                fragment.showFeatureSelector(deskTypes, subcategoryName, deskTitle, fragment.spinnerSubcategoryDesk, "SELECTOR_DESK_TYPE");
                break;
            // Any other kind sends the SegmentEvent through its tracker's dispatcher, and does
            // nothing when the event has no tracker.
            default:
                SegmentEvent event = (SegmentEvent) this.target;
                SegmentItem tracker = event.item;
                if (tracker != null) {
                    ((ActionDispatcher) tracker.selectionHandler).dispatch(event);
                }
        }
    }
}
