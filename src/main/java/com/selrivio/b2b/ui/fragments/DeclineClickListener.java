/*
 * On click, answers the invitation as DECLINED through the fragment's respondToInvitation, passing
 * its No button and the error colour.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;

public final class DeclineClickListener implements View.OnClickListener {
   public final InfoBookingFragment fragment;

   public DeclineClickListener(InfoBookingFragment localMyLastMap) {
      this.fragment = localMyLastMap;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.answerInvitation("DECLINED", this.fragment.btnNo, this.fragment.getResources().getColor(R.color.error));
   }
}
