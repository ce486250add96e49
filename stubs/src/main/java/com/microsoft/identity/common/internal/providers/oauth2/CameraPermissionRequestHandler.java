// Stand-in for the camera permission handling of the Microsoft sign-in page (MSAL's web view), which the served MSAL 2.0.5 does not hold: a answers the page's camera request with a grant, b with a denial.
package com.microsoft.identity.common.internal.providers.oauth2;

import android.webkit.PermissionRequest;

public final class CameraPermissionRequestHandler {
    public final PermissionRequest request;

    public CameraPermissionRequestHandler(PermissionRequest request) {
        this.request = request;
    }

    public static void a(CameraPermissionRequestHandler handler) {
        handler.request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
    }

    public static void b(CameraPermissionRequestHandler handler) {
        handler.request.deny();
    }
}
