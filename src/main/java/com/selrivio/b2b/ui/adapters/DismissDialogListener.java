/*
 * Handles a click with one of four actions, chosen by the kind given at construction. Kind 0
 * closes an AlertDialog. Kind 1 handles a tap on a calendar day, and what it does depends on the
 * calendar's mode: it opens a status dialog for the day, toggles the day in a multi-date
 * selection, or moves the ends of a date range. Kind 2 closes a CustomDialogFragment after
 * recording its result. Any other kind toggles formatting in a TextAreaFragment. The object passed
 * as target must be of the type its kind's method casts it to, or the click throws a
 * ClassCastException.
 */
package com.selrivio.b2b.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBookingComparator;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;
import com.selrivio.b2b.ui.activities.ActionClickListener;
import com.selrivio.b2b.ui.auxiliary.DayViewHolder;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.CalendarModeSwitchMap;
import com.selrivio.b2b.ui.auxiliary.ExceptionFirstComparator;
import com.selrivio.b2b.ui.auxiliary.LegendItem;
import com.selrivio.b2b.ui.auxiliary.StatusDeleteClickListener;
import com.selrivio.b2b.ui.auxiliary.StatusDialogClickListener;
import com.selrivio.b2b.ui.auxiliary.UserWorkingStatusInformation;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusCalendar;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusEntry2;
import com.selrivio.b2b.ui.fragments.AddStatusDialogFragment;
import com.selrivio.b2b.ui.fragments.UserStatusFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Selects which private method onClick runs: 0, 1 and 2 map to their own methods, and every
     * other value falls through to the text-area action.
     */
    public final int kind;
    /**
     * Holds an untyped reference whose class has to match the kind: AlertDialog, DayViewHolder,
     * CustomDialogFragment or TextAreaFragment.
     */
    public final Object target;

    public DismissDialogListener(final int kind, final Object objRef) {
        this.kind = kind;
        this.target = objRef;
    }

    //region IMPLEMENTATION of android.view.View.OnClickListener

    private void dismissDialog() {
        final AlertDialog dialog = (AlertDialog) this.target;
        dialog.dismiss();
    }

    /**
     * Reads the owning calendar's mode through the generated switch map. Mode case 1 only acts on
     * days whose e field is u9.d_2.THIS_MONTH; taps on other days do nothing.
     */
    private void showDayStatusDialog() {
        // maps the calendar's display mode to the case numbers below
        final int[] modeCases = CalendarModeSwitchMap.$SwitchMap$com$selrivio$b2b$ui$auxiliary$CalendarMode;
        final DayViewHolder ref = (DayViewHolder) this.target;
        final WorkingStatusCalendar owner = ref.owner;
        // Unmapped modes reach the default branch and are ignored.
        switch (modeCases[owner.displayMode.ordinal()]) {
            case 1: {
                final com.kizitonwose.calendarview.model.CalendarDay calendarDay = ref.dayData;
                if (calendarDay.owner == com.kizitonwose.calendarview.model.DayOwner.THIS_MONTH) {
                    final org.threeten.bp.LocalDate date = calendarDay.date;
                    final Fragment fragment = owner.fragment;
                    final DialogHolder dialog = new DialogHolder(fragment.getContext());
                    dialog.setContentView(R.layout.custom_dialog_status_day);
                    final TextView title = (TextView) dialog.findViewById(R.id.custom_dialog_status_day_title);
                    final View addButton = (Button) dialog.findViewById(R.id.custom_dialog_status_btn_add_status);
                    final View closeImage = (ImageView) dialog.findViewById(R.id.custom_dialog_status_img_close);
                    final TextView dayDescription = (TextView) dialog.findViewById(R.id.custom_dialog_status_day_description);
                    final LinearLayout stateLayout = (LinearLayout) dialog.findViewById(R.id.layout_state);
                    final View dot = dialog.findViewById(R.id.status_holder_dot);
                    final TextView statusDescription = (TextView) dialog.findViewById(R.id.status_holder_description);
                    final TextView statusSubtext = (TextView) dialog.findViewById(R.id.status_holder_subtext);
                    final View deleteButton = (LinearLayout) dialog.findViewById(R.id.status_holder_delete);
                    final View organizationCard = (CardView) dialog.findViewById(R.id.cardView_organizationStat);
                    final View organizationDot = dialog.findViewById(R.id.status_holder_dot_organization);
                    final TextView organizationDescription = (TextView) dialog.findViewById(R.id.status_holder_description_organization);
                    final ArrayList<LegendItem> items = new ArrayList<>();
                    // The sort reorders the holder's own statusEntries list in place, so its order
                    // stays changed after the dialog closes.
                    Collections.sort(ref.events, new ExceptionFirstComparator());
                    final ArrayList entries = ref.events;
                    final int size = entries.size();
                    int index = 0;
                    boolean labelled = false;
                    // only the first user exception is listed
                    boolean exceptionShown = false;
                    while (index < size) {
                        final WorkingStatusEntry2 entry = (WorkingStatusEntry2) entries.get(index);
                        index++;
                        String subtext;
                        // Only the first entry can get the "defined by you" subtext, because
                        // labelled becomes true after the first pass no matter what that entry
                        // held.
                        if (!labelled && entry.workingStatusException != null) {
                            subtext = fragment.getResources().getString(R.string.status_defined_by_you);
                        } else {
                            subtext = "";
                        }
                        final int type = entry.eventType;
                        final UserWorkingStatusException exception = entry.workingStatusException;
                        // Entries of type 3 and entries with no exception are tagged as predefined
                        // by the organization; if the "defined by you" text is already set, the
                        // tag is joined to it with ". ". For example, a first entry with an
                        // exception and type 3 shows both phrases.
                        if (type == 3 || exception == null) {
                            if (!subtext.equals("")) {
                                subtext = ErrorLogger.newBuilder(subtext, ". ")
                                        .append(fragment.getResources().getString(R.string.status_predefined_by_organization))
                                        .toString();
                            } else {
                                subtext = fragment.getResources().getString(R.string.status_predefined_by_organization);
                            }
                        }
                        labelled = true;
                        final LegendItem item = new LegendItem("#" + entry.details, entry.message, subtext);
                        final int entryType = entry.eventType;
                        // Only type 1 entries can be deleted, and each carries its exception so
                        // the delete listener can reach it.
                        if (entryType == 1) {
                            item.pending = true;
                            item.error = exception;
                        }
                        // Non-type-1 entries are always added. Type 1 entries are skipped once an
                        // entry whose exception has the EXCEPTION type name has been added.
                        if (entryType != 1 || !exceptionShown) {
                            items.add(item);
                            if (exception != null && exception.getType()
                                    .equals(UserWorkingStatusInformation.StatusType.EXCEPTION.getTypeName())) {
                                exceptionShown = true;
                            }
                        }
                    }
                    final LegendItem firstItem;
                    if (items.size() > 0) {
                        firstItem = items.get(0);
                    } else {
                        firstItem = null;
                    }
                    // The first collected item fills the main status row. With no items, the row
                    // shows the no_state_defined text and hides the dot, subtext and delete
                    // button.
                    if (firstItem != null) {
                        final String itemSubtext = firstItem.description;
                        WorkingStatusCalendar.tintView(Color.parseColor(firstItem.getPrefixedTag()), dot);
                        statusDescription.setText(firstItem.title);
                        // A null or empty subtext hides the subtext view, so the row never shows a
                        // blank line.
                        if (itemSubtext != null && !itemSubtext.equals("")) {
                            statusSubtext.setText(itemSubtext);
                        } else {
                            statusSubtext.setVisibility(View.GONE);
                        }
                        // The delete button appears only for an editable calendar and a deletable
                        // item, and only when date.isBefore(org.threeten.bp.LocalDate.now()) is false. That same check also
                        // hides the add button further down.
                        if (owner.selectable && firstItem.pending && !date.isBefore(org.threeten.bp.LocalDate.now())) {
                            deleteButton.setVisibility(View.VISIBLE);
                            deleteButton.setOnClickListener(new StatusDeleteClickListener(ref, date, firstItem));
                        } else {
                            deleteButton.setVisibility(View.GONE);
                        }
                    } else {
                        dot.setVisibility(View.GONE);
                        statusDescription.setText(fragment.getResources().getString(R.string.no_state_defined));
                        statusSubtext.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.GONE);
                    }
                    // The second item, if there is one, goes into the organization card. Items
                    // from the third onward are never shown.
                    if (items.size() > 1) {
                        organizationCard.setVisibility(View.VISIBLE);
                        final LegendItem secondItem = items.get(1);
                        if (secondItem != null) {
                            WorkingStatusCalendar.tintView(Color.parseColor(secondItem.getPrefixedTag()), organizationDot);
                            organizationDescription.setText(secondItem.title);
                        }
                    } else {
                        organizationCard.setVisibility(View.GONE);
                    }
                    final String dayOfMonth = String.valueOf(date.getDayOfMonth());
                    final String monthName = org.threeten.bp.Month.of(date.getMonthValue()).getDisplayName(org.threeten.bp.format.TextStyle.FULL, Locale.getDefault());
                    final String year = String.valueOf(date.getYear());
                    // The title joins the day number, the R.string.de text, the lower-cased month
                    // name, the R.string.de text again and the year, all separated by single
                    // spaces.
                    title.setText(ErrorLogger.newBuilder(dayOfMonth, " ").append(fragment.getResources().getString(R.string.de))
                            .append(" ").append(monthName.toLowerCase()).append(" ")
                            .append(fragment.getResources().getString(R.string.de)).append(" ").append(year)
                            .toString());
                    android.support.v4.media.session.d_2.D(addButton, true);
                    // The add button is hidden in the same cases where the delete button is
                    // refused, but it still gets its listener below.
                    if (date.isBefore(org.threeten.bp.LocalDate.now()) || !owner.selectable) {
                        addButton.setVisibility(View.GONE);
                    }
                    // StatusDialogClickListener receives the dialog so the add flow can work with
                    // it.
                    addButton.setOnClickListener(new StatusDialogClickListener(ref, date, dialog, 0));
                    closeImage.setOnClickListener(new ActionClickListener(1, dialog));
                    // A UserStatusFragment keeps a reference to the open dialog in dayDialog;
                    // other fragment types don't.
                    if (fragment instanceof UserStatusFragment) {
                        ((UserStatusFragment) fragment).statusHelper = dialog;
                    }
                    dialog.show();
                }
                break;
            }
            case 2:
                // Multi-date mode: a tap removes a date that is already selected and adds one that
                // isn't, so the list never holds the same date twice. Taps are ignored when
                // org.threeten.bp.LocalDate.now().isAfter(day) is true.
                if (!org.threeten.bp.LocalDate.now().isAfter(ref.dayData.date)) {
                    if (owner.selectedDays.contains(ref.dayData.date)) {
                        final org.threeten.bp.LocalDate date = ref.dayData.date;
                        owner.selectedDays.remove(date);
                    } else {
                        final org.threeten.bp.LocalDate date = ref.dayData.date;
                        final ArrayList selectedDates = owner.selectedDays;
                        selectedDates.add(date);
                        // The list is re-sorted after every add with
                        // SupervisedBookingComparator(1), so it stays ordered however the user
                        // taps.
                        selectedDates.sort(new SupervisedBookingComparator(1));
                    }
                    owner.calendarView.notifyDateChanged(ref.dayData.date);
                    owner.calendarView.announceForAccessibility(owner.fragment.getResources().getString(R.string.selected));
                    final Fragment fragment = owner.fragment;
                    // Only an AddStatusDialogFragment is told that the selection changed; any
                    // other owner fragment just sees the redraw and the announcement.
                    if (fragment != null && fragment instanceof AddStatusDialogFragment) {
                        ((AddStatusDialogFragment) fragment).updateAcceptButton(true);
                    }
                }
                break;
            case 3:
                if (!org.threeten.bp.LocalDate.now().isAfter(ref.dayData.date)) {
                    // The old start, end and covered days are captured before any change, so both
                    // the old and the new range can be passed to refreshRange afterwards.
                    final org.threeten.bp.LocalDate previousStart = owner.periodStart;
                    final org.threeten.bp.LocalDate previousEnd = owner.periodEnd;
                    final ArrayList previousDays = owner.getDatesBetween();
                    final org.threeten.bp.LocalDate date = ref.dayData.date;
                    final org.threeten.bp.LocalDate start = owner.periodStart;
                    // With no start, the tapped day becomes the start. With a start, a day for
                    // which date.L(start) holds restarts the range there and clears the end. Any
                    // other day becomes the end, unless it is the same day as the start.
                    if (start != null) {
                        if (date.isBefore(start)) {
                            owner.periodStart = date;
                            owner.periodEnd = null;
                            owner.calendarView.announceForAccessibility(GlobalApplication.instance.getResources()
                                    .getString(R.string.content_description_period_modified));
                            owner.calendarView.announceForAccessibility(GlobalApplication.instance.getResources()
                                    .getString(R.string.content_description_start_period_selected));
                        } else if (!date.equals(owner.periodStart)) {
                            owner.periodEnd = date;
                            owner.calendarView.announceForAccessibility(GlobalApplication.instance.getResources()
                                    .getString(R.string.content_description_end_period_selected));
                        }
                    } else {
                        owner.periodStart = date;
                        owner.calendarView.announceForAccessibility(GlobalApplication.instance.getResources()
                                .getString(R.string.content_description_start_period_selected));
                    }
                    // The new range is refreshed first and the previous one second, so days that
                    // left the range are also passed to refreshRange.
                    owner.refreshDates(owner.periodStart, owner.periodEnd, owner.getDatesBetween());
                    owner.refreshDates(previousStart, previousEnd, previousDays);
                    ((AddStatusDialogFragment) owner.fragment).updateAcceptButton(true);
                }
                break;
            default:
                break;
        }
    }

    private void dismissDayStatusDialog() {
        // The option chosen in dialogOptions is copied to resultCode before dismiss, so anything
        // that reads resultCode after dismissal sees it.
        final CustomDialogFragment frag = ((CustomDialogFragment) this.target);
        frag.resultCode = frag.dialogOptions.negativeResultCode;
        frag.dismiss();
    }

    private void advancedEditTypeFormatFromDialog() {
        final TextAreaFragment frag = ((TextAreaFragment) this.target);
        // toggleEdit gets the flag as it was before the flip, and the heading is set to 2 on every
        // click, whichever way the flag moves.
        TextAreaFragment.tintButton(frag, frag.heading2Button, frag.flagG);
        frag.flagG = !frag.flagG;
        frag.editor.setHeading(2);
    }

    @Override
    public final void onClick(final View view) {
        // Each click reruns the same action: kind is final, so one listener instance always does
        // the same thing.
        switch (this.kind) {
            case 0:
                this.dismissDialog();
                break;
            case 1:
                this.showDayStatusDialog();
                break;
            case 2:
                this.dismissDayStatusDialog();
                break;
            default:
                this.advancedEditTypeFormatFromDialog();
                break;
        }
    }

    //endregion
}
