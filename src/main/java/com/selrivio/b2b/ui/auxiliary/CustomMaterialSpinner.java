/*
 * Spinner with a hint row and a floating label (the filters and pickers of the booking screens).
 * The hint text becomes an extra first row (SpinnerHintAdapter); picking a real row raises the
 * label above the spinner (SpinnerItemSelectedListener runs labelAnimator), and an error text set
 * with setError is drawn under it until the choice changes.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomMaterialSpinner extends AppCompatSpinner {

    public CharSequence hintText;
    public View hintView;
    public boolean expanded;
    public boolean labelLocked;
    public ValueAnimator labelAnimator;
    public int selectedIndex;
    public CharSequence errorState;
    public int itemLayoutId = android.R.layout.simple_spinner_item;
    public int dropDownLayoutId = android.R.layout.simple_spinner_dropdown_item;
    public int enabledTextColor = Color.GRAY;
    public int disabledTextColor = Color.LTGRAY;
    public float hintTextSize = -1.0F;

    private float labelProgress;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomMaterialSpinner(Context context) {
        this(context, null);
    }

    public CustomMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        int hintResId = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "ms_hint", 0) : 0;
        hintText = hintResId != 0 ? context.getText(hintResId)
                : attrs != null ? attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "ms_hint") : null;
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
        labelAnimator = ValueAnimator.ofFloat(0f, 1f);
        labelAnimator.addUpdateListener(animation -> {
            labelProgress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        super.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, null));
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(new SpinnerHintAdapter(this, adapter, getContext()));
    }

    /** The adapter that the caller set (the screens cast it back to their own adapter class). */
    @Override
    public SpinnerAdapter getAdapter() {
        SpinnerAdapter adapter = super.getAdapter();
        return adapter instanceof SpinnerHintAdapter ? ((SpinnerHintAdapter) adapter).delegateAdapter : adapter;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, listener));
    }

    /** Selects a row after the pending layout pass (SpinnerSelectionRunnable). */
    @Override
    public void setSelection(int position) {
        post(new SpinnerSelectionRunnable(this, position));
    }

    public static void applySelection(CustomMaterialSpinner spinner, int position) {
        spinner.selectRow(position);
    }

    private void selectRow(int position) {
        super.setSelection(position);
    }

    /** Layout of the hint row shown in the closed spinner. */
    public void setHintView(int layoutId) {
        itemLayoutId = layoutId;
    }

    /** Layout of the hint row in the drop-down list. */
    public void setDripDownHintView(int layoutId) {
        dropDownLayoutId = layoutId;
    }

    public void setHint(CharSequence hint) {
        hintText = hint;
        invalidate();
    }

    public void setError(CharSequence error) {
        errorState = error;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hintText != null && labelProgress > 0f) {
            textPaint.setColor(enabledTextColor);
            textPaint.setAlpha((int) (255 * labelProgress));
            canvas.drawText(hintText.toString(), getPaddingLeft(), textPaint.getTextSize(), textPaint);
        }
        if (errorState != null) {
            textPaint.setColor(Color.RED);
            textPaint.setAlpha(255);
            canvas.drawText(errorState.toString(), getPaddingLeft(), getHeight() - textPaint.descent(), textPaint);
        }
    }
}
