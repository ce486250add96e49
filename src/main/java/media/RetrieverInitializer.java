/*
 * Hands a media source to a MediaMetadataRetriever before frames are read from it.
 */
package media;

import android.media.MediaMetadataRetriever;

public interface RetrieverInitializer {
    void h(MediaMetadataRetriever retriever, Object source);
}
