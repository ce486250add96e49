/*
 * Fills the loading dialog's six view fields from its layout by id, including the wrapper, the
 * loading image, the three texts and the progress bar. The fields are null until this constructor
 * runs, and onViewCreated and onResume dereference them.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class FullScreenLoadingFragment_ViewBinding implements Unbinder {
    public FullScreenLoadingFragment_ViewBinding(FullScreenLoadingFragment fullscreenloadingfragment, View view) {
        // mView alone is assigned straight from a2.c_2.b, without the a2.c_2.a call and class
        // argument used for the typed fields.
        fullscreenloadingfragment.mView = Utils.findRequiredView(view, R.id.wrapper, "field 'mView'");
        fullscreenloadingfragment.imageViewLoading = Utils.castView(Utils.findRequiredView(view, R.id.img_loading, "field 'imageViewLoading'"), R.id.img_loading, "field 'imageViewLoading'", ImageView.class);
        fullscreenloadingfragment.txtTitleLoading = Utils.castView(Utils.findRequiredView(view, R.id.txt_title_loading, "field 'txtTitleLoading'"), R.id.txt_title_loading, "field 'txtTitleLoading'", TextView.class);
        fullscreenloadingfragment.txtLoading = Utils.castView(Utils.findRequiredView(view, R.id.txt_loading, "field 'txtLoading'"), R.id.txt_loading, "field 'txtLoading'", TextView.class);
        fullscreenloadingfragment.txtCededResources = Utils.castView(Utils.findRequiredView(view, R.id.txt_loading_ceded_resources, "field 'txtCededResources'"), R.id.txt_loading_ceded_resources, "field 'txtCededResources'", TextView.class);
        fullscreenloadingfragment.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
