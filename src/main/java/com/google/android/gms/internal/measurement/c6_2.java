/*
 * The content provider of the Google services settings.
 */
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class c6_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
}
