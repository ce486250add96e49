/*
 * Identity implementation of Glide's Transformation, shared through the single INSTANCE. transform
 * returns its input unchanged, ignoring the context, width and height, and updateDiskCacheKey adds
 * nothing to the digest, so applying it leaves the cache key as it was.
 */
package app.graphics2;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class NoOpTransformation implements Transformation {
    public static final NoOpTransformation INSTANCE = new NoOpTransformation();

    @Override
    public final Resource transform(Context context, Resource searchTimerTask, int width, int height) {
        return searchTimerTask;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
