/*
 * Lists menu shortcuts as vertical items in a RecyclerView and reports a tap to an
 * OnShortcutClickListener by the shortcut's shown name. The adapter captures the Context when it
 * creates a holder and uses it during binding to compare each name with the logout string, which
 * decides whether the icon is tinted.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.localmodels.Shortcut;

import java.util.ArrayList;
import java.util.List;

public final class ListMenuAdapter extends RecyclerView.Adapter
{
    public List<Shortcut> shortcuts;

    /**
     * Handed to every holder that onCreateViewHolder creates; it receives the tapped item's
     * displayed text, not a position or id.
     */
    public OnShortcutClickListener listener;
    public Context context;

    public interface OnShortcutClickListener
    {
        void onShortcutClick(String shortcutName);
    }

    public ListMenuAdapter(ArrayList<Shortcut> shortcuts, OnShortcutClickListener listener)
    {
        this.shortcuts = shortcuts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Stored here because the constructor takes no Context; onBindViewHolder reads it, which
        // works because a holder from this adapter is created before it is bound.
        this.context = parent.getContext();
        final int shortcutItemCard = R.layout.vertical_item_shortcut;
        final View view = LayoutInflater.from(this.context).inflate(shortcutItemCard, parent, false);
        return new CardTipoShortcut(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final CardTipoShortcut holderCard = (CardTipoShortcut) holder;
        final Shortcut shortcut = this.shortcuts.get(position);

        holderCard.txtState.setText(shortcut.getName());
        holderCard.iconCard.setImageResource(shortcut.getImageResource());

        // Every item whose text differs from the logout string gets the color filter from d_2.p();
        // the logout item's icon is not tinted by this call.
        if (!holderCard.txtState.getText().equals(this.context.getResources().getString(R.string.logoutsession)))
        {
            holderCard.iconCard.setColorFilter(android.support.v4.media.session.d_2.p());
        }

        // GONE removes the bubble from the layout instead of keeping its space.
        if (shortcut.isHasNotification())
            holderCard.bubbleNotification.setVisibility(View.VISIBLE);
        else
            holderCard.bubbleNotification.setVisibility(View.GONE);

        // Redraws the icon after its resource and filter were changed.
        holderCard.iconCard.invalidate();
    }

    @Override
    public int getItemCount()
    {
        return this.shortcuts.size();
    }

    public static class CardTipoShortcut extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        // Just the views that we need to set when the item is recycled
        @BindView(R.id.imgShortcut)
        public ImageView iconCard;

        @BindView(R.id.txtTitleShortcut)
        public TextView txtState;
        public OnShortcutClickListener listener;

        @BindView(R.id.image_bubble_notification)
        public ImageView bubbleNotification;

        /** The detail arrow, hidden when the shortcut offers an additional action instead. */
        public View detailButton;

        /** The additional action's text, shown in place of the detail arrow. */
        public TextView txtAditionalAction;

        /** For adapters that bind the views and set the listener and click handler themselves. */
        public CardTipoShortcut(View itemView)
        {
            super(itemView);
        }

        /**
         * Binds the views through the generated binding class, stores the listener and makes the
         * whole item clickable, so taps reach onClick.
         */
        public CardTipoShortcut(View itemView, OnShortcutClickListener listener)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // The listener gets the label exactly as shown, so its handling has to match on the
            // displayed name.
            listener.onShortcutClick(txtState.getText().toString());
        }
    }
}
