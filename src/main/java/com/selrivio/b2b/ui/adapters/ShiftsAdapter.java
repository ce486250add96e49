/*
 * Shows the dining-area shifts of a BookingDinnerFragment as selectable options and builds the URL
 * for querying free seats. Each row shows a shift's start and end time in the selected building's
 * time zone plus a status line. A row is enabled only when the shift can still be selected for the
 * fragment's chosen start and the building's maximum advance. The chosen shift is held in
 * selectedShift; outside edit mode, if that shift becomes unselectable, binding clears it together
 * with the fragment's selectedFreeSeats. Row clicks go to BookingSelectionListener, and
 * highlightSelected is passed with every row to BookingUtils.setViewEnabledState.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getfreedinnersplaze.response.FreeSeatsMap;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.fragments.BookingDinnerFragment;

import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class ShiftsAdapter extends RecyclerView.Adapter {
    public BookingDinnerFragment fragment;
    public boolean highlightSelected;
    /**
     * One FreeSeatsMap per row. A null entry binds nothing.
     */
    public ArrayList shifts;
    /**
     * The currently chosen shift, matched to rows by its rule shift id and by list position. It is
     * null when no shift is chosen.
     */
    public FreeSeatsMap selectedShift;

    // Builds the free dining-area seats URL; '=' and '&' stay unencoded in the query
    public static String buildFreeSeatsUrl(String str, String str2, ArrayList arrayList, String str3, Double d) {
        // The building and floor ids fill the path template. The query is then built from an
        // optional shift id, one entry per booking day keyed by its index, and an optional cost
        // cap, all joined with "&".
        String replace = "/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/dinningareaseats/free?".replace("{buildingId}", str).replace("{floorId}", str2);
        // An empty shift id leaves the parameter out entirely instead of sending it empty.
        String str5 = str3.equals("") ? "" : "dinningAreaShiftId=".concat(str3);
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                break;
            }
            BookingDay bookingDay = (BookingDay) arrayList.get(i);
            if (!str5.equals("")) {
                str5 = str5 + "&";
            }
            new Date(bookingDay.getStartDate());
            StringBuilder sb = new StringBuilder(str5);
            // Each day adds the prefix that buildIndexedPrefix produces for its position, followed
            // by its start date, so the first day uses index 0.
            sb.append(ActivityDialogHelper.buildIndexedPrefix(i, "bookingDays[", "]=")).append(bookingDay.getStartDate());
            str5 = sb.toString();
            i++;
        }
        // d must not be null. A negative value leaves out maxCostPerHour, while zero and above are
        // sent. Example: ids b1 and f2, no days, shift s3 and 2.5 give
        // .../buildings/b1/floors/f2/dinningareaseats/free?dinningAreaShiftId=s3&maxCostPerHour=2.5.
        // With -1.0 the cap is dropped.
        if (d.doubleValue() >= 0.0d) {
            if (!str5.equals("")) {
                str5 = str5 + "&";
            }
            str5 = str5 + "maxCostPerHour=" + d;
        }
        try {
            // Other reserved characters, including those inside values, stay percent-encoded. If
            // encoding fails, only the path ending in "?" is returned.
            return replace.concat(URLEncoder.encode(str5, "UTF-8").replace("%3D", "=").replace("%26", "&"));
        } catch (Exception e) {
            Log.e("ShiftsAdapter", e.getLocalizedMessage());
            return replace;
        }
    }

    @Override
    public final int getItemCount() {
        return this.shifts.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        String str;
        ExpandableViewHolder expandableViewHolder = (ExpandableViewHolder) baseViewHolder;
        BookingDinnerFragment fragment = this.fragment;
        ArrayList arrayList = this.shifts;
        FreeSeatsMap freeSeatsMap = (FreeSeatsMap) arrayList.get(i);
        if (freeSeatsMap != null) {
            TextView textView = expandableViewHolder.titleText;
            TextView textView2 = expandableViewHolder.subtitleText;
            View view = expandableViewHolder.detailsLayout;
            // A building with a non-empty timezone overrides the zone from DateTimeZone.f().
            DateTimeZone zone = DateTimeZone.getDefault();
            Building building = fragment.selectedBuilding;
            String str2 = "";
            if (building != null && !building.getTimezone().equals("")) {
                zone = DateTimeZone.forID(fragment.selectedBuilding.getTimezone());
            }
            // The start and end values are passed through Integer.valueOf, so they must fit in an
            // int or a NumberFormatException is thrown. The title reads start time, " - ", end
            // time.
            org.joda.time.base.AbstractDateTime start = new DateTime(zone).withMillisOfDay(Integer.valueOf(String.valueOf(freeSeatsMap.getDinningAreaRuleShift().getStartMs())));
            String formatTimeOfDay = BookingUtils.formatTimeOfDay(start.getHourOfDay(), start.getMinuteOfHour());
            org.joda.time.base.AbstractDateTime end = new DateTime(zone).withMillisOfDay(Integer.valueOf(String.valueOf(freeSeatsMap.getDinningAreaRuleShift().getEndMs())));
            textView.setText(formatTimeOfDay + " - " + BookingUtils.formatTimeOfDay(end.getHourOfDay(), end.getMinuteOfHour()));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(freeSeatsMap.getDinningAreaRuleShift().getEndMs());
            long startMs = fragment.selectedStartMs;
            Building building2 = fragment.selectedBuilding;
            if (building2 != null) {
                str2 = building2.getTimezone();
            }
            // The status text has three cases. A shift that cannot be chosen in the future shows
            // shift_not_available, one selectable now shows availability, and any other shows
            // shify_ended2. Outside MODE_EDIT, availability is the free-resource count followed by
            // the lowercased sufix_available text, so 3 free seats show "3 " plus that text. In
            // MODE_EDIT it only reports one slot or none. A null free list counts as 0.
            int maximumAdvance = fragment.selectedBuilding.getDinningAreaRule().getMaximumAdvance();
            if (!freeSeatsMap.getDinningAreaRuleShift().canBeSelectedInFuture(startMs, str2, maximumAdvance)) {
                str = fragment.getResources().getString(R.string.shift_not_available);
            } else if (freeSeatsMap.getDinningAreaRuleShift().canBeSelected(startMs, str2, maximumAdvance)) {
                int size = freeSeatsMap.getFreeResources() != null ? freeSeatsMap.getFreeResources().size() : 0;
                str = fragment.currentMode.equals("MODE_EDIT") ? size > 0 ? fragment.getResources().getString(R.string.one_slot_available) : fragment.getResources().getString(R.string.no_slot_available) : size + " " + fragment.getResources().getString(R.string.sufix_available).toLowerCase(Locale.ROOT);
            } else {
                str = GlobalApplication.instance.getString(R.string.shify_ended2);
            }
            // A row is expanded, meaning enabled and clickable, only when the shift is selectable
            // now and its free list is null or non-empty. An empty list always disables it.
            if (freeSeatsMap.getFreeResources() == null || !freeSeatsMap.getFreeResources().isEmpty()) {
                expandableViewHolder.expanded = freeSeatsMap.getDinningAreaRuleShift().canBeSelected(fragment.selectedStartMs, fragment.selectedBuilding.getTimezone(), fragment.selectedBuilding.getDinningAreaRule().getMaximumAdvance());
            } else {
                expandableViewHolder.expanded = false;
            }
            if (expandableViewHolder.expanded) {
                view.setEnabled(true);
                view.setClickable(true);
                expandableViewHolder.expanded = true;
                int color = fragment.getResources().getColor(R.color.brownish_grey);
                int color2 = fragment.getResources().getColor(R.color.brownish_grey);
                textView.setTextColor(color);
                textView2.setTextColor(color2);
                view.setAlpha(1.0f);
            } else {
                view.setEnabled(false);
                view.setClickable(false);
                expandableViewHolder.expanded = false;
            }
            // Outside edit mode, a disabled row that matches the selected shift by id clears both
            // selectedShift and fragment.selectedFreeSeats, so an unselectable shift never stays
            // chosen. Otherwise the row is marked checked when its id matches.
            if (!expandableViewHolder.expanded && !fragment.currentMode.equals("MODE_EDIT")) {
                FreeSeatsMap freeSeatsMap2 = this.selectedShift;
                if (freeSeatsMap2 != null && freeSeatsMap.getDinningAreaRuleShift() != null && freeSeatsMap2.getDinningAreaRuleShift() != null && freeSeatsMap.getDinningAreaRuleShift().getId().equals(this.selectedShift.getDinningAreaRuleShift().getId())) {
                    this.selectedShift = null;
                    fragment.selectedFreeSeats = null;
                }
            } else {
                FreeSeatsMap freeSeatsMap3 = this.selectedShift;
                if (freeSeatsMap3 == null || freeSeatsMap3.getDinningAreaRuleShift() == null || !freeSeatsMap.getDinningAreaRuleShift().getId().equals(this.selectedShift.getDinningAreaRuleShift().getId())) {
                    expandableViewHolder.checked = false;
                    if (expandableViewHolder.expanded) {
                        applyTextColors(expandableViewHolder);
                    }
                } else {
                    expandableViewHolder.checked = true;
                    applyTextColors(expandableViewHolder);
                }
            }
            textView2.setText(str);
            // The status line is hidden only for an enabled row with a null free list.
            if (freeSeatsMap.getFreeResources() == null && expandableViewHolder.expanded) {
                textView2.setVisibility(8);
            } else {
                textView2.setVisibility(0);
            }
            view.setOnClickListener(new BookingSelectionListener(this, i, expandableViewHolder, 1));
            // Screen readers announce the row as a whole: title, status, and the selected or
            // deselected word. The two text views are excluded from accessibility on their own.
            view.setContentDescription(((Object) textView.getText()) + " " + ((Object) textView2.getText()) + " " + (expandableViewHolder.checked ? fragment.getResources().getString(R.string.selected) : fragment.getResources().getString(R.string.deselected)));
            textView.setImportantForAccessibility(2);
            textView2.setImportantForAccessibility(2);
            // checked is recomputed from the selected shift's position in the list, found with
            // equals, and this value drives the colors below. With no selection, indexOf(null)
            // matches no row unless the list holds a null.
            expandableViewHolder.checked = i == arrayList.indexOf(this.selectedShift);
            // These colors are applied last, so they are what the row shows. Checked rows get a
            // tinted background and white text, disabled rows get grey_subtitle, and enabled rows
            // get black.
            Drawable drawable = fragment.getResources().getDrawable(R.drawable.selector_form_background).mutate();
            if (expandableViewHolder.checked) {
                drawable.setColorFilter(android.support.v4.media.session.d_2.p(), PorterDuff.Mode.SRC_ATOP);
                textView.setTextColor(fragment.getResources().getColor(R.color.white));
                textView2.setTextColor(fragment.getResources().getColor(R.color.white));
            } else if (!expandableViewHolder.expanded) {
                textView.setTextColor(fragment.getResources().getColor(R.color.grey_subtitle));
                textView2.setTextColor(fragment.getResources().getColor(R.color.grey_subtitle));
            } else {
                textView.setTextColor(fragment.getResources().getColor(R.color.black));
                textView2.setTextColor(fragment.getResources().getColor(R.color.black));
            }
            view.setBackground(drawable);
            view.refreshDrawableState();
            BookingUtils.setViewEnabledState(view, this.highlightSelected);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // New holders start expanded and unchecked until the first bind sets both.
        View inflateLayout = ActivityDialogHelper.inflate(viewGroup, R.layout.horizontal_shift_option, viewGroup, false);
        ExpandableViewHolder expandableViewHolder = new ExpandableViewHolder(inflateLayout);
        expandableViewHolder.expanded = true;
        expandableViewHolder.checked = false;
        expandableViewHolder.detailsLayout = (LinearLayoutCompat) inflateLayout.findViewById(R.id.cardview_option);
        expandableViewHolder.titleText = (TextView) inflateLayout.findViewById(R.id.txt_value);
        expandableViewHolder.subtitleText = (TextView) inflateLayout.findViewById(R.id.txt_sub_value);
        return expandableViewHolder;
    }

    /**
     * Called only while binding a row. Color settings later in that bind replace these colors.
     */
    public final void applyTextColors(ExpandableViewHolder expandableViewHolder) {
        Fragment fragment = this.fragment;
        expandableViewHolder.titleText.setTextColor(fragment.getResources().getColor(R.color.gris_01));
        expandableViewHolder.subtitleText.setTextColor(fragment.getResources().getColor(R.color.gris_02));
        expandableViewHolder.detailsLayout.invalidate();
    }

    /**
     * Returns the position of the first shift whose rule shift id equals str. When none matches it
     * returns the list size, one past the last valid position.
     */
    public final int indexOfShift(String str) {
        Iterator it = this.shifts.iterator();
        int i = 0;
        while (it.hasNext()) {
            FreeSeatsMap next = (FreeSeatsMap) it.next();
            if (next != null && next.getDinningAreaRuleShift().getId().equals(str)) {
                break;
            }
            i++;
        }
        return i;
    }
}
