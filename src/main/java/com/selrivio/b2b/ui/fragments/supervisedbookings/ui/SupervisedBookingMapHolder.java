/*
 * Receives the result of loading the map image for the map fragment and forwards it to the UI
 * thread through the parent fragment's activity. A failure posts an ActionRunnable and logs the
 * Glide exception; success posts a MultiTaskRunnable carrying the bitmap.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.graphics.Bitmap;
import android.util.Log;

import app.imageload.ImageLoadListener;
import app.tasks.ActionRunnable;

import com.selrivio.b2b.recognition.graphics.MultiTaskRunnable;
import com.bumptech.glide.load.engine.GlideException;

public final class SupervisedBookingMapHolder implements ImageLoadListener {
    public final SupervisedBookingMapFragment mapFragment;

    public SupervisedBookingMapHolder(SupervisedBookingMapFragment supervisedBookingMapFragment) {
        super();
        this.mapFragment = supervisedBookingMapFragment;
    }

    @Override // app.imageload.ImageLoadListener
    public final void onLoadFailed(GlideException e) {
        // Posting is skipped when the activity is gone, so a detached fragment gets no callback;
        // the failure is logged either way.
        if (this.mapFragment.getParentFragment().getActivity() != null) {
            this.mapFragment.getParentFragment().getActivity().runOnUiThread(new ActionRunnable(3, this));
        }
        Log.i("MAPFRAGMENT", "GLIDE OnLoadFailed " + e);
    }

    @Override // app.imageload.ImageLoadListener
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (this.mapFragment.getParentFragment() != null && this.mapFragment.getParentFragment().getActivity() != null) {
            // The Thread is never started. runOnUiThread calls its run method, which passes
            // control to the MultiTaskRunnable on the UI thread.
            this.mapFragment.getParentFragment().getActivity().runOnUiThread(new Thread(new MultiTaskRunnable(this, 2, bitmap)));
        }
    }
}
