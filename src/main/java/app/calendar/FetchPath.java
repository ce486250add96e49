/*
 * Immutable holder that binds a source key to a DataFetcher and fixes the decoder list to the shared
 * empty list. All three fields are checked at construction, so a null key or fetcher fails at
 * once.
 */
package app.calendar;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Pairs a key with the fetcher that loads its data.
 */
public final class FetchPath {
  public final Key sourceKey;
  public final List decoders;
  public final com.bumptech.glide.load.data.DataFetcher fetcher;

  public FetchPath(Key sourceKey, com.bumptech.glide.load.data.DataFetcher fetcher) {
    // Collections.EMPTY_LIST is immutable, so decoders can never have entries added later.
    List list = Collections.EMPTY_LIST;
    Preconditions.checkNotNull(sourceKey, "Argument must not be null");
    this.sourceKey = sourceKey;
    Preconditions.checkNotNull(list, "Argument must not be null");
    this.decoders = list;
    Preconditions.checkNotNull(fetcher, "Argument must not be null");
    this.fetcher = fetcher;
  }
}
