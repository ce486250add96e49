/*
 * Immutable holder that binds a source key to an e_2 and fixes the decoder list to the shared
 * empty list. All three fields are checked at construction, so a null key or fetcher fails at
 * once.
 */
package app.calendar;

import app.keys.CacheKey;
import app.support.Checks;

import java.util.Collections;
import java.util.List;

/**
 * Pairs a key with the fetcher that loads its data.
 */
public final class FetchPath {
  public final CacheKey sourceKey;
  public final List decoders;
  public final com.bumptech.glide.load.data.e_2 fetcher;

  public FetchPath(CacheKey sourceKey, com.bumptech.glide.load.data.e_2 fetcher) {
    // Collections.EMPTY_LIST is immutable, so decoders can never have entries added later.
    List list = Collections.EMPTY_LIST;
    Checks.checkNotNull(sourceKey, "Argument must not be null");
    this.sourceKey = sourceKey;
    Checks.checkNotNull(list, "Argument must not be null");
    this.decoders = list;
    Checks.checkNotNull(fetcher, "Argument must not be null");
    this.fetcher = fetcher;
  }
}
