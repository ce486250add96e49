/*
 * Binds a text label to a card and restyles both when the item is selected or not. Selected items
 * get a white card, a selection text colour and one font. Unselected items get a transparent card,
 * a grey label and another font. Fonts are loaded only on Android O and newer.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

public final class TextCardViewHolder extends segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder {

    /**
     * Neither view is assigned in the constructor; both must be set before b or c runs, or those
     * methods throw NullPointerException.
     */
    public TextView label;
    public androidx.cardview.widget.CardView card;

    public TextCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onSegmentBind(Object _holder) {
        String segment = (String)_holder;
        label.setText(segment);
        card.setCardBackgroundColor(GlobalApplication.instance.getResources().getColor(R.color.transparent));
    }

    @Override
    public final void onSegmentSelected(boolean selected, boolean displayOptional) {
        CardView card = this.card;
        TextView label = this.label;

        if(selected) {
            label.setTextColor(android.support.v4.media.session.d_2.p());

            Typeface font;
            // Below Android O font stays null, so the label keeps its current typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                font = GlobalApplication.instance.getResources().getFont(R.font.helveticanowdisplay_bold);
            } else {
                font = null;
            }

            // A null font leaves the typeface as it was, so a selected font can stay after
            // deselecting when the other font is missing.
            if(font != null) {
                label.setTypeface(font);
            }

            card.setCardBackgroundColor(GlobalApplication.instance.getResources().getColor(R.color.white));
        } else {
            label.setTextColor(GlobalApplication.instance.getResources().getColor(R.color.gris_01));

            Typeface font;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                font = GlobalApplication.instance.getResources().getFont(R.font.helveticanowdisplay_regular);
            } else {
                font = null;
            }

            if(font != null) {
                label.setTypeface(font);
            }

            card.setCardBackgroundColor(GlobalApplication.instance.getResources().getColor(R.color.transparent));
        }
    }
}
