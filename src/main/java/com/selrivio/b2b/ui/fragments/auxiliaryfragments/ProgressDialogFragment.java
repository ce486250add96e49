/*
 * Shows a non-cancelable indeterminate progress spinner, tinted with d_2.q(). If timeoutEnabled is
 * set before the view is created, a Timer runs a ProgressTimerTask for this fragment after 5000
 * ms. onStop always cancels that timer, and when the host is a MainActivity it sets
 * canShowProgress back to true.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.util.Timer;

public class ProgressDialogFragment extends DialogFragment {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public Timer timer;
    public FragmentActivity activity;
    public boolean timeoutEnabled = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity is stored so that onStop can still reach it.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_progress_dialog, container);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onStop() {
        cancelTimer();
        if  (activity != null && activity instanceof MainActivity)
        {
            ((MainActivity) activity).canShowProgress = true;
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.setCancelable(false);

        // A throwaway ProgressBar supplies the default indeterminate drawable. mutate gives that
        // drawable its own state, so the SRC_IN tint does not carry over to other spinners that
        // share it.
        ProgressBar pb = new ProgressBar(getContext());
        Drawable drawable = pb.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(android.support.v4.media.session.d_2.q(), PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateDrawable(drawable);

        if (timeoutEnabled) {
            // A Timer runs its task on its own background thread, and a cancelled Timer cannot be
            // reused, so a new one is built each time.
            timer = new Timer();
            timer.schedule(new ProgressTimerTask(this), 5000);
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            // purge drops the cancelled tasks and cancel stops the timer; a task that is already
            // running is not interrupted.
            timer.purge();
            timer.cancel();
        }
    }

}
