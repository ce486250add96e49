/*
 * Supplies the two pages of the notification settings pager, built on FragmentPagerAdapter with a
 * FragmentManager.
 */
package notifications;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrivio.b2b.application.notifications.ui.NotificationsEmailFragment;
import com.selrivio.b2b.application.notifications.ui.NotificationsPushFragment;

public final class NotificationsPagerAdapter extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        // Returns 2, matching the positions getItem builds a fragment for: 0 and 1.
        return 2;
    }

    @Override
    public final Fragment getItem(int i) {
        // Position 0 yields the push screen and 1 the email screen, each created fresh with an
        // empty Bundle of arguments. Any other position returns null.
        if (i == 0) {
            NotificationsPushFragment notificationsPushFragment =
                    new NotificationsPushFragment();
            notificationsPushFragment.setArguments(new Bundle());
            return notificationsPushFragment;
        }
        if (i != 1) {
            return null;
        }
        NotificationsEmailFragment notificationsEmailFragment =
                new NotificationsEmailFragment();
        notificationsEmailFragment.setArguments(new Bundle());
        return notificationsEmailFragment;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Every position gets an empty title.
        return "";
    }

    public NotificationsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
