/*
 * Dispatches clicks from unrelated screens through one View.OnClickListener, picking the branch
 * from the int action code and casting target to the type that branch needs. The branches dismiss
 * an error dialog and restart OCR, forward a dialog button to MainActivity, or open the fixed
 * resource details for a parking slot. Others switch the calendar picker's view, sign out, pop a
 * fragment, rotate a crop image by 90 degrees, or open the space type selector.
 */
package com.selrivio.b2b.recognition.graphics;

import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.v_2;

import base.BookingBaseFragment;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.WorkstationSlotView;
import com.selrivio.b2b.ui.fragments.InfoFixedResourceFragment;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import com.google.android.material.datepicker.MaterialCalendar;
import com.yalantis.ucrop.UCropActivity;

import handlers.LoginResultHandler;

import java.util.Locale;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public NavigationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FreeOrFullWorkplace activity = (FreeOrFullWorkplace) target;
                // Unlike the similar branch in ActionClickListener, the dialog dismissed here is
                // the activity's own errorDialog field.
                activity.errorDialog.dismiss();
                activity.pendingResult = false;
                VisionWrapper.turnOnOCR();
                break;
            }
            case 1: {
                final var activity = (MainActivity) target;
                activity.onDialogButtonClicked(null, 2002);
                break;
            }
            case 2: {
                WorkstationSlotView slot = (WorkstationSlotView) target;
                // The slot's listener is dismissed before the details fragment is started with
                // request code 0.
                slot.listener.dismiss();
                final var parkingSlot = slot.parkingSlot.getParkingSlot();
                final var startForResult = slot.homeFragment;
                final var s = new InfoFixedResourceFragment();
                s.resource = parkingSlot;
                startForResult.startForResult(s, 0);
                break;
            }
            case 3: {
                MaterialCalendar picker = (MaterialCalendar) target;
                // Both branches click the same toggle, so it fires whenever the year or the day
                // selector frame is visible, and nothing happens when neither is.
                if (picker.requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_year_selector_frame).getVisibility() == View.VISIBLE) {
                    picker.requireView().findViewById(com.google.android.material.R.id.month_navigation_fragment_toggle).performClick();
                } else if (picker.requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_day_selector_frame).getVisibility() == View.VISIBLE) {
                    picker.requireView().findViewById(com.google.android.material.R.id.month_navigation_fragment_toggle).performClick();
                }
                break;
            }
            case 4: {
                LoginSocialAccountActivity activity = (LoginSocialAccountActivity) target;
                activity.viewModel.signOut(activity, new LoginResultHandler(activity, 0), new b_2(2, activity));
                break;
            }
            case 5:
                ((BookingBaseFragment) target).pop();
                break;
            case 6: {
                final var activity = (UCropActivity) target;
                float value = 90;
                final var view = activity.A;
                final var boundsRect = view.G;

                // The rotation pivots on the centre of view.G, so the image turns in place.
                final float centerX = boundsRect.centerX();
                final float centerY = boundsRect.centerY();

                if (value != 0) {
                    final var matrix = view.n;
                    matrix.postRotate(value, centerX, centerY);
                    view.setImageMatrix(matrix);

                    final var listener = view.r;
                    if (listener != null) {
                        final float[] mCurrentImageCorners = view.k;
                        matrix.getValues(mCurrentImageCorners);
                        // For a matrix that rotates by θ, getValues puts cos θ at index 0 and −sin
                        // θ at index 1, each times the scale, so −atan2 of index 1 over index 0
                        // gives θ in degrees. After a pure 90° turn index 0 is 0 and index 1 is
                        // −1, atan2 gives −90, and the label reads 90.0°.
                        final double skew = mCurrentImageCorners[1];
                        matrix.getValues(mCurrentImageCorners);
                        final double p1 = mCurrentImageCorners[0];
                        float rotation = (float) -(Math.atan2(skew, p1) * (180 / Math.PI));
                        final var view1 = ((UCropActivity) ((v_2) listener).e).J;

                        if (view1 != null) {
                            // The label uses the default locale, so the decimal separator follows
                            // the device, for example 90,0° in locales that use a comma.
                            view1.setText(String.format(Locale.getDefault(), "%.1f°", rotation));
                        }
                    }
                }

                // Runs whether or not the listener exists, after the rotation has been applied to
                // the matrix.
                view.setImageToWrapCropBounds(true);
                break;
            }
            default: {
                PreferenciasUserFragment activity = (PreferenciasUserFragment) target;
                // An unset spaceSubcategory passes an empty string as the current selection.
                activity.showFeatureSelector(activity.spaceSubcategoryList, activity.spaceSubcategory != null ? activity.spaceSubcategory.getnameLocation() : "", activity.getResources().getString(R.string.type_space_selector_text), activity.spinnerSubcategorySpace, "SELECTOR_SPACE_TYPE");
                break;
            }
        }
    }
}
