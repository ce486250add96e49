/*
 * Loads web addresses through the loader of GlideUrl models it wraps. Kind 1 takes Uri models whose
 * scheme is http or https; any other kind takes java.net.URL models.
 */
package app.calendar;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import java.net.URL;

public final class StreamLoader implements ConfirmClickListener {
    public final int kind;
    public final ConfirmClickListener urlLoader;

    public StreamLoader(int kind, ConfirmClickListener urlLoader) {
        this.kind = kind;
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(Object model) {
        if (this.kind == 1) {
            String scheme = ((Uri) model).getScheme();
            return "http".equals(scheme) || "https".equals(scheme);
        }
        return true;
    }

    @Override
    public FetchPath buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = this.kind == 1 ? new GlideUrl(model.toString()) : new GlideUrl((URL) model);
        return this.urlLoader.buildLoadData(url, width, height, options);
    }
}
