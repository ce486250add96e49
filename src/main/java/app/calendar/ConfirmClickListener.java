/*
 * A model loader: handles tells whether it can load the given model, buildLoadData gives the key
 * and the fetcher of that load.
 */
package app.calendar;

import com.bumptech.glide.load.Options;

public interface ConfirmClickListener {
    boolean handles(Object model);

    FetchPath buildLoadData(Object model, int width, int height, Options options);
}
