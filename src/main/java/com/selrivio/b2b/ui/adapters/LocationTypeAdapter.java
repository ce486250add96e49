/*
 * Binds a list of LocationType items to horizontal category cards in a RecyclerView.
 * onCreateViewHolder inflates each card into a CardsAdapterCategories.CardTypeCategory holder, and
 * onBindViewHolder picks a label and icon by location id and tints the card. items and context are
 * public fields read directly by getItemCount and binding, so both must be set before the list is
 * shown.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Context;
import android.support.v4.media.session.d_2;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.localmodels.LocationType;

import helpers.ActivityDialogHelper;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class LocationTypeAdapter extends RecyclerView.Adapter {

    public List items;
    public FragmentActivity context;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ids 1, 2, 3 and 5 get fixed label strings and icons; any other id shows the item's own
        // name and sets no icon.
        CardsAdapterCategories.CardTypeCategory category = (CardsAdapterCategories.CardTypeCategory) holder;
        Context context = this.context;
        LocationType localType = (LocationType) this.items.get(position);
        if (localType.getidLocation() == "2") {
            category.txtEstado.setText(context.getString(R.string.espacio));
            category.iconCard.setImageResource(R.drawable.img_espacio);
        } else if (localType.getidLocation() == "1") {
            category.txtEstado.setText(context.getString(R.string.puesto));
            category.iconCard.setImageResource(R.drawable.puesto_ancho_completo);
        } else if (localType.getidLocation() == "3") {
            category.txtEstado.setText(context.getString(R.string.parking));
            category.iconCard.setImageResource(R.drawable.parking_big);
        } else if (localType.getidLocation() == "5") {
            category.txtEstado.setText(context.getString(R.string.comedor));
            category.iconCard.setImageResource(R.drawable.img_comedor);
        } else {
            category.txtEstado.setText(localType.getnameLocation());
        }
        // The same background tint is applied to every card, whatever its type.
        category.cardviewShortcut.setCardBackgroundColor(d_2.p());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = ActivityDialogHelper.inflate(parent, R.layout.horizontal_item_addreserva, parent, false);
        CardsAdapterCategories.CardTypeCategory category = new CardsAdapterCategories.CardTypeCategory(view);
        ButterKnife.bind(category, view);
        return category;
    }

}
