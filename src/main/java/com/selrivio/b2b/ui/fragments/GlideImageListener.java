/*
 * Sends image-load results for an AvailableMapFragment to its UI thread. A failure posts
 * FinishRunnable mode 4, and a ready bitmap posts InfoOrganizerRunnable mode 1 with this listener
 * as owner.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener<Bitmap> {

    public final ViewUpdateRunnable holder;

    public GlideImageListener(ViewUpdateRunnable holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        ((AvailableMapFragment) holder.target).getParentFragment().getActivity().runOnUiThread(new FragmentUiRunnable(4, this));
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap goes in a Thread that is never started; runOnUiThread calls that Thread's
        // run(), which runs the wrapped runnable on the UI thread.
        Bitmap bitmap = (Bitmap) resource;
        if (((AvailableMapFragment) holder.target).getActivity() == null) {
            return false;
        }
        ((AvailableMapFragment) holder.target).getActivity().runOnUiThread(new Thread(new InfoOrganizerRunnable(this, 1, bitmap)));
        return false;
    }
}
