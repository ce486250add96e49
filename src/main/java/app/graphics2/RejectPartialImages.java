/*
 * Makes ImageDecoder fail on an incomplete or corrupt image, since returning false makes the
 * decode throw the DecodeException instead of yielding a partial image.
 */
package app.graphics2;

import android.graphics.ImageDecoder;

public final class RejectPartialImages implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
