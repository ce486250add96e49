/*
 * First booking form for a resource. It reads the resource name and the start and maximum end
 * instants from the fragment arguments, fills an importance spinner and a time zone spinner, and
 * prefills the date, start time and end time fields from the start instant, capping the end at the
 * maximum end. The view fields must be bound before initView dereferences them, and setTimeText
 * expects hours already expressed in timeZone.
 */
package com.selrivio.b2b.ui.fragments.bookingfromresource;

import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.holder.ActionEvent;
import app.util.BookingUtils;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.NavigationClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

import base.BaseFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class FirstFormBookingResource extends BaseFragment {
    /**
     * Pads minutes to two digits, so 7 becomes "07" and 45 stays "45".
     */
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    @BindView(R.id.booking_resource_txt_name)
    TextView txtResourceName;
    @BindView(R.id.booking_resource_button)
    Button btnAction;
    @BindView(R.id.booking_resource_spinner_timezones)
    CustomMaterialSpinner spinnerTimeZones;
    @BindView(R.id.booking_resource_spinner_importance)
    CustomMaterialSpinner spinnerImportance;
    @BindView(R.id.booking_resource_txt_date)
    EditText txtDate;
    @BindView(R.id.booking_resource_txt_start_time)
    EditText txtStartTime;
    @BindView(R.id.booking_resource_txt_end_time)
    EditText txtEndTime;
    @BindView(R.id.booking_resource_txt_title)
    EditText txtBookingTitle;
    @BindView(R.id.booking_resource_txt_description)
    EditText txtBookingDescription;
    public String resourceName;
    /**
     * Start and maximum end instants taken from the arguments. Both default to 0 when absent and
     * are turned into DateTime values in initView.
     */
    public long bookingStartDate;
    public long bookingMaxEndDate;
    public DateTimeZone timeZone;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_booking_from_resource;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        d_2.D(btnAction, true);
        String[] mSpinnerImportances = getResources().getStringArray(R.array.valuesfindslot);
        ArrayAdapter<String> importanceadapter = new ArrayAdapter<>(this.getActivity(), R.layout.spinner_item, mSpinnerImportances);
        importanceadapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerImportance.setAdapter(importanceadapter);
        // Preselects the second entry of valuesfindslot, so that array needs at least two items.
        spinnerImportance.setSelection(1);



        timeZone = DateTimeZone.getDefault();
        getArguments().getString("ARG_RESOURCE_ID", "");
        resourceName = getArguments().getString("ARG_RESOURCE_NAME", "");
        bookingStartDate = getArguments().getLong("ARG_BOOKING_START_DATE", 0L);
        bookingMaxEndDate = getArguments().getLong("ARG_BOOKING_MAX_END_DATE", 0L);

        txtResourceName.setText(resourceName);
        // Fill the time zone spinner and preselect the current zone
        ArrayList<String> timeZoneLabels = new ArrayList<>();
        // Labels and ids are kept in parallel, so spinner position i corresponds to
        // timeZoneIds.get(i). Each label is formatted against the booking start instant.
        ArrayList<String> timeZoneIds = new ArrayList<>(DateTimeZone.getProvider().getAvailableIDs());
        int selectedIndex = 0;
        for (int i = 0; i < timeZoneIds.size(); i++) {
            String id = timeZoneIds.get(i);
            timeZoneLabels.add(BookingUtils.formatTimeZone(bookingStartDate, id));
            // selectedIndex stays 0 when no id equals timeZone.g(), and if several ids matched,
            // the last one would win.
            if (id.equals(timeZone.getID())) {
                selectedIndex = i;
            }
        }
        ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(GlobalApplication.instance, R.layout.spinner_item, timeZoneLabels);
        timeZoneAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerTimeZones.setAdapter(timeZoneAdapter);
        spinnerTimeZones.setSelection(selectedIndex);
        timeZone =DateTimeZone.getDefault();
        DateTime initHour = new DateTime(bookingStartDate).withZone(timeZone);
        // The date field shows the day and month as two digits and the year as four digits,
        // separated by slashes.
        String initDate = DateTimeFormat.forPattern("dd/MM/yyyy").print(initHour);
        txtDate.setText(initDate);
        setTimeText(txtStartTime,initHour.getHourOfDay(), initHour.getMinuteOfHour());
        DateTime auxDateFinal = new DateTime(bookingMaxEndDate).withZone(timeZone);
        DateTime initEnd = initHour.withMillis(initHour.getChronology().hours().add(initHour.getMillis(), 1));
        // The end time is capped at the maximum end date
        if (initEnd.getMillis() > auxDateFinal.getMillis()) {
            initEnd = auxDateFinal;
        }
        setTimeText(txtEndTime, initEnd.getHourOfDay(), initEnd.getMinuteOfHour());
        btnAction.setOnClickListener(new NavigationClickListener(3, this));
    }

    /**
     * Writes the given hour, which is already in timeZone, then appends a
     * colon and the padded minutes, so minutes 5 appear as ":05".
     */
    public final void setTimeText(EditText text, int hours, int minutes){
        text.setText(hours +":" + twoDigitFormat.format(minutes));
    }

    @Override
    public final void onEventReceive(ActionEvent event) {

    }
}
