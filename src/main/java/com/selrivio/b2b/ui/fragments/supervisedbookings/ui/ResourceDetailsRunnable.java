/*
 * Posted to the UI thread after a successful resource configuration reply to a MapLoadCallback.
 * The feature names fill the owner's equipment row and the reservable names its services row,
 * each row hidden when its list is empty; the services row shows only with the additional
 * services module. A callback without services views leaves that row alone. The owner's
 * actionButton is then enabled, as after a failed reply.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Feature;

import app.util.BookingUtils;

import java.util.ArrayList;

import retrofit2.Response;

public final class ResourceDetailsRunnable implements Runnable {
    public final MapLoadCallback owner;
    public final Response response;

    public ResourceDetailsRunnable(MapLoadCallback o, Response r) {
        owner = o;
        response = r;
    }

    @Override
    public final void run() {
        GetResourceConfigurationResponse body = (GetResourceConfigurationResponse) response.body();
        if (owner.titleView != null) {
            if (body != null && body.getFeatures() != null && body.getFeatures().size() > 0) {
                ArrayList<String> features = new ArrayList<>();
                for (Feature feature : body.getFeatures()) {
                    features.add(feature.getName());
                }
                ((TextView) owner.titleView).setText(BookingUtils.joinWithComma(features));
                ((View) owner.titleLayout).setVisibility(View.VISIBLE);
            } else {
                ((View) owner.titleLayout).setVisibility(View.GONE);
            }
        }
        if (owner.descriptionView != null) {
            ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION", null);
            if (body != null && body.getReservables() != null && body.getReservables().size() > 0 && modulesOrganization != null && modulesOrganization.getAdditionalServices()) {
                ArrayList<String> reservables = new ArrayList<>();
                for (Reservable reservable : body.getReservables()) {
                    reservables.add(reservable.getName());
                }
                ((TextView) owner.descriptionView).setText(BookingUtils.joinWithComma(reservables));
                ((View) owner.descriptionLayout).setVisibility(View.VISIBLE);
            } else {
                ((View) owner.descriptionLayout).setVisibility(View.GONE);
            }
        }
        android.support.v4.media.session.d_2.g(((Button) owner.actionButton), true, 0);
    }
}
