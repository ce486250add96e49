/*
 * Spinner adapter that shows each Floor's name, using spinner_item for the closed spinner and
 * simple_spinner_dropdown_item for dropdown rows. The count comes from the floors array and item
 * ids are the positions themselves. Any position at or past the end is answered with the first
 * floor.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.userresources.response.Floor;

public final class FloorSpinnerAdapter extends ArrayAdapter {


    /**
     * Backing array given to the ArrayAdapter and read directly by every override; its length is
     * the count.
     */
    public final Floor[] floors;

    public FloorSpinnerAdapter(final Context context, final Floor[] floors) {
        super(context, R.layout.spinner_item, floors);
        this.floors = floors;
    }

    @Override
    public int getCount() {
        return floors.length;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions fall back to floors[0]; with three floors, position 5 returns
        // floors[0].
        return floors.length <= position ? floors[0] : floors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // las vistas no están recicladas, debo inflar de 0
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with a null parent, so the root layout params of the dropdown layout are
            // not resolved against the spinner.
            convertView = inflater.inflate(R.layout.simple_spinner_dropdown_item, null);
        }
        // cojo el textView y le pongo el nombre que toca
        TextView textView = convertView.findViewById(R.id.customspinnertext);
        // Uses the same clamp as getItem, so a dropdown row and getItem agree on which floor a
        // position shows.
        textView.setText((floors.length <= position ? floors[0] : floors[position]).getName());

        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // las vistas no están recicladas, debo inflar de 0
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.spinner_item, null);
        }
        // cojo el textView y le pongo el nombre que toca
        TextView textView = convertView.findViewById(R.id.textitem);
        // The closed spinner fills the textitem view from spinner_item, with the same first-floor
        // fallback.
        textView.setText((floors.length <= position ? floors[0] : floors[position]).getName());

        return textView;
    }
}
