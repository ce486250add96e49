/*
 * A disk cache: put writes the entry of a key through the writer, get gives the file kept for a
 * key, clear drops every entry.
 */
package app.disk;

import com.bumptech.glide.load.Key;
import com.selrivio.b2b.ui.fragments.BookingInfoCallback;

import java.io.File;

public interface DiskStore {
    void put(Key key, BookingInfoCallback writer);

    File get(Key key);

    void clear();
}
