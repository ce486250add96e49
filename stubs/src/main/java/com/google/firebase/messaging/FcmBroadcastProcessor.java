// Stand-in for Firebase Cloud Messaging internals, not served by the registries here: hands on the result of a finished delivery task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FcmBroadcastProcessor {
    private FcmBroadcastProcessor() {
    }

    public static Object c(Task<?> delivery) {
        return delivery.getResult();
    }
}
