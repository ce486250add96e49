/*
 * Merged app callback under a shrunk name (not part of emoji2): applies the vehicle type picked in
 * the FeaturesDialogFragment that VehicleTypePickerClickListener opens. The dialog lists the labels
 * of R.array.vehicles_types, in VehicleType order; the chosen label's VehicleType name replaces the
 * caller's selection (the type the vehicle form sends), the label is shown in the form's type view
 * and the dialog is closed. An empty selection keeps the previous type.
 */
package androidx.emoji2.text;

import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class c0 implements SelectionCallback {
    public final MyVehiclesFragment fragment;
    public final ArrayList selectedTypes;
    public final TextView titleView;
    public final FeaturesDialogFragment dialog;

    public c0(MyVehiclesFragment fragment, ArrayList selectedTypes, TextView titleView, FeaturesDialogFragment dialog) {
        this.fragment = fragment;
        this.selectedTypes = selectedTypes;
        this.titleView = titleView;
        this.dialog = dialog;
    }

    @Override
    public void onSelectionChanged(ArrayList newSelection) {
        if (newSelection != null && !newSelection.isEmpty()) {
            String label = newSelection.get(0).toString();
            List<String> labels = Arrays.asList(fragment.getResources().getStringArray(R.array.vehicles_types));
            int position = labels.indexOf(label);
            if (position >= 0 && position < Vehicle.VehicleType.values().length) {
                selectedTypes.clear();
                selectedTypes.add(Vehicle.VehicleType.values()[position].name());
                titleView.setText(label);
            }
        }
        dialog.dismiss();
    }
}
