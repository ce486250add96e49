/*
 * Holds the views of a swipeable booking row. It works out how far the card must slide to reveal
 * its visible action buttons, and it animates the card back closed.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util.BookingUtils;

public final class SwipeRevealViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public CardView cardView;
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public TextView durationText;
    public CardView secondaryCard;
    public ImageView statusIcon;
    public TextView statusText;
    public Button primaryButton;
    public Button secondaryButton;
    public View deleteBackground;
    public TextView labelText;
    public TextView footerText;
    public ImageView arrowIcon;
    public ImageView badgeIcon;
    public View contentView;
    public TextView capacityText;


    public SwipeRevealViewHolder(View view) {
        super(view);
    }

    /**
     * The width depends only on how many buttons are visible: two give 2 × 65dp, one gives 65dp −
     * 16dp = 49dp, and none gives 0, in pixels from BookingUtils.dpToPx.
     */
    public float getRevealWidth() {
        // A null button counts as hidden.
        boolean primaryButtonVisible = primaryButton != null && primaryButton.getVisibility() == View.VISIBLE;
        boolean secondaryButtonVisible = secondaryButton != null && secondaryButton.getVisibility() == View.VISIBLE;
        int buttonCount = 0;
        if (primaryButtonVisible) {
            buttonCount = 1;
        }
        if (secondaryButtonVisible) {
            buttonCount = buttonCount + 1;
        }
        if (buttonCount == 2) {
            return BookingUtils.dpToPx(65) * 2.0F;
        } else if (buttonCount == 1) {
            return BookingUtils.dpToPx(65) - BookingUtils.dpToPx(16);
        } else {
            return 0.0f;
        }
    }

    public void closeSwipe() {
        cardView.animate().translationX(0).setDuration(200).start();
        // The card slides back over 200ms while the background fades over 150ms.
        // DelayedActionRunnable code 0 then sets the background GONE once the fade has ended.
        deleteBackground.animate().alpha(0).setDuration(150).withEndAction(new DelayedActionRunnable(0, this)).start();
    }
}
