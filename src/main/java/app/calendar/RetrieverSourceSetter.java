/*
 * Gives a MediaMetadataRetriever its data source from the loaded data (a file descriptor).
 */
package app.calendar;

import android.media.MediaMetadataRetriever;

public interface RetrieverSourceSetter {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object data);
}
