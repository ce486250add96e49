/*
 * Model loaders built by the loader factories, merged into one class; kind tells which and
 * source is where it takes its data from (kind 0: a fallback loader, kind 1: a LoaderSource).
 * Neither is given a way to fetch a model here, so each declines every model and builds no load.
 */
package app.calendar;

import com.bumptech.glide.load.Options;

public final class AppEnvironment implements ConfirmClickListener {
    public final int kind;
    public final Object source;

    public AppEnvironment(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public FetchPath buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }
}
