/*
 * Dispatches one click to one of three actions chosen by an integer type, casting the untyped
 * owner and item to what that action needs.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;

import login.ActivityHolder;

public final class ActionClickListener2 extends BaseClickListener
{
  public final Object owner;
  public final Object item;
  /**
   * Type 0 assigns an attendee to a supervised-booking resource, 1 selects a vehicle, and any
   * other value opens the app's store page. Owner and item must match the chosen type, or the
   * casts throw ClassCastException.
   */
  public final int type2;

  public ActionClickListener2(Object owner, int type, Object item)
  {
		this.type2 = type;
		this.owner = owner;
		this.item = item;
	}

  @Override
  public final void performAction(View view) {
		switch (this.type2) {
		// The resource info dialog is dismissed before the assign screen opens.
		case 0:
			((InfoSupervisedBookingFragment)this.owner).resourceInfoDialog.dismiss();
			InfoSupervisedBookingFragment.openAssignAttendee((InfoSupervisedBookingFragment)this.owner, (AssignedResource)this.item);
			break;
		case 1:
			((MyVehiclesFragment)this.owner).hideSoftInput();
			((MyVehiclesFragment)this.owner).showVehicleDialog((Vehicle)this.item, true);

      break;
    // Here item must be a DialogHolder and owner an ActivityHolder whose activity is a
    // FirstLoginActivity.
    default:
      DialogHolder myDialog = (DialogHolder)this.item;
      myDialog.dismiss();
      Context act = (FirstLoginActivity)((ActivityHolder)this.owner).activity;
      String appPackageName = act.getPackageName();
      // Open the store app, falling back to the web store page
      try {
          act.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
      } catch (ActivityNotFoundException anfe) {
          act.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
      }
      break;
    }
  }
}
