/*
 * Lists services that can be added to a booking, mixed with location heading rows, and can be
 * filtered. Items that are ReservablesBooking get view type 0 and a service row; any other item
 * gets type 1 and a location heading. A service row reads the fragment's start date to decide
 * whether the request time has passed, and the fragment's reservablesById map to decide whether
 * its button reads add or edit. The fields are public and set from outside; filteredItems and
 * fragment must be set before the RecyclerView binds. getFilter returns a new SearchFilter built
 * with this adapter and mode 1, and showExpiredRequestDialog shows a non-cancelable dialog saying
 * the request time has expired.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getbuildingcontactinformation.response.GetBuildingContactInfoResponse;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.activities.ClickHandler;
import com.selrivio.b2b.ui.fragments.AddServicesFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class ServicesToAddAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList items;
    /**
     * The rows on screen: the count, the view types and the service binding all read this list.
     */
    public ArrayList filteredItems;
    public AddServicesFragment fragment;
    public String query;

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public final long getItemId(int i) {
        // The item id is the position, so a service gets a different id when filtering moves it.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        // View type 0 is a service row and 1 a location heading; onCreateViewHolder and
        // onBindViewHolder branch on the same values.
        if (this.filteredItems.get(i) instanceof ReservablesBooking) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        if (baseViewHolder.getItemViewType() == 0) {
            ServiceViewHolder serviceViewHolder = (ServiceViewHolder) baseViewHolder;
            AddServicesFragment addServicesFragment = this.fragment;
            ReservablesBooking reservablesBooking = (ReservablesBooking) this.filteredItems.get(i);
            // A null booking or reservable skips all binding for that row.
            if (reservablesBooking != null && reservablesBooking.getReservable() != null) {
                TextView textView = serviceViewHolder.nameText;
                TextView textView2 = serviceViewHolder.quantityText;
                View view = serviceViewHolder.timeExpiredLayout;
                Button button = serviceViewHolder.addButton;
                textView.setText(reservablesBooking.getReservable().getName());
                // The request time has passed once now is not before startDate minus the minimum
                // cancellation time, e.g. a start at 10:00 with 7,200,000 ms (2 h) gives a cutoff
                // of 08:00, and from 08:00 on the row shows as expired; a minimum of 0 or less
                // never expires.
                if (reservablesBooking.getReservable().getMinimumCancellationMs() > 0
                        && reservablesBooking.getReservable().getMinimumCancellationMs() > 0
                        && !new DateTime().isBefore(addServicesFragment.startDate - reservablesBooking.getReservable().getMinimumCancellationMs())) {
                    // Expired rows show the expired layout and a dimmed button at alpha 0.2.
                    view.setVisibility(0);
                    android.support.v4.media.session.d_2.g(button, false, addServicesFragment.getResources().getColor(R.color.gris_03));
                    button.setAlpha(0.2f);
                    android.support.v4.media.session.d_2.E(button, addServicesFragment.getResources().getColor(R.color.gris_02), true);
                } else {
                    view.setVisibility(8);
                    android.support.v4.media.session.d_2.g(button, true, addServicesFragment.getResources().getColor(R.color.gris_03));
                }
                view.setOnClickListener(new ClickHandler(1, this));
                // A positive quantity shows as "x" followed by the number, e.g. 3 gives "x3"; zero
                // or less hides the text.
                if (reservablesBooking.getQuantity().intValue() > 0) {
                    textView2.setVisibility(0);
                    StringBuilder sb = new StringBuilder("x");
                    sb.append(reservablesBooking.getQuantity());
                    textView2.setText(sb.toString());
                } else {
                    textView2.setVisibility(8);
                }
                // Whether the service is already in the fragment's map picks the edit or add label
                // and goes to the click listener along with the booking.
                boolean containsKey = addServicesFragment.reservablesById.containsKey(reservablesBooking.getReservable().getId());
                // Visibility, text colour, casing and background are set again on every bind, so a
                // recycled button never keeps another row's style.
                button.setVisibility(0);
                button.setTextColor(android.support.v4.media.session.d_2.p());
                button.setAllCaps(false);
                button.setBackgroundResource(R.drawable.button_selector_add);
                button.setOnClickListener(new EditServiceClickListener(this, reservablesBooking, containsKey));
                if (containsKey) {
                    button.setText(addServicesFragment.getResources().getString(R.string.editar));
                } else {
                    button.setText(addServicesFragment.getResources().getString(R.string.add));
                }
            }
        } else {
            LocationViewHolder locationViewHolder = (LocationViewHolder) baseViewHolder;
            // Location headings are shown in upper case, using the device's default locale.
            String locationName = this.items.get(i).toString();
            if (locationName != null) {
                locationName = locationName.toUpperCase();
            }
            locationViewHolder.locationText.setText(locationName);
        }
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        // A new filter object is made on every call.
        return new SearchFilter(this, 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        RecyclerView.ViewHolder locationViewHolder;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // The view type from getItemViewType picks the layout: 0 gets the service row with its
        // name, quantity, expired layout and button, anything else the location heading.
        if (i == 0) {
            view = from.inflate(R.layout.viewholder_service_to_add, viewGroup, false);
            ServiceViewHolder serviceViewHolder = new ServiceViewHolder(view);
            serviceViewHolder.nameText = (TextView) view.findViewById(R.id.txt_name_service);
            serviceViewHolder.timeExpiredLayout = (ConstraintLayout) view.findViewById(R.id.layout_time_expired);
            serviceViewHolder.quantityText = (TextView) view.findViewById(R.id.txt_quantity_service);
            serviceViewHolder.addButton = (Button) view.findViewById(R.id.btn_add_service);
            locationViewHolder = serviceViewHolder;
        } else {
            view = from.inflate(R.layout.viewholder_location, viewGroup, false);
            LocationViewHolder locationViewHolder2 = new LocationViewHolder(view);
            locationViewHolder2.locationText = (TextView) view.findViewById(R.id.txt_location);
            locationViewHolder = locationViewHolder2;
        }
        return locationViewHolder;
    }

    /**
     * A static helper that takes the adapter as an argument and reads its fragment for resources
     * and the fragment manager.
     */
    public static void showExpiredRequestDialog(ServicesToAddAdapter servicesToAddAdapter, GetBuildingContactInfoResponse getBuildingContactInfoResponse) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        final CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(errorDialogConfig);
        final Fragment fragment = servicesToAddAdapter.fragment;
        errorDialogConfig.title = fragment.getResources().getString(R.string.expired_time_request);
        if (getBuildingContactInfoResponse != null) {
            // message followed by the building's contact name, e-mail and phone
            errorDialogConfig.message = BookingUtils.joinWithSeparator(BookingUtils.joinWithSeparator(BookingUtils.joinWithSeparator(BookingUtils.joinWithSeparator(fragment.getResources().getString(R.string.expired_time_request_message), "\n", ""), getBuildingContactInfoResponse.getName(), "\n"), getBuildingContactInfoResponse.getEmail(), "\n"), getBuildingContactInfoResponse.getPhone(), "\n");
        } else {
            // Without contact information the message is only the expired request text.
            errorDialogConfig.message = fragment.getResources().getString(R.string.expired_time_request_message);
        }
        // Non-cancelable and given one accept button labelled with the accept string.
        errorDialogConfig.cancelable = false;
        errorDialogConfig.positiveLabel = fragment.getResources().getString(R.string.accept);
        // Built with the dialog created above, so the button's listener is tied to that same
        // dialog.
        errorDialogConfig.positiveAction = new DialogButtonClickListener(dialog, 0);
        dialog.show(fragment.getFragmentManager() != null ? fragment.getFragmentManager() : null, "CustomErrorDialogFragment");
    }
}
