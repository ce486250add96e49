/*
 * Accept button of the social login's error alert: closes the alert and leaves the user on the
 * login screen.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ErrorDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
