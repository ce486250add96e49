/*
 * Click listener whose behavior is chosen by mode, with target and source cast to the types that
 * mode expects. Mode 0 toggles a capacity option in CapacityAdapter. Mode 1 opens a dialog in
 * HomeFragment to confirm deleting a smart-parking request. Any other value hides the keyboard in
 * ParkingBookingFragment and dismisses a DialogHolder.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingApplicationsView;
import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingRequestsResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.MultiActionClickListener;
import com.selrivio.b2b.ui.fragments.ParkingBookingFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.util.BookingUtils;

public final class DialogCloseClickListener extends BaseClickListener {

    public final int mode;
    public final Object target;
    public final Object source;

    public DialogCloseClickListener(Object model, int mode, Object container) {
        super();
        this.mode = mode;
        this.target = model;
        this.source = container;
    }

    @Override
    public final void performAction(View v) {

        switch (mode) {

            case 0:

                int position = ((OptionsHorizontalListAdapter.CardOption) source).getAdapterPosition();

                CapacityAdapter capacityAdapter = (CapacityAdapter) target;
                // This is read before the list is cleared, so tapping the only selected option
                // deselects it.
                boolean checked = capacityAdapter.selectedPositions.contains(position);

                // When multiSelect is true, the list is emptied first and holds at most one entry:
                // with [1] selected, tapping 3 gives [3], and tapping 3 again gives []. When it is
                // false, each tap toggles one position and leaves the others alone.
                if (capacityAdapter.multiSelect) {
                    capacityAdapter.selectedPositions.clear();
                }

                if (!checked) {
                    capacityAdapter.selectedPositions.add(position);

                } else {

                    // The cast to Integer removes the value, not the element at that index.
                    capacityAdapter.selectedPositions.remove((Integer) position);

                }
                capacityAdapter.notifyDataSetChanged();
                break;

            case 1:

                HomeFragment homeFragment = (HomeFragment) target;
                SmartParkingApplicationsView smartParkingApplicationsView = ((SmartParkingRequestsResponse) source).getSmartParkingApplicationsView();
                UserInfo userInfo = GlobalApplication.getUserInfo();

                // No dialog is shown when the organization has no smart-parking config.
                if (userInfo.getOrganization().getModules().getSmartParkingConfig() != null) {

                    String hour;
                    // These are the defaults used when the building is unknown: the current time
                    // and the device's default zone.
                    DateTime cancelDateTime = new DateTime();
                    DateTimeZone dateTimeZone = DateTimeZone.getDefault();
                    Building building = GlobalApplication.buildings.get(smartParkingApplicationsView.getBuildingId());

                    // A building with a null or empty id keeps those defaults.
                    if (building != null && building.getId() != null && !building.getId().equals("")) {

                        dateTimeZone = DateTimeZone.forID(building.getTimezone());
                        // The execution time in milliseconds is turned into an Integer through its
                        // string form, so a value beyond int range throws NumberFormatException.
                        cancelDateTime = new DateTime(DateTimeZone.UTC).withMillisOfDay(Integer.valueOf(String.valueOf(userInfo.getOrganization().getModules().getSmartParkingConfig().getRoutine1ExecutionTimeMs()))).withZone(DateTimeZone.UTC);
                    }

                    Object[] array = new Object[1];
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
                    hour = formatter.print(cancelDateTime);
                    String timeOffsetString = BookingUtils.getUtcLabelForZone(dateTimeZone.getID());
                    // The single format argument is the time, then "h ", then the zone's UTC
                    // label, so 09:30 gives "09:30h " followed by that label.
                    array[0] = hour + "h " + timeOffsetString;

                    ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
                    dialogConfig.title = homeFragment.getString(R.string.delete_request_smart_parking_title_dialog);
                    dialogConfig.message = homeFragment.getString(R.string.delete_request_smart_parking_message_dialog, array);
                    dialogConfig.positiveLabel = homeFragment.getResources().getString(R.string.delete_request_smart_parking);
                    // Confirming runs MultiActionClickListener in mode 0 with the request view;
                    // the negative button shows the exit text, and the dialog can be dismissed.
                    dialogConfig.positiveAction = new MultiActionClickListener(homeFragment, 0, smartParkingApplicationsView);
                    dialogConfig.cancelable = true;
                    dialogConfig.negativeLabel = homeFragment.getResources().getString(R.string.exit);
                    dialogConfig.showClose = true;
                    CustomErrorDialogFragment.newInstance(dialogConfig).show(homeFragment.getChildFragmentManager(), "CustomErrorDialogFragment");
                }
                break;

            default:

                ParkingBookingFragment parkingBookingFragment = (ParkingBookingFragment) target;
                DialogHolder dialogHolder = (DialogHolder) source;

                // The keyboard is hidden before the dialog closes.
                parkingBookingFragment.hideSoftInput();
                dialogHolder.dismiss();
                break;
        }
    }
}
