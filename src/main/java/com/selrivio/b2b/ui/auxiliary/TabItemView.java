package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class TabItemView extends FrameLayout {

    public final ImageView icon;
    public final Context context;
    public final TextView label;
    public final TextView badge;
    public int tabPosition = -1;

    public TabItemView(GlobalApplication context, int newItem, String text) {
        super(context, null, 0);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(ta.getDrawable(0));
        ta.recycle();

        LinearLayout bluePointLayout = new LinearLayout(context);
        bluePointLayout.setOrientation(LinearLayout.VERTICAL);
        bluePointLayout.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams layoutBlueDotParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutBlueDotParams.gravity = Gravity.CENTER;
        bluePointLayout.setLayoutParams(layoutBlueDotParams);

        icon = new ImageView(context);


        final int sizeInDp = 24;

        final int sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp, getResources().getDisplayMetrics());

        LinearLayout.LayoutParams layoutButtonIconParams = new LinearLayout.LayoutParams(sizeInPx, sizeInPx);
        icon.setImageResource(newItem);
        icon.setLayoutParams(layoutButtonIconParams);
        icon.setColorFilter(ContextCompat.getColor(context, R.color.black));

        bluePointLayout.addView(icon);
        label = new TextView(context);
        label.setText(text);

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());


        label.setTextSize(10);
        label.setTextColor(ContextCompat.getColor(context, R.color.black));
        label.setLayoutParams(labelParams);

        label.setTextAppearance(context, R.style.Cuerpo_Condensado);
        label.setTypeface(ResourcesCompat.getFont(context, R.font.helveticanowdisplay_regular));
        bluePointLayout.addView(label);

        addView(bluePointLayout);

        final int sizeInDpBadge = 10;
        final int sizeBadgePadding = 5;
        final int sizeInPxBadge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDpBadge, context.getResources().getDisplayMetrics());
        final int sizeBadgePaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeBadgePadding, context.getResources().getDisplayMetrics());
        badge = new TextView(context);
        badge.setBackgroundResource(R.drawable.bg_msg_bubble);
        badge.setMinWidth(sizeInPxBadge);
        badge.setTextColor(Color.WHITE);
        badge.setPadding(sizeBadgePaddingPx, 0, sizeBadgePaddingPx, 0);
        badge.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams unreadLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, sizeInPxBadge);
        unreadLayoutParams.gravity = Gravity.CENTER;
        unreadLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        unreadLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        badge.setLayoutParams(unreadLayoutParams);
        badge.setVisibility(GONE);
        addView(badge);

    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getText() {
        if (label != null) {
            return label.getText().toString();
        }
        return "";
    }

    public int getUnreadCount() {
        if (!TextUtils.isEmpty(badge.getText())) {
            if (badge.getText().toString().equals("99+")) {
                return 99;
            } else {
                try {
                    return Integer.valueOf(badge.getText().toString());
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            icon.setColorFilter(android.support.v4.media.session.d_2.p());
            label.setTextColor(android.support.v4.media.session.d_2.p());

            Typeface newFont = ResourcesCompat.getFont(context, R.font.helveticanowdisplay_bold);
            label.setTypeface(newFont);

        } else {
            int lightGrey = ContextCompat.getColor(context, R.color.black);
            icon.setColorFilter(lightGrey);
            int lightGrey25 = ContextCompat.getColor(context, R.color.black);
            label.setTextColor(lightGrey25);


            Typeface newFont = ResourcesCompat.getFont(context, R.font.helveticanowdisplay_regular);
            label.setTypeface(newFont);
        }
    }

    public void setTabPosition(int position) {
        this.tabPosition = position;
        if (position == 0) {
            setSelected(true);
        }
    }

    public void setUnreadCount(int unreadCount) {
        if (unreadCount <= 0) {
            badge.setText(String.valueOf(0));
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                badge.setText("99+");
            } else {
                badge.setText(String.valueOf(unreadCount));
            }
        }
    }

    public void setVisibilityUnreadCount(boolean flag) {
        if (flag) {
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
