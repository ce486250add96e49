/*
 * Sends image-load results for an AvailableMapFragment to its UI thread. A failure posts
 * FinishRunnable mode 4, and a ready bitmap posts InfoOrganizerRunnable mode 1 with this listener
 * as owner.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import imageloading.ImageLoadListener;

public final class GlideImageListener implements ImageLoadListener {

    public final ViewUpdateRunnable holder;

    public GlideImageListener(ViewUpdateRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadFailed(GlideException e) {
        ((AvailableMapFragment) holder.target).getParentFragment().getActivity().runOnUiThread(new FinishRunnable(4, this));
    }

    @Override
    public void onResourceReady(Object resource) {
        // The bitmap goes in a Thread that is never started; runOnUiThread calls that Thread's
        // run(), which runs the wrapped runnable on the UI thread.
        Bitmap bitmap = (Bitmap) resource;
        ((AvailableMapFragment) holder.target).getActivity().runOnUiThread(new Thread(new InfoOrganizerRunnable(this, 1, bitmap)));
    }
}
