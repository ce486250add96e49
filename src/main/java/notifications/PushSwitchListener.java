/*
 * Handles toggles of the push-notification switches. Unless the fragment is ignoring changes, it
 * saves and sends the new preferences. It then always syncs the start and end booking time rows
 * and the start title to the creation-booking switch.
 */
package notifications;

import android.widget.CompoundButton;

import com.selrivio.b2b.application.notifications.ui.NotificationsPushFragment;

public final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationsPushFragment fragment;

    public PushSwitchListener(NotificationsPushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        NotificationsPushFragment notificationsPushFragment = this.fragment;
        if (!notificationsPushFragment.ignoreChanges) {
            notificationsPushFragment.savePreferences();
            notificationsPushFragment.viewModel.updateNotificationPreferences();
        }
        // Visibility is refreshed even while changes are ignored, so these rows always follow the
        // switch however it was changed.
        NotificationsPushFragment.setLayoutVisibility(
                notificationsPushFragment.layoutStartBookingTime,
                notificationsPushFragment.switchLocalCreationBooking);
        NotificationsPushFragment.setLayoutVisibility(
                notificationsPushFragment.layoutEndBookingTime,
                notificationsPushFragment.switchLocalCreationBooking);
        // 0 and 8 are View.VISIBLE and View.GONE: the title shows only while the creation switch
        // is checked.
        notificationsPushFragment.txtStartBookingTitle.setVisibility(
                notificationsPushFragment.switchLocalCreationBooking.isChecked()
                        ? 0
                        : 8);
    }
}
