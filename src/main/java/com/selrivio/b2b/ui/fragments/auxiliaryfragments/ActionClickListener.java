/*
 * Runs one of three click actions, chosen by the action code given at construction, and casts the
 * stored target to the type that action needs. Code 0 dismisses a CustomErrorDialogFragment. Code
 * 1 applies an aspect-ratio choice in a UCropActivity crop screen. Any other code cancels a
 * TermsAndConditionsActivity reached through an ActionRunnable. Each code must be paired with a
 * matching target, or the cast throws ClassCastException.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;
import android.view.ViewGroup;

import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
   public final int action;

   public final Object target;

   public final void onClick(View view) {
      switch(this.action) {
         case 0:
            ((CustomErrorDialogFragment)this.target).dismiss();
            break;
         case 1:
            UCropActivity activity = (UCropActivity)this.target;
            GestureCropImageView imageView = activity.A;
            AspectRatioTextView ratioView = (AspectRatioTextView)((ViewGroup)view).getChildAt(0);
            // A tap on an already selected ratio item swaps its two stored values and recomputes
            // the value later passed to setTargetAspectRatio, unless that value is zero; for
            // example 16 and 9 become 9 and 16, giving 9 / 16 = 0.5625.
            if (view.isSelected()) {
               if (ratioView.n != 0.0F) {
                  float oldQ = ratioView.q;
                  float newQ = ratioView.q = ratioView.r;
                  ratioView.r = oldQ;
                  ratioView.n = newQ / oldQ;
               }
               ratioView.b();
            }
            imageView.setTargetAspectRatio(ratioView.n);
            activity.A.setImageToWrapCropBounds(true);
            // Only a newly selected item changes the selection: every item in the activity's list
            // is deselected except the tapped one.
            if (!view.isSelected()) {
               ArrayList items = activity.I;
               int count = items.size();
               int index = 0;
               while (index < count) {
                  Object item = items.get(index);
                  ++index;
                  View itemView = (ViewGroup)item;
                  itemView.setSelected(itemView == view);
               };
            }
            break;
         default:
            // Result code 0, which is RESULT_CANCELED, is set before the activity finishes.
            ActionRunnable wrapper = (ActionRunnable)this.target;
            ((TermsAndConditionsActivity)wrapper.target).setResult(0);
            ((TermsAndConditionsActivity)wrapper.target).finish();
            break;
      }
   }

   public ActionClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }
}
