/*
 * Told while a bitmap is decoded: when its bounds are known, and when the decoded bitmap is ready
 * (with the pool that recycles bitmaps).
 */
package decoding;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface DecodeListener {
    void onBoundsObtained();

    void onDecodeComplete(Bitmap bitmap, BitmapPool pool);
}
