/*
 * One object serves as an activity-result callback, an object constructor, an item binder and a
 * window-insets listener. The mode field only affects onActivityResult. The other three methods
 * behave the same for every mode.
 */
package app.permission;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.microsoft.identity.common.java.logging.Logger;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import v1.ItemHolder;
import v1.HolderItem;
import v1.ItemBinder;

public final class CompositeResultCallback implements ActivityResultCallback, ObjectConstructor, ItemBinder, OnApplyWindowInsetsListener {
    public final int mode;

    public CompositeResultCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void bindItem(ItemHolder holder, HolderItem item) {
        holder.bind(item);
    }

    @Override
    public void onActivityResult(Object result) {
        // Mode 0 only writes an info log and does not use the result. Any other mode, for example
        // 1, casts the result to Uri, so a non-null result of another type throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                String logTag = "WebViewAuthorizationFragment:onCreate";
                String message = "Legacy FIDO2 API result received.";
                Logger.info(logTag, message);
                break;
            }
            default: {
                Uri uri = (Uri) result;
                break;
            }
        }
    }

    @Override
    public Object construct() {
        return new java.util.LinkedHashMap();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int mask = 7;
        Insets paddingInsets = insets.getInsets(mask);
        // Each side of the view's padding is replaced with the matching side of the insets
        // returned for the mask. Any padding set earlier is overwritten, not added to.
        view.setPadding(paddingInsets.left, paddingInsets.top, paddingInsets.right, paddingInsets.bottom);
        // The insets object that was passed in is returned as it is.
        return insets;
    }
}
