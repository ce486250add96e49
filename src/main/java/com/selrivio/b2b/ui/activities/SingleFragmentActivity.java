/*
 * Hosts one InfoResourceFragment for a resource passed as JSON in the resource intent extra, and
 * finishes at once when the extra is absent. It also tracks a single progress dialog.
 * showProgressDialog adds the dialog under the tag progressDialog and clears canShowDialog, which
 * blocks further dialogs. dismissLoadingDialogs dismisses it and sets the flag back.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.ui.fragments.FullScreenLoadingFragment;
import com.selrivio.b2b.ui.fragments.InfoResourceFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import app.holder.ResourceEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import me.yokeyword.fragmentation.SupportActivity;

public class SingleFragmentActivity extends SupportActivity {

    /**
     * Cached reference to the tagged progress dialog; reloaded from the fragment manager when
     * null.
     */
    public ProgressDialogFragment progressDialog;

    public FullScreenLoadingFragment loadingFragment;

    /**
     * False while a progress dialog added by showProgressDialog is up; it gates both showing and
     * dismissing.
     */
    public boolean canShowDialog = true;

    /**
     * Always true, so the checks below depend only on canShowDialog.
     */
    public final boolean isReady = true;

    /**
     * Cancels any dialogs that are spawned
     */
    public final void dismissLoadingDialogs() {
        final FragmentManager supportFragmentManager;
        supportFragmentManager = this.getSupportFragmentManager();
        while (true) {
            // Returns at once when no dialog is marked as shown.
            if (this.canShowDialog && this.isReady) {
                return;
            }
            // Falls back to the tag lookup when the cached reference is null, e.g. after the
            // activity is recreated.
            if (progressDialog == null) {
                this.progressDialog = (ProgressDialogFragment) supportFragmentManager.findFragmentByTag("progressDialog");
            }
            if (this.progressDialog != null) {
                this.progressDialog.cancelTimer();
                this.progressDialog.dismiss();
                this.canShowDialog = true;
            }
            final FragmentManager supportFragmentManager2;
            supportFragmentManager2 = this.getSupportFragmentManager();
            // This loading-fragment step runs only while canShowDialog is still false, that is,
            // when no progress dialog was found above.
            if (!this.canShowDialog || !this.isReady) {
                if (this.loadingFragment == null) {
                    this.loadingFragment = (FullScreenLoadingFragment) supportFragmentManager2.findFragmentByTag("FullScreenLoadingFragment");
                }
                if (this.loadingFragment != null) {
                    this.loadingFragment.dismissAllowed = true;
                    this.loadingFragment.dismiss();
                }
            }
            return;
        }
    }

    public final void showProgressDialog(boolean timeoutEnabled) {
        final FragmentManager supportFragmentManager;
        supportFragmentManager = this.getSupportFragmentManager();
        progressDialog = (ProgressDialogFragment) supportFragmentManager.findFragmentByTag("progressDialog");
        // Shows nothing when a dialog with the tag already exists, one is already flagged as
        // shown, or the activity is finishing or destroyed.
        if (progressDialog == null && this.canShowDialog && !this.isFinishing() && !this.isDestroyed()) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.timeoutEnabled = timeoutEnabled;
            // DialogFragment.show commits normally and throws IllegalStateException once state is
            // saved, so that case takes a separate path.
            if (supportFragmentManager.isStateSaved()) {
                // State is already saved: add the dialog through a transaction that allows state loss
                final androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                final String tag = "progressDialog";
                beginTransaction.add(progressDialog, tag);
                beginTransaction.commitAllowingStateLoss();
            }
            else {
                progressDialog.show(supportFragmentManager, "progressDialog");
            }
            // Cleared on both paths, so further calls are refused until dismissLoadingDialogs
            // resets it.
            this.canShowDialog = false;
        }
    }

    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        // On recreation the fragment the framework restored is reused, so a second copy is not
        // added.
        InfoResourceFragment fragment = findFragment(InfoResourceFragment.class);

        Gson jsonObject = new Gson();
        ResponseResource resource;
        Type type;

        // The TypeToken gives Gson the target type; malformed JSON in the extra makes fromJson
        // throw JsonSyntaxException.
        type = new TypeToken<ResponseResource>(){}.getType();
        String resourceString = getIntent().getStringExtra("resource");
        if (resourceString != null) {
            resource = jsonObject.fromJson(resourceString, type);

            if (fragment == null) {
                Resource mResource = resource.getResource();
                fragment = new InfoResourceFragment();
                fragment.resource = mResource;
                loadRootFragment(R.id.fl_container, fragment);
            }
        } else finish();
    }

    @Subscribe
    public void onEvent(ResourceEvent event) {
        // Intentionally empty
    }
}
