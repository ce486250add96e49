/*
 * A concrete MediaLoaderFactory that only passes the context and data class up.
 */
package app.loader;

import android.content.Context;

public final class PhotoLoaderFactory extends MediaLoaderFactory {
    public PhotoLoaderFactory(Context context, Class cls) {
        super(context, cls);
    }
}
