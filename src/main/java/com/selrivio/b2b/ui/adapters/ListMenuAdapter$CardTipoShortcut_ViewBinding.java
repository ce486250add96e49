/*
 * Fills a ListMenuAdapter.CardTipoShortcut holder when ButterKnife.bind runs in its two-argument
 * constructor, including detailButton and txtAditionalAction, which carry no @BindView annotation
 * in the holder. Every lookup is required and cast, so a missing id or a view of the wrong type
 * throws during binding.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class ListMenuAdapter$CardTipoShortcut_ViewBinding implements Unbinder
{
   public ListMenuAdapter$CardTipoShortcut_ViewBinding(ListMenuAdapter.CardTipoShortcut cardTipoShortcut, View view)
   {
      cardTipoShortcut.iconCard = Utils.castView(Utils.findRequiredView(view, R.id.imgShortcut, "field 'iconCard'"), R.id.imgShortcut, "field 'iconCard'", ImageView.class);
      // layoutShortcut is only checked to be a LinearLayout; no field keeps it.
      Utils.castView(Utils.findRequiredView(view, R.id.layoutShortcut, "field 'layoutBackgroundCard'"), R.id.layoutShortcut, "field 'layoutBackgroundCard'", LinearLayout.class);
      cardTipoShortcut.txtState = Utils.castView(Utils.findRequiredView(view, R.id.txtTitleShortcut, "field 'txtState'"), R.id.txtTitleShortcut, "field 'txtState'", TextView.class);
      cardTipoShortcut.bubbleNotification = Utils.castView(Utils.findRequiredView(view, R.id.image_bubble_notification, "field 'bubbleNotification'"), R.id.image_bubble_notification, "field 'bubbleNotification'", ImageView.class);
      // detailButton stays a plain View, so it needs no castView step.
      cardTipoShortcut.detailButton = Utils.findRequiredView(view, R.id.detailButton, "field 'detailButton'");
      cardTipoShortcut.txtAditionalAction = Utils.castView(Utils.findRequiredView(view, R.id.txtAditionalAction, "field 'txtAditionalAction'"), R.id.txtAditionalAction, "field 'txtAditionalAction'", TextView.class);
   }

    @Override
    public void unbind() {
    }
}
