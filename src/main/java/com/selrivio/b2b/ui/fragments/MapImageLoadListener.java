/*
 * Receives image-load results for one of two map fragments, selected by mode, and turns them into
 * UI updates. Mode 0 belongs to AvailableMapFragment and every other mode to ShowMapFragment. The
 * fragment given to the constructor must match the mode, or the casts fail. A loaded bitmap is
 * passed to the UI thread through runOnUiThread. A failure either shows the no-map layout or posts
 * a FragmentUpdateRunnable2 and logs the exception.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import me.yokeyword.fragmentation.SupportFragment;

public final class MapImageLoadListener implements RequestListener<Bitmap> {
    public final SupportFragment fragment;
    public final int mode;

    public MapImageLoadListener(SupportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0: {
                Bitmap icon = (Bitmap) resource;
                AvailableMapFragment fragment = (AvailableMapFragment) this.fragment;
                // runOnUiThread only calls run() on the Thread object, so no new thread is
                // started; the update task runs on the UI thread.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new Thread(new AvailableMapUpdateTask(this, icon)));
                }
                break;
            }
            default: {
                Bitmap mapIcon = (Bitmap) resource;
                ShowMapFragment fragment = (ShowMapFragment) this.fragment;
                // Both the parent fragment and its activity are checked, so a bitmap that arrives
                // after the fragment is detached is dropped.
                if (fragment.getParentFragment() != null && fragment.getParentFragment().getActivity() != null) {
                    fragment.getParentFragment().getActivity().runOnUiThread(new Thread(new UiUpdateRunnable2(this, 1, mapIcon)));
                }
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        switch (mode) {
            case 0:
                AvailableMapFragment fragment = (AvailableMapFragment) this.fragment;
                // In mode 0 the failure path changes the views directly, without going through
                // runOnUiThread as the success path does.
                fragment.showLoadingView(false, false);
                fragment.layoutNoMap.setVisibility(View.VISIBLE);
                break;
            default:
                ShowMapFragment fragment2 = (ShowMapFragment) this.fragment;
                if (fragment2.getParentFragment() != null && fragment2.getParentFragment().getActivity() != null) {
                    fragment2.getParentFragment().getActivity().runOnUiThread(new FragmentUpdateRunnable2(7, this));
                }
                Log.i("MAPFRAGMENT", "GLIDE OnLoadFailed " + e);
                break;
        }
        return false;
    }
}
