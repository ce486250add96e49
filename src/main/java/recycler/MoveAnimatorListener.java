/*
 * Ends the move animation of an item: a cancelled move puts the view back at its place on each
 * axis that moved, and once it ends the holder leaves the running move animations.
 */
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator animation;

    public MoveAnimatorListener(DefaultItemAnimator animator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animation.setListener(null);
        this.animator.moveAnimations.remove(this.holder);
    }
}
