/*
 * Binds a text label to a pill-shaped card, optionally with an icon looked up by the label text.
 * Both binding and selection go through applyStyle. It builds a new rounded GradientDrawable each
 * time and sets the text and icon tint to the same colour. Unselected cards are transparent with
 * black text; selected ones take tinted colours.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

import java.util.HashMap;

public final class IconTextCardViewHolder extends segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder {

    public CardView card;
    public TextView label;
    public ImageView icon;
    /**
     * Maps label text to a drawable resource id. It may be null or miss a label, and then the icon
     * is hidden.
     */
    public HashMap iconMap;

    public IconTextCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onSegmentBind(Object _holder) {
        String segment = (String)_holder;
        label.setText(segment);
        // Binding always shows the unselected style, and it sets the text first because applyStyle
        // looks up the icon by the label's current text.
        applyStyle(false);
    }

    @Override
    public final void onSegmentSelected(boolean selected, boolean displayOptional) {
        applyStyle(selected);
    }

    public final void applyStyle(boolean selected) {
        TextView label = this.label;
        CardView card = this.card;

        int backgroundColor = GlobalApplication.instance.getResources().getColor(R.color.transparent);
        int strokeColor = GlobalApplication.instance.getResources().getColor(R.color.transparent);
        int textColor = GlobalApplication.instance.getResources().getColor(R.color.black);

        if(selected) {
            backgroundColor = androidx.core.graphics.ColorUtils.setAlphaComponent(android.support.v4.media.session.d_2.p(), 76);
            strokeColor = android.support.v4.media.session.d_2.q();
            textColor = textColor = android.support.v4.media.session.d_2.q();
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        // Sizes are in dp converted to pixels. At density 2.0 the corner radius is round(40) = 40
        // px and the stroke is 2 px.
        shape.setCornerRadius (Math.round(20 * GlobalApplication.instance.getResources().getDisplayMetrics().density));
        shape.setStroke(Math.round(1 * GlobalApplication.instance.getResources().getDisplayMetrics().density), strokeColor);
        card.setBackground(shape);
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);
        label.setTextColor(textColor);
        String labelText = label.getText().toString();
        HashMap iconMap = this.iconMap;
        ImageView icon = this.icon;

        // Shows the icon mapped to the label text, if there is one
        if(!labelText.isEmpty() && iconMap!=null && iconMap.containsKey(labelText) && iconMap.get(labelText)!=null) {
            icon.setVisibility(View.VISIBLE);
            // The map value is unboxed to an int resource id.
            int drawable = (int)iconMap.get(labelText);
            icon.setImageResource(drawable);
            // Tints the icon with the same colour as the text, so it follows the selected state.
            icon.setColorFilter(textColor);
        } else {
            icon.setVisibility(View.GONE);
        }
    }
}
