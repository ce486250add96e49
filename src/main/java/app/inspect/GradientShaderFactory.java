/*
 * Gives a ShapeDrawable a linear gradient that is rebuilt on every resize. The gradient runs from
 * the top-left corner to the bottom-right corner of the new bounds.
 */
package app.inspect;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int startColor;
    public final int endColor;

    public GradientShaderFactory(int startColor, int endColor) {
        super();
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Shader resize(int width, int height) {
        // Null positions spread the two colors evenly along the diagonal.
        return new LinearGradient(
                0.0f, 0.0f, width, height,
                new int[]{startColor, endColor},
                null,
                Shader.TileMode.REPEAT);
    }
}
