/*
 * Single-method contract that turns an AssetManager and an asset path into a Glide DataFetcher.
 */
package app.calendar;

import android.content.res.AssetManager;

/**
 * Creates a fetcher for an asset path.
 */
public interface AssetFetcherFactory {
  com.bumptech.glide.load.data.DataFetcher createFetcher(AssetManager assetManager, String assetPath);
}
