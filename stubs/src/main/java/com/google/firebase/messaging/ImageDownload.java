// Stand-in for Firebase Cloud Messaging internals, not served by the registries here: loads the image of a push notification into a task.
package com.google.firebase.messaging;

import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownload {
    private final URL url;

    public ImageDownload(URL url) {
        this.url = url;
    }

    /** Completes source with the decoded image, or with the failure. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(ImageDownload download, TaskCompletionSource source) {
        try (InputStream in = download.url.openStream()) {
            source.setResult(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            source.setException(e);
        }
    }
}
