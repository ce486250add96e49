/*
 * Runs one of three UI updates chosen by _save, with _file as the owner object and data as the
 * payload, each cast to the type its mode expects. Mode 1 shows a loaded map bitmap on an
 * AvailableMapFragment. Mode 0 shows the organizer photo on an InfoSupervisedBookingFragment. Any
 * other mode fills an InfoBookingFragment's service lists from a resource-configuration response.
 * A mismatched owner and payload throws ClassCastException.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Bitmap;

import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Response;

public final class InfoOrganizerRunnable implements Runnable {

    public final Object data;
    public final Object _file;
    public final int _save;

    public InfoOrganizerRunnable(Object file, int save, Object data) {
        this._save = save;
        this._file = file;
        this.data = data;
    }

    @Override
    public void run() {
        switch (_save) {
            case 1 -> {
                // Reaches the map fragment through the listener's holder, the same path
                // GlideImageListener uses when it posts mode 1.
                ViewUpdateRunnable holder = ((GlideImageListener) _file).holder;
                AvailableMapFragment hub = (AvailableMapFragment) holder.target;
                hub.image.setImageBitmap((Bitmap) data);
                // Only whether a FREE_LOCATIONS entry is stored matters here; the stored list
                // itself is never read, and both updateLocations arguments are selectedItems.
                ArrayList worker = (ArrayList) Hawk.get("FREE_LOCATIONS");
                if (worker != null) {
                    hub.image.updateLocations(hub.selectedItems, hub.selectedItems);
                }
                hub.image.invalidate();
                hub.setNoMapVisible(false);
                hub.showLoadingView(false, false);
            }
            default -> {
                InfoBookingCallback infoRef = (InfoBookingCallback) _file;
                InfoBookingFragment frag = infoRef.fragment;
                // All three lists are replaced rather than cleared, so data from an earlier
                // response never survives a new one.
                frag.services = new ArrayList<>();
                frag.linkedServices = new ArrayList<>();
                frag.selectedServices = new ArrayList<>();
                Response<GetResourceConfigurationResponse> rsp = (Response) data;

                // Each list is filled only when the body and that list are non-null and non-empty;
                // a null body leaves all three lists empty.
                if (rsp.body() != null && rsp.body().getReservables() != null && rsp.body().getReservables().size() > 0) {
                    frag.services.addAll(rsp.body().getReservables());
                }
                if (rsp.body() != null && rsp.body().getManuals() != null && rsp.body().getManuals().size() > 0) {
                    frag.linkedServices.addAll(rsp.body().getManuals());
                }

                if (rsp.body() != null && rsp.body().getFeatures() != null && rsp.body().getFeatures().size() > 0) {
                    frag.selectedServices.addAll(rsp.body().getFeatures());
                }

                // With two reservables, services has size 2 and the list loads for bookingId. With
                // none, syncOutlookAndRefresh runs only if the callback's showProgress is set, and
                // it passes the callback's showError flag.
                if (frag.services.size() > 0) {
                    frag.loadReservables("RESERVABLES_MODE_LOAD_LIST", frag.bookingId);
                } else {
                    if (infoRef.showProgress) {
                        frag.syncOutlookAndRefresh(false, infoRef.showError);
                    }
                }
            }
            case 0 -> {
                UserInfo user = (UserInfo) data;
                // photoUrl stays empty unless the user has a non-empty image string.
                String photoUrl = "";
                if (user!=null && user.getImage() != null && !user.getImage().equals("")) {
                    photoUrl = user.getImage();
                }
                android.support.v4.media.session.d_2.A(((InfoSupervisedBookingFragment) _file).imageViewPhotoOrganizer, photoUrl, user != null ? user.getCompleteName() : "", null);
            }
        }
    }
}
