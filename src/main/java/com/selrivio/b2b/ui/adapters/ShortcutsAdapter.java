/*
 * Shows a vertical list of shortcut cards, each with a name, an icon, an optional notification
 * bubble and either a detail button or a text action. Cards use the
 * ListMenuAdapter.CardTipoShortcut holder. onCreateViewHolder binds its views with ButterKnife,
 * saves the parent's Context and sets the whole card as a click listener that forwards to the
 * callback's onOptionSelected. onBindViewHolder reads that saved context, so a holder must have
 * been created before any row is bound.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.localmodels.Shortcut;

import com.selrivio.b2b.ui.adapters.OptionSelectionListener;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutsAdapter extends RecyclerView.Adapter {
    public final List shortcuts;
    public final OptionSelectionListener callback;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder to get the logout string.
     */
    public Context context;

    public ShortcutsAdapter(ArrayList arrayList, OptionSelectionListener shortcutsCallback) {
        this.shortcuts = arrayList;
        this.callback = (OptionSelectionListener) shortcutsCallback;
    }

    @Override
    public final int getItemCount() {
        return this.shortcuts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ListMenuAdapter.CardTipoShortcut cardTipoShortcut = (ListMenuAdapter.CardTipoShortcut) baseViewHolder;
        Shortcut shortcut = (Shortcut) this.shortcuts.get(i);
        cardTipoShortcut.txtState.setText(shortcut.getName());
        cardTipoShortcut.iconCard.setImageResource(shortcut.getImageResource());
        // the logout entry keeps its own icon colour
        if (!cardTipoShortcut.txtState.getText().equals(this.context.getResources().getString(R.string.logoutsession))) {
            cardTipoShortcut.iconCard.setColorFilter(android.support.v4.media.session.d_2.p());
        } else {
            // The filter is cleared here because a recycled card may still carry the tint from
            // another shortcut.
            cardTipoShortcut.iconCard.clearColorFilter();
        }
        // The bubble is shown or hidden on every bind so it never carries over from a recycled
        // card.
        if (shortcut.isHasNotification()) {
            cardTipoShortcut.bubbleNotification.setVisibility(0);
        } else {
            cardTipoShortcut.bubbleNotification.setVisibility(8);
        }
        // getAdditionalAction must not be null; any non-empty text replaces the detail button with
        // that text as a tappable action.
        if (!shortcut.getAdditionalAction().isEmpty()) {
            cardTipoShortcut.detailButton.setVisibility(8);
            cardTipoShortcut.txtAditionalAction.setVisibility(0);
            cardTipoShortcut.txtAditionalAction.setText(shortcut.getAdditionalAction());
            cardTipoShortcut.txtAditionalAction.setTextColor(android.support.v4.media.session.d_2.p());
            // A listener is attached only when one exists and the action is enabled; a disabled
            // action is also made non-clickable and dimmed to alpha 0.5.
            if (shortcut.getOnClickListenerAdditionalAction() != null && shortcut.isAdditionalActionEnabled()) {
                cardTipoShortcut.txtAditionalAction.setOnClickListener(shortcut.getOnClickListenerAdditionalAction());
            }
            cardTipoShortcut.txtAditionalAction.setEnabled(shortcut.isAdditionalActionEnabled());
            cardTipoShortcut.txtAditionalAction.setClickable(shortcut.isAdditionalActionEnabled());
            cardTipoShortcut.txtAditionalAction.setAlpha(shortcut.isAdditionalActionEnabled() ? 1.0f : 0.5f);
        } else {
            cardTipoShortcut.detailButton.setVisibility(0);
            cardTipoShortcut.txtAditionalAction.setVisibility(8);
        }
        // Forces the icon to redraw after its colour filter has changed.
        cardTipoShortcut.iconCard.invalidate();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.vertical_item_shortcut, viewGroup, false);
        ListMenuAdapter.CardTipoShortcut cardTipoShortcut = new ListMenuAdapter.CardTipoShortcut(inflate);
        // ButterKnife fills the holder's annotated view fields from the inflated layout.
        ButterKnife.bind(cardTipoShortcut, inflate);
        // Each card's selection is forwarded to the callback given to the constructor.
        cardTipoShortcut.listener = this.callback::onOptionSelected;
        // The whole card is the click target, handled by the holder.
        inflate.setOnClickListener(cardTipoShortcut);
        return cardTipoShortcut;
    }
}
