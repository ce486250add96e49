/*
 * Reacts to a switch toggle on one of two preference screens, choosing the screen by the type
 * given at construction. Type 0 treats the fragment as the email-notification screen. Unless that
 * screen is ignoring changes, it reads the three email switches, writes them into the dispatcher's
 * stored UserHawkPreferences, persists them through GlobalApplication and asks the view model to
 * update notification preferences. Any other type treats the fragment as the user preferences
 * screen and only refreshes its save button.
 */
package notifications;

import android.widget.CompoundButton;

import app.notifications.NotificationSettingsViewModel;
import base.BaseFragment;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.notifications.ui.NotificationsEmailFragment;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import dispatch.ActionDispatcher;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final BaseFragment fragment;

    public SwitchChangeListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The casts below depend on the type matching the fragment's class. A wrong pairing fails
        // with ClassCastException at the first toggle.
        switch (this.type) {
            case 0:
                NotificationsEmailFragment notificationsEmailFragment = (NotificationsEmailFragment) fragment;
                // While ignoreChanges is set, the toggle does nothing: no preferences are saved
                // and the view model is not updated.
                if (!notificationsEmailFragment.ignoreChanges) {
                    if (!notificationsEmailFragment.ignoreChanges) {
                        NotificationSettingsViewModel viewModel = notificationsEmailFragment.viewModel;
                        // All three switches are read, not just the one toggled, so each save
                        // writes the screen's full current state.
                        boolean isChecked =
                                notificationsEmailFragment
                                        .switchEmailCreationBooking
                                        .isChecked();
                        boolean isChecked2 =
                                notificationsEmailFragment
                                        .switchEmailExpirationBooking
                                        .isChecked();
                        boolean isChecked3 =
                                notificationsEmailFragment
                                        .switchBookingSupervisedFinished
                                        .isChecked();
                        ActionDispatcher dispatcher = viewModel.repository;
                        // With no dispatcher nothing is stored, yet the view model update below
                        // still runs.
                        if (dispatcher != null) {
                            // Create the stored preferences on first use
                            if (GlobalApplication.userPreferences == null) {
                                GlobalApplication.userPreferences = new UserHawkPreferences();
                            }
                            UserHawkPreferences userPreferences = (UserHawkPreferences) GlobalApplication.userPreferences;
                            userPreferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE(
                                    isChecked);
                            userPreferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION(
                                    isChecked2);
                            userPreferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED(
                                    isChecked3);
                            GlobalApplication.saveUserPreferences(userPreferences);
                        }
                    }
                    notificationsEmailFragment.viewModel.updateNotificationPreferences();
                    return;
                }
                return;
            default:
                PreferenciasUserFragment preferenciasUserFragment =
                        (PreferenciasUserFragment) fragment;
                int i = PreferenciasUserFragment.ZERO;
                // The new checked value b is ignored on both paths; here only the button refresh
                // runs.
                preferenciasUserFragment.updateSaveButton();
                return;
        }
    }
}
