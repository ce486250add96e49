/*
 * Single-method contract that turns an AssetManager and an asset path into an e_2.
 */
package app.calendar;

import android.content.res.AssetManager;

/**
 * Creates a fetcher for an asset path.
 */
public interface AssetFetcherFactory {
  com.bumptech.glide.load.data.e_2 createFetcher(AssetManager assetManager, String assetPath);
}
