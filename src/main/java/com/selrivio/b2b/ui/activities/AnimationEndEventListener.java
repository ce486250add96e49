/*
 * Listens to an animation and, when it ends, posts RefreshEvent(1) on the event bus scoped to the
 * given MainActivity, but only if notifyOnEnd was true at construction; start and repeat do
 * nothing.
 */
package com.selrivio.b2b.ui.activities;

import android.view.animation.Animation;

import app.holder.RefreshEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * AnimationListener that posts an event on the activity-scoped bus
 * when the animation ends, if the notifyOnEnd flag is set.
 */
public final class AnimationEndEventListener implements Animation.AnimationListener {

    private final MainActivity activity;
    private final boolean notifyOnEnd;

    public AnimationEndEventListener(final MainActivity activity, final boolean notifyOnEnd) {
        this.activity = activity;
        this.notifyOnEnd = notifyOnEnd;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // The flag is fixed in the constructor, so one instance either posts on every end or never
        // does; a new listener is needed to change it.
        if (this.notifyOnEnd) {
            EventBusActivityScope.getDefault(this.activity).post(new RefreshEvent(1));
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
