/*
 * Plain mutable record of an image's zoom, pan offsets and scale type.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.widget.ImageView;

public final class ImageScaleState {
	public float zoom;
	public float offsetX;
	public float offsetY;
	public ImageView.ScaleType scaleType;
}
