/*
 * Routes view clicks by the kind code given at construction, and casts target to the type that
 * kind expects. Kind 0 closes the workplace scan screen as cancelled, 1 opens the fixed-resource
 * info screen for a workstation slot, 2 dismisses a dialog, and any other value opens this app's
 * store listing. A target of the wrong type fails with ClassCastException on click, not at
 * construction.
 */
package com.selrivio.b2b.recognition.graphics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.Workstation;
import com.selrivio.b2b.ui.adapters.WorkstationSlotView;
import com.selrivio.b2b.ui.fragments.InfoFixedResourceFragment;
import com.selrivio.b2b.ui.fragments.myparking.ParkingContextHolder;

import me.yokeyword.fragmentation.SupportFragment;

public final class ClickActionListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;
	
	public ClickActionListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				final FreeOrFullWorkplace workplace = (FreeOrFullWorkplace) target;
				workplace.errorDialog.dismiss();
				// The result must be set before finish() so the calling screen receives
				// RESULT_CANCELED.
				workplace.setResult(Activity.RESULT_CANCELED);
				workplace.finish();
				break;
			}
			case 1: {
				final WorkstationSlotView timeLine = (WorkstationSlotView) target;
				timeLine.listener.dismiss();
				Workstation workstation = timeLine.workstation.getWorkstation();
				SupportFragment parentFragment = timeLine.homeFragment;
				InfoFixedResourceFragment resourceInfoFragment = new InfoFixedResourceFragment();
				resourceInfoFragment.resource = workstation;
				// Request code 0 identifies this screen's result when it comes back to the parent
				// fragment.
				parentFragment.startForResult(resourceInfoFragment, 0);
				break;
			}
			case 2:
				((AlertDialog) target).dismiss();
				break;
			default: {
				// For the default kind, target must be a ParkingContextHolder whose payload is a
				// LoginSocialAccountActivity.
				Context context = (LoginSocialAccountActivity) ((ParkingContextHolder) target).payload;
				Intent goToMarket;
				String pkgName = context.getPackageName();
				// First tries the store app through the market: scheme, using this package's own
				// name.
				goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
				
				try {
					context.startActivity(goToMarket);
				}
				catch (ActivityNotFoundException ex) {
					// If no activity can handle the market: URI, the same listing is opened as a
					// web page instead. A failure of this second start is not caught.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
				}
			}
		}
	}
}
