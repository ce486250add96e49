/*
 * Runs one of several small UI actions, chosen by the kind passed to the constructor, against the
 * screen held in activity. The listeners of the new-version dialog get this holder and reach the
 * screen through activity.
 */
package login;

import android.widget.Button;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.NavigationClickListener;
import com.selrivio.b2b.ui.fragments.ActionClickListener2;
import com.selrivio.b2b.ui.fragments.myparking.DialogDismissListener;
import com.selrivio.b2b.ui.fragments.myparking.MySmartParkingApplicationsFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;

public final class ActivityHolder implements Runnable {
    public final int kind;
    public final Object activity;

    public ActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((MySmartParkingApplicationsFragment) this.activity).showApplications();
                break;
            case 3:
                ContactFragment contactFragment = (ContactFragment) this.activity;
                contactFragment.showSnackbar(contactFragment.getContext().getResources().getString(R.string.snack_user_added_favourites));
                break;
            default:
                // The app version is no longer supported: the new-version dialog offers the store
                // page, and leaving it in any other way closes the first login screen.
                FirstLoginActivity firstLoginActivity = (FirstLoginActivity) this.activity;
                DialogHolder dialog = new DialogHolder(firstLoginActivity);
                dialog.setContentView(R.layout.fragment_bottom_dialog_new_version);
                Button updateButton = (Button) dialog.findViewById(R.id.btn_update);
                Button exitButton = (Button) dialog.findViewById(R.id.btn_exit);
                android.support.v4.media.session.d_2.D(updateButton, true);
                android.support.v4.media.session.d_2.z(exitButton);
                exitButton.setTextColor(GlobalApplication.instance.getResources().getColor(R.color.error));
                updateButton.setOnClickListener(new ActionClickListener2(this, 2, dialog));
                exitButton.setOnClickListener(new NavigationClickListener(1, this));
                dialog.setOnDismissListener(new DialogDismissListener(1, this));
                dialog.show();
                break;
        }
    }
}
