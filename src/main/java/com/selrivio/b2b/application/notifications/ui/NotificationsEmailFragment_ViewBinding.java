/*
 * Binds the email notification fragment's eight view fields to views in its inflated layout,
 * looking each one up by resource id through ViewFinder and casting it to the field's type. Every
 * lookup uses the required-view calls and passes the field name as its description string. The
 * constructor has to run before the fragment reads any of these fields, since nothing else assigns
 * them. unbind does nothing, so the fields keep their references after unbinding.
 */
package com.selrivio.b2b.application.notifications.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;

public class NotificationsEmailFragment_ViewBinding
implements Unbinder
{
    public NotificationsEmailFragment_ViewBinding(NotificationsEmailFragment notificationsEmailFragment, View view)
    {
        // This field alone uses the combined find-and-cast call; the others call findRequiredView
        // and then castView separately, with the same id and description passed to both.
        notificationsEmailFragment.switchEmailCreationBooking = Utils.findRequiredViewAsType(view, R.id.switch_creation_booking_email, "field 'switchEmailCreationBooking'", SwitchPlus.class);

        notificationsEmailFragment.switchEmailExpirationBooking = Utils.castView(Utils.findRequiredView(view,R.id.switch_expiration_booking_email,"field 'switchEmailExpirationBooking'"), R.id.switch_expiration_booking_email,"field 'switchEmailExpirationBooking'", SwitchPlus.class);

        notificationsEmailFragment.txtCreationBookingTitle = Utils.castView(Utils.findRequiredView(view,R.id.txt_creation_booking_title,"field 'txtCreationBookingTitle'"),R.id.txt_creation_booking_title,"field 'txtCreationBookingTitle'",TextView.class);

        notificationsEmailFragment.txtExpirationBookingTitle = Utils.castView(Utils.findRequiredView(view,R.id.txt_expiration_booking_title,"field 'txtExpirationBookingTitle'"),R.id.txt_expiration_booking_title,"field 'txtExpirationBookingTitle'",TextView.class);

        // The supervised-finished row is bound for every user; hiding it later with GONE keeps it
        // in the layout, so this lookup does not depend on the role.
        notificationsEmailFragment.layoutBookingSupervisedFinished = Utils.castView(Utils.findRequiredView(view,R.id.layout_booking_supervised_finished,"field 'layoutBookingSupervisedFinished'"),R.id.layout_booking_supervised_finished,"field 'layoutBookingSupervisedFinished'",LinearLayout.class);

        notificationsEmailFragment.txtBookingSupervisedFinished = Utils.castView(Utils.findRequiredView(view,R.id.txt_booking_supervised_finished_title,"field 'txtBookingSupervisedFinished'"),R.id.txt_booking_supervised_finished_title,"field 'txtBookingSupervisedFinished'",TextView.class);

        notificationsEmailFragment.iconBookingSupervisedFinished = Utils.castView(Utils.findRequiredView(view,R.id.icon_booking_supervised_finished,"field 'iconBookingSupervisedFinished'"),R.id.icon_booking_supervised_finished,"field 'iconBookingSupervisedFinished'",ImageView.class);

        notificationsEmailFragment.switchBookingSupervisedFinished = Utils.castView(Utils.findRequiredView(view,R.id.switch_booking_supervised_finished_email,"field 'switchBookingSupervisedFinished'"),R.id.switch_booking_supervised_finished_email,"field 'switchBookingSupervisedFinished'",SwitchPlus.class);

    }
    /**
     * Nothing is cleared here, so the bound fields keep pointing at these views until a new
     * binding overwrites them.
     */
    @Override
    public void unbind()
    {
    }
}
