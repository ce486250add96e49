/*
 * Identity implementation of HelpClickListener, shared through the single INSTANCE. transform
 * returns its input unchanged, ignoring the context, width and height, and updateDiskCacheKey adds
 * nothing to the digest, so applying it leaves the cache key as it was.
 */
package app.graphics2;

import android.content.Context;

import java.security.MessageDigest;

import v4.HelpClickListener;

import x4.SearchTimerTask;

public final class NoOpTransformation implements HelpClickListener {
    public static final NoOpTransformation INSTANCE = new NoOpTransformation();

    @Override
    public final SearchTimerTask transform(Context context, SearchTimerTask searchTimerTask, int width, int height) {
        return searchTimerTask;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
