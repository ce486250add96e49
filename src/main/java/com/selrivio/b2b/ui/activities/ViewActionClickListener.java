/*
 * Dispatches a view click to one of several screen actions, picked by the kind given at
 * construction, with target cast to the type that kind expects. Kind 0 reports the update button
 * of the new-version dialog to MainActivity. Kind 1 requests a building's contact info for a
 * services adapter's fragment. Kind 2 opens a parking controller's features dialog, kind 3 hands a
 * text area's HTML to its callback, kind 4 opens a forgot-password page, and any other kind shows
 * a help dialog for a cession fragment.
 */
package com.selrivio.b2b.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.cessionfixedresource.ui.CessionFixedFragment;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.ui.adapters.ServicesToAddAdapter;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.AddServicesFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.StringCallback;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * UI::View::View.OnClickListener
 * Listens to a click on a specific view and dispatches the action.
 */

public final class ViewActionClickListener extends BaseClickListener {

    /**
     * Selects the branch of performAction; the target's runtime type must match that branch's
     * cast, or the click throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ViewActionClickListener(final int kind, final Object self) {
        this.kind = kind;
        this.target = self;
    }

    @Override
    public final void performAction(final View view) {
        switch (this.kind) {
            case 0:
                // Here the target is the ActivityTaskCallback that built the dialog, and the
                // MainActivity is that callback's own target.
                MainActivity self0 = (MainActivity) ((ActivityTaskCallback) target).target;

                self0.onDialogButtonClicked(null, 2005);
                break;
            case 1:
                ServicesToAddAdapter self1 = (ServicesToAddAdapter) target;
                AddServicesFragment fragment = self1.fragment;
                String buildingId = fragment.buildingId;
                // An empty building id skips the request entirely, so no loading view appears and
                // nothing is enqueued.
                if (!buildingId.equals("")) {
                    fragment.showLoadingView(true, false);
                    // The token stored under AUTHTOKEN is sent as a Bearer header together with a
                    // fixed client version string and the building id.
                    AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
                    String version = "ANDROID/3.11.7";
                    Call result = fragment.logger.getBuildingContactInfo("Bearer " + authToken.getToken(), version, buildingId);

                    // The request runs asynchronously and its result goes to a w_2 callback of
                    // kind 2 holding the adapter; nothing in this branch hides the loading view
                    // shown above.
                    result.enqueue(new androidx.emoji2.text.w_2(2, self1));
                }
                break;
            case 2:
                // New lists are built, so the dialog gets its own list of the controller's
                // location types and a one-element list holding its current feature.
                ArrayList locations = new ArrayList<>();
                ParkingBookingController controller = (ParkingBookingController) target;
                locations.addAll(controller.locationTypes);
                ArrayList features = new ArrayList<>();
                features.add(controller.selectedLocation);
                controller.showFeaturesDialog(
                        locations,
                        features,
                        controller.homeFragment.getResources().getString(R.string.type),
                        controller.subcategoryText
                );
                break;
            case 3:
                TextAreaFragment self2 = (TextAreaFragment) target;
                StringCallback callback = self2.callback;
                // Without a callback the click does nothing; otherwise the editor's current HTML
                // is passed on as a string.
                if(callback != null){
                    callback.onResult(String.valueOf(self2.editor.getHtml()));
                }
                break;
            case 4:
                LoginActivity activity = (LoginActivity) target;
                // ACTION_VIEW with a web URI lets the system choose a browser or other handler for
                // the forgot-password page.
                Intent browserIntent = new Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://management.reservations.example/password/forgot.xhtml")
                );
                activity.startActivity(browserIntent);
                break;
            default:
                ErrorDialogConfig config = new ErrorDialogConfig();
                CessionFixedFragment self3 = (CessionFixedFragment) target;
                String title = self3.getResources().getString(R.string.create_cession_fixedworkstation_help_title);
                String description = self3.getResources().getString(R.string.create_cession_fixedworkstation_help_description);
                // The workstation help text is the default; a resource type of 7002 switches both
                // title and description to the parking strings.
                if(self3.resourceType == 7002){
                    title = self3.getResources().getString(R.string.create_cession_fixedparking_help_title);
                    description = self3.getResources().getString(R.string.create_cession_fixedparking_help_description);
                }
                config.title = title;
                config.message = description;
                config.positiveLabel = self3.getResources().getString(R.string.understand);
                // The config asks for a non-cancelable dialog whose only button uses the
                // understand label.
                config.cancelable = false;
                final CustomErrorDialogFragment dialogFragment = CustomErrorDialogFragment.newInstance(config);
                dialogFragment.show(self3.getFragmentManager(), "CustomErrorDialogFragment");
        }
    }
}
