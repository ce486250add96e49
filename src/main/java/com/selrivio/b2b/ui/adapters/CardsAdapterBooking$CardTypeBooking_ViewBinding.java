/*
 * Wires the views of one booking card into a CardsAdapterBooking.CardTypeBooking holder.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding and calls this constructor with the holder and the item view. Every lookup goes
 * through Utils.findRequiredView and Utils.castView, so a missing id or a view of another type
 * makes binding throw rather than leave a null field.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class CardsAdapterBooking$CardTypeBooking_ViewBinding implements Unbinder
{
    public CardsAdapterBooking$CardTypeBooking_ViewBinding(CardsAdapterBooking.CardTypeBooking cardTypeBooking, View view)
    {
        cardTypeBooking.txtCardReservationType = Utils.castView(Utils.findRequiredView(view, R.id.txtCardReservationType, "field 'txtCardReservationType'"), R.id.txtCardReservationType, "field 'txtCardReservationType'", TextView.class);
        cardTypeBooking.txtReservationTime = Utils.castView(Utils.findRequiredView(view, R.id.txtReservationTime, "field 'txtReservationTime'"), R.id.txtReservationTime, "field 'txtReservationTime'", TextView.class);
        cardTypeBooking.txtUbication = Utils.castView(Utils.findRequiredView(view, R.id.txtUbication, "field 'txtUbication'"), R.id.txtUbication, "field 'txtUbication'", TextView.class);
        cardTypeBooking.txtState = Utils.castView(Utils.findRequiredView(view, R.id.txtState, "field 'txtState'"), R.id.txtState, "field 'txtState'", TextView.class);
        // The iconCard view is looked up and cast but not stored, so the layout must still hold it
        // as a ConstraintLayout or binding throws.
        Utils.castView(Utils.findRequiredView(view, R.id.iconCard, "field 'iconCard'"), R.id.iconCard, "field 'iconCard'", ConstraintLayout.class);
        cardTypeBooking.iconCardImage = Utils.castView(Utils.findRequiredView(view, R.id.iconCardImage, "field 'iconCardImage'"), R.id.iconCardImage, "field 'iconCardImage'", ImageView.class);
        // The cardview id is checked as a CardView under the name layoutBackgroundCard and then
        // dropped; no holder field receives it.
        Utils.castView(Utils.findRequiredView(view, R.id.cardview, "field 'layoutBackgroundCard'"), R.id.cardview, "field 'layoutBackgroundCard'", CardView.class);
        cardTypeBooking.iconSupervised = Utils.castView(Utils.findRequiredView(view, R.id.icon_supervised, "field 'iconSupervised'"), R.id.icon_supervised, "field 'iconSupervised'", ImageView.class);
        cardTypeBooking.cardLine = Utils.castView(Utils.findRequiredView(view, R.id.card_today_event_line, "field 'cardLine'"), R.id.card_today_event_line, "field 'cardLine'", CardView.class);
        // The field named for building and floor is bound to the txtCardAction id, so the
        // adapter's location text lands in that view.
        cardTypeBooking.txtBuildingAndFloorName = Utils.castView(Utils.findRequiredView(view, R.id.txtCardAction, "field 'txtBuildingAndFloorName'"), R.id.txtCardAction, "field 'txtBuildingAndFloorName'", TextView.class);
        cardTypeBooking.txtSeeBooking = Utils.castView(Utils.findRequiredView(view, R.id.txtSeeBooking, "field 'txtSeeBooking'"), R.id.txtSeeBooking, "field 'txtSeeBooking'", TextView.class);
    }

    /**
     * Clears nothing, so the holder's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
