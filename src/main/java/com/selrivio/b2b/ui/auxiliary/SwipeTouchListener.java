/*
 * Turns touch events on a list row into either a tap or a left swipe that slides the card aside to
 * reveal a delete background. A down event records the start point. Move events translate the card
 * and fade in the background. Up or cancel events snap the card open, close it, or report a tap to
 * clickListener. While a swipe is active the RecyclerView is told not to intercept, so its
 * scrolling cannot take over the gesture; swiping carries that state from move to up.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.ui.adapters.BookingClickListener2;
import com.selrivio.b2b.ui.adapters.SwipeRevealViewHolder;

import app.util.BookingUtils;

public final class SwipeTouchListener implements View.OnTouchListener {

    public BookingClickListener2 clickListener;
    public SwipeRevealViewHolder adapter;
    public View foregroundView;
    public RecyclerView recyclerView;
    /**
     * Coordinates of the last ACTION_DOWN; every later delta is start minus current, so a leftward
     * drag gives a positive deltaX.
     */
    public float startX;
    public float startY;
    public boolean swiping;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        RecyclerView recyclerView = this.recyclerView;
        SwipeRevealViewHolder adapter = this.adapter;
        View cardView = adapter.cardView;
        View deleteBackground = adapter.deleteBackground;
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Action 3 is ACTION_CANCEL: touch handling goes back to the list and the row
                    // closes.
                    if (action == 3) {
                        if (recyclerView != null) {
                            recyclerView.requestDisallowInterceptTouchEvent(false);
                        }
                        this.swiping = false;
                        adapter.closeSwipe();
                        return true;
                    }
                } else {
                    // Action 2 is ACTION_MOVE. Example: start (100,50) and now (70,55) give deltaX
                    // 30 and deltaY 5, which passes the check below.
                    float deltaX = this.startX - event.getX();
                    float deltaY = Math.abs(this.startY - event.getY());
                    // Only a mainly horizontal drag counts as a swipe
                    if (Math.abs(deltaX) > 10.0f && Math.abs(deltaX) > deltaY) {
                        this.swiping = true;
                        if (recyclerView != null) {
                            recyclerView.requestDisallowInterceptTouchEvent(true);
                        }
                        if (deltaX > 0.0f) {
                            // The offset is capped at the reveal width; with a width of 200 and
                            // deltaX 50 the card moves by -50 and the background alpha becomes
                            // 0.25. A rightward drag sets swiping but moves nothing.
                            float offset = Math.min(deltaX, adapter.getRevealWidth());
                            cardView.setTranslationX(-offset);
                            if (offset > 0.0f) {
                                if (deleteBackground.getVisibility() != 0) {
                                    deleteBackground.setVisibility(0);
                                }
                                deleteBackground.setAlpha(Math.min(1.0f, offset / adapter.getRevealWidth()));
                            }
                        }
                        return true;
                    }
                }
                // Small moves and unhandled actions return false, leaving the event to other
                // handlers.
                return false;
            }
            // Action 1 is ACTION_UP; interception is re-enabled only if this gesture had claimed
            // it.
            if (recyclerView != null && this.swiping) {
                recyclerView.requestDisallowInterceptTouchEvent(false);
            }
            float x = event.getX();
            float y = event.getY();
            float deltaX = this.startX - x;
            float deltaY = this.startY - y;
            // A tap needs no swipe and less than 5 px of movement on each axis.
            if (!this.swiping && Math.abs(deltaX) < 5.0f && Math.abs(deltaY) < 5.0f) {
                this.clickListener.onClick(v);
                return true;
            }
            if (deltaX > 10.0f) {
                // The card snaps fully open only when the drag exceeds half of
                // BookingUtils.dpToPx(65); shorter left drags and every other release close the
                // row.
                if (deltaX > BookingUtils.dpToPx(65) / 2.0f) {
                    float revealWidth = adapter.getRevealWidth();
                    cardView.animate().translationX(-revealWidth).setDuration(200L).start();
                    deleteBackground.setVisibility(0);
                    deleteBackground.animate().alpha(1.0f).setDuration(200L).start();
                    return true;
                }
                adapter.closeSwipe();
                return true;
            }
            adapter.closeSwipe();
            return true;
        }
        // ACTION_DOWN resets the gesture, and returning true keeps the rest of this gesture coming
        // here.
        this.startX = event.getX();
        this.startY = event.getY();
        this.swiping = false;
        return true;
    }
}
