/*
 * Implements three unrelated callbacks in one class: an object factory that delegates to
 * ConstructorConstructor, an async result mapper that delegates to FcmBroadcastProcessor, and a
 * window-insets listener that pads a view by the reported insets.
 */
package com.selrivio.b2b.recognition.graphics;

import android.view.View;

import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import androidx.core.graphics.Insets;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingAdapter implements OnApplyWindowInsetsListener, Continuation, ObjectConstructor {
    @Override
    public Object construct() {
        return new com.nimbusds.jose.shaded.gson.internal.LinkedTreeMap();
    }

    @Override
    public Object then(Task operation) {
        return FcmBroadcastProcessor.c(operation);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int left;
        int top;
        int right;
        int bottom;
        // Only the four edges of the type 7 insets become padding, replacing any earlier padding;
        // the insets object is returned unchanged.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        left = insets.left;
        top = insets.top;
        right = insets.right;
        bottom = insets.bottom;
        view.setPadding(left, top, right, bottom);
        return windowInsets;
    }
}
