/*
 * Fills the contracted-services section of an InfoBookingFragment. With services present it sorts
 * them with ReservableBookingComparator, shows them in a RecyclerView and enables or disables the
 * cancel-all control; with none it shows the empty-state layout. In both cases it then runs the
 * fragment's section, margin and check-button updates and refreshData, between showing and hiding
 * the loading view.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.adapters.ContractedServicesAdapter;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public final class ServicesUpdateTask implements Runnable {
    /**
     * Given to the adapter as its fragment; its booking start date is what the cancellation
     * deadlines are measured against, while the views updated belong to infoFragment.
     */
    public final InfoBookingFragment sourceFragment;
    public final List services;
    public final InfoBookingFragment infoFragment;

    public ServicesUpdateTask(InfoBookingFragment infoFragment, List services, InfoBookingFragment fragment) {

        this.infoFragment = infoFragment;
        this.services = services;
        this.sourceFragment = fragment;
    }

    @Override
    public final void run() {
        InfoBookingFragment frag = infoFragment;
        frag.showLoadingView(true, false);
        if(services != null && services.size() > 0) {
            frag.layoutContractedService.setVisibility(View.VISIBLE);
            frag.layoutNoServices.setVisibility(View.GONE);
            // The adapter is built only while the fragment is attached to an activity; the
            // visibility changes above apply either way.
            if (frag.getActivity() != null) {
                ContractedServicesAdapter adapter = new ContractedServicesAdapter();
                adapter.items = services;
                adapter.fragment = sourceFragment;
                frag.getContext();
                ScrollableLinearLayoutManager2 layoutManager = new ScrollableLinearLayoutManager2(1);
                frag.recyclerViewServices.setLayoutManager(layoutManager);
                // Sorting reorders the caller's list in place, and the adapter holds that same
                // list, so it shows the sorted order.
                Collections.sort(services, new ReservableBookingComparator(this));
                frag.recyclerViewServices.setAdapter(adapter);
                frag.txtCancelAllServices.setVisibility(View.VISIBLE);
                // Cancel-all is disabled once any service's deadline, booking start minus its
                // minimum cancellation time, is not in the future. For example, a 10:00 start with
                // a 2-hour minimum gives 08:00, so at 08:30 the loop stops and the control drops
                // to half alpha; services with no minimum are skipped.
                boolean servicesWithMinCanc = false;
                for(Object serv : services) {
                    ReservablesBooking service = (ReservablesBooking) serv;
                    if(service != null && service.getMinimumCancellationMs() > 0)
                        if(service.getMinimumCancellationMs() > 0)
                            servicesWithMinCanc = !new DateTime().isBefore(adapter.fragment.booking.getStartDate() - service.getMinimumCancellationMs());
                    if(servicesWithMinCanc) break;
                }
                if(servicesWithMinCanc) {
                    frag.txtCancelAllServices.setAlpha(0.5F);
                    frag.txtCancelAllServices.setClickable(false);
                    frag.txtCancelAllServices.setEnabled(false);
                }
                else {
                    frag.txtCancelAllServices.setAlpha(1F);
                    frag.txtCancelAllServices.setClickable(true);
                    frag.txtCancelAllServices.setEnabled(true);
                }
            }
        } else {
            frag.layoutContractedService.setVisibility(View.GONE);
            frag.layoutNoServices.setVisibility(View.VISIBLE);
            frag.txtCancelAllServices.setVisibility(View.GONE);
        }
        InfoBookingFragment.updateServicesSection(frag);
        frag.showLoadingView(false, false);
        frag.refreshData();
        InfoBookingFragment.updateServicesMargin(frag);
        InfoBookingFragment.updateCheckButton(frag);
    }
}
