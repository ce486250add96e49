/* The icon step of the folded notification builder copy (ui.auxiliary.SnackbarManager). */
package a0;

import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public final class c_2 {
    public static Icon c(IconCompat icon, Context context) {
        return icon.toIcon(context);
    }
}
