/*
 * A click listener whose integer action code picks a navigation step and how the untyped target is
 * cast. Code 0 launches an ACTION_VIEW intent from the login help dialog's context, and 1 finishes
 * the first-login activity held by an ActivityHolder. Code 2 opens the reminder time selector of
 * the notifications fragment. Any other code hides the booking form's keyboard and hands an event
 * to its activity's bus. A target of the wrong type throws ClassCastException.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.notifications.ui.NotificationsPushFragment;
import com.selrivio.b2b.ui.fragments.bookingfromresource.FirstFormBookingResource;

import java.util.ArrayList;

import app.holder.ActionEvent;
import login.ActivityHolder;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class NavigationClickListener extends BaseClickListener {
    public final int action;
    public final Object target;

    public NavigationClickListener (int action, Object target) {
        super ();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void performAction (View view) {
        switch (action) {
            case 0:
                // Opens the password recovery page in a browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://management.service.example/password/forgot.xhtml"
                ));
                ((LoginHelpDialogBuilder) target).context.startActivity(intent);
                break;
            case 1:
                FirstLoginActivity firstLoginActivity = (FirstLoginActivity) ((ActivityHolder) target).activity;
                firstLoginActivity.finish ();
                break;
            case 2:
                NotificationsPushFragment notificationsPushFragment = (NotificationsPushFragment) target;
                // Reminder labels are built only when the list is null or empty, so later clicks
                // reuse the same list; getAvailableReminderLabels is called with null.
                if (null == notificationsPushFragment.reminderItems || 0 == notificationsPushFragment.reminderItems.size ()) {
                    notificationsPushFragment.reminderItems = new ArrayList<> ();
                    ArrayList<String> availableLabels = notificationsPushFragment.getAvailableReminderLabels ( null );
                    for (String item : availableLabels) {
                        notificationsPushFragment.reminderItems.add ( item );
                    }
                }
                // The dialog receives the list, the current start label, the reminder title
                // string, the start spinner and the TYPE_SELECTOR_START_BOOKING_TIME tag string.
                notificationsPushFragment.showFeatureDialog (notificationsPushFragment.reminderItems,
                        notificationsPushFragment.startBookingLabel,
                        notificationsPushFragment.getResources ().
                                getString ( R.string.local_notification_reminder ),
                        notificationsPushFragment.spinnerBeginBooking,
                        "TYPE_SELECTOR_START_BOOKING_TIME" );
                break;
            default:
                FirstFormBookingResource firstFormBookingResource = (FirstFormBookingResource) target;
                // The keyboard is hidden before ActionEvent with code 3 is given to the
                // EventBusActivityScope instance of this fragment's activity.
                firstFormBookingResource.hideSoftInput ();
                EventBusActivityScope.getDefault ( firstFormBookingResource.getActivity () ).post (new ActionEvent ( 3 ) );
        }
    }
}
