/*
 * Screen built around the user's fixed parking slot, with a give-up button, a start date field, a
 * repeat field and a cancel menu option. initView reads the stored slot, starts with an empty date
 * selection and then calls setupViews. setupViews shows the slot name and calls
 * loadBuildingAndTimezone to find the slot's building and time zone. Only after that does it
 * compute startDate, so the date uses the building's zone rather than the UTC default. The click
 * listeners are handed this fragment, which keeps its state in public fields, and events return
 * through onEventReceive.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnItemSelected;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.squareup.timessquare.CalendarPickerView;

import base.BaseFragment;
import app.holder.ActionEvent;
import app.util.BookingUtils;
import app.util.TimeOfDay;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CessionSlotFragment extends BaseFragment {

    @BindView(R.id.wrapper)
    View mView;
    @BindView(R.id.booking_fragment_toolbar)
    Toolbar toolbar;
    @BindView(R.id.booking_fragment_title)
    TextView fragmentTitle;
    @BindView(R.id.timezoneView)
    TextView timezoneView;
    @BindView(R.id.textviewzonahoraria)
    TextView timezoneViewZona;
    @BindView(R.id.txtrepeatView)
    EditText repeatView;
    @BindView(R.id.txt_slot)
    TextView txtSlot;
    @BindView(R.id.txtdateView)
    EditText fechaInicio;
    @BindView(R.id.spinnerschedulefilter)
    CustomMaterialSpinner scheduleFilter;

    @BindView(R.id.btn_giveup)
    Button btnGiveUp;

    @BindView(R.id.repeatlayout)
    LinearLayout repeatlayout;

    /**
     * Loaded in initView; when it or its parking slot is null, setupViews and
     * loadBuildingAndTimezone skip all slot-dependent work.
     */
    public FixedParkingSlot fixedParkingSlot;
    /**
     * Dates chosen for repetition; while this list is empty, initView and onResume keep the repeat
     * field blank.
     */
    public List selectedDates;
    public final int maxRepeatDays = 365;
    /**
     * Set by setupViews from the current time using timeZone; endDate starts as the same instant.
     */
    public DateTime startDate;
    public DateTime endDate;
    /**
     * Stays UTC until loadBuildingAndTimezone matches the slot's building and replaces it with
     * that building's zone.
     */
    public DateTimeZone timeZone = DateTimeZone.UTC;
    public CalendarPickerView calendarPicker;
    /**
     * Building matched for the slot; while null, the time zone labels in setupViews are left as
     * they are.
     */
    public Building building;
    /**
     * Closed by onEventReceive for event ids 9001 and 9002.
     */
    public AlertDialog dialog;

    public CessionSlotFragment() {
    }

    /**
     * Two-step lookup: the floor whose id equals the slot's floor id gives a building id, then the
     * first building with that id sets building and timeZone. Without
     * GlobalApplication.userResources only the spinner adapter is rebuilt.
     */
    public final void loadBuildingAndTimezone() {

        if (fixedParkingSlot != null && fixedParkingSlot.getParkingSlot() != null) {
            List<String> buildings = new ArrayList<>();
            String idbuilding = "";
            if (GlobalApplication.userResources != null) {
                UserResources userResources = GlobalApplication.userResources;
                List<Floor> listfloors = userResources.getFloors();
                // A floor that matches the id but has no building is passed over, and the search
                // continues with the next floor.
                for (Floor item : listfloors) {
                    if (item.getId().equals(fixedParkingSlot.getParkingSlot().getFloor().getId()) && item.getBuilding() != null) {
                        idbuilding = item.getBuilding().getId();
                        break;
                    }
                }
                List<Building> listbuildinErp;
                listbuildinErp = userResources.getBuildingsWithParkingFloors();
                // Only buildings returned by getBuildingsWithParkingFloors are searched, and
                // assignment happens only on an id match; otherwise building and timeZone keep
                // their earlier values.
                for (Building building : listbuildinErp) {
                    if (building == null) {
                        continue;
                    }
                    if (building.getId().equals(idbuilding)) {
                        this.building = building;
                        // Joda's forID throws IllegalArgumentException for an unrecognised zone
                        // id, so the building's timezone string has to be a valid zone id.
                        timeZone = DateTimeZone.forID(this.building.getTimezone());
                        this.building.getParkingRule().getScheduleTypesOptions(startDate, false);
                        break;
                    }
                }
            }
            // A new adapter replaces the previous one on every call; spinner_item renders the
            // closed spinner and simple_spinner_dropdown_item renders the open list.
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(),
                    R.layout.spinner_item);

            spinnerAdapter.addAll(buildings);
            spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            scheduleFilter.setAdapter(spinnerAdapter);
        }
    }

    /**
     * Runs from initView and again for event id 1; each run attaches new listeners and resets the
     * start date to the current time.
     */
    public final void setupViews() {
        ((MainActivity) getActivity()).hideBottomBarIfVisible();
        // Clickable but not focusable, with no cursor or long press, so a tap goes to the click
        // listener instead of starting text entry; the same applies to fechaInicio below.
        repeatView.setClickable(true);
        repeatView.setFocusable(false);
        repeatView.setActivated(false);
        repeatView.setCursorVisible(false);
        repeatView.setLongClickable(false);

        fechaInicio.setClickable(true);
        fechaInicio.setFocusable(false);
        fechaInicio.setActivated(false);
        fechaInicio.setCursorVisible(false);
        fechaInicio.setLongClickable(false);
        if (fixedParkingSlot != null && fixedParkingSlot.getParkingSlot() != null) {
            txtSlot.setText(fixedParkingSlot.getParkingSlot().getName());
        }
        // Has to run before startDate is built below, because this call is where timeZone may
        // change from UTC to the building's zone.
        loadBuildingAndTimezone();
        // Each listener receives this fragment and a distinct int: 1 for the give-up button, 0 for
        // the start date, 3 for the repeat field.
        btnGiveUp.setOnClickListener(new FragmentActionClickListener(this, 1));
        fechaInicio.setOnClickListener(new FragmentClickAction(this, 0));

        if (this.building != null) {
            timezoneView.setText(BookingUtils.getZoneLabelNow(this.building.getTimezone()));
            timezoneViewZona.setText(this.getContext().getResources().getString(R.string.texto_zona_horaria_edificio, BookingUtils.getZoneLabelNow(this.building.getTimezone())));
            timezoneViewZona.invalidate();
        }

        // This overwrites the UTC-based text that initView put in fechaInicio, now using the
        // resolved timeZone.
        startDate = new DateTime(new DateTime()).withZone(timeZone);
        endDate = startDate;
        fechaInicio.setText(BookingUtils.formatDefaultDate(startDate));

        repeatView.setOnClickListener(new FragmentClickListener3(this, 3));

        updateScheduleLabel();
    }

    @OnItemSelected(R.id.spinnerschedulefilter)
    public void spinnerRoomSizeViewOnItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    public final void updateScheduleLabel() {
        if (building != null && building.getParkingRule() != null) {
            DateTime now = new DateTime(DateTimeZone.UTC);
            GlobalApplication.isSameDay(startDate.getMillis(), now.getMillis(), timeZone);

            String text;
            // With timeOfDay fixed at ALL_DAY, the switch reaches its default branch and picks
            // horarios_parking_allday.
            TimeOfDay timeOfDay = TimeOfDay.ALL_DAY;
            if (timeOfDay != null) {
                switch (timeOfDay) {
                    case MORNING:
                        text = getContext().getResources().getString(R.string.horarios_parking_morning);
                        break;
                    case AFTERNOON:
                        text = getContext().getResources().getString(R.string.horarios_parking_afternoon);
                        break;
                    default:
                        text = getContext().getResources().getString(R.string.horarios_parking_allday);
                        break;
                }
            } else {
                text = "";
            }
            throw new NullPointerException();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cession_parking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        LocationType currentLocationType = new LocationType("3");
        List<Floor> currentFloors = new ArrayList<>();
        selectedDates = new ArrayList<>();
        // Stored value under key USERFIXEDPARKINGSLOT, cast to FixedParkingSlot; a stored object
        // of another type fails with ClassCastException.
        fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);

        android.support.v4.media.session.d_2.D(btnGiveUp, true);
        android.support.v4.media.session.d_2.F(fragmentTitle);
        // Preliminary text based on the UTC default; setupViews replaces it once the building's
        // zone is known.
        fechaInicio.setText(BookingUtils.formatDefaultDate(new DateTime().withZone(timeZone)));

        // selectedDates was just created empty, so the repeat field is always cleared at this
        // point.
        if (selectedDates.size() < 1) {
            repeatView.setText("");
        }
        if (selectedDates != null && repeatView != null) {
            if (selectedDates.size() < 1) {
                repeatView.setText("");
            }
        }
        // Runs last so that the bound views, fixedParkingSlot and selectedDates are ready before
        // use.
        setupViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The confirmation is cancelable and tagged with event id 9001, which is the id
            // onEventReceive answers by dismissing dialog.
            case R.id.cancel_cession_option:
                ErrorDialogConfig infoDialogConfig = new ErrorDialogConfig();
                infoDialogConfig.cancelable = true;
                infoDialogConfig.message = getResources().getString(R.string.cancel_cession_question);
                infoDialogConfig.iconRes = 9001;
                showDialogOnUiThread(infoDialogConfig);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Every resume sends a focused accessibility event from the wrapper view.
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // Applies initView's rule again: with no dates selected, the repeat field is blank after
        // every resume.
        if (selectedDates != null && repeatView != null) {
            if (selectedDates.size() < 1) {
                repeatView.setText("");
            }
        }
    }

    @Override
    public void onEventReceive(ActionEvent mActionEvent) {
        // Id 1 reruns setupViews, which resets labels, listeners and the start date; 9001 and 9002
        // both dismiss dialog, and other ids are ignored.
        switch (mActionEvent.id) {
            case 1:
                setupViews();
                break;
            case 9001:
                dialog.dismiss();
                break;
            case 9002:
                dialog.dismiss();
                break;
        }
    }
}
