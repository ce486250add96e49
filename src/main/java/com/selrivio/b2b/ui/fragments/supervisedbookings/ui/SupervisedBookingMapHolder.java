/*
 * Receives the result of loading the map image for the map fragment and forwards it to the UI
 * thread through the parent fragment's activity. A failure posts an ActionRunnable and logs the
 * Glide exception; success posts a MultiTaskRunnable carrying the bitmap.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.graphics.Bitmap;
import android.util.Log;

import actions.ActionRunnable;

import com.selrivio.b2b.recognition.graphics.MultiTaskRunnable;
import com.bumptech.glide.load.engine.GlideException;

public final class SupervisedBookingMapHolder implements com.bumptech.glide.request.RequestListener {
    public final SupervisedBookingMapFragment mapFragment;

    public SupervisedBookingMapHolder(SupervisedBookingMapFragment supervisedBookingMapFragment) {
        super();
        this.mapFragment = supervisedBookingMapFragment;
    }

    @Override // app.imageload.ImageLoadListener
    public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // Posting is skipped when the activity is gone, so a detached fragment gets no callback;
        // the failure is logged either way.
        if (this.mapFragment.getParentFragment() != null && this.mapFragment.getParentFragment().getActivity() != null) {
            this.mapFragment.getParentFragment().getActivity().runOnUiThread(new ActionRunnable(3, this));
        }
        Log.i("MAPFRAGMENT", "GLIDE OnLoadFailed " + e);
        return false;
    }

    @Override // app.imageload.ImageLoadListener
    public final boolean onResourceReady(Object obj, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) obj;
        if (this.mapFragment.getParentFragment() != null && this.mapFragment.getParentFragment().getActivity() != null) {
            // The Thread is never started. runOnUiThread calls its run method, which passes
            // control to the MultiTaskRunnable on the UI thread.
            this.mapFragment.getParentFragment().getActivity().runOnUiThread(new Thread(new MultiTaskRunnable(this, 2, bitmap)));
        }
        return false;
    }
}
