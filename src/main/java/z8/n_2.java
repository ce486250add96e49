/*
 * A snackbar with a text message. Its view (i) holds the inflated SnackbarContentLayout, which
 * GlobalApplication.showSnackbar fills and styles. A lists the theme attributes that pick the
 * material message layout over the design one.
 */
package z8;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.ContentViewCallback;

public final class n_2 extends l_2 {
    public static final int[] A = {com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};

    public final ContentViewCallback contentViewCallback;

    public n_2(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        super(context, parent);
        this.contentViewCallback = contentViewCallback;
        this.i.addView(content);
    }
}
