/*
 * A concrete MediaLoaderFactory that adds nothing beyond the inherited build.
 */
package app.loader;

import android.content.Context;

public final class VideoLoaderFactory extends MediaLoaderFactory {
    public VideoLoaderFactory(Context context, Class cls) {
        super(context, cls);
    }
}
