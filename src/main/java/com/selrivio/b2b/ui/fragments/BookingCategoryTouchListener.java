/*
 * Opens booking for the category row tapped in the home fragment's list. Every intercepted touch
 * records the child view under the pointer in fragment.touchedView; only when a child is there and
 * the gesture detector reports the event as handled is the row's position looked up in
 * fragment.categories. Workstation, space and dining area rows start their booking fragments under
 * distinct request codes, while parking either shows a manual-or-smart choice dialog, when smart
 * parking access is granted, or opens parking booking directly. The listener never takes over the
 * touch stream.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.localmodels.LocationType;

// Classe per gestire i touch event
public final class BookingCategoryTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Built with the fragment's activity and a SingleTapGestureListener, which decides which
     * touches count as taps.
     */
    public final GestureDetector gestureDetector;
    public final HomeFragment fragment;

    public BookingCategoryTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
        gestureDetector = new GestureDetector(fragment.getActivity(), new SingleTapGestureListener());
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {}

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {

        View child = rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Written on every intercepted event, even when no child is under the pointer, so
        // touchedView holds null after a touch on empty space.
        fragment.touchedView = child;

        // The && stops the detector from being fed events that fall outside every row.
        if (child != null && gestureDetector.onTouchEvent(motionEvent)) {
            int position = -1;
            RecyclerView.ViewHolder vh = rv.getChildViewHolder(fragment.touchedView);
            if (vh != null) {
                position = rv.getChildAdapterPosition(fragment.touchedView);
            }
            // NO_POSITION is -1, which is what position stays at without a view holder and what
            // the adapter reports for a row it cannot place, so this return keeps categories.get
            // from being called with -1.
            if (position == RecyclerView.NO_POSITION) return false;
            // The cast relies on categories holding LocationType objects in the same order as the
            // adapter's rows.
            LocationType location = (LocationType) fragment.categories.get(position);

            if (location.getCategory().equals("WORKSTATION")) {
                // WORKSTATION and SPACE open the same BookingFragment with TRADITIONAL_BOOKING and
                // differ only by request code, 100 versus 124, which is how the returned result
                // can be told apart.
                fragment.startForResult(BookingFragment.newInstance(location.getidLocation(), "TRADITIONAL_BOOKING"), 100);
            } else if (location.getCategory().equals("SPACE")) {
                fragment.startForResult(BookingFragment.newInstance(location.getidLocation(), "TRADITIONAL_BOOKING"), 124);
            } else if (location.getCategory().equals("PARKING")) {
                if (GlobalApplication.hasSmartParkingAccess()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AppCompatAlertDialogStyle);
                    LayoutInflater inflater = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // The inflated cancellation-reasons layout is reused inside a vertical
                    // LinearLayout and given new texts and options below.
                    LinearLayout lila1 = new LinearLayout(fragment.getContext());
                    lila1.setOrientation(LinearLayout.VERTICAL); //1 is for vertical orientation

                    View myDialog = inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
                    lila1.addView(myDialog);
                    builder.setView(lila1);

                    TextView dialog_title = myDialog.findViewById(R.id.dialog_cancelation_reasons_title);
                    TextView dialog_description = myDialog.findViewById(R.id.dialog_cancelation_reasons_description);
                    RadioGroup dialog_radio_group = myDialog.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
                    Button button_positive = myDialog.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
                    Button button_negative = myDialog.findViewById(R.id.dialog_cancelation_reasons_btn_negative);

                    // SET TEXTS FOR DIALOG
                    android.support.v4.media.session.d_2.F(dialog_title);
                    dialog_title.setText(fragment.getString(R.string.dialog_booking_parking_or_smart_title));
                    dialog_description.setText(fragment.getString(R.string.seleccionaopcion));
                    button_positive.setText(fragment.getString(R.string.continuar));
                    button_negative.setText(fragment.getString(R.string.salir));

                    dialog_radio_group.setEnabled(true);
                    dialog_radio_group.clearCheck();

                    // Two options are added, with MANUAL and SMART as their last argument; the
                    // positive button is handed to RadioButtonEnabler, which runs on each change
                    // of the checked option.
                    fragment.addRadioButton(myDialog,
                            dialog_radio_group,
                            fragment.getString(R.string.dialog_booking_parking_or_smart_option_parking),
                            "MANUAL");

                    fragment.addRadioButton(myDialog,
                            dialog_radio_group,
                            fragment.getString(R.string.solicitarparking),
                            "SMART");

                    dialog_radio_group.setOnCheckedChangeListener(new RadioButtonEnabler(button_positive));

                    // The dialog is created before the button listeners because
                    // ManualModeConfirmListener and FindSlotClickListener both receive it.
                    AlertDialog dialog = builder.create();
                    button_positive.setOnClickListener(new ManualModeConfirmListener(fragment, dialog, dialog_radio_group));
                    button_negative.setOnClickListener(new FindSlotClickListener(2, dialog));
                    dialog.show();

                    android.support.v4.media.session.d_2.g(button_positive, false, 0);
                    android.support.v4.media.session.d_2.z(button_negative);
                } else {
                    // Without smart parking access no choice is offered.
                    fragment.openParkingBooking();
                }
            } else if (location.getCategory().equals("DINNING_AREA")) {
                // DINNING_AREA opens BookingDinnerFragment with a null second argument under
                // request code 108; any other category does nothing.
                fragment.startForResult(BookingDinnerFragment.newInstance(location.getidLocation(), null, "TRADITIONAL_BOOKING"), 108);
            }
        }
        // Returning false in every case leaves the RecyclerView to handle the touch itself, so
        // scrolling works, and onTouchEvent above is never called.
        return false;
    }
}
