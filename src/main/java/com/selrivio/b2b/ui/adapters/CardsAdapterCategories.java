/*
 * Shows the bookable location types as cards in a RecyclerView. Each bind maps the type's id
 * string to a fixed string resource and bundled icon, falling back to the type's own name with no
 * icon, and then sets the card background color from d_2.p().
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.localmodels.LocationType;

import java.util.ArrayList;
import java.util.List;

public final class CardsAdapterCategories extends RecyclerView.Adapter
{
    /**
     * Kept by reference from the constructor; getItemCount reads its current size on every call.
     */
    public List<LocationType> locationTypes;
    public Context context;

    /**
     * The activity is the Context used to resolve label strings during binding.
     */
    public CardsAdapterCategories(FragmentActivity owner, ArrayList<LocationType> locationTypes)
    {
        this.locationTypes = locationTypes;
        this.context = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // One layout for every position, so viewType is unused.
        final int categoryItemCard = R.layout.horizontal_item_addreserva;
        final View view = LayoutInflater.from(parent.getContext()).inflate(categoryItemCard, parent, false);
        return new CardTypeCategory(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final CardTypeCategory holderCard = (CardTypeCategory) holder;
        final LocationType reservation = this.locationTypes.get(position);

        // Ids "1", "2", "3" and "5" get their own label and icon; the constant sits on the left so
        // a null id falls through to the default branch instead of throwing.
        if ("2".equals(reservation.getidLocation()))
        {
            holderCard.txtEstado.setText(context.getString(R.string.espacio));
            holderCard.iconCard.setImageResource(R.drawable.img_espacio);
        }
        else if ("1".equals(reservation.getidLocation()))
        {
            holderCard.txtEstado.setText(context.getString(R.string.puesto));
            holderCard.iconCard.setImageResource(R.drawable.puesto_ancho_completo);
        }
        else if ("3".equals(reservation.getidLocation()))
        {
            holderCard.txtEstado.setText(context.getString(R.string.parking));
            holderCard.iconCard.setImageResource(R.drawable.parking_big);
        }
        else if ("5".equals(reservation.getidLocation()))
        {
            holderCard.txtEstado.setText(context.getString(R.string.comedor));
            holderCard.iconCard.setImageResource(R.drawable.img_comedor);
        }
        else
        {
            // Any other id, "4" among them, shows the type's name; the icon is cleared so a
            // recycled holder does not keep the previous card's image.
            holderCard.txtEstado.setText(reservation.getnameLocation());
            holderCard.iconCard.setImageDrawable(null);
        }

        holderCard.cardviewShortcut.setCardBackgroundColor(android.support.v4.media.session.d_2.p());

    }

    @Override
    public int getItemCount()
    {
        return this.locationTypes.size();
    }

    public static class CardTypeCategory extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txtTitleReserva)
        public TextView txtEstado;

        @BindView(R.id.cardviewShortcut)
        public CardView cardviewShortcut;

        @BindView(R.id.iconCard)
        public ImageView iconCard;

        public CardTypeCategory(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
