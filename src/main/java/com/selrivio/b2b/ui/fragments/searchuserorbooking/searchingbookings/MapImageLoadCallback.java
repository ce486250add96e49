/*
 * Receives the result of a Glide bitmap load for a ResourcesMapFragment. Both results go to the UI
 * thread through the activity of the fragment's parent. A GlideException leads to a
 * MapRefreshRunnable, and a loaded bitmap leads to a MultiTaskRunnable.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.engine.GlideException;

public final class MapImageLoadCallback implements com.bumptech.glide.request.RequestListener {

    public final ResourcesMapFragment fragment;

    public MapImageLoadCallback(ResourcesMapFragment resourcesMapFragment) {
        this.fragment = resourcesMapFragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        ResourcesMapFragment resourcesMapFragment = this.fragment;
        // When the fragment has no parent, or the parent has no activity, nothing is posted and
        // only the log line runs.
        if (resourcesMapFragment.getParentFragment() != null && resourcesMapFragment.getParentFragment().getActivity() != null) {
            resourcesMapFragment.getParentFragment().getActivity().runOnUiThread(new MapRefreshRunnable(this));
        }
        Log.i("MAPFRAGMENT", "GLIDE OnLoadFailed " + glideException);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        ResourcesMapFragment resourcesMapFragment = this.fragment;
        if (resourcesMapFragment.getParentFragment() != null && resourcesMapFragment.getParentFragment().getActivity() != null) {
            // runOnUiThread only calls run() on this Thread object, which runs the wrapped
            // MultiTaskRunnable on the UI thread; no separate thread is started.
            resourcesMapFragment.getParentFragment().getActivity().runOnUiThread(new Thread(new MultiTaskRunnable(this, 0, bitmap)));
        }
        return false;
    }
}
