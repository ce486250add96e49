/*
 * Handles a click on a status entry of a calendar day by opening a delete confirmation dialog. The
 * dialog depends on the type of the entry's UserWorkingStatusException. Series types get a custom
 * dialog where the user chooses between the selected day and the whole period. SINGLE_INSTANCE and
 * EXCEPTION entries get a simple confirm dialog. Confirmation goes to RadioConfirmListener or
 * UserStatusConfirmListener together with the owning WorkingStatusCalendar and the dialog. Entries
 * without an exception open nothing.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;
import com.selrivio.b2b.ui.adapters.DialogActionClickListener;

/**
 * Asks the user to confirm the deletion of a working status.
 */
public final class StatusDeleteClickListener implements View.OnClickListener {
    /**
     * The day holder whose owner supplies the calendar and its hosting fragment, which provides
     * the context, the resources and the inflation.
     */
    public final DayViewHolder fragment;
    /**
     * The tapped day, which is shown on the single-day option and passed on to the confirmation.
     */
    public final org.threeten.bp.LocalDate calendarItem;
    /**
     * The legend entry whose title becomes the dialog title and whose error holds the status being
     * deleted.
     */
    public final LegendItem statusItem;

    public StatusDeleteClickListener (final DayViewHolder fragment, final org.threeten.bp.LocalDate calendarItem, final LegendItem statusItem) {
        this.fragment = fragment;
        this.calendarItem = calendarItem;
        this.statusItem  = statusItem;
    }

    @Override
    public final void onClick(final View view) {
        WorkingStatusCalendar calendar = fragment.owner;
        Fragment parentFragment = calendar.fragment;
        LegendItem selectedLegendItem = this.statusItem;
        String statusItemText = selectedLegendItem.title;
        UserWorkingStatusException statusException = selectedLegendItem.error;
        // A null exception means no dialog at all. getType must not return null, or equals throws.
        if (null != statusException) {
            String type = statusException.getType ();
            // Any type other than SINGLE_INSTANCE or EXCEPTION, such as SERIES_MASTER, takes this
            // branch.
            if (!type.equals(UserWorkingStatusInformation.StatusType.SINGLE_INSTANCE.getTypeName()) &&
                    !type.equals(UserWorkingStatusInformation.StatusType.EXCEPTION.getTypeName())) {
                // Series status: the user chooses between the selected day and the whole period
                AlertDialog.Builder builder = new AlertDialog.Builder(parentFragment.getContext(),
                        R.style.AppCompatAlertDialogStyle);
                // The inflater comes from the "layout_inflater" system service, the same string as
                // Context.LAYOUT_INFLATER_SERVICE.
                LayoutInflater inflater = (LayoutInflater) parentFragment.getContext().getSystemService("layout_inflater");
                // The inflated content is wrapped in a vertical LinearLayout (orientation 1)
                // before it is given to the builder.
                LinearLayout contentChildLayout = new LinearLayout(parentFragment.getContext());
                contentChildLayout.setOrientation(1);
                View contentView = inflater.inflate(R.layout.custom_dialog_status_delete_series, null);
                contentChildLayout.addView(contentView);
                builder.setView(contentChildLayout);
                TextView title = contentView.findViewById(R.id.custom_dialog_status_delete_title);
                TextView description = contentView.findViewById(R.id.custom_dialog_status_delete_description);
                RadioGroup radioGroup = contentView.findViewById(R.id.custom_dialog_status_delete_radiogroup);
                RadioButton onlyDayButton = contentView.findViewById(R.id.custom_dialog_status_delete_only_day);
                RadioButton setPeriodButton = contentView.findViewById(R.id.custom_dialog_status_delete_all_period);
                Button positiveButton = contentView.findViewById(R.id.custom_dialog_status_delete_btn_positive);
                Button negationButton = contentView.findViewById(R.id.custom_dialog_status_delete_btn_negative);
                title.setText(statusItemText);
                android.support.v4.media.session.d_2.F(title);
                // This reads the same statusItem.error that was checked above. The period text and
                // the radio group are filled in only when it is present.
                UserWorkingStatusException seriesException = this.statusItem.error;
                org.threeten.bp.LocalDate selectedDay = this.calendarItem;
                if (null != seriesException) {
                    org.threeten.bp.format.DateTimeFormatter defaultFormatter = org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE;
                    Object[] statusDeletePeriod = new Object[2];
                    org.threeten.bp.format.DateTimeFormatterBuilder formatterBuilder = new org.threeten.bp.format.DateTimeFormatterBuilder();
                    // Both ends of the series are formatted with the dd/MM/yyyy pattern and passed
                    // as the two format arguments of status_period_set. The day-only text is then
                    // appended and the result parsed as HTML.
                    formatterBuilder.appendPattern("dd/MM/yyyy");
                    org.threeten.bp.format.DateTimeFormatter dateFormatter = formatterBuilder.toFormatter();
                    org.threeten.bp.LocalDate statusDeleteStartDate = org.threeten.bp.LocalDate.parse(seriesException.getStartDate());
                    org.threeten.bp.LocalDate statusDeleteEndDate = org.threeten.bp.LocalDate.parse(seriesException.getEndDate());
                    statusDeletePeriod[0] = statusDeleteStartDate.format(dateFormatter);
                    statusDeletePeriod[1] = statusDeleteEndDate.format(dateFormatter);
                    String textContent = parentFragment.getResources().getString(R.string.status_delete_status_day);
                    description.setText(Html.fromHtml(
                            parentFragment.getResources().getString(R.string.status_period_set, statusDeletePeriod)
                                    + " " + textContent));
                    // Visibility 0 is View.VISIBLE. The single-day option gets the tapped day
                    // appended in parentheses and starts checked, which makes it the default
                    // choice.
                    radioGroup.setVisibility(0);
                    onlyDayButton.setText(onlyDayButton.getText() + " (" + selectedDay.format(dateFormatter) + ")");
                    onlyDayButton.setChecked(true);
                }
                // The dialog is created before the button listeners because they are given it.
                // RadioConfirmListener also receives the single-day button and the tapped day.
                AlertDialog deleteDialog = builder.create();
                positiveButton.setOnClickListener(new RadioConfirmListener(calendar, deleteDialog,
                        onlyDayButton, selectedDay, this.statusItem));
                negationButton.setOnClickListener(new DialogActionListener(0, deleteDialog));
                // The button styling calls run only after show(), and the positive button gets the
                // error color.
                deleteDialog.show();
                android.support.v4.media.session.d_2.E(
                        positiveButton, parentFragment.getResources().getColor(R.color.error), true
                );
                positiveButton.setAllCaps(true);
                android.support.v4.media.session.d_2.z(negationButton);
                negationButton.setAllCaps(true);
                // Returning here keeps the simple dialog below from opening as well.
                return;
            }
            // Only the simple dialog is guarded. Any exception while building or showing it is
            // logged under the CalendarManager tag, and no dialog appears.
            try {
                String statusDeleteText = parentFragment.getResources().getString(R.string.status_delete_status_day);
                AlertDialog.Builder statusDeleteBuilder = new AlertDialog.Builder(parentFragment.getContext(),
                        R.style.AppCompatAlertDialogStyle);
                LinearLayout statusDeleteLayout = new LinearLayout(parentFragment.getContext());
                statusDeleteLayout.setOrientation(1);
                View contentView = parentFragment.getLayoutInflater().inflate(R.layout.custom_dialog_base, null);
                statusDeleteLayout.addView(contentView);
                statusDeleteBuilder.setView(statusDeleteLayout);
                TextView statusDeleteTitleText = contentView.findViewById(R.id.txt_dialog_title);
                TextView statusDeleteDescriptionText = contentView.findViewById(R.id.txt_dialog_body);
                Button statusDeletePositiveButton = contentView.findViewById(R.id.btn_positive);
                Button statusDeleteNegationButton = contentView.findViewById(R.id.btn_negative);
                ((ConstraintLayout) contentView.findViewById(R.id.layout_check_no_show_anymore)).setVisibility(8);
                statusDeleteTitleText.setVisibility(0);
                statusDeleteTitleText.setText(statusItemText);
                android.support.v4.media.session.d_2.F(statusDeleteTitleText);
                statusDeleteDescriptionText.setText(statusDeleteText);
                AlertDialog statusDeleteDialog = statusDeleteBuilder.create();
                statusDeletePositiveButton.setVisibility(0);
                statusDeletePositiveButton.setText(parentFragment.getResources().getString(R.string.delete));
                // Confirming goes to UserStatusConfirmListener with the calendar, this dialog and
                // the entry, while the back button uses DialogActionClickListener with code 1.
                statusDeletePositiveButton.setOnClickListener(new UserStatusConfirmListener(calendar, statusDeleteDialog, this.statusItem));
                statusDeletePositiveButton.setAllCaps(true);
                statusDeleteNegationButton.setVisibility(0);
                statusDeleteNegationButton.setText(parentFragment.getResources().getString(R.string.back));
                statusDeleteNegationButton.setOnClickListener(new DialogActionClickListener(1, statusDeleteDialog));
                statusDeleteNegationButton.setAllCaps(true);
                statusDeleteDialog.show();
                // As in the series branch, the error color is applied to the delete button only
                // after show().
                int errorColor = parentFragment.getResources().getColor(R.color.error);
                android.support.v4.media.session.d_2.E(statusDeletePositiveButton, errorColor, true);
                statusDeletePositiveButton.setAllCaps(true);
                android.support.v4.media.session.d_2.z(statusDeleteNegationButton);
                statusDeleteNegationButton.setAllCaps(true);
            } catch (Exception e) {
                Log.e("CalendarManager", e.getLocalizedMessage());
            }
        }
    }
}
