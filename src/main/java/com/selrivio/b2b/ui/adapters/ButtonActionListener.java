/*
 * Runs one click action chosen by an integer kind that is fixed at construction, and casts the
 * stored target to the type that kind expects. Whoever creates the listener must pair kind and
 * target correctly, because each case casts without a check and a mismatch throws
 * ClassCastException only when the click happens. Most cases call one method on the target. Case 2
 * builds a parking request from the controller's current selection and sends it asynchronously.
 * Any kind outside 0 to 6 goes to the default branch, which expects a TermsAndConditionsActivity.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.notifications.ui.NotificationsEmailFragment;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.data.models.createdataparking.request.DataParking;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.NoResourcesFoundTask;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.FloorOrButtonRunnable;
import com.selrivio.b2b.ui.fragments.findslot.SecondAttendeesFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesSearchingFragmentParent;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.NoWorkstationDialogRunnable;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class ButtonActionListener extends BaseClickListener {
  public final Object target;
  /**
   * Chooses the branch in performAction. Values 0 to 6 each have their own case, and every other
   * value, negative ones included, runs the default branch.
   */
  public final int kind;

    public ButtonActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void performAction(View view) {
      // Arrow-style cases never fall through, so exactly one action runs per click.
      switch (this.kind) { 
        case 0 -> {
          FindSlotAdapter2 findSlotAdapter = (FindSlotAdapter2) this.target;
          findSlotAdapter.fragment.loadVotingInfo(); }
        case 1 -> {
          DialogHolder dialogHolder = (DialogHolder) this.target;
          dialogHolder.dismiss(); }
        case 2 -> {
          NoResourcesFoundTask noResourcesFoundTask = (NoResourcesFoundTask) this.target;
          ParkingBookingController controller = noResourcesFoundTask.parent;
          // Loading is switched on before the request is built and sent. The callback created at
          // the enqueue call is given this same controller.
          controller.showLoading(true);
          AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
          DataParking parking = new DataParking();
          ArrayList bookingDays = controller.getBookingDays();
          parking.setVehicleId(controller.getVehicleId());
          parking.setBuildingId(controller.selectedBuilding.getId());
          parking.setSubcategoryId(controller.selectedLocation.getidLocation());
          parking.setBookingDays(bookingDays);
          // Slot size and covered are always sent as null, so this request never narrows by either
          // of them.
          parking.setParkingSlotSize(null);
          parking.setCovered(null);
          parking.setFeatures(controller.getSelectedFeatureIds());
          Double maxCostPerHour = noResourcesFoundTask.maxCost;
          // A negative maximum cost means no limit was chosen
          if (maxCostPerHour != null && maxCostPerHour >= 0.0) {
            // For example, 2.5 is sent as the limit, while null or -1.0 skips this call and leaves
            // the field unset on the request.
            parking.setMaxCostPerHour(maxCostPerHour);
          }
          // If Hawk has no AUTHTOKEN stored, this cast yields null and the getToken call below
          // throws before any request is sent.
          AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
          // The flag is static on GlobalApplication, so clearing it here also affects any other
          // code that reads it while this request is pending.
          GlobalApplication.syncEnabled = false;
          // enqueue sends the request asynchronously, so performAction returns before any response
          // arrives and the result is handled only in the callback.
          controller.parkingApi.createAutomaticCededParkingBooking("Bearer " + authToken.getToken(), "ANDROID/3.11.7", parking)
                  .enqueue(new androidx.lifecycle.h0_2(3, controller));
        }
        case 3 -> {
          SecondAttendeesFragment secondAttendeesFragment = (SecondAttendeesFragment) this.target;
          secondAttendeesFragment.openContactPicker(); }
        case 4 -> {
          ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = (ResourcesSearchingFragmentParent) this.target;
          resourcesSearchingFragmentParent.showBuildingSelector(); }
        case 5 -> {
          NoWorkstationDialogRunnable noWorkstationDialogRunnable = (NoWorkstationDialogRunnable) this.target;
          new FloorOrButtonRunnable(0, noWorkstationDialogRunnable.parent).run();
        }
        case 6 -> {
          String title, content;
          NotificationsEmailFragment notificationsEmailFragment = (NotificationsEmailFragment) this.target;
          title = notificationsEmailFragment.getResources().getString(R.string.notifications_booking_supervised_finished_title);
          content = notificationsEmailFragment.getResources().getString(R.string.notifications_booking_supervised_finished_message);
          // Only the title, message and positive button label are set, and all three come from the
          // fragment's resources, before the config is handed to showInfoDialog.
          ErrorDialogConfig alertDialogFragment = new ErrorDialogConfig();
          alertDialogFragment.title = title;
          alertDialogFragment.message = content;
          alertDialogFragment.positiveLabel = notificationsEmailFragment.getResources().getString(R.string.understand);
          notificationsEmailFragment.showInfoDialog(alertDialogFragment);
        }
        default -> {
          // The target must be a TermsAndConditionsActivity for any kind not matched above.
          TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) this.target;
          // A result code of 0 is Activity.RESULT_CANCELED, so whoever started the activity
          // receives a cancelled result once it finishes.
          termsAndConditionsActivity.setResult(0);
          termsAndConditionsActivity.finish();
        } }
    }
}
