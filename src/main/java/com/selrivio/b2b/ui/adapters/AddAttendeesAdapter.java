/*
 * Renders attendee rows in a RecyclerView and tracks which ones are selected. Each row's state
 * lives in a CheckableAttendee, and onBindViewHolder reads it to draw the row. In mode 2 the row
 * shows a favourite star. In other modes it shows a select checkbox that can be blocked, and mode
 * 3 also consults the hosting ContactFragment's attendeeList and remaining resources. Click
 * listeners are built on each bind from the adapter and the attendee. updateAttendee replaces one
 * entry by e-mail and rebinds only that row, and getCheckedUserInfos turns the checked entries
 * into UserInfo objects for the caller.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import base.BaseFragment;
import helpers.ActivityDialogHelper;

import com.selrivio.b2b.R;
import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;

import java.util.ArrayList;
import java.util.List;

public final class AddAttendeesAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows, kept as the very list passed to the constructor. getItemCount treats null as
     * empty, but onBindViewHolder indexes it directly, so it must be non-null whenever rows exist.
     */
    public List<AddAttendeesAdapter.CheckableAttendee> attendees;

    /**
     * Chooses the row layout in onBindViewHolder. 2 shows the favourite star instead of the select
     * box, 3 requires fragment to be a ContactFragment, and any other value takes the plain
     * selection path.
     */
    public final int mode;
    public final BaseFragment fragment;
    /**
     * When true, an attendee that is already checked is drawn blocked (greyed out, with no select
     * box) rather than selectable.
     */
    public boolean selectionEnabled = true;

    /**
     * Only read in mode 3. Together with the ContactFragment reporting no remaining resources, it
     * blocks every row.
     */
    public boolean contactsOnly = false;

    /**
     * The list reference is stored as given, not copied, so changes made through that same list
     * are what later binds see.
     */
    public AddAttendeesAdapter(BaseFragment fragment, ArrayList<AddAttendeesAdapter.CheckableAttendee> attendees, int mode) {
        super();
        this.attendees = attendees;
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        List<AddAttendeesAdapter.CheckableAttendee> list = this.attendees;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates AttendeeViewHolder, whatever
        // the view type.
        AttendeeViewHolder attendeeViewHolder = (AttendeeViewHolder) baseViewHolder;

        Log.d("butt","onBindViewHolder");
        ImageView profileImageView = attendeeViewHolder.profileImageView;
        TextView nameView = attendeeViewHolder.nameView;
        AppCompatCheckBox selectCheckBox = attendeeViewHolder.selectCheckBox;
        AppCompatCheckBox favouriteCheckBox = attendeeViewHolder.favouriteCheckBox;
        View optionalCheckBox = attendeeViewHolder.optionalCheckBox;
        View externalView = attendeeViewHolder.externalView;
        ImageView actionBlockedView = attendeeViewHolder.actionBlockedView;
        // Hidden on every bind in every mode, so a recycled view never shows it.
        optionalCheckBox.setVisibility(View.GONE);
        AddAttendeesAdapter.CheckableAttendee checkableAttendee = this.attendees.get(i);

        if (checkableAttendee.isExternal()) {
            externalView.setVisibility(View.VISIBLE);
        } else {
            externalView.setVisibility(View.GONE);
        }

        if ( this.mode == 2 ) {
             favouriteCheckBox.setVisibility(View.VISIBLE);
            // The name falls back to the e-mail only for the image call. For example, a name of ""
            // with e-mail a@b passes a@b, while nameView below still shows the empty name.
            String displayName = (checkableAttendee.getName() == null || checkableAttendee.getName().equals("")) ? checkableAttendee.getEmail() : checkableAttendee.getName();
            android.support.v4.media.session.d_2.A(profileImageView, checkableAttendee.imageUrl, displayName, null);

             nameView.setText(checkableAttendee.getName());
            favouriteCheckBox.setChecked(checkableAttendee.isFavourite());
             selectCheckBox.setVisibility(View.INVISIBLE);
            // External attendees, and rows bound without a fragment, get no profile, name or star
            // listeners in this mode.
            if ( this.fragment != null && !checkableAttendee.isExternal()) {
                profileImageView.setOnClickListener(new ProfileImageClickListener(this, 0, checkableAttendee));
                profileImageView.setContentDescription(this.fragment.getResources().getString(R.string.profileofusertitle) + checkableAttendee.getName());


                nameView.setOnClickListener(new AttendeeContactClickListener(this, checkableAttendee));

                favouriteCheckBox.setOnClickListener(new FavouriteToggleListener(this, attendeeViewHolder,checkableAttendee));


            }

        } else {
            // Every mode other than 2 goes through this selection path.
            android.support.v4.media.session.d_2.A(profileImageView, checkableAttendee.imageUrl, checkableAttendee.getName(), null);
            nameView.setText(checkableAttendee.getName());

            // The name's enabled and clickable state and the blocked icon are reset first, because
            // a recycled view may still carry the blocked state of another row.
            nameView.setEnabled(true);
            nameView.setClickable(true);
            actionBlockedView.setVisibility(View.GONE);



            // An attendee that is already among the fragment's contacts cannot be added again
            boolean isContact = false;
            // Mode 3 casts fragment to ContactFragment, so that mode needs such a fragment. An
            // attendee counts as a contact when its idUser equals the id of any UserInfo in
            // attendeeList. The loop stops at the first match, and a null list leaves isContact
            // false.
            if ( mode == 3) {
                String idUser = checkableAttendee.getIdUser();
                ArrayList<UserInfo> contacts = ((ContactFragment) fragment).attendeeList;
                if ( contacts != null ) {
                    for (UserInfo userInfo : contacts) {
                        if (userInfo.getId().equals(idUser)) {
                            isContact = true;
                            break;
                        }
                    }
                }
            }

            // Despite its name, true means the row is drawn blocked. For example, a checked
            // attendee with selectionEnabled true gives true. In mode 3 with contactsOnly and no
            // remaining resources, every row gives true, and a known contact always gives true.
            boolean isEnabled = (checkableAttendee.isChecked() && this.selectionEnabled) || (mode == 3 && contactsOnly && !((ContactFragment)fragment).hasRemainingResources()) || isContact;


            if (isEnabled) {

                nameView.setTextColor(this.fragment.getResources().getColor(R.color.grey_subtitle));
                nameView.setEnabled(false);
                nameView.setClickable(false);

                selectCheckBox.setChecked(false);
                selectCheckBox.setEnabled(false);

                selectCheckBox.setVisibility(View.GONE);


                actionBlockedView.setVisibility(View.VISIBLE);
                // Alpha 128 dims the photo to about half of the fully opaque 255 that the other
                // branch restores.
                profileImageView.setImageAlpha(128);


                // Existing contacts also lose the star and the blocked icon, leaving only a
                // dimmed, unclickable name and photo.
                if ( isContact ) {
                    selectCheckBox.setVisibility(View.GONE);
                    favouriteCheckBox.setVisibility(View.GONE);
                    optionalCheckBox.setVisibility(View.GONE);
                    actionBlockedView.setVisibility(View.GONE);
                }

            } else {
                selectCheckBox.setVisibility(View.VISIBLE);
                selectCheckBox.setEnabled(true);
                if( android.support.v4.media.session.d_2.r() )
                {
                    android.support.v4.media.session.d_2.x(selectCheckBox, android.support.v4.media.session.d_2.p(), R.color.transparent);
                }
                // Colour, colour filter and alpha are all restored here so that a view recycled
                // from a blocked row looks normal again.
                nameView.setTextColor(this.fragment.getResources().getColor(R.color.black));
                profileImageView.setColorFilter(null);
                profileImageView.setImageAlpha(255);


            }



            favouriteCheckBox.setChecked(checkableAttendee.isFavourite());
            // This runs after both branches, so the box's checked state ends up matching the model
            // even after the blocked branch cleared it.
            selectCheckBox.setChecked(checkableAttendee.checked);
            // A listener is only attached when the box is shown. The box then carries the
            // attendee's name as its spoken label, while the name text is hidden from
            // accessibility below.
            if ( selectCheckBox.getVisibility() == View.VISIBLE ) {
                selectCheckBox.setOnClickListener(new SelectionToggleListener(this, checkableAttendee, attendeeViewHolder, 0));
                selectCheckBox.setContentDescription(checkableAttendee.getName());
            }

            nameView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);


            if (this.fragment != null && !checkableAttendee.isExternal()) {
                profileImageView.setOnClickListener(new ProfileImageClickListener(this, 0, checkableAttendee));
                profileImageView.setContentDescription(this.fragment.getResources().getString(R.string.profileofusertitle) + checkableAttendee.getName());


                nameView.setOnClickListener(new ClickActionListener(this, checkableAttendee, 0));

            } else {
                // Listeners are cleared explicitly for external attendees or when there is no
                // fragment, since a recycled view would otherwise keep those of its previous row.
                profileImageView.setOnClickListener(null);
                nameView.setOnClickListener(null);
            }
        }


        // The adapter position is stored as the row's tag, as an Integer.
        attendeeViewHolder.itemView.setTag(Integer.valueOf(i));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same layout.
        View inflate = ActivityDialogHelper.inflate(viewGroup,R.layout.viewholder_add_attendee,viewGroup,false);
        AttendeeViewHolder attendeeViewHolder = new AttendeeViewHolder(inflate);
        attendeeViewHolder.nameView = (TextView) inflate.findViewById(R.id.attendeeView);
        attendeeViewHolder.selectCheckBox = (AppCompatCheckBox) inflate.findViewById(R.id.checkBoxView);
        attendeeViewHolder.favouriteCheckBox = (AppCompatCheckBox) inflate.findViewById(R.id.checkBoxStarView);
        attendeeViewHolder.profileImageView = (ImageView) inflate.findViewById(R.id.img_contact_profile);
        attendeeViewHolder.optionalCheckBox = (AppCompatCheckBox) inflate.findViewById(R.id.checkBoxViewAttendeeOptional);
        attendeeViewHolder.externalView = (TextView) inflate.findViewById(R.id.attendeeexternalView);
        attendeeViewHolder.actionBlockedView = (ImageView) inflate.findViewById(R.id.imageview_add_actionblocked);
        return attendeeViewHolder;
    }


    /**
     * Builds a fresh list with one UserInfo per checked attendee, in list order. The list is empty
     * when there are no attendees or none is checked.
     */
    public final ArrayList<UserInfo> getCheckedUserInfos() {
        ArrayList<UserInfo> arrayList = new ArrayList<>();
        List<AddAttendeesAdapter.CheckableAttendee> list = this.attendees;
        if (list != null) {
            for (AddAttendeesAdapter.CheckableAttendee checkableAttendee : list) {
                if (checkableAttendee.isChecked()) {
                    UserInfo userInfo = new UserInfo();
                    // Name, e-mail and id are copied only when non-null; otherwise the new
                    // UserInfo keeps whatever it was created with.
                    if (checkableAttendee.getName() != null) {
                        userInfo.setName(checkableAttendee.getName());
                    }
                    if (checkableAttendee.getEmail() != null) {
                        userInfo.setEmail(checkableAttendee.getEmail());
                    }
                    if (checkableAttendee.getIdUser() != null) {
                        userInfo.setId(checkableAttendee.getIdUser());
                    }

                    userInfo.setFavourite(checkableAttendee.isFavourite());

                    userInfo.setImage(checkableAttendee.getImageUrl());
                    userInfo.setExternalApp(checkableAttendee.isExternal());
                    userInfo.setType(checkableAttendee.getType());

                    // The UserInfo checked flag receives the attendee's required flag, not its
                    // selection, since selection is already implied by being in this list.
                    userInfo.setChecked(checkableAttendee.isRequired());
                    arrayList.add(userInfo);
                }
            }
        }
        return arrayList;
    }

    /**
     * Replaces the first attendee whose e-mail matches. It keeps that attendee's favourite, name
     * and external flags and takes the new id, checked state, image and type. A null e-mail, a
     * null list or no match changes nothing.
     */
    public final void updateAttendee(String email, String idUser, boolean checked, String imageUrl, String type) {
        if (email != null) {
            List<AddAttendeesAdapter.CheckableAttendee> list = this.attendees;
            if (list != null) {
                int i = 0;
                for (AddAttendeesAdapter.CheckableAttendee next : list) {
                    if (next.email.equals(email)) {
                        // The new entry is always marked required, whatever the old one was.
                        AddAttendeesAdapter.CheckableAttendee updated = new AddAttendeesAdapter.CheckableAttendee(email, idUser, checked, next.favourite, next.name, imageUrl, true, type);
                        // Copied by hand because the constructor has no external parameter.
                        updated.setExternal(next.isExternal());
                        this.attendees.set(i, updated);
                        // Only that one row is rebound, with the checked value passed as a
                        // payload. This adapter does not override the payload form of
                        // onBindViewHolder, so the row still gets a full bind.
                        notifyItemRangeChanged(i, 1, Boolean.valueOf(checked));
                        return;
                    }
                    i++;
                }
            }
        }
    }

    /**
     * One attendee row: who it is (e-mail, user id, name, photo, type), whether it is selected
     * (checked), a favourite, required rather than optional, and from outside the organisation.
     */
    public static class CheckableAttendee {
        public String email;
        public String idUser;
        public boolean checked;
        public boolean favourite;
        public String name;
        public String imageUrl;
        public boolean required;
        public boolean external;
        public String type;

        public CheckableAttendee() {
        }

        /**
         * external is not set here and stays false until setExternal is called.
         */
        public CheckableAttendee(String email, String idUser, boolean checked, boolean favourite, String name, String imageUrl, boolean required, String type) {
            this.email = email;
            this.idUser = idUser;
            this.checked = checked;
            this.favourite = favourite;
            this.name = name;
            this.imageUrl = imageUrl;
            this.required = required;
            this.type = type;
        }

        public String getEmail() { return email; }
        public void setEmail(String email) { this.email = email; }
        public String getIdUser() { return idUser; }
        public void setIdUser(String idUser) { this.idUser = idUser; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
        public boolean isFavourite() { return favourite; }
        public void setFavourite(boolean favourite) { this.favourite = favourite; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public boolean isRequired() { return required; }
        public void setRequired(boolean required) { this.required = required; }
        public boolean isExternal() { return external; }
        public void setExternal(boolean external) { this.external = external; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
