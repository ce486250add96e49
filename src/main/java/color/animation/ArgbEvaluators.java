/*
 * Holds one shared Android ArgbEvaluator for blending packed ARGB color ints.
 */
package color.animation;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;

public abstract class ArgbEvaluators implements TypeEvaluator {
    public static final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

}
