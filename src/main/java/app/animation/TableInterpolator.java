/*
 * Turns an input in 0..1 into a value taken between two neighbouring samples of a fixed table.
 */
package app.animation;

import android.view.animation.Interpolator;

import helpers.ActivityDialogHelper;

public abstract class TableInterpolator implements Interpolator {
	public final float[] samples;
	public final float step;

	public TableInterpolator(float[] samples) {
		this.samples = samples;
		step = 1.0f / (samples.length - 1);
	}

	@Override
	public final float getInterpolation(float input) {
		if (input >= 1) return 1;
		if (input <= 0) return 0;
		// Example: 5 samples give step 0.25, and input 0.6 gives index 2 and deltaX 0.4. The min
		// keeps index+1 inside the table.
		int index = Math.min((int) (input * (samples.length - 1)), samples.length - 2);
		float deltaX = (input - index * step) / step;
		float minValue = samples[index];
		return ActivityDialogHelper.interpolate(samples[index + 1], minValue, deltaX, minValue);
	}
}
