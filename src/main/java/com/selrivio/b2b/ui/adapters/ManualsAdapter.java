/*
 * One adapter class serves three kinds of list, chosen by a viewType fixed at construction rather
 * than per row. Mode 0 shows checkable attendees, mode 1 shows resources with an image and poster
 * code, and any other value (2 from the list constructor) shows manuals with an open link.
 * getItemCount, getItemId, onCreateViewHolder and onBindViewHolder all switch on that same field,
 * so every row of one adapter gets the same holder type. Clicks go to ResourceClickListener with
 * codes 0, 2 and 4 for the three modes.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Manual;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.ui.fragments.findslot.SecondAttendeesFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseFragment;

public final class ManualsAdapter extends RecyclerView.Adapter {
    /**
     * Held as an Object and cast where needed. Mode 0 needs a SecondAttendeesFragment to build the
     * checkbox description.
     */
    public Object fragment;
    /**
     * Holds attendees, Resource or Manual entries to match viewType. In modes 0 and 1 it must be a
     * non-null ArrayList, because getItemCount casts and sizes it with no null check.
     */
    public List items;

    public final int viewType;

    /**
     * The list constructor always selects mode 2, the manuals list.
     */
    public ManualsAdapter(ArrayList items, BaseFragment fragment) {
        viewType = 2;
        this.items = items;
        this.fragment = fragment;
    }

    /**
     * This constructor leaves items and fragment null, so they must be assigned before use. Only
     * mode 2 reports zero rows for a null list.
     */
    public ManualsAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            default:
                List list = items;
                return list != null ? list.size() : 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Only the manuals mode uses positions as item ids. The other modes keep the base
        // implementation.
        switch (viewType) {
            case 2:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                FindSlotAttendeeViewHolder homeBinding = (FindSlotAttendeeViewHolder) holder;
                AddAttendeesFindSlotAdapter.CheckableAttendee findSlotAttendee = (AddAttendeesFindSlotAdapter.CheckableAttendee) ((ArrayList) items).get(position);
                homeBinding.nameText.setText(findSlotAttendee.getName());
                homeBinding.checkBox.setChecked(findSlotAttendee.isChecked());
                CheckBox checkBox = homeBinding.checkBox;
                checkBox.setBackground(android.support.v4.media.session.d_2.r() ? GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablerequiredcheckboxblack) : GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablerequiredcheckbox));
                android.support.v4.media.session.d_2.A(homeBinding.avatarImage, findSlotAttendee.getImageUrl(), findSlotAttendee.getName(), null);
                homeBinding.itemView.setOnClickListener(new EmptyClickListener());
                // Checkbox taps go to ResourceClickListener with code 0 and this attendee.
                checkBox.setOnClickListener(new ResourceClickListener(this, 0, findSlotAttendee));
                // The description is the required-attendee label, a space, then the name, for
                // example label "Required" and name "Name" give "Required Name".
                checkBox.setContentDescription(((SecondAttendeesFragment) fragment).getResources().getString(R.string.attendee_required) + " " + findSlotAttendee.getName());
                // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the
                // name view and reach the name through the checkbox description instead.
                homeBinding.nameText.setImportantForAccessibility(2);
                break;
            case 1:
                RoomViewHolder reservablesBinding = (RoomViewHolder) holder;
                Resource configRes = (Resource) ((ArrayList) items).get(position);
                reservablesBinding.titleText.setText(configRes.getName());
                reservablesBinding.codeText.setText(configRes.getPosterCode());
                // Glide is bound to the application context, so these image loads are not tied to
                // the lifecycle of a single screen.
                RequestManager glideRequests = Glide.with(GlobalApplication.instance.getApplicationContext());
                String imageUrl = configRes.getImage();
                ((RequestBuilder) glideRequests.asDrawable().load(imageUrl).placeholder(R.drawable.img_espacio)).into(reservablesBinding.imageRoom);
                // Taps on the whole resource layout go to ResourceClickListener with code 2 and
                // this resource.
                reservablesBinding.resourceLayout.setOnClickListener(new ResourceClickListener(this, 2, configRes));
                break;
            default:
                TitleValueViewHolder titleValueViewHolder = (TitleValueViewHolder) holder;
                Manual manual = (Manual) items.get(position);
                titleValueViewHolder.titleText.setText(manual.getDescription());
                TextView textView = titleValueViewHolder.valueText;
                // Only the value text opens a manual, through ResourceClickListener code 4 and
                // this manual.
                textView.setOnClickListener(new ResourceClickListener(this, 4, manual));
                android.support.v4.media.session.d_2.B(textView);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType2) {
        // Switches on the constructor's viewType field rather than viewType2, so any per-position
        // view type is ignored.
        switch (viewType) {
            case 0:
                View view = ActivityDialogHelper.inflate(parent, R.layout.viewholder_add_attendee_find_slot, parent, false);
                FindSlotAttendeeViewHolder attendeeHolder = new FindSlotAttendeeViewHolder(view);
                attendeeHolder.nameText = (TextView) view.findViewById(R.id.attendeeView);
                attendeeHolder.checkBox = (CheckBox) view.findViewById(R.id.checkBoxStarView);
                attendeeHolder.avatarImage = (ImageView) view.findViewById(R.id.img_findslot_photo);
                return attendeeHolder;
            case 1:
                return new RoomViewHolder(ActivityDialogHelper.inflate(parent, R.layout.item_recurso_rview_simplificado, parent, false));
            default:
                View view1 = ActivityDialogHelper.inflate(parent, R.layout.viewholder_manual, parent, false);
                TitleValueViewHolder holder = new TitleValueViewHolder(view1);

                holder.titleText = (TextView) view1.findViewById(R.id.txt_manual_name);
                holder.valueText = (TextView) view1.findViewById(R.id.txt_open_manual);
                return holder;
        }
    }

}
