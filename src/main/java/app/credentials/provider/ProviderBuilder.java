/*
 * Builds the shape of a calendar item from a shape appearance style and its overlay (material's
 * ShapeAppearanceModel), corners defaulting to the options' size.
 */
package app.credentials.provider;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class ProviderBuilder {
    public static ShapeAppearanceModel.Builder from(Context context, int styleResId, int overlayResId, ProviderOptions options) {
        return ShapeAppearanceModel.builder(context, styleResId, overlayResId).setAllCornerSizes(options.cornerSize);
    }
}
