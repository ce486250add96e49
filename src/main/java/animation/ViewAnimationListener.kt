/*
 * Drives per-frame view updates from a ValueAnimator, with the mode chosen by whichever public
 * constructor built the listener. Mode 0 passes the animated Float to a ProgressDrawable together
 * with its ProgressState and then redraws it. Mode 1 writes the animated Int as an expandable
 * item's content height and asks the list container to lay out again.
 */
package animation

import android.animation.ValueAnimator
import expandable.ExpandableItem
import expandable.ExpandableList

class ViewAnimationListener private constructor(
    @JvmField val mode: Int,
    @JvmField val source: Any,
    @JvmField val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    constructor(source: ExpandableItem, target: ExpandableList) : this(1, source, target)

    constructor(target: ProgressDrawable, source: ProgressState) : this(0, source, target)

    /**
     * The cast of animatedValue has to match the mode: mode 0 expects Float values and mode 1
     * expects Int values, otherwise a ClassCastException is thrown on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val progress = animation.animatedValue as Float
                val drawable = target as ProgressDrawable
                val global = source as ProgressState
                ProgressDrawable.updateState(
                    progress,
                    global
                )
                drawable.applyProgress(progress, global, false)
                drawable.invalidateSelf()
            }
            else -> {
                val view = (source as ExpandableItem).content
                val layoutParams = view.layoutParams
                val height = animation.animatedValue as Int
                layoutParams.height = height
                // Reassigning layoutParams lets the view pick up the new height, because changing
                // the existing object alone does not request a layout.
                view.layoutParams = layoutParams
                (target as ExpandableList).container.requestLayout()
            }
        }
    }
}
