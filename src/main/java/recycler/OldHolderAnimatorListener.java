/*
 * Ends the change animation of the holder that leaves: once its view has faded out, the view is
 * put back to full alpha and no offset, and the holder leaves the running change animations.
 */
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class OldHolderAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator animation;
    public final View view;

    public OldHolderAnimatorListener(DefaultItemAnimator animator, ChangeInfo changeInfo, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animation.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.animator.changeAnimations.remove(this.changeInfo.oldHolder);
    }
}
