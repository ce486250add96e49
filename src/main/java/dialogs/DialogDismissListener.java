/*
 * Negative action of an error dialog whose only job is to close it: CustomErrorDialogFragment
 * wraps the action and dismisses the dialog after running it, so nothing else is done here. The
 * kind is the one the caller passes (0 social login, 1 terms and conditions).
 */
package dialogs;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
