/*
 * A dialog button listener that ignores which dialog and button were clicked and passes its stored
 * CameraPermissionRequestHandler to that handler's static a method.
 */
package app.permission;

import android.content.DialogInterface;

import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler;

public final class CameraRationalePositiveListener implements DialogInterface.OnClickListener {
    public final CameraPermissionRequestHandler handler;

    /**
     * Constructor.
     * @param handler the request handler.
     */
    public CameraRationalePositiveListener(final CameraPermissionRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The handler given to the constructor is passed through as it is, so a null handler
        // reaches a unchanged.
        CameraPermissionRequestHandler.a(handler);
    }
}
