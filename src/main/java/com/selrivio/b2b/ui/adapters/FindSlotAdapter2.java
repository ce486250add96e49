/*
 * Shows a slot-voting screen's proposed booking options as a list, with a final row for declining
 * all of them. Most of the state comes from an InfoFindSlotBookingFragment: votingInfo,
 * bookingInfo, attendeeList and the organizer check. c picks a layout for each row: BookingEvent
 * items get the option layout and anything else gets the decline layout. i inflates that layout
 * and caches its child views in the matching holder. g fills a row from the fragment's state and
 * from this adapter's optionsAndVotes, floors and buildings, and writes the current user's choices
 * into attendeeList. Listeners made on each bind call back into this adapter for the confirm and
 * attendee dialogs.
 */
package com.selrivio.b2b.ui.adapters;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.GetVotingInfoResponse;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.OptionsAndVote;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.Vote;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.ViewDialogClickListener;
import com.selrivio.b2b.ui.fragments.InfoFindSlotBookingFragment;
import android.support.v4.media.session.d_2;
import api.client.BookingApi;
import app.booking.BookingEvent;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class FindSlotAdapter2 extends RecyclerView.Adapter {
    /**
     * Rows in display order. An element that is not a BookingEvent, null included, gets view type
     * 1 and is bound as the decline row.
     */
    public ArrayList items;
    /**
     * Floors keyed by floor id, looked up with the id of each option's resource floor.
     */
    public HashMap floors;
    /**
     * Passed with a floor to ActivityDialogHelper.findBuildingForFloor to find the building for
     * the location text.
     */
    public HashMap buildings;
    /**
     * Per-option vote lists, matched to an option by comparing getBookingId with the event id.
     * When null, the vote count text and the attendee check lookups are skipped.
     */
    public List optionsAndVotes;
    /**
     * Reassigned each time a decline row is bound with votingInfo present. Without votingInfo it
     * keeps the value from an earlier bind, and it is null before the first one.
     */
    public ArrayList declinedVotes;
    public BookingApi bookingApi;
    /**
     * Owner of the state that binding reads and writes, including attendeeList, which both
     * branches of g modify.
     */
    public InfoFindSlotBookingFragment fragment;

    /**
     * One row per item. b returns the position as the id, so ids shift whenever items are inserted
     * or removed.
     */
    @Override public int getItemCount() { return items.size(); }
    @Override public long getItemId(int position) { return position; }

    // view type 0: a proposed booking option, otherwise the decline row
    @Override
    public int getItemViewType(int position) {
        // instanceof is false for null, so a null entry maps to 1 and is handled by the decline
        // branch.
        return (items.get(position) instanceof BookingEvent) ? 0 : 1;
    }

    /**
     * Every call reads the fragment's state fresh and attaches new listener objects. A reused
     * holder therefore loses the listeners from its earlier row, but keeps any view state that
     * this call does not set again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoFindSlotBookingFragment frag = fragment;
        ArrayList items = this.items;
        if (holder.getItemViewType() == 0) {
            CessionViewHolder h = (CessionViewHolder) holder;
            List votes = optionsAndVotes;
            BookingEvent item = (BookingEvent) items.get(position);
            if (item == null) return;
            TextView priceView = h.priceText;
            TextView statusView = h.statusText;
            AppCompatCheckBox check = h.selectCheckBox;
            TextView nameView = h.nameText;
            d_2.B(nameView);
            d_2.B(statusView);
            if (d_2.s()) d_2.x(check, R.color.black, d_2.q());
            // Options are numbered from 1: position 0 shows the option string joined with "1", and
            // position 2 with "3".
            h.titleText.setText(BookingUtils.joinWithSeparator(frag.getString(R.string.option), String.valueOf(position + 1), ""));
            h.dateText.setText(BookingUtils.formatDateRange(item.getStartDate(), item.getEndDate(), "", ""));
            String locText = "";
            // Location text stays empty unless the floor is in floors and a building is found for
            // it. A missing floor skips the building lookup. getResource().getFloor() must be
            // non-null, or this line throws.
            Floor floor = (Floor) floors.get(item.getResource().getFloor().getId());
            Building bld = floor != null ? (Building) ActivityDialogHelper.findBuilding(floor, buildings) : null;
            if (bld != null && floor != null) {
                // Building and floor names are joined first, and the resource name is then joined
                // onto that result.
                String s = BookingUtils.joinWithSeparator(bld.getName(), floor.getName(), "");
                locText = BookingUtils.joinWithSeparator(s, item.getResource().getName(), "");
            }
            h.timeText.setText(locText);
            // An attendee sees their own vote. The stored user under key USERINFO is matched by
            // email against the votes for this option. If no vote is found, vote stays empty and
            // the box is unchecked.
            if (!frag.isCurrentUserOrganizer()) {
                UserInfo user = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
                String vote = "";
                if (votes != null) {
                    for (OptionsAndVote o : (List<OptionsAndVote>) votes) {
                        if (!o.getBookingId().equals(item.getId())) continue;
                        for (Vote v : o.getVotes()) {
                            if (v.getEmail().equals(user.getEmail())) { vote = v.getVote(); break; }
                        }
                    }
                }
                check.setChecked(vote.equals("ACCEPTED"));
                if (vote.equals("ACCEPTED") && !frag.attendeeList.contains(item.getId())) {
                    frag.attendeeList.add(item.getId());
                }
            } else if (frag.attendeeList.size() > 0) {
                check.setChecked(item.getId().equals(frag.attendeeList.get(0)));
            }
            // Counts ACCEPTED votes in the first entry that matches this option, then stops. One
            // vote uses the singular vote string; 0 or 3 use the plural. With 0 votes the
            // show-votes text is disabled and given a fixed color. Otherwise it is restyled and
            // enabled again.
            if (votes != null) {
                for (OptionsAndVote o : (List<OptionsAndVote>) votes) {
                    if (!o.getBookingId().equals(item.getId())) continue;
                    int accepted = 0;
                    for (Vote v : o.getVotes()) if (v.getVote().equals("ACCEPTED")) accepted++;
                    if (accepted == 1) priceView.setText(BookingUtils.joinWithSeparator(String.valueOf(accepted), frag.getString(R.string.vote), ""));
                    else priceView.setText(BookingUtils.joinWithSeparator(String.valueOf(accepted), frag.getString(R.string.votes), ""));
                    if (accepted == 0) { statusView.setEnabled(false); statusView.setClickable(false); statusView.setTextColor(-7829368); }
                    else { d_2.B(statusView); statusView.setEnabled(true); statusView.setClickable(true); }
                    break;
                }
            }
            h.rowView.setOnClickListener(new MultiActionClickListener2(0, h));
            // Each listener captures the current item, so a click acts on the option shown now and
            // not on one from an earlier binding of this holder.
            check.setOnClickListener(new ClickActionListener(this, item, 2));
            nameView.setClickable(true);
            nameView.setOnClickListener(new AvailableMapClickListener(this, item));
            statusView.setOnClickListener(new SupervisedBookingClickListener(this, 0, item));
        } else {
            // The decline row reuses the holder slots with other roles, as set up in i: timeText
            // shows the declined vote count and priceText is the control that shows the voters.
            ReservableViewHolder h = (ReservableViewHolder) holder;
            TextView statusView = h.statusText;
            BookingEvent item = (BookingEvent) items.get(position);
            View detail = h.detailLayout;
            TextView title = h.titleText;
            TextView date = h.dateText;
            TextView time = h.timeText;
            d_2.B(statusView);
            TextView priceView = h.priceText;
            d_2.B(priceView);
            AppCompatCheckBox check = h.selectCheckBox;
            if (d_2.s()) d_2.x(check, R.color.black, d_2.q());
            GetVotingInfoResponse vi = frag.votingInfo;
            // Without votingInfo, the count text and the enabled state of the show-voters control
            // are left as they were.
            if (vi != null) {
                // Needs frag.bookingInfo and its organizer to be non-null. The organizer id is
                // passed to extractAttendeeFromAttendees before the all-declined lookup.
                declinedVotes = vi.getAttendeesVotedAllDeclined(vi.extractAttendeeFromAttendees(frag.bookingInfo.organizer.getId()));
                // Exactly one decliner uses the singular string. Any other count, 0 included, uses
                // the plural.
                time.setText(declinedVotes.size() == 1
                        ? BookingUtils.joinWithSeparator(String.valueOf(declinedVotes.size()), frag.getString(R.string.vote), "")
                        : BookingUtils.joinWithSeparator(String.valueOf(declinedVotes.size()), frag.getString(R.string.votes), ""));
                if (declinedVotes.size() == 0) {
                    priceView.setClickable(false); priceView.setEnabled(false); priceView.setTextColor(-7829368);
                } else {
                    priceView.setClickable(true); priceView.setEnabled(true);
                    d_2.B(priceView);
                }
            }
            // Attendees see the checkbox and attendee text, while the organizer text and cancel
            // layout are hidden. The organizer sees the reverse.
            if (!frag.isCurrentUserOrganizer()) {
                check.setVisibility(View.VISIBLE); date.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE); detail.setVisibility(View.GONE);
                UserInfo user = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO");
                // vote defaults to NEEDS_ACTION, so the box is checked only when the user appears
                // in declinedVotes with DECLINED. The DECLINED marker is added to attendeeList at
                // most once.
                String vote = "NEEDS_ACTION";
                if (declinedVotes != null) for (Vote v : (ArrayList<Vote>) declinedVotes) if (v.getEmail().equals(user.getEmail())) { vote = v.getVote(); break; }
                check.setChecked(vote.equals("DECLINED"));
                if (vote.equals("DECLINED") && !frag.attendeeList.contains("DECLINED")) frag.attendeeList.add("DECLINED");
            } else {
                check.setVisibility(View.GONE); date.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE); detail.setVisibility(View.VISIBLE);
            }
            // Only attendees get a row click listener here. The checkbox, votes and cancel
            // listeners are set for both roles.
            if (!frag.isCurrentUserOrganizer()) h.rowView.setOnClickListener(new ViewDialogClickListener(1, h));
            check.setOnClickListener(new DeclineFilterClickListener(this));
            priceView.setOnClickListener(new ResourceClickListener(this, 3, item));
            statusView.setOnClickListener(new ButtonActionListener(0, this));
        }
    }

    /**
     * Type 0 inflates the option layout into a CessionViewHolder. Any other value inflates the
     * decline layout into a ReservableViewHolder. Child views are found once here, so g does no
     * lookups.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.viewholder_resourceavailable_findslot, parent, false);
            CessionViewHolder h = new CessionViewHolder(v);
            h.rowView = v.findViewById(R.id.eventView);
            h.titleText = (TextView) v.findViewById(R.id.findslot_holder_text_option);
            h.dateText = (TextView) v.findViewById(R.id.findslot_holder_text_date);
            // In the option layout, timeText holds the location line and not a time.
            h.timeText = (TextView) v.findViewById(R.id.findslot_holder_text_location);
            h.nameText = (TextView) v.findViewById(R.id.findslot_holder_text_showmap);
            // priceText is the vote count and statusText the show-votes link. In the decline
            // layout these two roles are swapped.
            h.priceText = (TextView) v.findViewById(R.id.findslot_holder_votesView);
            h.statusText = (TextView) v.findViewById(R.id.findslot_holder_txtshowvotes);
            h.selectCheckBox = (AppCompatCheckBox) v.findViewById(R.id.findslot_holder_checkbox);
            return h;
        } else {
            View v = inflater.inflate(R.layout.viewholder_resourceavailable_findslot_declineoption, parent, false);
            ReservableViewHolder h = new ReservableViewHolder(v);
            h.rowView = v.findViewById(R.id.eventView);
            v.findViewById(R.id.findslot_holder_text_option);
            h.titleText = (TextView) v.findViewById(R.id.findslot_holder_text_organizer);
            h.dateText = (TextView) v.findViewById(R.id.findslot_holder_text_attendee);
            h.timeText = (TextView) v.findViewById(R.id.findslot_holder_votesView);
            h.priceText = (TextView) v.findViewById(R.id.findslot_holder_txtshowvotes);
            h.selectCheckBox = (AppCompatCheckBox) v.findViewById(R.id.findslot_holder_checkbox);
            h.detailLayout = (ConstraintLayout) v.findViewById(R.id.layout_cancel_booking);
            h.statusText = (TextView) v.findViewById(R.id.txt_cancelbooking);
            return h;
        }
    }

    /**
     * Returns the option the organizer picked, which g reads as the first entry of attendeeList.
     * For attendees, or when the list is empty, it returns an empty string.
     */
    public String getSelectedBookingId() {
        InfoFindSlotBookingFragment frag = fragment;
        if (frag.isCurrentUserOrganizer() && frag.attendeeList.size() > 0) return (String) frag.attendeeList.get(0);
        return "";
    }

    /**
     * Shows a yes/no dialog that cannot be cancelled and has an empty title. Yes passes type and
     * btnText to SlotBookingDialogClickListener; No goes to SlotBookingDeclineClickListener.
     */
    public void showConfirmDialog(String message, String btnText, CancelType type) {
        Fragment frag = fragment;
        try {
            androidx.appcompat.app.AlertDialog dlg = new androidx.appcompat.app.AlertDialog.Builder(frag.getContext(), R.style.AppCompatAlertDialogStyle)
                    .setTitle("")
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(frag.getResources().getString(R.string.yes), new SlotBookingDialogClickListener(this, type, btnText))
                    .setNegativeButton(frag.getResources().getString(R.string.no), new SlotBookingDeclineClickListener())
                    .create();
            dlg.show();
            // Button colors are applied after show(), because the buttons are created when the
            // dialog is shown. Each is null-checked before use.
            if (dlg.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE) != null)
                dlg.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setTextColor(d_2.p());
            if (dlg.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE) != null)
                dlg.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(d_2.p());
        } catch (Exception e) {
            // Any exception while building or showing the dialog is only logged, so the dialog is
            // silently skipped.
            Log.e("FindSlotAdapter", e.getLocalizedMessage());
        }
    }

    /**
     * Builds a sorted attendee list for one option and shows it in a dialog. With voteList, each
     * of its votes becomes one entry. Otherwise it uses the votes of the first optionsAndVotes
     * entry matching the item, then adds the other votingInfo attendees who are not the organizer,
     * each with an empty vote. Known users show their full name and image; unknown emails show the
     * email and no image.
     */
    public static void showAttendees(FindSlotAdapter2 source, BookingEvent item, ArrayList voteList) {
        InfoFindSlotBookingFragment frag = source.fragment;
        ArrayList<ShowAttendeesAdapter.AttendeeInfo> entries = new ArrayList<>();
        ArrayList<String> processed = new ArrayList<>();
        if (voteList != null || source.optionsAndVotes == null) {
            if (voteList != null) for (Vote v : (ArrayList<Vote>) voteList) {
                UserInfo u = BookingUtils.findUserByEmail(v.getEmail());
                if (u != null) entries.add(new ShowAttendeesAdapter.AttendeeInfo(u.getCompleteName(), v.getVote(), u.getImage()));
                else entries.add(new ShowAttendeesAdapter.AttendeeInfo(v.getEmail(), v.getVote(), ""));
            }
        } else {
            for (OptionsAndVote o : (List<OptionsAndVote>) source.optionsAndVotes) {
                if (!o.getBookingId().equals(item.getId())) continue;
                for (Vote v : o.getVotes()) {
                    UserInfo u = BookingUtils.findUserByEmail(v.getEmail());
                    if (u != null) entries.add(new ShowAttendeesAdapter.AttendeeInfo(u.getCompleteName(), v.getVote(), u.getImage()));
                    else entries.add(new ShowAttendeesAdapter.AttendeeInfo(v.getEmail(), v.getVote(), ""));
                    // processed records each voter who already has an entry, so the attendee pass
                    // below does not list them again.
                    processed.add(v.getEmail());
                }
                break;
            }
            for (String email : frag.votingInfo.getAttendees()) {
                if (email.equals(item.getOrganizer().getEmail()) || processed.contains(email)) continue;
                UserInfo u = BookingUtils.findUserByEmail(email);
                if (u != null) entries.add(new ShowAttendeesAdapter.AttendeeInfo(u.getCompleteName(), "", u.getImage()));
                else entries.add(new ShowAttendeesAdapter.AttendeeInfo(email, "", ""));
            }
        }
        // Entries are sorted with AttendeeNameComparator before the adapter receives them.
        Collections.sort(entries, new AttendeeNameComparator());
        ShowAttendeesAdapter adapter = new ShowAttendeesAdapter(entries);

        AlertDialog.Builder builder = new AlertDialog.Builder(frag.getContext());
        LayoutInflater inflater = frag.getLayoutInflater();
        GlobalApplication app = GlobalApplication.instance;
        // The inflated dialog content is wrapped in a vertical LinearLayout built with the
        // application instance as its context.
        LinearLayout linear = new LinearLayout(app);
        linear.setOrientation(LinearLayout.VERTICAL);
        View dialogView = inflater.inflate(R.layout.custom_dialog_show_attendees, null);
        linear.addView(dialogView);
        builder.setView(linear);
        TextView t1 = (TextView) dialogView.findViewById(R.id.membersAssingedTitle);
        t1.setText(frag.getResources().getString(R.string.listadodeasistentes));
        RecyclerView rv = (RecyclerView) dialogView.findViewById(R.id.show_attendees_recyclerview);
        frag.getContext();
        rv.setLayoutManager(new FreeSlotComparator(1, 0));
        rv.setAdapter(adapter);
        rv.getAdapter().notifyDataSetChanged();
        builder.setPositiveButton(frag.getResources().getString(R.string.accept), new NoOpDialogClickListener());
        AlertDialog dlg = builder.show();
        dlg.show();
        // The positive button exists only after the dialog is shown, so it is styled here and
        // skipped if null.
        TextView posBtn = (TextView) dlg.getButton(AlertDialog.BUTTON_POSITIVE);
        if (posBtn != null) {
            posBtn.setTextColor(d_2.p());
            posBtn.setAllCaps(false);
        }
    }
}
