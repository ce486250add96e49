/*
 * Holds the row views of a supervised resource list item. All fields start null;
 * SupervisedResourcesAdapter.onCreateViewHolder fills them from the viewholder_supervised_option_list
 * layout, and onBindViewHolder reads them.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SupervisedResourceViewHolder extends RecyclerView.ViewHolder
{
    public ImageView attendeeImage;
    public AppCompatCheckBox selectCheckBox;
    /**
     * Shown in place of selectCheckBox when the fragment is in view mode 200.
     */
    public ConstraintLayout assignedLayout;
    public TextView subcategoryText;
    public TextView nameText;
    public ImageView resourceImage;
    public ConstraintLayout resourceLayout;

    /**
     * @param itemView The view this ViewHolder wraps around.
     */
    public SupervisedResourceViewHolder(View itemView)
    {
        super(itemView);
    }
}
