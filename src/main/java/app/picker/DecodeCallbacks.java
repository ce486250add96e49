/*
 * Callbacks of a decode step: reset, once the bounds are read, fixes the stream's mark limit at its
 * buffer length, and onBitmapDecoded checks a decoded bitmap, handing it back to the pool when the
 * decode failed.
 */
package app.picker;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface DecodeCallbacks {
    void reset();

    void onBitmapDecoded(Bitmap bitmap, BitmapPool bitmapPool);
}
