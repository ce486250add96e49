/*
 * Shows a list of checkable attendees as rows and turns the checked ones back into UserInfo
 * objects. The constructor stores the owning fragment, the list and a mode. Binding casts the
 * fragment to AssignContactFragment to read its mode and current user, so it must be of that type.
 * Each row's checkbox, icon and name get listeners built from this adapter and the row's attendee.
 * updateAttendee replaces an entry by e-mail, and getCheckedAttendees later reads the new values.
 */
package com.selrivio.b2b.ui.adapters;

import android.support.v4.media.session.d_2;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseFragment;
import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.fragments.AssignContactFragment;
import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class AttendeesAdapter extends RecyclerView.Adapter
{
  /**
   * Cast to AssignContactFragment on every bind, and also the source of colours, drawables and
   * strings.
   */
  public final BaseFragment fragment;
  /**
   * May be null: the row count is then 0 and getCheckedAttendees returns an empty list.
   * updateAttendee replaces entries in place.
   */
  public List<AddAttendeesAdapter.CheckableAttendee> attendees;

  public final int mode;

  public AttendeesAdapter(final BaseFragment fragment, final ArrayList<AddAttendeesAdapter.CheckableAttendee> attendees, final int mode)
  {
    this.attendees = attendees;
    this.fragment = fragment;
    this.mode = mode;
  }

  @Override
  public final int getItemCount()
  {
    return this.attendees != null ? this.attendees.size() : 0;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
  {
    // The holder has to be a ResourceViewHolder, which is what the inflating method below creates.
    // firstCheckBox is the row's selection box.
    final ResourceViewHolder holder = (ResourceViewHolder) viewHolder;
    final AppCompatCheckBox chDrawable = holder.firstCheckBox;

    Log.d("butt", "onBindViewHolder");

    // Reads AssignContactFragment.mode, not this adapter's mode field. The colour call is skipped
    // only when that mode is 3.
    if (((AssignContactFragment) fragment).mode != 3) {
      d_2.x(chDrawable, d_2.p(), fragment.getResources().getColor(R.color.red_map));
    }
    final AppCompatCheckBox thirdCheckBox = holder.thirdCheckBox;
    final TextView externalTextView = holder.detailText;
    final ImageView iconImage = holder.iconImage;
    final TextView txtNameLocation = holder.titleText;

    thirdCheckBox.setVisibility(View.GONE);
    final AddAttendeesAdapter.CheckableAttendee o = attendees.get(position);
    if (o.isExternal()) {
      externalTextView.setVisibility(View.VISIBLE);
    } else {
      externalTextView.setVisibility(View.GONE);
    }
    d_2.A(iconImage, o.getImageUrl(), o.getName(), null);
    txtNameLocation.setText(o.getName());
    // Puts the name, checkbox and icon back to the default enabled, coloured and opaque look
    // before the current-user check below may grey them out.
    txtNameLocation.setEnabled(true);
    txtNameLocation.setClickable(true);
    chDrawable.setEnabled(true);
    chDrawable.setVisibility(View.VISIBLE);
    holder.pictureImage.setVisibility(View.GONE);
    chDrawable.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.drawablecirclecheckbox));
    txtNameLocation.setTextColor(fragment.getResources().getColor(R.color.gris_01));
    chDrawable.setEnabled(true);
    iconImage.setColorFilter(null);
    iconImage.setImageAlpha(255);

    // Required/optional toggle for checked attendees
    if (o.isChecked()) {
      // The listener is attached before setChecked, so restoring isRequired can already fire
      // RequiredAttendeeCheckListener for this attendee.
      thirdCheckBox.setOnCheckedChangeListener(new RequiredAttendeeCheckListener(this, o));
      thirdCheckBox.setVisibility(View.VISIBLE);
      thirdCheckBox.setChecked(o.isRequired());
    }

    // True only when the fragment has a current user, the attendee has an id, and the two ids are
    // equal. An attendee with a null idUser is never the current user.
    final boolean isCurrentUser = ((AssignContactFragment) fragment).currentUser != null && o.getIdUser() != null && o.getIdUser().equals(((AssignContactFragment) fragment).currentUser.getId());
    // The current user's row gets a disabled, non-clickable name and checkbox in the subtitle
    // grey. Every other row is explicitly re-enabled.
    if (isCurrentUser) {
      txtNameLocation.setEnabled(false);
      txtNameLocation.setClickable(false);
      chDrawable.setChecked(false);
      chDrawable.setEnabled(false);
      chDrawable.setClickable(false);
      txtNameLocation.setTextColor(fragment.getResources().getColor(R.color.grey_subtitle));
    } else {
      txtNameLocation.setEnabled(true);
      txtNameLocation.setClickable(true);
      chDrawable.setChecked(true);
      chDrawable.setEnabled(true);
      chDrawable.setClickable(true);
    }
    iconImage.setAlpha(isCurrentUser ? .5f : 1f);
    chDrawable.setAlpha(isCurrentUser ? .5f : 1f);
    thirdCheckBox.setVisibility(View.GONE);

    holder.secondCheckBox.setChecked(o.isFavourite());
    // The selection box ends up showing the attendee's own checked flag, whatever the current-user
    // branch set just before.
    chDrawable.setChecked(o.isChecked());

    /*============================================================================
     Checkbox click Listener
     ============================================================================*/
    chDrawable.setOnClickListener(new AttendeeCheckClickListener(this, o, holder));
    // The name is announced through the checkbox, and the title text is marked as not important
    // for accessibility.
    chDrawable.setContentDescription(o.getName());
    txtNameLocation.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    // Profile
    if (!o.isExternal()) {
      // Only non-external attendees get click listeners on the profile icon and the name, both
      // with action 0.
      iconImage.setOnClickListener(new BookingClickListener(this, 0, o));
      iconImage.setContentDescription(fragment.getResources().getString(R.string.profileofusertitle) + o.getName());
      txtNameLocation.setOnClickListener(new ActionClickListener(this, 0, o));
    }

    // Set holders position
    holder.itemView.setTag(position);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
  {
    // Inflates viewholder_add_attendee without attaching it to the parent. Each child view is then
    // looked up once and cached on the holder for binding.
    final View view = ActivityDialogHelper.inflate(parent, R.layout.viewholder_add_attendee, parent, false);
    /*========================
       View Holder
     ========================*/
    final ResourceViewHolder rvh = new ResourceViewHolder(view);
    final ConstraintLayout rowLayout = view.findViewById(R.id.layout_view);

    rvh.titleText = view.findViewById(R.id.attendeeView);
    rvh.firstCheckBox = view.findViewById(R.id.checkBoxView);
    rvh.secondCheckBox = view.findViewById(R.id.checkBoxStarView);
    rvh.iconImage = view.findViewById(R.id.img_contact_profile);
    rvh.thirdCheckBox = view.findViewById(R.id.checkBoxViewAttendeeOptional);
    rvh.detailText = view.findViewById(R.id.attendeeexternalView);
    rvh.pictureImage = view.findViewById(R.id.imageview_add_actionblocked);

    return rvh;
  }

  /**
   * Get array of checked attendees
   *
   */
  public final ArrayList<UserInfo> getCheckedAttendees()
  {
    // Builds new UserInfo copies of the checked entries only, in list order. A null list gives an
    // empty result.
    final ArrayList<UserInfo> checkedAttendees = new ArrayList<>();
    if (attendees != null) {
      for (final AddAttendeesAdapter.CheckableAttendee att : attendees) {
        if (att.isChecked()) {
          final UserInfo attendee = new UserInfo();
          if (att.getName() != null) {
            attendee.setName(att.getName());
          }
          if (att.getEmail() != null) {
            attendee.setEmail(att.getEmail());
          }
          if (att.getIdUser() != null) {
            attendee.setId(att.getIdUser());
          }
          attendee.setFavourite(att.isFavourite());
          attendee.setImage(att.getImageUrl());
          attendee.setExternalApp(att.isExternal());
          attendee.setType(att.getType());
          // The UserInfo checked flag carries the attendee's required state, not whether it was
          // selected.
          attendee.setChecked(att.isRequired());
          checkedAttendees.add(attendee);
        }
      }
    }

    return checkedAttendees;
  }

  /**
   * Replace the attendee that has the given e-mail
   *
   * @param fullRefresh If false, notify a change of the single item
   */
  public final void updateAttendee(final String email, final String idUser, final boolean required, final String image, final boolean external, final String type, boolean fullRefresh)
  {
    // A null e-mail or null list makes this do nothing. Otherwise only the first attendee whose
    // e-mail is equal gets replaced.
    if (email != null && attendees != null) {
      for (int i = 0; i < attendees.size(); i++) { // loop through the ArrayList
        if (email.equals(attendees.get(i).email)) { // check if the current attendee's e-mail is the one we want
          final AddAttendeesAdapter.CheckableAttendee attendee = attendees.get(i);
          // The new entry keeps the old favourite flag and name and takes every other value from
          // the arguments.
          attendees.set(i, new AddAttendeesAdapter.CheckableAttendee(email, idUser, required, attendee.favourite, attendee.name, image, external, type));
          // When fullRefresh is true nothing more happens here, so the caller has to refresh the
          // whole list itself.
          if (!fullRefresh) {
            notifyItemRangeChanged(i, 1, Boolean.valueOf(required));
          }
          break;
        }
      }
    }
  }
}
