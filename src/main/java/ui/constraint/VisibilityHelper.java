/*
 * Base class for constraint helpers that can push their own visibility and elevation onto the
 * views they reference. init reads two optional attributes, and each one turns on one of
 * these behaviours. When the helper is attached, onAttachedToWindow copies its visibility to every
 * referenced view found in the parent ConstraintLayout and adds its elevation to that view's
 * translation Z. Each pre-layout pass, and each later change to visibility or elevation, calls
 * applyLayoutFeatures on the parent. Subclasses supply applyTo.
 */
package ui.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.R;

public abstract class VisibilityHelper extends ConstraintHelper {

    /**
     * Set to true only by init when the matching attribute is present, and never cleared
     * afterwards.
     */
    public boolean useVisibility;
    public boolean useElevation;

    public VisibilityHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs before each layout of the container. The method is final, so no subclass can skip the
     * applyLayoutFeatures call.
     */
    @Override
    public final void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }

    public abstract void applyTo(ConstraintSet set, int presetRulesPass, int parentWidth);

    @Override
    public void init(AttributeSet attrsSet) {
        super.init(attrsSet);
        // A helper built without an attribute set keeps both flags false, so attaching it does
        // nothing beyond the superclass work.
        if (attrsSet != null) {
            TypedArray visAttrs = getContext().obtainStyledAttributes(attrsSet, R.styleable.ConstraintLayout_Layout);
            final int N = visAttrs.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = visAttrs.getIndex(i);
                if (attr == 6) {
                    useVisibility = true;
                } else if (attr == 22) {
                    useElevation = true;
                }
            }
            visAttrs.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When neither flag is set, the parent lookup and the loop are skipped entirely.
        if (useVisibility || useElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // propagate this helper's visibility and elevation to the referenced views
                for (int i = 0; i < mCount; i++) {
                    int id = mIds[i];
                    View view = layout.getViewById(id);
                    // Ids for which the lookup returns null are skipped and not treated as errors.
                    if (view != null) {
                        if (useVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's current translation Z rather than
                        // replacing it. For example, 4 on a view already at 2 gives 6. Zero or
                        // negative elevation leaves the view unchanged.
                        if (useElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // Only a ConstraintLayout parent is refreshed. A detached helper, or one with another kind
        // of parent, just keeps the new value.
        if (parent != null) {
            if (parent instanceof ConstraintLayout) {
                applyLayoutFeatures((ConstraintLayout) parent);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null) {
            if (parent instanceof ConstraintLayout) {
                applyLayoutFeatures((ConstraintLayout) parent);
            }
        }
    }
}
