/*
 * Points a MediaMetadataRetriever at the data source of a video.
 */
package app.media;

import android.media.MediaMetadataRetriever;

public interface ClosedState {
    void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object source);
}
