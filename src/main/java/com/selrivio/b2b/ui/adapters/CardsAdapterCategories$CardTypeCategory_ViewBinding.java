/*
 * Fills the views of a CardsAdapterCategories.CardTypeCategory holder, run by ButterKnife.bind
 * from the holder's constructor; every lookup is required and cast, so a missing id or a view of
 * the wrong type throws during binding.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class CardsAdapterCategories$CardTypeCategory_ViewBinding implements Unbinder
{
    public CardsAdapterCategories$CardTypeCategory_ViewBinding(CardsAdapterCategories.CardTypeCategory cardTypeCategory, View view)
    {

        // txtEstado is bound to the txtTitleReserva id, the card's title view.
        cardTypeCategory.txtEstado = Utils.castView(Utils.findRequiredView(view, R.id.txtTitleReserva, "field 'txtEstado'"), R.id.txtTitleReserva, "field 'txtEstado'", TextView.class);
        cardTypeCategory.iconCard = Utils.castView(Utils.findRequiredView(view, R.id.iconCard, "field 'iconCard'"), R.id.iconCard, "field 'iconCard'", ImageView.class);
        // imgShortcut is checked and cast but not kept, so the layout must still contain it as an
        // ImageView.
        Utils.castView(Utils.findRequiredView(view, R.id.imgShortcut, "field 'imgShortcut'"), R.id.imgShortcut, "field 'imgShortcut'", ImageView.class);
        cardTypeCategory.cardviewShortcut = Utils.castView(Utils.findRequiredView(view, R.id.cardviewShortcut, "field 'cardviewShortcut'"), R.id.cardviewShortcut, "field 'cardviewShortcut'", CardView.class);

    }

    @Override
    public void unbind() {
    }
}
