/*
 * Shows a list of checkable attendees in a RecyclerView, one row each with a profile image, a
 * name, a checkbox and a label for external users. onCreateViewHolder inflates the row layout and
 * stores its child views in an AttendeeViewHolder, and onBindViewHolder fills them from the
 * attendee at that position. Each bind creates new click listeners for the checkbox and the row,
 * so they act on the current attendee. Blocked attendees get a disabled row and checkbox. The
 * attendee list is kept by reference from the constructor, not copied.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;

import java.util.ArrayList;

public final class AssignAttendeesAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in; may be null, in which case getItemCount reports zero rows.
     */
    public final ArrayList<AssignAttendeesToResourceAdapter.CheckableAttendee> attendees;
    public final SupervisedBookingFragmentParent parentFragment;
    public AssignAttendeesToResourceAdapter.CheckableAttendee selectedAttendee;

    public AssignAttendeesAdapter(SupervisedBookingFragmentParent supervisedBookingFragmentParent, ArrayList arrayList) {
        this.attendees = arrayList;
        this.parentFragment = supervisedBookingFragmentParent;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty rather than throwing.
        ArrayList arrayList = this.attendees;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        AttendeeViewHolder attendeeViewHolder = (AttendeeViewHolder) baseViewHolder;
        ImageView imageView = attendeeViewHolder.profileImage;
        View externalView = attendeeViewHolder.externalLabel;
        Log.d("butt", "onBindViewHolder");
        AssignAttendeesToResourceAdapter.CheckableAttendee attendee = (AssignAttendeesToResourceAdapter.CheckableAttendee) this.attendees.get(i);
        // The type is compared with equals, so getType must not be null; only that exact external
        // type string shows the label.
        boolean isExternal = attendee.getUserInfo().getType().equals("VELRAZO_EXTERNAL");
        if (isExternal) {
            // 0 is View.VISIBLE and 8 is View.GONE, so internal attendees' rows take no space for
            // the label.
            externalView.setVisibility(0);
        } else {
            externalView.setVisibility(8);
        }
        View view = attendeeViewHolder.rowLayout;
        TextView textView2 = attendeeViewHolder.nameText;
        AppCompatCheckBox appCompatCheckBox = attendeeViewHolder.checkBox;
        android.support.v4.media.session.d_2.A(imageView, attendee.getUserInfo().getImage(),
                attendee.getUserInfo().getCompleteName(), null);
        textView2.setText(attendee.getUserInfo().getCompleteName());
        // Every bind sets these states again because a recycled holder keeps whatever the previous
        // attendee left on it.
        textView2.setEnabled(true);
        textView2.setClickable(true);
        appCompatCheckBox.setEnabled(true);
        appCompatCheckBox.setVisibility(0);
        // The checked state comes from the model each time; setChecked does not fire the
        // OnClickListener set next.
        appCompatCheckBox.setChecked(attendee.isChecked());
        // Built per bind around the current attendee, so a recycled checkbox never acts on the
        // attendee it showed before.
        appCompatCheckBox.setOnClickListener(new ProfileImageClickListener(this, 1, attendee));
        // The checkbox carries the name for screen readers, and the name text is marked not
        // important (2) so the name is not read twice.
        appCompatCheckBox.setContentDescription(attendee.getUserInfo().getCompleteName());
        textView2.setImportantForAccessibility(2);
        Fragment fragment = this.parentFragment;
        // External attendees and a missing parent fragment leave the image's content description
        // as it was.
        if (fragment != null && !isExternal) {
            StringBuilder sb = new StringBuilder();
            sb.append(fragment.getResources().getString(R.string.profileofusertitle));
            sb.append(attendee.getUserInfo().getCompleteName());
            imageView.setContentDescription(sb.toString());
        }
        // The row's tag is its bound position as an Integer, e.g. the third row gets 2.
        attendeeViewHolder.itemView.setTag(Integer.valueOf(i));
        view.setOnClickListener(new AttendeeClickListener(0, attendeeViewHolder));
        // A blocked attendee disables both the row and its checkbox, so neither can be toggled.
        BookingUtils.setViewEnabledState(view, !attendee.isBlocked());
        appCompatCheckBox.setClickable(!attendee.isBlocked());
        appCompatCheckBox.setEnabled(!attendee.isBlocked());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = ActivityDialogHelper.inflate(viewGroup, R.layout.viewholder_asign_attendee_to_resource, viewGroup, false);
        AttendeeViewHolder attendeeViewHolder = new AttendeeViewHolder(view);
        attendeeViewHolder.rowLayout = (ConstraintLayout) view.findViewById(R.id.layout_view);
        attendeeViewHolder.nameText = (TextView) view.findViewById(R.id.attendeeView);
        attendeeViewHolder.checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkBoxView);
        attendeeViewHolder.profileImage = (ImageView) view.findViewById(R.id.img_contact_profile);
        attendeeViewHolder.externalLabel = (TextView) view.findViewById(R.id.attendeeexternalView);
        return attendeeViewHolder;
    }
}
