/*
 * A Switch that recolors itself each time its checked state is set. The thumb is tinted white and
 * the track green when checked or grey when not, both through a MULTIPLY color filter. It also
 * carries a customColor value with a getter and setter, and setChecked resets that value.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Switch;

import com.selrivio.b2b.R;

/**
 * Custom {@link Switch} which colors its thumb and track when checked/unchecked.
 */
public class SwitchPlus extends Switch {
    public int customColor = 0;

    public SwitchPlus (Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public SwitchPlus (Context context) {
        super (context);
    }

    public int getCustomColor () {
        return customColor;
    }

    @Override
    public void setChecked (boolean checked) {
        super.setChecked (checked);

        // Every state change clears customColor to 0, so a value from setCustomColor lasts only
        // until the next setChecked call.
        this.customColor = 0;

        int thumbColor = getResources ().getColor (R.color.white);
        int trackColor;

        if (checked) {
            trackColor = getResources ().getColor (R.color.verde);
        } else {
            trackColor = getResources ().getColor (R.color.pinkish_grey);
        }
        try {
            // Tinting is skipped when either drawable is absent, and the catch only prints a
            // NullPointerException.
            if (getThumbDrawable () != null && getTrackDrawable () != null) {
                getThumbDrawable ().    setColorFilter (thumbColor, PorterDuff.Mode.MULTIPLY);
                getTrackDrawable ().    setColorFilter (trackColor, PorterDuff.Mode.MULTIPLY);
            }
        } catch (NullPointerException except) {
            except.printStackTrace ();
        }
    }

    public void setCustomColor (int color) {
        this.customColor = color;
    }
}
