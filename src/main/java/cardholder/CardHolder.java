/*
 * A card view together with its background drawable; setPadding applies the shadow padding to
 * the card.
 */
package cardholder;

import android.view.View;

public final class CardHolder {
    public final Object cardView;
    public final Object background;

    public CardHolder(View cardView, Object background) {
        this.cardView = cardView;
        this.background = background;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        ((View) this.cardView).setPadding(left, top, right, bottom);
    }
}
