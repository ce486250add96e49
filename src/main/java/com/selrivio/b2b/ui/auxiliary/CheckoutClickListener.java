/*
 * Handles a click by running one of several actions on a target object, chosen by the action
 * number given at construction. The actions pop a parking home fragment, ask to confirm checking
 * everyone out of a supervised booking, or send an event from a slot search screen. Others submit
 * a supervised booking request, close the login screen, or open the end-of-booking reminder
 * selector or the desk building selector. performAction is reached through BaseClickListener, and
 * the target's type must match the action's cast or it throws ClassCastException.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.application.notifications.ui.NotificationsPushFragment;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.ui.fragments.AssignAttendeeClickListener;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ActionRunnable;
import com.selrivio.b2b.ui.fragments.findslot.FirstTitleFragment;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;

import app.booking.ResourceInfo;
import app.callback.SupervisedBookingCallback;
import app.holder.ActionEvent;
import app.ui.ActivityHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class CheckoutClickListener extends BaseClickListener {

    /**
     * Selects the switch branch; any value outside 0 to 5 falls through to the building selector.
     */
    public final int action;
    public final Object target;

    public CheckoutClickListener(int action, Object object) {
        this.action = action;
        this.target = object;
    }

    @Override
    public final void performAction(View view) {
        switch (this.action) {
            // Action 0 goes through the ActivityHolder's controller, which must be a
            // ParkingBookingController, to pop its home fragment.
            case 0:
                ((ParkingBookingController) ((ActivityHolder) this.target).controller).homeFragment.pop();
                return;
            case 1: {
                InfoSupervisedBookingFragment supervisedBookingFragment = (InfoSupervisedBookingFragment) this.target;
                ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                String string = supervisedBookingFragment.getResources().getString(R.string.supervised_dialog_title_checkout_everyone);
                errorDialogConfig.title = string;
                string = supervisedBookingFragment.getResources().getString(R.string.supervised_dialog_message_checkout_everyone);
                errorDialogConfig.message = string;
                string = supervisedBookingFragment.getResources().getString(R.string.check_out);
                errorDialogConfig.positiveLabel = string;
                errorDialogConfig.positiveAction = new AssignAttendeeClickListener(supervisedBookingFragment, 0);
                errorDialogConfig.cancelable = true;
                errorDialogConfig.showClose = true;
                string = supervisedBookingFragment.getResources().getString(R.string.exit);
                errorDialogConfig.negativeLabel = string;
                supervisedBookingFragment.showInfoDialog(errorDialogConfig);
                return;
            }
            case 2: {
                FirstTitleFragment firstTitleFragment = (FirstTitleFragment) this.target;
                // The soft keyboard is hidden first, then ActionEvent id 3 is handed to the
                // EventBusActivityScope instance of this fragment's activity.
                firstTitleFragment.hideSoftInput();
                EventBusActivityScope.getDefault(firstTitleFragment.getActivity()).post(new ActionEvent(3));
                return;
            }
            case 3: {
                SupervisedBookingFragmentParent supervisedBookingFragmentParent = (SupervisedBookingFragmentParent) this.target;
                // Ids of the selected resources in list order; an empty list is still sent when
                // nothing is selected.
                ArrayList<String> selectedIds = new ArrayList<>();
                ArrayList resourceList = supervisedBookingFragmentParent.resources;
                int size = resourceList.size();
                int i = 0;
                while (i < size) {
                    Object item = resourceList.get(i);
                    i++;
                    ResourceInfo resourceInfo = (ResourceInfo) item;
                    if (resourceInfo.isSelected()) {
                        selectedIds.add(resourceInfo.getId());
                    }
                }
                // These four FREE_LOCATIONS values become the request body. allDayBooking and
                // token must be non-null, since one is unboxed and the other dereferenced.
                Boolean allDayBooking = (Boolean) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_ALL_DAY", Boolean.FALSE);
                List dateRanges = (List) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                String subject = (String) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_SUBJECT");
                String checkIn = (String) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_CHECKIN_OPTIONAL");
                // The loading view is shown before the request is built and queued.
                supervisedBookingFragmentParent.showLoadingView(true, false);
                AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                // The all-day flag is passed to the constructor as a primitive and set again
                // through setAllDayBooking as the boxed value.
                SupervisedBookingInfo createSupervisedBookingRequest = new SupervisedBookingInfo(dateRanges, selectedIds, subject, checkIn, allDayBooking.booleanValue());
                createSupervisedBookingRequest.setAllDayBooking(allDayBooking);
                // The call is queued without blocking; SupervisedBookingCallback is given the
                // fragment together with the same dateRanges and checkIn used in the request.
                supervisedBookingFragmentParent.logger.createSupervisedBooking("Bearer " + token.getToken(), "ANDROID/3.11.7", createSupervisedBookingRequest)
                        .enqueue(new SupervisedBookingCallback(supervisedBookingFragmentParent, dateRanges, checkIn));
                return;
            }
            // The target's activity field must be a LoginActivity; finishing it closes that
            // screen.
            case 4:
                ((LoginActivity) ((ActionRunnable) this.target).target).finish();
                return;
            case 5: {
                NotificationsPushFragment notificationsPushFragment = (NotificationsPushFragment) this.target;
                ArrayList pendingLabels = notificationsPushFragment.reminderItems;
                // The label list is built once and reused: only a null or empty pendingLabels is
                // rebuilt from getAvailableReminderLabels with the single value 1440, so later
                // clicks show the same options.
                if (pendingLabels == null || pendingLabels.size() == 0) {
                    notificationsPushFragment.reminderItems = new ArrayList<>();
                    ArrayList labels = notificationsPushFragment.getAvailableReminderLabels(new ArrayList<>(Arrays.asList(new Integer[]{Integer.valueOf(1440)})));
                    int size = labels.size();
                    int i = 0;
                    while (i < size) {
                        Object label = labels.get(i);
                        i++;
                        notificationsPushFragment.reminderItems.add((String) label);
                    }
                }
                // Passes the labels, endBookingLabel, a reminder title and spinnerEndBooking under
                // the TYPE_SELECTOR_END_BOOKING_TIME tag.
                notificationsPushFragment.showFeatureDialog(notificationsPushFragment.reminderItems, notificationsPushFragment.endBookingLabel,
                        notificationsPushFragment.getResources().getString(R.string.local_notification_reminder),
                        notificationsPushFragment.spinnerEndBooking, "TYPE_SELECTOR_END_BOOKING_TIME");
                return;
            }
            default: {
                // Covers every unmatched action value, opening the building selector from
                // deskBuildingList with workstationBuilding and txtBuildingDesk.
                PreferenciasUserFragment preferenciasUserFragment = (PreferenciasUserFragment) this.target;
                preferenciasUserFragment.showFeatureSelector(preferenciasUserFragment.deskBuildingList, preferenciasUserFragment.workstationBuilding,
                        preferenciasUserFragment.getResources().getString(R.string.select_building_title),
                        preferenciasUserFragment.txtBuildingDesk, "SELECTOR_DESK_BUILDING");
                return;
            }
        }
    }
}
