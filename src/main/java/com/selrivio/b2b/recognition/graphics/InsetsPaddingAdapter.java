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

import geometry.InsetValues;
import tasks.AsyncOperation;
import tasks.ResultMapper;
import viewinsets.ConfigListener;
import viewinsets.WindowInsetsData;

import java.text.DecimalFormat;

public final class InsetsPaddingAdapter implements ConfigListener, ResultMapper, ObjectConstructor {
    @Override
    public Object construct() {
        return ConstructorConstructor.q();
    }

    @Override
    public Object map(AsyncOperation operation) {
        return FcmBroadcastProcessor.c(operation);
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        int left;
        int top;
        int right;
        int bottom;
        DecimalFormat decimalFormat = FreeOrFullWorkplace.decimalFormat;
        // Only the four edges of the type 7 insets become padding, replacing any earlier padding;
        // the insets object is returned unchanged.
        InsetValues insets = windowInsets.impl.getInsets(7);
        left = insets.left;
        top = insets.top;
        right = insets.right;
        bottom = insets.bottom;
        view.setPadding(left, top, right, bottom);
        return windowInsets;
    }
}
