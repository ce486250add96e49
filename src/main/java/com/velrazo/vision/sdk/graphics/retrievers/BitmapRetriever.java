/*
 * Source of a bitmap, plus an id string and a settable Context.
 */
package com.velrazo.vision.sdk.graphics.retrievers;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapRetriever {

    Context getContext();
    String getId();
    Bitmap retrieveBitmap();
    void setContext(Context context);

}
