/*
 * Full-screen loading dialog that keeps itself open for a minimum time. dismiss goes through only
 * once a dismissal is requested and either dismissAllowed is set or the ceded-resources text is
 * hidden. A timer started in onViewCreated runs FullScreenLoadingTimerTask after 2 seconds, or 4
 * when that text shows. Closing or stopping sets the host MainActivity's canShowFullScreen back to
 * true.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import app.holder.ActionEvent;

import java.util.Timer;

public class FullScreenLoadingFragment extends DialogFragment {

    public MainActivity mainActivity;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.img_loading)
    ImageView imageViewLoading;

    @BindView(R.id.txt_title_loading)
    TextView txtTitleLoading;

    @BindView(R.id.txt_loading)
    TextView txtLoading;

    @BindView(R.id.txt_loading_ceded_resources)
    TextView txtCededResources;

    @BindView(R.id.wrapper)
    View mView;

    /**
     * Chooses both the timer delay, 4000 or 2000 ms, and whether dismiss needs dismissAllowed; it
     * is read when the view is created, so it must be set before the dialog is shown.
     */
    public boolean cededResourcesVisible = false;
    public boolean dismissAllowed = false;
    public boolean dismissRequested = false;
    public Timer timer;

    @Override
    public final void dismiss() {

        // Example: requested true, allowed false and ceded text visible, so the call is ignored;
        // with the text hidden the same call closes the dialog.
        if (dismissRequested && (dismissAllowed || !cededResourcesVisible)) {
            super.dismissAllowingStateLoss();
            if (mainActivity != null) {
                mainActivity.canShowFullScreen = true;
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, since the cast fails for any other activity.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_loading, container);

        ButterKnife.bind(this, view);

        return view;
    }

    @org.greenrobot.eventbus.Subscribe
    @SuppressWarnings("unused")
    public void onEventReceive(ActionEvent event) {
        // ceded resources are available
        if(event.id == 18000)
        {
            // Event 18000 makes the ceded-resources text visible.
            txtCededResources.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        mView.sendAccessibilityEvent(8);
    }

    @Override
    public final void onStop() {
        // Stopping cancels a pending timer, so its task does not run after the dialog has stopped.
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
        if (mainActivity != null) {
            mainActivity.canShowFullScreen = true;
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        android.support.v4.media.session.d_2.F(txtTitleLoading);

        txtCededResources.setVisibility(cededResourcesVisible ? View.VISIBLE : View.GONE);

        //set loading color
        Drawable smallProgressBarDrawable = new ProgressBar(getContext()).getIndeterminateDrawable().mutate();
        // mutate gives this drawable its own state, so the colour filter does not tint other
        // progress drawables that share the same source.
        smallProgressBarDrawable.setColorFilter(android.support.v4.media.session.d_2.q(), PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateDrawable(smallProgressBarDrawable);

        //Esperar 4 segundos en caso de tener que mostrar el texto de los recursos cedidos,
        //en otro caso 2 segundos.
        long timeAllowClose = cededResourcesVisible ? 4000 : 2000;
        timer = new Timer();
        // The delay counts from view creation, not from the dismiss call.
        timer.schedule(new FullScreenLoadingTimerTask(FullScreenLoadingFragment.this), timeAllowClose);
    }
}
