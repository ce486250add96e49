/*
 * A dialog button listener that ignores which dialog and button were clicked and passes its stored
 * CameraPermissionRequestHandler to that handler's static b method.
 */
package app.permission;

import android.content.DialogInterface;

import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler;

public final class CameraRationaleNegativeListener implements DialogInterface.OnClickListener {
    public final CameraPermissionRequestHandler handler;

    /**
     * Constructor.
     * @param handler the request handler.
     */
    public CameraRationaleNegativeListener(final CameraPermissionRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only the stored handler is passed on. The dialog and which arguments play no part in the
        // call.
        CameraPermissionRequestHandler.b(handler);
    }
}
