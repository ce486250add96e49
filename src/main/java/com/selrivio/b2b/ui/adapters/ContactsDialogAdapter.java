/*
 * Shows a list of CheckableAttendee rows in a RecyclerView in one of two modes, chosen by the
 * public mode field that onBindViewHolder reads on every bind. onCreateViewHolder inflates a
 * single row layout, and onBindViewHolder fills it from the attendee at that position. The
 * attendees list, the fragment and the mode are shared by binding, by the click listeners and by
 * the selection helpers. updateAttendee keeps a single checked entry by replacing list items and
 * refreshing each row. getCheckedUsers turns the checked entries into new UserInfo objects.
 */
package com.selrivio.b2b.ui.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.fragments.ContactDialogFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * View adapter to present list of contacts while working with invitees
 */

public final class ContactsDialogAdapter extends RecyclerView.Adapter {

    /**
     * Bind compares mode only against this value, so any other mode value takes the default
     * branch.
     */
    static final int ADD_ATTENDEE_MODE = 2;
    private static final int DEFAULT_MODE = 1;
    /**
     * May be null: getItemCount and getCheckedUsers treat null as empty, but binding and
     * updateAttendee index or iterate it directly.
     */
    public List<CheckableAttendee> attendees;
    public ContactDialogFragment fragment;
    /**
     * Starts as DEFAULT_MODE; a change only shows in rows that are bound again.
     */
    public int mode;

    /**
     * Keeps the given list reference rather than a copy, so the replacements made by
     * updateAttendee are visible to the caller's list.
     */
    public ContactsDialogAdapter(@NonNull ContactDialogFragment fragment, ArrayList<CheckableAttendee> attendees) {
        this.attendees = attendees;
        this.fragment = fragment;
        mode = DEFAULT_MODE;
    }

    @Override
    public int getItemCount() {
        return attendees == null ? 0 : attendees.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Holders are recycled, so tint and star visibility are reset first; without this, a row
        // last bound as the current user would keep its star hidden.
        GlobalApplication.clearTint((AppCompatCheckBox) viewHolder.favouriteCheckBox);
        GlobalApplication.clearTint((AppCompatCheckBox) viewHolder.checkBox);
        viewHolder.favouriteCheckBox.setVisibility(View.VISIBLE);

        // In add-attendee mode the selection box is hidden and the stored name is shown as is;
        // listeners are attached only when a fragment is present.
        if (mode == ADD_ATTENDEE_MODE) {
            CheckableAttendee item = attendees.get(position);
            android.support.v4.media.session.d_2.A(viewHolder.imageView, item.getImageUrl(), item.getName(), null);
            viewHolder.nameView.setText(item.getName());
            viewHolder.favouriteCheckBox.setChecked(item.isFavourite());
            viewHolder.checkBox.setVisibility(View.GONE);

            if (fragment != null) {
                viewHolder.nameView.setOnClickListener(new AttendeeNameClickListener(this, item));

                viewHolder.favouriteCheckBox.setOnClickListener(new FavouriteClickListener(this, item));
            }

        } else {
            CheckableAttendee item = attendees.get(position);
            String nameOrEmail = item.getName();
            if (nameOrEmail == null || nameOrEmail.equals("")) nameOrEmail = item.getEmail();

            android.support.v4.media.session.d_2.A(viewHolder.imageView, item.getImageUrl(), nameOrEmail, null);
            viewHolder.nameView.setText(nameOrEmail);

            //check if item is current user - present it as 'For me'
            UserInfo user = GlobalApplication.getUserInfo();
            // For the signed-in user the label becomes the for_me string, but the row listener
            // still receives the name or email captured above.
            if (user != null && user.getId().equals(item.getIdUser())) {
                //current user - no favourite toggle
                viewHolder.favouriteCheckBox.setVisibility(View.GONE);
                viewHolder.nameView.setText(fragment.getString(R.string.for_me));
            }

            viewHolder.favouriteCheckBox.setChecked(item.isFavourite());
            viewHolder.checkBox.setChecked(item.isChecked());
            // The box only mirrors the checked flag; the row listener set below receives the taps.
            viewHolder.checkBox.setClickable(false);

            viewHolder.itemView.setOnClickListener(new RowClickListener(this, nameOrEmail, item));

            viewHolder.favouriteCheckBox.setOnClickListener(new FavouriteToggleListener(this, item));
        }

        // The background is rebuilt on each bind, so a theme change reaches rows as they are
        // rebound.
        View checkBoxView = viewHolder.checkBox;
        Drawable drawable;
        // The black theme uses its own drawable. Otherwise the default drawable gets the accent
        // colour as a SRC_IN filter, which tints the drawable's pixels.
        if (android.support.v4.media.session.d_2.r()) {
            drawable = GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecheckboxblack);
        } else {
            drawable = GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecheckbox);
            drawable.setColorFilter(android.support.v4.media.session.d_2.q(), PorterDuff.Mode.SRC_IN);
        }
        checkBoxView.setBackground(drawable);
        viewHolder.favouriteCheckBox.setBackground(GlobalApplication.getFavouriteDrawable());
    }

    /**
     * Creates View Holder for contact item
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_add_attendee, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Builds a new UserInfo per checked entry in list order, copying email and id only when
     * non-null, plus the favourite flag; name and image are not carried over. Returns an empty
     * list when attendees is null.
     */
    public ArrayList<UserInfo> getCheckedUsers() {
        ArrayList<UserInfo> selectedUsers = new ArrayList<>();
        if (attendees != null) {
            for (CheckableAttendee attendee : attendees) {
                if (attendee.isChecked()) {
                    UserInfo user = new UserInfo();
                    if (attendee.getEmail() != null)
                        user.setEmail(attendee.getEmail());
                    if (attendee.getIdUser() != null)
                        user.setId(attendee.getIdUser());

                    user.setFavourite(attendee.isFavourite());

                    selectedUsers.add(user);
                }
            }
        }

        return selectedUsers;
    }

    /**
     * Enforces single selection: every entry is replaced with a new object, the one whose email
     * matches gets the given idUser and checked value, and all others are unchecked. For [a, b, c]
     * and updateAttendee("b", "7", true), a and c end unchecked and b is checked with id "7". A
     * null email returns without changes.
     */
    public void updateAttendee(String email, String idUser, boolean value) {
        if (email == null) return;
        // A separate counter tracks the position because the for-each loop gives none.
        int index = 0;
        for (CheckableAttendee attendee : attendees) {
            if (attendee.email.equals(email)) {
                attendees.set(index, new CheckableAttendee(email, idUser, value, attendee.favourite, attendee.name, attendee.imageUrl));
            } else {
                //uncheck all other entries
                attendees.set(index, new CheckableAttendee(attendee.getEmail(), attendee.getIdUser(), false, attendee.favourite, attendee.name, attendee.imageUrl));
            }
            // The payload is ignored here because only the two-argument onBindViewHolder is
            // overridden, so each row is fully rebound.
            notifyItemRangeChanged(index, 1, value);
            index++;
        }
    }

    @Keep
    public static class CheckableAttendee {

        public String email;
        public boolean checked;
        public String idUser;
        public boolean favourite;
        public String name;
        public String imageUrl;

        public CheckableAttendee(String email, String idUser, boolean isChecked, boolean isFavorite, String name, String imgUrl) {
            this.email = email;
            this.checked = isChecked;
            this.idUser = idUser;
            this.favourite = isFavorite;
            this.name = name;
            this.imageUrl = imgUrl;
        }

        /**
         * Leaves all strings null and both flags false.
         */
        public CheckableAttendee() {

        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIdUser() {
            return idUser;
        }

        public void setIdUser(String idUser) {
            this.idUser = idUser;
        }

        public boolean isFavourite() {
            return favourite;
        }

        public void setFavourite(boolean checked) {
            this.favourite = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * View holder for a contact row - name, picture, selection and favourite check boxes
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CheckBox checkBox;
        public CheckBox favouriteCheckBox;
        public ImageView imageView;

        /***
         * Creates view holder for 1 contact
         * @param view view to initialize view holder from
         */
        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder so binding can reuse them.
            nameView = view.findViewById(R.id.attendeeView);
            checkBox = view.findViewById(R.id.checkBoxView);
            favouriteCheckBox = view.findViewById(R.id.checkBoxStarView);
            imageView = view.findViewById(R.id.img_contact_profile);
        }
    }

    /**
     * Orders attendees by email without regard to case, e.g. "alice@x" sorts before "Bob@x". As a
     * raw Comparator it casts both arguments to CheckableAttendee. Being an inner class, it needs
     * an adapter instance to be created.
     */
    public final class EmailComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {

            CheckableAttendee ce1 = (CheckableAttendee) o1;
            CheckableAttendee ce2 = (CheckableAttendee) o2;

            return ce1.email.toLowerCase().compareTo(ce2.email.toLowerCase());
        }

    }

}
