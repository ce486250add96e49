/*
 * Runs a booking search form for desks, spaces and other resource categories. It keeps the chosen
 * category, subcategory, location chain, dates, times and filters in fields, and turns them into
 * availability queries or booking requests sent through apiService. initView fills the lists in a
 * fixed order (subcategories, countries, buildings or region layouts, the category spinner,
 * floors, then dates) while initializing is true, so handlers do not clear state during setup.
 * Location text-change handlers cascade country, region, city, building and floor, and each one
 * rebuilds the next list and rechecks which layouts and the search button are enabled.
 * searchAvailability first writes the form under FREE_LOCATIONS_* keys with d_2.b, then reads
 * those keys back through d_2.a.get to build the request for the active mode.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import base.BookingBaseFragment;
import app.booking.ResourceInfo;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import app.holder.ActionEvent;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import app.util.BookingUtils;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpace;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.checkspaceavailability.request.BookingAvailability;
import com.selrivio.b2b.data.models.checkspaceavailability.response.Result;
import com.selrivio.b2b.data.models.createautomaticbooking.request.AutomaticBookingRequest;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource;
import com.selrivio.b2b.data.models.createstandardbooking.request.StandardBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.Body;
import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.StandarSpaceBooking;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.request.FreeSpacesByBuildingRequest;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;
import com.selrivio.b2b.data.models.getfreespacesbyfloors.request.FreeSpacesByFloorsRequest;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.City;
import com.selrivio.b2b.data.models.userresources.response.Country;
import com.selrivio.b2b.data.models.userresources.response.County;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter;
import com.selrivio.b2b.ui.adapters.DialogCloseClickListener;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CalendarDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.ISOChronology;

import retrofit2.Call;

/**
 * The form state lives in public fields, because the listener, dialog and callback classes are
 * built with a reference to this fragment. The static helpers take the fragment as an explicit
 * parameter instead of using this. Hours and minutes are stored as read in the DateTimeZone.d
 * zone, alongside start and end millis. They are turned into building-local values only for
 * display and for the pickers, through toLocalHour.
 */
public class BookingFragment extends BookingBaseFragment {
    /**
     * Shared two-digit pattern used for the minutes part of the duration label, so 5 minutes is
     * shown as 05 in updateDurationText.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("00");
    /**
     * JSON of CheckableAttendee entries read from the attendeelist argument. newInstance always
     * stores an empty string there, and postSpaceBooking parses this value into internal and
     * external attendees.
     */
    public String attendeeListJson;
    /**
     * Attendees parsed from the request-100 fragment result. They are stored under
     * FREE_LOCATIONS_ATTENDEES for spaces and serialised back to JSON when a results screen is
     * opened.
     */
    public ArrayList attendees;
    public Building preselectedBuilding;
    public int preselectedCapacity;
    public ArrayList categoryTypes;
    public ArrayList subcategoryTypes;
    /**
     * Extra dates booked alongside the start date, as java.util.Date values. Its size plus one is
     * the number of booked days used by the attendee and repetition limits. setDateFields clears
     * it whenever the date changes outside initialization.
     */
    public ArrayList repeatDates;
    /**
     * Non-working days of the selected building, held as org.threeten.bp.LocalDate values. It stays null until a
     * building's dates are loaded, and openDatePicker uses that null to decide whether to fetch
     * them before showing the calendar.
     */
    public ArrayList excludedDates;
    public LocationType locationType;
    public LocationType subcategoryType;
    public Subcategory subcategory;
    public ArrayList featureOptions;
    public ArrayList selectedFeatures;
    public ArrayList countries;
    public ArrayList selectedCountries;
    public ArrayList regions;
    public ArrayList selectedRegions;
    public ArrayList cities;
    @BindView(R.id.btnbook)
    Button btnBook;
    public ArrayList selectedCities;
    @BindView(R.id.cardview_checkin_mandatory)
    LinearLayout cardViewCheckInMandatory;
    @BindView(R.id.cardview_checkin_optional)
    LinearLayout cardViewCheckInOptional;
    @BindView(R.id.cardview_checkin_sin)
    LinearLayout cardViewCheckInWithout;
    @BindView(R.id.cardview_filters_applied)
    CardView cardViewFiltersApplied;
    @BindView(R.id.cardview_info_date_blocked)
    CardView cardViewInfoDateBlocked;
    @BindView(R.id.booking_category_layout)
    LinearLayout categoryLayout;
    @BindView(R.id.checkAvailabilityView)
    MaterialButton checkAvailabilityView;
    @BindView(R.id.checkin_optional_layout)
    View checkInOptionalLayout;
    @BindView(R.id.myCoordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    public ArrayList buildings;
    public ArrayList selectedBuildings;
    @BindView(R.id.txtEndTimeView)
    TextView endTimeView;
    public ArrayList floors;
    @BindView(R.id.txtdateView)
    TextView fechaInicio;
    public ArrayList selectedFloors;
    @BindView(R.id.layout_header)
    CardView header;
    @BindView(R.id.imageView_city)
    ImageView iconSelectCity;
    /**
     * startDateMillis as it stood at the end of initView. onSwitchChangeDates restores it before
     * reloading the date fields.
     */
    public long savedStartDate;
    @BindView(R.id.layout_attendees)
    ConstraintLayout layoutAttendees;
    @BindView(R.id.attendees_number_minus_layout)
    ConstraintLayout layoutAttendeesMinus;
    @BindView(R.id.layout_attendees_number)
    ConstraintLayout layoutAttendeesNumberSelector;
    @BindView(R.id.attendees_number_plus_layout)
    ConstraintLayout layoutAttendeesPlus;
    @BindView(R.id.layout_automatic_booking)
    LinearLayout layoutAutomaticBooking;
    @BindView(R.id.buildinglayout)
    ConstraintLayout layoutBuilding;
    @BindView(R.id.layout_city)
    ConstraintLayout layoutCity;
    @BindView(R.id.layout_country)
    ConstraintLayout layoutCountry;
    @BindView(R.id.layout_description_booking)
    ConstraintLayout layoutDescription;
    @BindView(R.id.layoutduracion)
    ConstraintLayout layoutDuracion;
    @BindView(R.id.layout_floor)
    ConstraintLayout layoutFloor;
    @BindView(R.id.layout_more_filters)
    ConstraintLayout layoutMoreFilters;
    @BindView(R.id.layout_more_filters_button)
    ConstraintLayout layoutMoreFiltersButton;
    @BindView(R.id.layout_switch_create_online_meeting)
    LinearLayout layoutOnlineMeeting;
    @BindView(R.id.layout_range_dates)
    ConstraintLayout layoutRangoFechas;
    @BindView(R.id.layout_range_end)
    ConstraintLayout layoutRangoHoraFin;
    @BindView(R.id.layout_range_begin)
    ConstraintLayout layoutRangoHoraInicio;
    @BindView(R.id.layoutrangohoras)
    LinearLayout layoutRangoHoras;
    @BindView(R.id.layout_region)
    ConstraintLayout layoutRegion;
    @BindView(R.id.layoutstardate)
    ConstraintLayout layoutStartDate;
    @BindView(R.id.layout_subcategory)
    ConstraintLayout layoutSubcategory;
    @BindView(R.id.layoutsubjectBooking)
    ConstraintLayout layoutSubjectBooking;
    @BindView(R.id.layout_switch_all_day_booking)
    LinearLayout layoutSwitchAllDay;
    @BindView(R.id.layout_switch_rango_fechas)
    LinearLayout layoutSwitchRangoFechas;
    @BindView(R.id.layout_horas)
    LinearLayout layoutTermina;
    @BindView(R.id.layout_time_zone)
    LinearLayout layoutTimeZone;
    /**
     * Readable summary of a single-day search, built by buildBookingDays and passed to the results
     * screens. It is only rebuilt when no repeat dates are shown.
     */
    public String rangeDescription;
    @BindView(R.id.wrapper)
    View mView;
    /**
     * Filled from string arrays in initView. buildBookingDays indexes both arrays one-based, hence
     * the -1 there.
     */
    public String[] weekdayNames;
    public String[] monthNames;
    public MapCoordinates preselectedCoordinates;
    /**
     * Zone of the selected building, or the default zone until a single building is chosen. Every
     * time shown to the user passes through it via toLocalHour.
     */
    public DateTimeZone timeZone;
    /**
     * First and last day of the date-range search, used only on the find-slot path of
     * searchAvailability together with the stored hour and minute fields.
     */
    public long rangeStartMillis;
    public ModulesOrganization organizationModules;
    public long rangeEndMillis;
    @BindView(R.id.rangohorafin)
    TextView rangoHoraFin;
    @BindView(R.id.rangohorainicio)
    TextView rangoHoraInicio;
    @BindView(R.id.repeatlayout)
    ConstraintLayout repeatLayout;
    @BindView(R.id.txtrepeatView)
    TextView repeatView;
    @BindView(R.id.spinnercategories)
    CustomMaterialSpinner spinnerCategories;
    @BindView(R.id.spinnertimezones)
    CustomMaterialSpinner spinnerTimeZones;
    @BindView(R.id.txtstartTimeView)
    TextView startTimeView;
    @BindView(R.id.switch_all_day_booking)
    SwitchPlus switchAllDay;
    @BindView(R.id.switch_automatic_booking)
    SwitchPlus switchAutomaticBooking;
    @BindView(R.id.switch_buscar_rango_fechas)
    SwitchPlus switchDateRange;
    @BindView(R.id.switch_create_online_meeting)
    SwitchPlus switchOnlineMeeting;
    @BindView(R.id.booking_text_subcategory)
    TextView textSubcategoria;
    @BindView(R.id.layout_booking_title)
    ConstraintLayout titleLayout;
    @BindView(R.id.booking_fragment_title)
    TextView titleTextView;
    @BindView(R.id.booking_fragment_toolbar)
    Toolbar toolbar;
    @BindView(R.id.attendees_number_text)
    TextView txtAttendeesNumber;
    @BindView(R.id.txt_attendees_view)
    TextView txtAttendeesView;
    @BindView(R.id.txt_building_view)
    TextView txtBuildingView;
    @BindView(R.id.txt_checkin_option_mandatory)
    TextView txtCheckInOptionMandatory;
    @BindView(R.id.txt_checkin_option_optional)
    TextView txtCheckInOptionOptional;
    @BindView(R.id.txt_checkin_option_without)
    TextView txtCheckInOptionWithout;
    @BindView(R.id.checkintypes)
    TextView txtCheckInTitle;
    @BindView(R.id.txt_city_view)
    TextView txtCityView;
    @BindView(R.id.txt_city_view_preselected)
    TextView txtCityView_preselected;
    @BindView(R.id.txt_country_view)
    TextView txtCountryView;
    @BindView(R.id.txt_schedule_booking_title)
    TextView txtDateBookingTitle;
    @BindView(R.id.text_desc_all_day_booking)
    TextView txtDescSwitchAllDayBooking;
    @BindView(R.id.text_description_checkin)
    TextView txtDescriptionCheckIn;
    @BindView(R.id.txtdescriptionView)
    TextView txtDescriptionView;
    @BindView(R.id.txt_detail_booking_title)
    TextView txtDetailBookingTitle;
    @BindView(R.id.txtDurationView)
    TextView txtDurationView;
    @BindView(R.id.txt_filters_applied)
    TextView txtFiltersApplied;
    @BindView(R.id.txt_floor_view)
    TextView txtFloorView;
    @BindView(R.id.txt_info_date_blocked)
    TextView txtInfoDateBlocked;
    @BindView(R.id.txt_location_booking_title)
    TextView txtLocationTitle;
    @BindView(R.id.txt_max_number)
    TextView txtMaxNumberRepetition;
    @BindView(R.id.txt_more_filters)
    TextView txtMoreFiltersTitle;
    @BindView(R.id.txt_range_dates)
    TextView txtRangeDates;
    @BindView(R.id.txt_region_view)
    TextView txtRegionView;
    @BindView(R.id.txt_subcategory_view)
    TextView txtSubcategory;
    @BindView(R.id.txtsubjectView)
    EditText txtSubjectView;
    @BindView(R.id.textozonahoraria)
    TextView txtTimeZone;
    @BindView(R.id.textozonahoraria_rango_horas)
    TextView txtTimeZoneRango;
    public ArrayList slotDurations;
    /**
     * Holds one of TRADITIONAL_BOOKING, MANAGED_BOOKING, AUTOMATIC_BOOKING or
     * PRESELECTED_RESOURCE_BOOKING and is compared as a string throughout. initView replaces it
     * with the EXTRA_BOOKING_MODE argument, keeping TRADITIONAL_BOOKING when the argument is
     * absent.
     */
    public String bookingMode = "TRADITIONAL_BOOKING";
    /**
     * Resource shown in the info dialog. In preselected mode initView builds it from stored
     * values, as a FreeSpace for the SPACE category and as a FreeWorkstation otherwise, and later
     * casts rely on that choice.
     */
    public ResourceInfo resource = null;
    /**
     * Free resources offered for manual selection when an automatic or workstation search finds
     * none to book (BookingResponseRunnable, BookingUpdateRunnable); null until a search keeps some.
     */
    public ArrayList availableResources;
    /**
     * Capacity filter. Any value above 0 counts as one applied filter in the badge, and it is
     * saved as FREE_LOCATIONS_CAPACITY.
     */
    public int attendeeStep = 0;
    public final Handler handler = new Handler();
    public boolean refreshPending = false;
    public boolean updatePending = false;
    /**
     * Booking start and end instants. A value of 0 means not set yet; restoreDateTimePreferences
     * then falls back to now or to the other instant.
     */
    public long startDateMillis = 0L;
    public long endDateMillis = 0L;
    /**
     * Start and end hour and minute as read in the DateTimeZone.d zone, with -1 meaning unset.
     * setTimeText ignores negative values, so an unset field leaves its label untouched.
     */
    public int startHour = -1;
    public int startMinute = -1;
    public int endHour = -1;
    public int endMinute = -1;
    /**
     * Minimum meeting length for the date-range search. It is set by updateDurationText and
     * enforced when the range start or end time is picked.
     */
    public long durationMillis = 0L;
    /**
     * Id of the building whose non-working days were last requested. onTextBuildingChanged uses it
     * to avoid fetching them again for the same building.
     */
    public String buildingFilterId = "";
    /**
     * noCost and maxCostPerHour feed maxCostPerHourValue, where noCost takes priority and yields
     * 0.
     */
    public boolean noCost = false;
    public Double maxCostPerHour = 0.0;
    public boolean hasReservables = false;
    public String checkInOption = "";
    public boolean dateRangeEnabled = false;
    public boolean allDay = false;
    public int attendeeCount = 1;
    /**
     * Set by the first reloadLocationInfo. Later calls without force then leave the dates alone.
     */
    public boolean datesInitialized = false;
    /**
     * Step of the time pickers and default gap between start and end: 15 minutes, or 30 when the
     * chosen subcategory uses shifts.
     */
    public int slotMinutes = 15;
    /**
     * True while initView runs. During that time repeatDates is not cleared, the repeat text is
     * not refreshed, and selectSubcategory does not reload dates; initView does that itself at the
     * end.
     */
    public boolean initializing = false;
    public String preselectedResourceId = "";
    public String preselectedResourceName = "";
    public String preselectedResourceCategory = "";
    public String preselectedResourceSubcategory = "";
    public Boolean preselectedAllDay = Boolean.FALSE;
    public boolean hasShifts = false;
    /**
     * Earliest start of the preselected resource, read from PRESELECTED_RESOURCE_START_LIMIT. The
     * stored value is a string and is parsed as a long.
     */
    public long minStartMillis = 0L;
    /**
     * Advance-booking limit of the preselected resource, used by showCalendar only when the global
     * limit for the category is 0.
     */
    public int maxAdvanceDays = 0;
    public String preselectedEmail = "";
    public String description = "";
    public Floor preselectedFloor = null;
    public UserResources userResources = null;
    public UserInfo userInfo = null;
    /**
     * While true, onTextBuildingChanged and onTextCityChanged return without reloading anything.
     */
    public boolean updatingLocations = false;

    /**
     * Lowers attendeeCount by one but never below 1. It then redraws the number, refreshes the
     * plus and minus controls, and announces the new value for accessibility.
     */
    public static void decrementAttendees(BookingFragment fragment) {
        int count = fragment.attendeeCount;
        if (count > 1) {
            int i = fragment.attendeeCount = count - 1;
            fragment.txtAttendeesNumber.setText(String.valueOf(i));
            fragment.updateAttendeeButtons();
            fragment.txtAttendeesNumber.announceForAccessibility(String.valueOf(fragment.attendeeCount));
        }
    }

    /**
     * Picks the explanation under the check-in cards from checkInOption. The ORGANIZER type gets
     * the mandatory text, while OPTIONAL and every other value get the default text. Gravity and
     * setLabelFor change with the option, so the text sits under, and is announced with, the card
     * that matches it.
     */
    public static void updateCheckInDescription(BookingFragment fragment) {
        if (Objects.equals(fragment.checkInOption, SupervisedBookingInfo.AccessControlType.ORGANIZER.getType())) {
            fragment.txtDescriptionCheckIn.setText(fragment.getResources()
                    .getString(R.string.info_check_in_option_mandatory));
            fragment.txtDescriptionCheckIn.setGravity(8388611);
            fragment.txtDescriptionCheckIn.setLabelFor(R.id.cardview_checkin_mandatory);
            return;
        }
        if (Objects.equals(fragment.checkInOption, SupervisedBookingInfo.AccessControlType.OPTIONAL.getType())) {
            fragment.txtDescriptionCheckIn.setText(fragment.getResources()
                    .getString(R.string.info_check_in_option_default));
            fragment.txtDescriptionCheckIn.setGravity(17);
            fragment.txtDescriptionCheckIn.setLabelFor(R.id.cardview_checkin_optional);
            return;
        }
        fragment.txtDescriptionCheckIn.setText(fragment.getResources()
                .getString(R.string.info_check_in_option_default));
        fragment.txtDescriptionCheckIn.setGravity(8388613);
        fragment.txtDescriptionCheckIn.setLabelFor(R.id.cardview_checkin_sin);
    }

    /**
     * Speaks the word for selected and then the current description. updateCheckInDescription must
     * run first so that the second announcement carries the new text.
     */
    public static void announceLayout(BookingFragment fragment, LinearLayout layout) {
        layout.announceForAccessibility(fragment.getResources().getString(R.string.selected));
        layout.announceForAccessibility(fragment.txtDescriptionCheckIn.getText());
    }

    /**
     * Applies a time chosen in the picker to the view it was opened from. Only four views are
     * handled: the single-day start and end labels and the range start and end labels; any other
     * id does nothing. openTimePicker opened the picker with building-local values. The values
     * kept here are read back from DateTimeZone.d-zone DateTimes into the start and end hour and
     * minute fields.
     */
    public static void onTimePicked(BookingFragment fragment, View view, int hour, int minute) {
        if (view.getId() == R.id.txtstartTimeView
                || view.getId() == R.id.txtEndTimeView
                || view.getId() == R.id.rangohorainicio
                || view.getId() == R.id.rangohorafin) {
            int newHour;
            int newMinute;
            if (view.getId() == R.id.txtstartTimeView) {
                // time is the start day with the picked hour and minute, built on timeZone.
                // utcTime is time passed through R(utc), and its n() and p() become the new
                // startHour and startMinute.
                DateTime time = new DateTime(fragment.timeZone).withMillis(fragment.startDateMillis).withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(0);
                DateTimeZone utc = DateTimeZone.UTC;
                DateTime utcTime = time.withZone(utc);
                newHour = utcTime.getHourOfDay();
                newMinute = utcTime.getMinuteOfHour();
                DateTime endTime = new DateTime(fragment.timeZone).withMillis(fragment.endDateMillis);
                fragment.startHour = newHour;
                fragment.startMinute = newMinute;
                // keepEnd is 0 only when all four tests hold: time.n() is not 23, time.p() is not
                // 45, and both endTime.n() and endTime.p() are 0. A 0 sends control to the else-if
                // branch below, which resets the end one slot after the new start.
                int keepEnd = time.getHourOfDay() != 23 && time.getMinuteOfHour() != 45 && endTime.getHourOfDay() == 0 && endTime.getMinuteOfHour() == 0 ? 0 : 1;
                // In shift mode the previous end is dropped, so the check that follows compares
                // utcTime with 0 instead of with the old end.
                if (fragment.hasShifts) {
                    fragment.endDateMillis = 0L;
                }
                // When utcTime.d(endDateMillis) is false, the end labels and fields are reset to
                // one slot after the new start. The end instant is then moved onto the date taken
                // from utcTime.E(), keeping the new endHour and endMinute.
                if (!utcTime.isBefore(fragment.endDateMillis)) {
                    fragment.setEndTimeDefault(fragment.endTimeView, newHour, newMinute);
                    DateTime end = new DateTime(utc).withMillis(fragment.endDateMillis);
                    LocalDate date = utcTime.toLocalDate();
                    fragment.endDateMillis = end.withDate(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).withHourOfDay(fragment.endHour)
                            .withMinuteOfHour(fragment.endMinute).getMillis();
                } else if (keepEnd == 0) {
                    fragment.setEndTimeDefault(fragment.endTimeView, newHour, newMinute);
                    fragment.endDateMillis = new DateTime(utc).withMillis(fragment.endDateMillis).minusDays(1).getMillis();
                }
                // The stored start is rebuilt from time with newHour and newMinute. It is written
                // after the end handling, which works only from endDateMillis and the new hour and
                // minute.
                fragment.startDateMillis = time.withZone(utc).withHourOfDay(newHour).withMinuteOfHour(newMinute).withSecondOfMinute(0).getMillis();
            } else if (view.getId() == R.id.rangohorainicio) {
                DateTime time = new DateTime(fragment.startDateMillis).withZone(fragment.timeZone).withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0);
                DateTimeZone utc = DateTimeZone.UTC;
                DateTime utcTime = time.withZone(utc);
                newHour = utcTime.getHourOfDay();
                newMinute = utcTime.getMinuteOfHour();
                fragment.startHour = newHour;
                fragment.startMinute = newMinute;
                if (new DateTime(utc).withHourOfDay(fragment.endHour).withMinuteOfHour(fragment.endMinute).withSecondOfMinute(0).withMillisOfSecond(0).withZone(fragment.timeZone).getMillis()
                        - time.getMillis() < fragment.durationMillis) {
                    DateTime end = new DateTime(fragment.timeZone).withMillis(time.getMillis() + fragment.durationMillis);
                    int endHour = end.withZone(utc).getHourOfDay();
                    int endMinute = end.withZone(utc).getMinuteOfHour() - 15;
                    fragment.setEndTimeDefault(fragment.rangoHoraFin, endHour, endMinute);
                }
                // Only with the date-range switch on does the range start also move
                // startDateMillis; otherwise only startHour and startMinute change.
                if (fragment.dateRangeEnabled) {
                    fragment.startDateMillis = time.withZone(utc).withMillis(fragment.startDateMillis).withHourOfDay(newHour).withMinuteOfHour(newMinute).withSecondOfMinute(0).withMillisOfSecond(0)
                            .getMillis();
                }
            } else {
                // The end views start from 0 here and get their real values in the end branches
                // below.
                newHour = 0;
                newMinute = 0;
            }
            // Single-day end. If the range switch is off, the picked time is not 00:00, and Days.e
            // between the start and end dates gives 1 or more, time.v() is used instead of time
            // before the fields are read.
            if (view.getId() == R.id.txtEndTimeView) {
                DateTime time = new DateTime(fragment.endDateMillis).withZone(fragment.timeZone).withHourOfDay(hour).withMinuteOfHour(minute);
                DateTime start = new DateTime(fragment.startDateMillis).withZone(fragment.timeZone).withSecondOfMinute(0);
                DateTime utcTime = (!fragment.dateRangeEnabled && (hour != 0 || minute != 0)
                        && Days.daysBetween(start.toLocalDate(), time.toLocalDate()).getDays() >= 1 ? time.minusDays(1) : time).withZone(DateTimeZone.UTC);
                newHour = utcTime.getHourOfDay();
                newMinute = utcTime.getMinuteOfHour();
                // The picked end is stored in endHour and endMinute only when
                // utcTime.d(startDateMillis) is false and utcTime is not exactly the start. In
                // every other case the previous end fields are written back, so an end equal to
                // the start is never stored from here.
                if (!utcTime.isBefore(fragment.startDateMillis)) {
                    long startMillis = fragment.startDateMillis;
                    if (utcTime.getMillis() != startMillis) {
                        fragment.endHour = newHour;
                        fragment.endMinute = newMinute;
                    } else {
                        newHour = fragment.endHour;
                        newMinute = fragment.endMinute;
                    }
                } else {
                    newHour = fragment.endHour;
                    newMinute = fragment.endMinute;
                }
                fragment.endDateMillis = utcTime.withHourOfDay(newHour).withMinuteOfHour(newMinute).withSecondOfMinute(0).withMillisOfSecond(0).getMillis();
            } else if (view.getId() == R.id.rangohorafin) {
                DateTime time = new DateTime(fragment.startDateMillis, fragment.timeZone).withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0);
                DateTimeZone utc = DateTimeZone.UTC;
                DateTime utcTime = time.withZone(utc);
                newHour = utcTime.getHourOfDay();
                newMinute = utcTime.getMinuteOfHour();
                BaseDateTime start = new DateTime(utc).withMillis(fragment.startDateMillis).withHourOfDay(fragment.startHour)
                        .withMinuteOfHour(fragment.startMinute).withSecondOfMinute(0).withMillisOfSecond(0);
                if (utcTime.getMillis() - start.getMillis() < fragment.durationMillis) {
                    newHour = fragment.endHour;
                    newMinute = fragment.endMinute;
                } else {
                    fragment.endHour = newHour;
                    fragment.endMinute = newMinute;
                }
                // endDateMillis follows the picked local time only in date-range mode.
                if (fragment.dateRangeEnabled) {
                    fragment.endDateMillis = new DateTime(fragment.endDateMillis, fragment.timeZone).withHourOfDay(hour).withMinuteOfHour(minute)
                            .withSecondOfMinute(0).withMillisOfSecond(0).getMillis();
                }
            }
            // The label shows newHour and newMinute, which may be the previous end rather than the
            // value just picked when the pick was refused above.
            fragment.ensureAdapterBase();
            fragment.setTimeText(view, newHour, newMinute);
            if (view.getId() != R.id.txtstartTimeView
                    && view.getId() != R.id.txtEndTimeView) {
                int localHour = fragment.toLocalHour(fragment.endHour);
                int localMinute = fragment.endMinute;
                Calendar instance = Calendar.getInstance();
                instance.set(0, -1, 0);
                instance.setTimeZone(fragment.timeZone.toTimeZone());
                new DateTime(fragment.endDateMillis).withZone(fragment.timeZone);
                if (localHour == 0 && localMinute == 0) {
                    instance.add(5, 1);
                    return;
                }
            } else {
                int localHour = fragment.toLocalHour(fragment.endHour);
                int localMinute = fragment.endMinute;
                Calendar instance = Calendar.getInstance();
                instance.set(0, -1, 0);
                instance.setTimeZone(fragment.timeZone.toTimeZone());
                new DateTime(fragment.endDateMillis).withZone(fragment.timeZone);
                if (localHour == 0 && localMinute == 0) {
                    instance.add(5, 1);
                }
            }
        }
    }

    /**
     * Runs ErrorPanelUpdater with code 6 on the UI thread. The Thread object only serves as a
     * Runnable, so its run method executes on the UI thread and no new thread is started.
     * getActivity() must be non-null here, because unlike showLoadingOnUiThread nothing catches an
     * exception.
     */
    public static void refreshOnUiThread(BookingFragment fragment) {
        fragment.getActivity().runOnUiThread(new Thread(new DeferredFragmentAction(6, fragment)));
    }

    /**
     * Same pattern with FragmentUpdateTask2 and code 6: it is run on the UI thread, not started as
     * a new thread.
     */
    public static void refreshFloorsOnUiThread(BookingFragment fragment) {
        fragment.getActivity().runOnUiThread(new Thread(new ViewUpdateRunnable(6, fragment)));
    }

    /**
     * Raises attendeeCount only while two limits allow it. First, the count must stay below
     * maxAttendeesForRepetitions for the number of dates, which is the repeat dates plus the start
     * date. Second, when maxRepetitionsForAttendees(count) is not 0, the repeat count must be
     * below it; 0 means there is no repetition cap. Example: with 2 repeat dates the attendee
     * limit is looked up for 3 dates.
     */
    public static void incrementAttendees(BookingFragment fragment) {
        if (fragment.attendeeCount < GlobalApplication.getSupervisedBookingLowerBound(fragment.repeatDates.size() + 1)
                && (GlobalApplication.getSupervisedBookingValue(fragment.attendeeCount) == 0
                || fragment.repeatDates.size() < GlobalApplication.getSupervisedBookingValue(fragment.attendeeCount))) {
            int i = ++fragment.attendeeCount;
            fragment.txtAttendeesNumber.setText(String.valueOf(i));
            fragment.updateAttendeeButtons();
            fragment.txtAttendeesNumber.announceForAccessibility(String.valueOf(fragment.attendeeCount));
        }
    }

    /**
     * Packs the mode and the category id into the arguments; initView reads them back. The
     * attendee list always starts as an empty string.
     */
    public static BookingFragment newInstance(String locationTypeId, String bookingMode) {
        Bundle bundle = new Bundle();
        BookingFragment fragment = new BookingFragment();
        bundle.putString("EXTRA_BOOKING_MODE", bookingMode);
        bundle.putString("param_locationtype", locationTypeId);
        bundle.putString("attendeelist", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Enables or disables only the group itself, not its children. Half alpha marks the disabled
     * state.
     */
    public static void setGroupEnabledAlpha(ViewGroup group, boolean enabled) {
        group.setEnabled(enabled);
        if (enabled) {
            group.setAlpha(1.0F);
            return;
        }
        group.setAlpha(0.5F);
    }

    /**
     * Toggles enabled, clickable and alpha together, so a dimmed control also ignores taps.
     */
    public static void setViewEnabledAlpha(View view, boolean enabled) {
        if (!enabled) {
            view.setEnabled(false);
            view.setClickable(false);
            view.setAlpha(0.5F);
            return;
        }
        view.setEnabled(true);
        view.setClickable(true);
        view.setAlpha(1.0F);
    }

    /**
     * Writes the list to view joined with commas, or only its first element when onlyFirst is set.
     * Callers set onlyFirst when every entry is selected, so the label shows the leading all entry
     * instead of every name. Example: [A, B] gives "A, B". A null or empty list clears the text.
     */
    public static void setListText(TextView view, ArrayList list, boolean onlyFirst) {
        String s = "";
        if (list != null && list.size() > 0) {
            String text;
            if (!onlyFirst) {
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    s = ErrorLogger.newBuilder(s).append(o.toString()).append(", ").toString();
                }
                // dropLastChars receives 2, the length of the comma and space appended after the
                // last element.
                text = ErrorLogger.trimEnd(2, 0, s);
            } else {
                text = list.get(0).toString();
            }
            view.setText(text);
            return;
        }
        view.setText("");
    }

    /**
     * Copies each availableresources BookingDay into the checkspaceavailability request type; any
     * other element type fails the cast. The LinkedHashSet drops duplicates and keeps the
     * first-seen order, so whether two equal days collapse depends on that type's equals.
     */
    public static BookingAvailability toBookingAvailability(ArrayList list) {
        BookingAvailability availability = new BookingAvailability();
        ArrayList days = new ArrayList<>();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            BookingDay day = (BookingDay) o;
            com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay availabilityDay = new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay();
            availabilityDay.setEndDate(day.getEndDate());
            availabilityDay.setStartDate(day.getStartDate());
            days.add(availabilityDay);
        }
        LinkedHashSet set = new LinkedHashSet<>(days);
        availability.setBookingDays(new ArrayList<>(set));
        return availability;
    }

    /**
     * Builds a GET path with its query string. The placeholders are replaced by the ids, then the
     * indexed bookingDays pairs, the features and the filters are appended. Flags are always sent
     * as true or false. duration and capacity are sent only when not 0, and hasReservables only
     * when true. maxCostPerHour is sent only when maxCost is 0 or more, so callers pass -1 for no
     * limit. Callers pass templates ending in ?, so the first pair follows directly.
     */
    public static String buildFreeQueryUrl(String url, String buildingId, String floorId, String subcategoryId,
            List bookingDays, List features, int capacity, boolean supervised, boolean allDayBookings,
            boolean createOnlineMeeting, long duration, Boolean synchronizedResources, Double maxCost,
            boolean hasReservables) {
        String result = url.replace("{buildingId}", buildingId).replace("{floorId}", floorId)
                .replace("{subcategoryId}", subcategoryId);
        String featuresQuery = "";
        String daysQuery = "";
        // Each day adds an indexed startDate pair and endDate pair, and days are separated with &.
        // With two days the query holds the index 0 pairs, then &, then the index 1 pairs.
        for (int i1 = 0; i1 < bookingDays.size(); i1++) {
            BookingDay day = (BookingDay) bookingDays.get(i1);
            if (!daysQuery.equals("")) {
                daysQuery = daysQuery.concat("&");
            }
            new Date(day.getStartDate());
            daysQuery = daysQuery.concat(ActivityDialogHelper.buildIndexedPrefix(i1, "bookingDays[", "].startDate=")
                    .append(day.getStartDate()).append("&bookingDays[").append(i1).append("].endDate=")
                    .append(day.getEndDate()).toString());
        }
        if (features != null && features.size() > 0) {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = features.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    builder.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    builder.append((CharSequence) ",");
                }
            }
            featuresQuery = ErrorLogger.concat("&features=", builder.toString());
        }
        try {
            // URLEncoder also encodes the brackets, = and &. The replaces turn %3D and %26 back
            // into = and & so the pairs stay separate, while the brackets remain percent-encoded.
            result = result.concat(URLEncoder.encode(daysQuery, "UTF-8").replace("%3D", "=").replace("%26", "&"));
            result = result.concat(featuresQuery);
            if (duration != 0L) {
                result = result.concat("&duration=" + duration);
            }
            if (capacity != 0) {
                result = result.concat("&capacity=" + capacity);
            }
            StringBuilder builder = new StringBuilder().append("&isSupervisedBooking=");
            String falseValue = "false";
            result = result.concat(builder.append(supervised ? "true" : "false").toString());
            result = result.concat(new StringBuilder().append("&allDayBookings=").append(allDayBookings ? "true" : "false")
                    .toString());
            result = result.concat(new StringBuilder().append("&createOnlineMeeting=")
                    .append(createOnlineMeeting ? "true" : "false").toString());
            if (synchronizedResources != null) {
                result = result.concat(new StringBuilder().append("&synchronizedResources=")
                        .append(synchronizedResources.booleanValue() ? "true" : falseValue).toString());
            }
            if (maxCost >= 0.0) {
                result = result.concat("&maxCostPerHour=" + maxCost);
            }
            return hasReservables ? result.concat("&hasReservables=" + hasReservables) : result;
        } catch (Exception e) {
            Log.e("BookingFragment", e.getLocalizedMessage());
            return result;
        }
    }

    /**
     * Counts the applied filters for the badge: one per selected feature, plus one each for a
     * capacity step, a cost limit or no-cost, and reservables. Example: 2 features, attendeeStep 3
     * and noCost give 4. A count of 0 hides the badge.
     */
    public final void updateFiltersBadge() {
        ArrayList list = selectedFeatures;
        int size;
        if (list != null && list.size() > 0) {
            size = selectedFeatures.size();
        } else {
            size = 0;
        }
        if (attendeeStep > 0) {
            size++;
        }
        if (noCost || maxCostPerHour > 0.0) {
            size++;
        }
        if (hasReservables) {
            size++;
        }
        if (size > 0) {
            cardViewFiltersApplied.setVisibility(0);
            txtFiltersApplied.setText(String.valueOf(size));
            return;
        }
        cardViewFiltersApplied.setVisibility(8);
    }

    /**
     * Rebuilds the building list for the current subcategory and category, picks a building from
     * the stored preference, and sets timeZone from it. It always starts from an empty selection.
     */
    public final void loadBuildings() {
        this.selectedBuildings = new ArrayList<>();
        ArrayList list = new ArrayList<>();
        HashMap buildingsWithAccess = GlobalApplication.buildings;
        HashMap subcategoriesById = GlobalApplication.subcategories;
        UserResources resources = userResources;
        // Without resources, both global maps and a subcategory the list stays empty. For spaces
        // it then holds only the all entry added below.
        if (resources != null && buildingsWithAccess != null && subcategoriesById != null && subcategory != null) {
            // A building qualifies when the subcategory lists its id, it has the current category,
            // and it has at least one OFFICE floor. The first OFFICE floor ends the floor scan
            // whether or not the building is then added, so each building is added at most once.
            nextBuilding: for (Building building : resources.getBuildings()) {
                Subcategory buildingSubcategory = (Subcategory) subcategoriesById.get(subcategory.getId());
                if (buildingSubcategory.getBuildingIds() != null
                        && buildingSubcategory.getBuildingIds().contains(building.getId())
                        && building.haveCategory(locationType.getCategory()) && userResources.getFloors() != null) {
                    for (Floor floor : userResources.getFloors()) {
                        if (floor.getBuilding().getId().equals(building.getId())
                                && floor.getType() == Floor.FloorType.OFFICE) {
                            // With geolocation on and cities selected, the building must also be
                            // located in one of those cities.
                            if (buildingsWithAccess.containsKey(building.getId())) {
                                ModulesOrganization modules = organizationModules;
                                if (modules != null && modules.getEnableGeolocation()) {
                                    ArrayList cityList = selectedCities;
                                    if (cityList != null && cityList.size() > 0) {
                                        ArrayList selected = selectedCities;
                                        int size = selected.size();
                                        int i = 0;
                                        Object o;
                                        // Skip the building unless it is in one of the selected cities
                                        do {
                                            if (i >= size) {
                                                continue nextBuilding;
                                            }
                                            o = selected.get(i);
                                            i++;
                                        } while (building.getBuildingLocation() == null
                                                || building.getBuildingLocation().getCity() == null || o == null
                                                || !building.getBuildingLocation().getCity().getId()
                                                .equals(((City) o).getId()));
                                    }
                                }
                                list.add(building);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Sorted with the Building natural order before the all entry is put in front.
        Collections.sort(list);
        // Spaces get an all-buildings entry when there are zero or several buildings. With an
        // empty list it becomes the only entry and is then selected automatically below.
        if (isAllOptionNeeded(list)) {
            Building building = new Building();
            building.setId(getResources().getString(R.string.todosedificios));
            building.setName(getResources().getString(R.string.todosedificios));
            // The all entry gets the default zone's id only when the first real building has a
            // time zone.
            if (!list.isEmpty() && ((Building) list.get(0)).getTimezone() != null) {
                building.setTimezone(DateTimeZone.getDefault().getID());
            }
            list.add(0, building);
        }
        (buildings = new ArrayList<>()).addAll(list);
        // Preselected-resource mode skips the stored-preference selection;
        // applyPreselectedResource sets the building there.
        boolean preselected = bookingMode.equals("PRESELECTED_RESOURCE_BOOKING");
        boolean enabled = true;
        if (!preselected && list.size() > 0) {
            UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
            Building actualBuildingWorkstation = preferences.getActualBuildingWorkstation();
            if (locationType.getCategory().equals("SPACE")) {
                actualBuildingWorkstation = preferences.getActualBuildingSpace();
            }
            // A stored building that is not valid for the category is replaced by the first list
            // entry, which for spaces can be the all entry.
            if (!BookingUtils.isBuildingValidForCategory(actualBuildingWorkstation, locationType.getCategory())) {
                actualBuildingWorkstation = (Building) list.get(0);
            }
            // The stored building is used only when an entry with the same id is present. The list
            // object then replaces it, so the time zone and label come from current data.
            if (actualBuildingWorkstation != null && actualBuildingWorkstation.getId() != null) {
                int size = list.size();
                int i = 0;
                while (true) {
                    int found;
                    if (i < size) {
                        Object o = list.get(i);
                        i++;
                        Building building = (Building) o;
                        if (!actualBuildingWorkstation.getId().equals(building.getId())) {
                            continue;
                        }
                        found = 1;
                        actualBuildingWorkstation = building;
                    } else {
                        found = 0;
                    }
                    if (found != 0) {
                        (this.selectedBuildings = new ArrayList<>()).add(actualBuildingWorkstation);
                        timeZone = DateTimeZone.forID(actualBuildingWorkstation.getTimezone());
                        TextView buildingView = this.txtBuildingView;
                        ArrayList selected = this.selectedBuildings;
                        setListText(buildingView, selected, selected.size() == buildings.size());
                    }
                    break;
                }
            }
        }
        updateFloorVisibility();
        // A list with one entry is selected automatically when nothing was chosen from
        // preferences.
        if (buildings.size() == 1 && this.selectedBuildings.size() == 0) {
            this.selectedBuildings.addAll(buildings);
        }
        ArrayList selected = this.selectedBuildings;
        if (selected != null) {
            // Floors can be picked only after a building is selected; enabled itself never changes
            // from true.
            boolean floorEnabled = selected.size() <= 0 ? false : enabled;
            setGroupEnabledAlpha(layoutFloor, floorEnabled);
        }
        setListText(this.txtBuildingView, this.selectedBuildings, false);
        updateCheckAvailabilityVisibility();
    }

    /**
     * Runs only with geolocation on and category id 2. It fills the country list for the
     * subcategory, selects the stored country, and then rebuilds the regions.
     */
    public final void loadCountries() {
        if (isGeolocationEnabled() && locationType.getidLocation().equals("2")) {
            ArrayList list = new ArrayList<>();
            Subcategory current = subcategory;
            if (current != null) {
                list = GlobalApplication.getCountriesWithSubcategory(current.getId());
            }
            Collections.sort(list);
            countries = new ArrayList<>();
            selectedCountries = new ArrayList<>();
            countries.addAll(list);
            if (!bookingMode.equals("PRESELECTED_RESOURCE_BOOKING") && !list.isEmpty()) {
                Country countrySelectedSpace = GlobalApplication.getUserPreferences().getCountrySelectedSpace();
                // The stored country is selected even when no list entry has its id; in that case
                // the stored object itself is put in the selection.
                if (countrySelectedSpace != null && countrySelectedSpace.getId() != null) {
                    int size = list.size();
                    boolean onlyFirst = false;
                    int i = 0;
                    while (i < size) {
                        Object o = list.get(i);
                        i++;
                        Country country = (Country) o;
                        if (country.getId().equals(countrySelectedSpace.getId())) {
                            countrySelectedSpace = country;
                            break;
                        }
                    }
                    (selectedCountries = new ArrayList<>()).add(countrySelectedSpace);
                    TextView countryView = this.txtCountryView;
                    ArrayList selected = selectedCountries;
                    setListText(countryView, selected, selected.size() == countries.size() ? true : onlyFirst);
                }
            }
            // With a single country and nothing selected, that country is selected and its row is
            // hidden, since there is nothing to choose.
            if (countries.size() == 1) {
                ArrayList selected = selectedCountries;
                if (selected != null && selected.size() == 0) {
                    selectedCountries.addAll(countries);
                    layoutCountry.setVisibility(8);
                }
            }
            // Regions depend on the selected countries, so they are rebuilt only after the
            // selection above is settled.
            loadRegions();
            setCountryRegionCityVisibility(isGeolocationEnabled());
        }
    }

    /**
     * Rebuilds the floor list from the selected buildings and picks a floor, from the preference
     * when exactly one building is selected and otherwise the first entry. It always starts from
     * an empty selection.
     */
    public final void loadFloors() {
        this.selectedFloors = new ArrayList<>();
        ArrayList list = new ArrayList<>();
        HashMap subcategoriesById = GlobalApplication.subcategories;
        Subcategory current = subcategory;
        if (current != null) {
            Subcategory floorSubcategory = (Subcategory) subcategoriesById.get(current.getId());
            ArrayList selected = this.selectedBuildings;
            if (selected != null && selected.size() > 0) {
                ArrayList buildingList = this.selectedBuildings;
                int size = buildingList.size();
                int i = 0;
                while (i < size) {
                    Object o = buildingList.get(i);
                    i++;
                    Building building = (Building) o;
                    ArrayList<Floor> buildingFloors = building.getFloors();
                    int floorCount = buildingFloors.size();
                    int i1 = 0;
                    while (i1 < floorCount) {
                        Object floorObject = buildingFloors.get(i1);
                        i1++;
                        Floor floor = (Floor) floorObject;
                        // Only OFFICE floors that the subcategory lists both by building id and by
                        // floor id are offered.
                        if (floor.getType() == Floor.FloorType.OFFICE && floorSubcategory.getBuildingIds() != null
                                && floorSubcategory.getBuildingIds().contains(building.getId())
                                && floorSubcategory.getFloorIds() != null
                                && floorSubcategory.getFloorIds().contains(floor.getId())) {
                            list.add(floor);
                        }
                    }
                }
            }
        }
        Collections.sort(list);
        // Spaces get an all-floors entry when there are zero or several floors.
        if (isAllOptionNeeded(list)) {
            Floor floor = new Floor();
            floor.setId(getResources().getString(R.string.todasplantas));
            floor.setName(getResources().getString(R.string.todasplantas));
            list.add(0, floor);
        }
        (floors = new ArrayList<>()).addAll(list);
        floorSelection: {
            if (!list.isEmpty()) {
                ArrayList selected = this.selectedBuildings;
                // A stored floor is considered only when exactly one building is selected.
                if (selected != null && selected.size() == 1) {
                    UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
                    Floor floor = (Floor) list.get(0);
                    Floor preferredFloor;
                    if (locationType.getCategory().equals("WORKSTATION")) {
                        if (preferences.getActualFloorWorkstation() != null
                                && preferences.getActualFloorWorkstation().getId() != null) {
                            preferredFloor = BookingUtils.getFloorById(preferences.getActualFloorWorkstation().getId());
                        } else {
                            preferredFloor = null;
                        }
                    } else if (locationType.getCategory().equals("SPACE") && preferences.getActualFloorSpace() != null
                            && preferences.getActualFloorSpace().getId() != null) {
                        preferredFloor = BookingUtils.getFloorById(preferences.getActualFloorSpace().getId());
                    } else {
                        preferredFloor = null;
                    }
                    // A stored floor replaces the first list entry only when it is an OFFICE
                    // floor. It is selected only if its id is in the list; otherwise the labeled
                    // block is left with nothing selected. The object selected is the one returned
                    // by BookingUtils, not the list entry.
                    if (preferredFloor != null && preferredFloor.getType() != null
                            && preferredFloor.getType() == Floor.FloorType.OFFICE) {
                        floor = preferredFloor;
                    }
                    if (floor != null) {
                        int size = list.size();
                        int i = 0;
                        Object o;
                        do {
                            if (i >= size) {
                                break floorSelection;
                            }
                            o = list.get(i);
                            i++;
                        } while (!((Floor) o).getId().equals(floor.getId()));
                        (this.selectedFloors = new ArrayList<>()).add(floor);
                        TextView floorView = this.txtFloorView;
                        ArrayList selectedFloorList = this.selectedFloors;
                        setListText(floorView, selectedFloorList, selectedFloorList.size() == floors.size());
                    }
                }
            }
        }
        // updateFloorSelection sees selectedFloors and the floor label as they stand before the
        // first-entry fallback below.
        updateFloorSelection();
        // With nothing selected, the first entry is taken, which for spaces with several floors is
        // the all-floors entry.
        if (this.selectedFloors.size() == 0 && floors.size() >= 1) {
            this.selectedFloors.add(floors.get(0));
        }
        setListText(this.txtFloorView, this.selectedFloors, false);
        updateCheckAvailabilityVisibility();
    }

    /**
     * Runs FragmentUpdateRunnable2 with code 0 on the UI thread. If the fragment is detached and
     * getActivity() returns null, the exception is logged and nothing runs.
     */
    public final void showLoadingOnUiThread() {
        try {
            getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable2(0, this)));
            return;
        } catch (Exception e) {
            Log.e("BookingFragment", "Exception: " + e.getMessage());
            return;
        }
    }

    /**
     * Sets up the form for one fixed resource: its building, its time zone, a book label, start
     * and end times from the stored start limit, the all-day switch and the online-meeting switch.
     */
    public final void applyPreselectedResource() {
        (selectedBuildings = new ArrayList<>()).add(preselectedBuilding);
        adjustTimeZone(0L);
        LocationType type = locationType;
        if (type != null && type.getCategory().equals("SPACE")) {
            checkAvailabilityView.setText(getResources().getString(R.string.reservar) + " "
                    + getResources().getString(R.string.espacio).toLowerCase());
            checkAvailabilityView.setIcon(getResources().getDrawable(R.drawable.ic_people));
        } else {
            checkAvailabilityView.setText(getResources().getString(R.string.reservar) + " "
                    + getResources().getString(R.string.puesto).toLowerCase());
            checkAvailabilityView.setIcon(getResources().getDrawable(R.drawable.ic_desk_white));
        }
        // The start comes from minStartMillis after N().K(), and that value is also written back
        // to minStartMillis. Outside shift mode the end is recomputed from the start; in shift
        // mode endDateMillis keeps its earlier value.
        BaseDateTime minStart = new DateTime(minStartMillis).withSecondOfMinute(0).withMillisOfSecond(0);
        minStartMillis = minStart.getMillis();
        long start = startDateMillis = minStart.getMillis();
        DateTime startTime = new DateTime(start);
        if (!hasShifts) {
            DateTime truncated = startTime.withSecondOfMinute(0);
            endDateMillis = truncated.withMillis(truncated.getChronology().hours().add(truncated.getMillis(), 1)).getMillis();
        }
        // Both instants are shown in the zone set by adjustTimeZone. The stored hour and minute
        // fields are read through R(utc), which is the form setTimeText expects.
        DateTime localStart = new DateTime(startDateMillis).withZone(timeZone);
        DateTime localEnd = new DateTime(endDateMillis).withZone(timeZone);
        setDateLabel(localStart);
        TextView startView = this.startTimeView;
        DateTimeZone utc = DateTimeZone.UTC;
        setTimeText(startView, localStart.withZone(utc).getHourOfDay(), localStart.getMinuteOfHour());
        setTimeText(endTimeView, localEnd.withZone(utc).getHourOfDay(), localEnd.getMinuteOfHour());
        startDateMillis = localStart.getMillis();
        endDateMillis = localEnd.getMillis();
        startHour = localStart.withZone(utc).getHourOfDay();
        startMinute = localStart.withZone(utc).getMinuteOfHour();
        endHour = localEnd.withZone(utc).getHourOfDay();
        endMinute = localEnd.withZone(utc).getMinuteOfHour();
        // A resource that is booked for the whole day locks the all-day switch on; otherwise the
        // switch is hidden and off.
        if (preselectedAllDay) {
            layoutSwitchAllDay.setVisibility(0);
            BookingUtils.setLayoutEnabled(layoutSwitchAllDay, false);
            switchAllDay.setEnabled(false);
            switchAllDay.setChecked(preselectedAllDay);
            txtDescSwitchAllDayBooking.setText(getResources()
                    .getString(R.string.resource_all_day_booking_info_switch));
        } else {
            layoutSwitchAllDay.setVisibility(8);
            switchAllDay.setChecked(false);
        }
        LocationType type1 = locationType;
        // The online-meeting row depends on the resource email. With the mandatory value the
        // switch is shown on and locked at half alpha. With the optional value it is shown off and
        // editable. Any other value hides the row.
        if (type1 != null && type1.getCategory().equals("SPACE")
                && BookingUtils.getOnlineMeetingVisibility(preselectedEmail) != "VISUALIZATION_VALUE_NONE") {
            layoutOnlineMeeting.setVisibility(0);
            String visibility = BookingUtils.getOnlineMeetingVisibility(preselectedEmail);
            if (visibility.equals("VISUALIZATION_VALUE_MANDATORY")) {
                layoutOnlineMeeting.setVisibility(0);
                switchOnlineMeeting.setChecked(true);
                switchOnlineMeeting.setEnabled(false);
                switchOnlineMeeting.setAlpha(0.5F);
                return;
            }
            if (visibility.equals("VISUALIZATION_VALUE_OPTIONAL")) {
                layoutOnlineMeeting.setVisibility(0);
                switchOnlineMeeting.setChecked(false);
                switchOnlineMeeting.setEnabled(true);
            }
            return;
        }
        layoutOnlineMeeting.setVisibility(8);
    }

    /**
     * Rebuilds the subcategory choices of the current category in sorted order and selects one of
     * them. Priority: the subcategory already in use, then the stored preference, then, in
     * preselected mode, the resource's subcategory, and finally the first one listed.
     */
    public final void loadSubcategories() {
        subcategoryTypes.clear();
        HashMap subcategoriesById = GlobalApplication.subcategories;
        LocationType selectedType = null;
        LocationType firstType;
        if (subcategoriesById != null) {
            UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
            LocationType actualSubcategory = preferences.getActualSubcategory();
            if (locationType.getCategory().equals("SPACE")) {
                actualSubcategory = preferences.getActualSubcategorySpace();
            }
            Collection collection = subcategoriesById.values();
            ArrayList list = new ArrayList<>();
            list.addAll(collection);
            Collections.sort(list);
            int size = list.size();
            int i = 0;
            firstType = null;
            while (i < size) {
                Object o = list.get(i);
                i++;
                Subcategory item = (Subcategory) o;
                if (item.getCategory().equals(locationType.getCategory())) {
                    LocationType type = new LocationType(item.getId(), item.getName(), item.getCategory());
                    subcategoryTypes.add(type);
                    if (firstType == null) {
                        firstType = type;
                    }
                    Subcategory current = subcategory;
                    // The subcategory already in use matches on any entry and may override a
                    // preference match found earlier, while the stored preference applies only
                    // while nothing is chosen.
                    if (current != null && current.getId().equals(item.getId()) || selectedType == null
                            && actualSubcategory != null
                            && item.getId().equals(actualSubcategory.getidLocation())) {
                        selectedType = type;
                    }
                    if (selectedType == null && bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")
                            && !preselectedResourceSubcategory.equals("")
                            && preselectedResourceSubcategory.equals(item.getId())) {
                        selectedType = type;
                    }
                }
            }
        } else {
            firstType = null;
        }
        // With no match, the first entry is used. With no entries at all, selectSubcategory
        // receives null and does nothing.
        if (selectedType != null) {
            selectSubcategory(selectedType);
            return;
        }
        selectSubcategory(firstType);
    }

    /**
     * Sets the end one slot after the given time, so the gap follows the 15- or 30-minute step.
     */
    public final void setEndTimeDefault(View view, int hour, int minute) {
        setTimeWithOffset(view, hour, minute, slotMinutes);
    }

    /**
     * Sets the end fields to the given time plus offset minutes, carrying into the next hour and
     * past midnight, then stores endDateMillis and draws the label. endMinute always becomes
     * minute plus offset before the carry.
     */
    public final void setTimeWithOffset(View view, int hour, int minute, int offset) {
        endHour = hour;
        endMinute = minute;
        if (hour != 0 || minute != 0 || hour == 0 && minute == 0) {
            endMinute = minute + offset;
        }
        int total = endMinute;
        int nextDay = 0;
        // Carry into the next hour. 60 - total is the negative of the overflow and is flipped
        // below. Example: 10:50 + 15 gives total 65, so endHour is 11 and endMinute goes from -5
        // to 5, which is 11:05. 23:50 + 15 wraps endHour to 0 and sets nextDay.
        if (total >= 60) {
            if ((endHour = hour + 1) == 24) {
                endHour = 0;
                nextDay = 1;
            }
            endMinute = 60 - total;
        }
        // Makes the carried minutes positive again. Example with an offset of 60: 09:30 gives
        // total 90, so endMinute is -30, becomes 30, and the end is 10:30.
        int current = endMinute;
        if (current < 0) {
            endMinute = current * -1;
        }
        // The end keeps the date of endDateMillis with the new fields. When midnight was crossed,
        // time.z(1) is used instead of time.
        DateTime time = new DateTime(DateTimeZone.UTC).withMillis(endDateMillis).withHourOfDay(endHour).withMinuteOfHour(endMinute);
        endDateMillis = (nextDay != 0 ? time.plusDays(1) : time).getMillis();
        setTimeText((TextView) view, endHour, endMinute);
    }

    /**
     * Redraws the date, the range text and the time labels from the stored fields, and resets an
     * end that falls before the start. The date passes through setDateFields, which also clears
     * repeatDates outside initialization.
     */
    public final void refreshDateTimeViews() {
        DateTime time = new DateTime(timeZone).withMillis(startDateMillis);
        showLoadingOnUiThread();
        int year = time.getYear();
        int month = time.getMonthOfYear();
        int day = time.getDayOfMonth();
        setDateFields(fechaInicio, year, month, day);
        String range = BookingUtils.formatDateMillis(time.getMillis()) + " - " + BookingUtils.formatDateMillis(time.getMillis());
        txtRangeDates.setText(range);
        int hour = startHour;
        if (hour >= 0) {
            int minute = startMinute;
            if (minute >= 0) {
                setTimeText(startTimeView, hour, minute);
                setTimeText(rangoHoraInicio, startHour, startMinute);
                int end = endHour;
                int start = startHour;
                // The end is kept when its hour is later, or the hours match and the end minute is
                // not earlier. Otherwise both end labels move one slot after the start; with
                // 15-minute slots, start 10:30 and end 10:15 give a new end of 10:45.
                if (end >= start && (start != end || startMinute <= endMinute)) {
                    setTimeText(endTimeView, end, endMinute);
                    setTimeText(rangoHoraFin, endHour, endMinute);
                    return;
                }
                int startMin = startMinute;
                setEndTimeDefault(endTimeView, start, startMin);
                int rangeHour = startHour;
                int rangeMinute = startMinute;
                setEndTimeDefault(rangoHoraFin, rangeHour, rangeMinute);
            }
        }
    }

    /**
     * True for spaces when the building label contains the all-buildings text or more than one
     * building is selected. It is always false for other categories.
     */
    public final boolean isBuildingSelectionAll() {
        if (locationType.getCategory().equals("SPACE")) {
            if (!txtBuildingView.getText().toString()
                    .contains(getResources().getString(R.string.todosedificios))) {
                ArrayList selected = this.selectedBuildings;
                if (selected == null || selected.size() <= 1) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the repeat text only when no repeat dates remain; existing text is never rewritten
     * here.
     */
    public final void refreshRepeatText() {
        ArrayList list = repeatDates;
        if (list != null && repeatView != null && list.isEmpty()) {
            repeatView.setText("");
        }
    }

    /**
     * The filters section shows when the subcategory has features or the category is SPACE.
     * Otherwise the organization's cost-per-hour module flag decides, read from the
     * MODULES_ORGANIZATION entry.
     */
    public final boolean showMoreFilters() {
        int size = featureOptions.size();
        boolean fallback = false;
        boolean show;
        if (size > 0) {
            show = true;
        } else {
            show = false;
        }
        if (!show) {
            show = locationType.getCategory() == "SPACE" ? true : fallback;
        }
        return !show
                ? ((ModulesOrganization) Hawk.get("MODULES_ORGANIZATION")).getCostPerHour().booleanValue() : show;
    }

    /**
     * Switches the form to another subcategory. It sets the shift mode, slot size and feature
     * list, then rebuilds buttons and dates unless initView is still running.
     */
    public final void selectSubcategory(LocationType type) {
        ensureAdapterBase();
        // A type with the same id as the current subcategoryType is ignored, so choosing it again
        // keeps hasShifts, slotMinutes and the selected features.
        if (userResources != null && type != null
                && (subcategoryType == null || !type.getidLocation().equals(subcategoryType.getidLocation()))) {
            ArrayList<Subcategory> allSubcategories = userResources.getAllSubcategories();
            int size = allSubcategories.size();
            int i = 0;
            while (i < size) {
                Object o = allSubcategories.get(i);
                i++;
                Subcategory item = (Subcategory) o;
                if (item.getId().equals(type.getidLocation())) {
                    subcategory = item;
                    subcategoryType = type;
                    // Shift subcategories use 30-minute slots and lock the end time (see
                    // updateBookButtons); others use 15-minute slots.
                    if (item.getShifts() != null && item.getShifts()) {
                        hasShifts = true;
                        slotMinutes = 30;
                    } else {
                        hasShifts = false;
                        slotMinutes = 15;
                    }
                    txtSubcategory.setText(type.getnameLocation());
                    Subcategory current = subcategory;
                    // The feature options and the selected features are replaced only when the new
                    // subcategory has features of its own.
                    if (current != null && current.getFeatures() != null && subcategory.getFeatures().size() > 0) {
                        featureOptions = new ArrayList<>();
                        selectedFeatures = new ArrayList<>();
                        Collections.sort(subcategory.getFeatures());
                        for (Feature feature : subcategory.getFeatures()) {
                            featureOptions.add(feature);
                        }
                    }
                    if (showMoreFilters()) {
                        layoutMoreFilters.setVisibility(0);
                        updateFiltersBadge();
                    } else {
                        layoutMoreFilters.setVisibility(8);
                    }
                    // During initView nothing is reloaded here; initView calls reloadLocationInfo
                    // itself once setup is done.
                    if (!initializing) {
                        updateBookButtons();
                        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                            applyPreselectedResource();
                            continue;
                        }
                        reloadLocationInfo(true);
                    }
                }
            }
        }
    }

    /**
     * Marks one check-in card as selected or not. A selected card gets a colour filter on the form
     * background and white text; an unselected card keeps the plain background and black text.
     */
    public final void setCheckInOption(LinearLayout layout, TextView view, boolean selected) {
        Drawable drawable = getResources().getDrawable(R.drawable.selector_form_background).mutate();
        if (selected) {
            drawable.setColorFilter(android.support.v4.media.session.d_2.p(), PorterDuff.Mode.SRC_ATOP);
            view.setTextColor(getResources().getColor(R.color.white));
        } else {
            view.setTextColor(getResources().getColor(R.color.black));
        }
        layout.setBackground(drawable);
        layout.refreshDrawableState();
    }

    /**
     * Fills the repeat part of the info dialog with one line per date and a free-of-total count.
     * list only acts as a null switch: the dates come from resource's own free results, and
     * resource must be a FreeSpace for spaces and a FreeWorkstation otherwise.
     */
    public final void showFreeDates(List list, LinearLayout layout, TextView view, Button button, TextView datesView) {
        if (list != null) {
            layout.setVisibility(8);
            LocationType type = locationType;
            List<Result> freeResults;
            if (type != null && type.getCategory().equals("SPACE")) {
                freeResults = ((FreeSpace) resource).getFreeResults();
            } else {
                freeResults = ((FreeWorkstation) resource).getFreeResults();
            }
            StringBuilder builder = new StringBuilder();
            // Dates are shown in the zone of the building that owns the resource's floor, not in
            // timeZone.
            String zoneId = BookingUtils.getTimezoneByFloorId(resource.getFloor().getId());
            int freeCount = 0;
            for (Result result : freeResults) {
                DateTime time = new DateTime(DateTimeZone.forID(zoneId)).withMillis(result.getBookingDay().getStartDate());
                // Free dates and taken dates get different colours, each in its own paragraph for
                // Html.fromHtml.
                if (result.getFree()) {
                    freeCount++;
                    builder.append("<p style='color:#000000;'>");
                    builder.append(BookingUtils.formatDate(time));
                    builder.append("</p>");
                    continue;
                }
                builder.append("<p style='color:#F04343;'>");
                builder.append(BookingUtils.formatDate(time));
                builder.append("</p>");
            }
            // Example: 3 free results out of 5 give a message built from 3 and 5, appended on a
            // new line under the existing title.
            String string = getResources()
                    .getString(R.string.msg_fechas_disponibles, String.valueOf(freeCount),
                    String.valueOf(freeResults.size()));
            view.setText(view.getText() + "\n" + string);
            button.setText(getResources().getString(R.string.msg_reservar_fechas_disponibles));
            datesView.setText(Html.fromHtml(builder.toString(), 0));
            // d_2.g receives false for the book button when no date is free, and true otherwise.
            if (freeCount == 0) {
                android.support.v4.media.session.d_2.g(button, false, 0);
            } else {
                android.support.v4.media.session.d_2.g(button, true, 0);
            }
            // The list of dates is shown only when some date is not free; when all dates are free
            // it stays hidden.
            if (freeCount != freeResults.size()) {
                layout.setVisibility(0);
            }
            return;
        }
        layout.setVisibility(8);
    }

    /**
     * Sets the label and icon of the main button from the category and the mode, then forces its
     * icon tint.
     */
    public final void updateCheckAvailabilityLabel() {
        if (locationType.getCategory().equals("WORKSTATION") && bookingMode.equals("TRADITIONAL_BOOKING")) {
            // Automatic workstation booking gets the book label. Manual booking gets the search
            // label only when the user rule allows it; with neither, the label is left as it was.
            if (isAutomaticBooking()) {
                checkAvailabilityView.setText(getResources().getString(R.string.to_book) + " "
                        + getResources().getString(R.string.puesto).toLowerCase());
                checkAvailabilityView.setIcon(getResources().getDrawable(R.drawable.ic_desk_white));
            } else if (userInfo.getUserRule().isAllowManualWorkstationBooking()) {
                checkAvailabilityView.setText(getResources().getString(R.string.search) + " "
                        + getResources().getString(R.string.puesto).toLowerCase());
                checkAvailabilityView.setIcon(getResources().getDrawable(R.drawable.ic_search_white));
            }
        } else if (locationType.getCategory().equals("SPACE") && bookingMode.equals("TRADITIONAL_BOOKING")) {
            checkAvailabilityView.setText(getResources().getString(R.string.search) + " "
                    + getResources().getString(R.string.espacio).toLowerCase());
            checkAvailabilityView.setIcon(getResources().getDrawable(R.drawable.ic_search_white));
        } else if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            // In preselected mode the label changes only when repeat dates exist, turning into the
            // available-dates label without an icon.
            if (!repeatDates.isEmpty()) {
                checkAvailabilityView.setIcon(null);
                checkAvailabilityView.setText(getResources().getString(R.string.btn_fechas_disponibles));
            }
        } else {
            String label = getString(R.string.search) + " " + getString(R.string.puestos).toLowerCase();
            checkAvailabilityView.setText(label);
            checkAvailabilityView.setIcon(getResources().getDrawable(R.drawable.ic_search_white));
        }
        checkAvailabilityView.getContext().obtainStyledAttributes(theme.ThemeAttributes.STYLED_ATTRS).recycle();
        checkAvailabilityView.setIconTint(ColorStateList.valueOf(-1));
    }

    /**
     * Puts the start on the slot grid and draws both start labels, then stores startDateMillis on
     * the date of the previous start.
     */
    public final void adjustStartTime() {
        DateTime time = new DateTime(startDateMillis).withZone(timeZone).withSecondOfMinute(0).withMillisOfSecond(0);
        DateTime utcTime = time.withZone(DateTimeZone.UTC);
        int hour = utcTime.getHourOfDay();
        int minute = startMinute;
        int nextDay;
        // Rounding is applied when no start time was chosen yet (both fields -1) or in shift mode;
        // otherwise the stored start is only redrawn.
        if (minute == -1 && startHour == -1 || hasShifts) {
            int currentMinute = utcTime.getMinuteOfHour();
            int slot = this.slotMinutes;
            // Round up to the next slot
            int slots = currentMinute / slot + 1;
            // Minutes past the last slot roll into the next hour, and past 23 into hour 0 of the
            // next day. Example with 15-minute slots: :07 becomes :15, :00 becomes :15, and :50
            // gives slot 4, which rolls to :00 of the next hour.
            if (slots >= 60 / slot) {
                if (++hour > 23) {
                    nextDay = 1;
                    slots = 0;
                    hour = 0;
                } else {
                    slots = 0;
                    nextDay = 0;
                }
            } else {
                nextDay = 0;
            }
            int roundedMinute = slots * slot;
            setTimeText(rangoHoraInicio, hour, roundedMinute);
            setTimeText(startTimeView, hour, roundedMinute);
            startHour = hour;
            startMinute = roundedMinute;
        } else {
            setTimeText(rangoHoraInicio, startHour, minute);
            setTimeText(startTimeView, startHour, startMinute);
            // An explicit 00:00 start while time.n() is above 0 is treated as the next day's
            // midnight.
            nextDay = time.getHourOfDay() > 0 && startHour == 0 && startMinute == 0 ? 1 : 0;
        }
        DateTime start = utcTime.withHourOfDay(startHour).withMinuteOfHour(startMinute).withSecondOfMinute(0);
        startDateMillis = (nextDay != 0 ? start.plusDays(1) : start).getMillis();
        LocationType type = locationType;
        // For all categories except workstations the duration label starts at one slot.
        if (type != null && !type.getCategory().equals("WORKSTATION")) {
            updateDurationText(0, this.slotMinutes);
        }
    }

    /**
     * Saves the form under FREE_LOCATIONS_* and related keys. searchAvailability reads dates,
     * features, capacity, cost and reservables back from the same keys, so this must run first.
     * The dates come from buildBookingDays, which also rebuilds rangeDescription.
     */
    public final void saveSearchPreferences() {
        ensureAdapterBase();
        new DecimalFormat("00");
        ArrayList buildingIds = new ArrayList<>();
        int i = 0;
        for (int i1 = 0; i1 < selectedBuildings.size(); i1++) {
            buildingIds.add(((Building) selectedBuildings.get(i1)).getId());
        }
        Hawk.put("FREE_LOCATIONS_BUILDING", buildingIds);
        Hawk.put("FREE_LOCATIONS_SUBCATEGORY", subcategoryType);
        Hawk.put("FREE_LOCATIONS_CAPACITY", attendeeStep);
        Hawk.put("FREE_LOCATIONS_MAX_COST_PER_HOUR", maxCostPerHourValue());
        Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", hasReservables);
        ArrayList floorIds = new ArrayList<>();
        for (int i1 = 0; i1 < selectedFloors.size(); i1++) {
            floorIds.add(((Floor) selectedFloors.get(i1)).getId());
        }
        Hawk.put("FREE_LOCATIONS_FLOOR", floorIds);
        ArrayList availableFloorIds = new ArrayList<>();
        ArrayList floorList = this.floors;
        // Every offered floor id is saved, including the all-floors entry when present.
        int size = floorList.size();
        while (i < size) {
            Object o = floorList.get(i);
            i++;
            availableFloorIds.add(((Floor) o).getId());
        }
        Hawk.put("FREE_LOCATIONS_FLOORS_AVAILABLE", availableFloorIds);
        Hawk.put("FREE_LOCATIONS_DATES", buildBookingDays());
        // Attendees and description are saved only for spaces; the subject is saved for every
        // category.
        if (locationType.getCategory().equals("SPACE")) {
            Hawk.put("FREE_LOCATIONS_ATTENDEES", attendees);
            Hawk.put("FREE_LOCATIONS_DESCRIPTION", description);
        }
        Hawk.put("FREE_LOCATIONS_SUBJECT", txtSubjectView.getText().toString());
        Hawk.put("FREE_LOCATIONS_FEATURES", selectedFeatureIds());
        Hawk.put("FREE_LOCATIONS_CHECKIN_OPTIONAL", checkInOption);
        Hawk.put("FREE_LOCATIONS_NUMBER_ATTENDEES", attendeeCount);
        Hawk.put("FREE_ONLINE_MEETING", switchOnlineMeeting.isChecked());
    }

    /**
     * Runs BookingViewStateUpdater with the flag on the UI thread. Failures, such as a detached
     * fragment, are logged and ignored.
     */
    public final void refreshOnUiThreadWithFlag(boolean flag) {
        try {
            getActivity().runOnUiThread(new Thread(new BookingViewStateUpdater(this, flag)));
            return;
        } catch (Exception e) {
            Log.e("BookingFragment", "Exception: " + e.getMessage());
            return;
        }
    }

    /**
     * Reapplies the layout of the current category, and on the first call, or when forced,
     * restores dates and times from preferences and redraws the date labels.
     */
    public final void reloadLocationInfo(boolean force) {
        setupLocationType(locationType.getCategory());
        if (datesInitialized && !force) {
            return;
        }
        LocationType type = subcategoryType;
        if (type != null) {
            txtSubcategory.setText(type.getnameLocation());
        }
        // onlyFuture is true here, so stored times already in the past are not reused.
        restoreDateTimePreferences(true);
        refreshRepeatText();
        // With the date-range switch on, repeats are hidden and cleared.
        if (switchDateRange.isChecked()) {
            repeatLayout.setVisibility(8);
            repeatDates.clear();
        }
        DateTime start = new DateTime(timeZone).withMillis(startDateMillis);
        DateTime end = new DateTime(timeZone).withMillis(endDateMillis);
        setDateLabel(start);
        String range = BookingUtils.formatRangeDate(start) + " - " + BookingUtils.formatRangeDate(end);
        txtRangeDates.setText(range);
        datesInitialized = true;
    }

    /**
     * Rebuilds the start and end from the stored preference times or from now. It skips excluded
     * days, rounds the start, and makes sure the end comes after the start, including late-evening
     * and midnight cases.
     */
    public final void restoreDateTimePreferences(boolean onlyFuture) {
        UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
        String zoneId = "";
        DateTime preferredStart = null;
        DateTime startPreference;
        DateTime endPreference;
        // Stored times count only when all four fields are set (not -1). They are built in the
        // zone of the stored workstation building, or in the default zone when that building has
        // no zone.
        if (preferences != null && preferences.getHourStartSelected() != -1
                && preferences.getMinuteStartSelected() != -1 && preferences.getHourEndSelected() != -1
                && preferences.getMinuteEndSelected() != -1) {
            Building actualBuildingWorkstation = preferences.getActualBuildingWorkstation();
            String buildingZoneId;
            if (actualBuildingWorkstation != null && actualBuildingWorkstation.getId() != null) {
                buildingZoneId = BookingUtils.getTimezoneByBuildingId(actualBuildingWorkstation.getId());
            } else {
                buildingZoneId = "";
            }
            DateTimeZone zone;
            if (!buildingZoneId.isEmpty()) {
                zone = DateTimeZone.forID(buildingZoneId);
            } else {
                zone = DateTimeZone.getDefault();
            }
            startPreference = new DateTime().withZone(zone).withHourOfDay(preferences.getHourStartSelected())
                    .withMinuteOfHour(preferences.getMinuteStartSelected()).withSecondOfMinute(0).withMillisOfSecond(0);
            endPreference = new DateTime().withZone(zone).withHourOfDay(preferences.getHourEndSelected())
                    .withMinuteOfHour(preferences.getMinuteEndSelected()).withSecondOfMinute(0).withMillisOfSecond(0);
        } else {
            endPreference = null;
            startPreference = null;
        }
        startTime: {
            // With onlyFuture, a stored start earlier than now is ignored. Stored times are
            // applied only for workstations, or when no category is known.
            if (startPreference != null && (!onlyFuture || new DateTime().withSecondOfMinute(0).getMillis() <= startPreference.getMillis())) {
                LocationType type = locationType;
                if (type == null || type.getCategory().equals("WORKSTATION")) {
                    long current = startDateMillis;
                    // The stored time goes onto the current start date, or onto today when
                    // startDateMillis is still 0.
                    long base = current == 0L ? new DateTime().withSecondOfMinute(0).withMillisOfSecond(0).getMillis() : current;
                    DateTime start = new DateTime(base, timeZone).withHourOfDay(startPreference.getHourOfDay()).withMinuteOfHour(startPreference.getMinuteOfHour());
                    startDateMillis = start.getMillis();
                    rangeStartMillis = start.getMillis();
                    DateTimeZone utc = DateTimeZone.UTC;
                    startHour = start.withZone(utc).getHourOfDay();
                    startMinute = start.withZone(utc).getMinuteOfHour();
                    break startTime;
                }
            }
            // Fallback: the start becomes now, and the -1 fields make adjustStartTime round it up
            // to the next slot.
            startDateMillis = new DateTime().withSecondOfMinute(0).withMillisOfSecond(0).getMillis();
            rangeStartMillis = new LocalDate().toDateTimeAtStartOfDay(null).getMillis();
            startHour = -1;
            startMinute = -1;
        }
        endTime: {
            if (endPreference != null && (!onlyFuture || new DateTime().withSecondOfMinute(0).getMillis() <= endPreference.getMillis())) {
                LocationType type = locationType;
                if (type == null || type.getCategory().equals("WORKSTATION")) {
                    long base = endDateMillis;
                    // The end date comes from the current end, then from the start, then from now,
                    // taking the first that is not 0.
                    if (base == 0L) {
                        base = startDateMillis;
                        if (base == 0L) {
                            base = new DateTime().withSecondOfMinute(0).withMillisOfSecond(0).getMillis();
                        }
                    }
                    DateTime end = new DateTime(base, timeZone).withHourOfDay(endPreference.getHourOfDay()).withMinuteOfHour(endPreference.getMinuteOfHour());
                    endDateMillis = end.getMillis();
                    rangeEndMillis = end.getMillis();
                    DateTimeZone utc = DateTimeZone.UTC;
                    endHour = end.withZone(utc).getHourOfDay();
                    endMinute = end.withZone(utc).getMinuteOfHour();
                    break endTime;
                }
            }
            endDateMillis = new DateTime().withSecondOfMinute(0).withMillisOfSecond(0).getMillis();
            rangeEndMillis = new LocalDate().toDateTimeAtStartOfDay(null).getMillis();
            endHour = -1;
            endMinute = -1;
        }
        // Excluded days are skipped in steps of 86400000 ms (24 h) until a day is found that is
        // not excluded.
        while (BookingUtils.isExcludedDay(startDateMillis, timeZone, excludedDates)) {
            startDateMillis += 86400000L;
        }
        adjustStartTime();
        int hour = endHour;
        int minute;
        // A missing end, or one equal to the start, becomes one hour after the start on both end
        // labels; example: 09:15 gives 10:15.
        if (hour == -1 || (minute = endMinute) == -1 || startHour == hour && startMinute == minute) {
            endDateMillis = startDateMillis;
            int fromHour = startHour;
            int fromMinute = startMinute;
            setTimeWithOffset(endTimeView, fromHour, fromMinute, 60);
            int rangeHour = startHour;
            int rangeMinute = startMinute;
            setTimeWithOffset(rangoHoraFin, rangeHour, rangeMinute, 60);
        }
        UserHawkPreferences preferences1 = GlobalApplication.getUserPreferences();
        DateTime preferredEnd;
        if (preferences1 != null && preferences1.getHourStartSelected() != -1
                && preferences1.getMinuteStartSelected() != -1 && preferences1.getHourEndSelected() != -1
                && preferences1.getMinuteEndSelected() != -1) {
            Building actualBuildingWorkstation = preferences1.getActualBuildingWorkstation();
            if (actualBuildingWorkstation != null && actualBuildingWorkstation.getId() != null) {
                zoneId = BookingUtils.getTimezoneByBuildingId(actualBuildingWorkstation.getId());
            }
            DateTimeZone zone;
            if (!zoneId.isEmpty()) {
                zone = DateTimeZone.forID(zoneId);
            } else {
                zone = DateTimeZone.getDefault();
            }
            preferredStart = new DateTime().withZone(zone).withHourOfDay(preferences1.getHourStartSelected())
                    .withMinuteOfHour(preferences1.getMinuteStartSelected()).withSecondOfMinute(0).withMillisOfSecond(0);
            preferredEnd = new DateTime().withZone(zone).withHourOfDay(preferences1.getHourEndSelected())
                    .withMinuteOfHour(preferences1.getMinuteEndSelected()).withSecondOfMinute(0).withMillisOfSecond(0);
        } else {
            preferredEnd = null;
        }
        // An end at local midnight is moved to 23:45 of the same day
        if (toLocalHour(startHour) > 0 && toLocalHour(endHour) == 0) {
            DateTime lastSlot = new DateTime(timeZone).withHourOfDay(23).withMinuteOfHour(45);
            DateTimeZone utc = DateTimeZone.UTC;
            endHour = lastSlot.withZone(utc).getHourOfDay();
            endMinute = lastSlot.withZone(utc).getMinuteOfHour();
            // When the start is then in local hour 23 past minute 30, it is replaced by the value
            // from new DateTime(timeZone).P().
            if (toLocalHour(startHour) == 23 && startMinute > 30) {
                DateTime time5 = new DateTime(timeZone).withTimeAtStartOfDay();
                startHour = time5.withZone(utc).getHourOfDay();
                startMinute = time5.withZone(utc).getMinuteOfHour();
            }
        }
        DateTime start = new DateTime(timeZone).withMillis(startDateMillis);
        // Starts at local hour 0, or after 23:30, on today's date move to the next day.
        // Workstations with stored times take the stored start and end. Everything else takes
        // start.z(1).P() for the start and start.z(1) with H(1).L(0) for the end.
        if ((toLocalHour(startHour) == 0 || toLocalHour(startHour) == 23 && startMinute > 30) && start.isAfterNow()
                && new LocalDate().equals(start.toLocalDate())) {
            if (preferredStart != null && locationType.getCategory().equals("WORKSTATION")) {
                DateTimeZone utc = DateTimeZone.UTC;
                startHour = preferredStart.withZone(utc).getHourOfDay();
                startMinute = preferredStart.withZone(utc).getMinuteOfHour();
                startDateMillis = start.plusDays(1).withZone(utc).withHourOfDay(startHour).withMinuteOfHour(startMinute).getMillis();
                setTimeText(rangoHoraInicio, startHour, startMinute);
                setTimeText(startTimeView, startHour, startMinute);
            } else {
                long next = startDateMillis = start.plusDays(1).withTimeAtStartOfDay().getMillis();
                DateTime nextTime = new DateTime(next);
                DateTimeZone utc = DateTimeZone.UTC;
                startHour = nextTime.withZone(utc).getHourOfDay();
                int nextMinute = startMinute = new DateTime(startDateMillis).withZone(utc).getMinuteOfHour();
                setTimeText(rangoHoraInicio, startHour, nextMinute);
                setTimeText(startTimeView, startHour, startMinute);
            }
            if (preferredEnd != null && locationType.getCategory().equals("WORKSTATION")) {
                DateTimeZone utc = DateTimeZone.UTC;
                endHour = preferredEnd.withZone(utc).getHourOfDay();
                endMinute = preferredEnd.withZone(utc).getMinuteOfHour();
                endDateMillis = new DateTime(startDateMillis).withZone(utc).withHourOfDay(endHour).withMinuteOfHour(endMinute).getMillis();
            } else {
                long next = endDateMillis = start.plusDays(1).withHourOfDay(1).withMinuteOfHour(0).getMillis();
                DateTime nextTime = new DateTime(next);
                DateTimeZone utc = DateTimeZone.UTC;
                endHour = nextTime.withZone(utc).getHourOfDay();
                endMinute = new DateTime(endDateMillis).withZone(utc).getMinuteOfHour();
            }
        }
        // Both end labels are redrawn at the end, because several branches above change the end
        // fields without drawing them.
        setTimeText(endTimeView, endHour, endMinute);
        setTimeText(rangoHoraFin, endHour, endMinute);
    }

    /**
     * Decides whether the search button is usable. A blocked or excluded start date always
     * disables it, and preselected mode always enables it. The other cases require the location
     * chain to be specific enough to query.
     */
    public final void updateCheckAvailabilityVisibility() {
        MaterialButton button = this.checkAvailabilityView;
        boolean enabled;
        if (!isDateBlocked()) {
            boolean preselected = bookingMode.equals("PRESELECTED_RESOURCE_BOOKING");
            enabled = true;
            if (!preselected) {
                // Spaces with geolocation need exactly one country. An all-regions choice, an
                // all-cities choice, several buildings or the all-buildings entry is accepted as a
                // broad search. A single concrete building also needs a floor selection.
                if (locationType.getCategory().equals("SPACE") && isGeolocationEnabled()) {
                    ArrayList countryList = selectedCountries;
                    if (countryList != null && countryList.size() == 1) {
                        ArrayList regionList = this.selectedRegions;
                        if (regionList != null) {
                            if (regionList.size() < 1 || (County) this.selectedRegions.get(0) == null
                                    || ((County) this.selectedRegions.get(0)).getName() == null
                                    || !ActivityDialogHelper.isLocalizedMatch(this, R.string.all_regions,
                                    ((County) this.selectedRegions.get(0)).getName())) {
                                if (this.selectedRegions.size() >= 1) {
                                    ArrayList cityList = selectedCities;
                                    if (cityList != null && cityList.size() > 0) {
                                        if (selectedCities.size() < 1
                                                || ((City) selectedCities.get(0)).getName() == null
                                                || !ActivityDialogHelper.isLocalizedMatch(this, R.string.all_cities,
                                                ((City) selectedCities.get(0)).getName())) {
                                            ArrayList buildingList = this.selectedBuildings;
                                            if (buildingList != null && buildingList.size() > 0) {
                                                if ((this.selectedBuildings.size() < 1
                                                        || ((Building) this.selectedBuildings.get(0)).getName() == null
                                                        || !ActivityDialogHelper.isLocalizedMatch(this,
                                                        R.string.todosedificios,
                                                        ((Building) this.selectedBuildings.get(0)).getName()))
                                                        && this.selectedBuildings.size() <= 1) {
                                                    if (this.selectedBuildings.size() == 1) {
                                                        ArrayList floorList = this.selectedFloors;
                                                        if (floorList == null || floorList.size() <= 0) {
                                                            enabled = false;
                                                        }
                                                    } else {
                                                        enabled = false;
                                                    }
                                                }
                                            } else {
                                                enabled = false;
                                            }
                                        }
                                    } else {
                                        enabled = false;
                                    }
                                } else {
                                    enabled = false;
                                }
                            }
                        } else {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                } else {
                    // Without geolocation, at least one building is required. A single concrete
                    // building also needs a floor, while several buildings or the all entry are
                    // enough on their own.
                    ArrayList buildingList = this.selectedBuildings;
                    if (buildingList != null && buildingList.size() > 0) {
                        if ((this.selectedBuildings.size() < 1
                                || ((Building) this.selectedBuildings.get(0)).getName() == null
                                || !ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios,
                                ((Building) this.selectedBuildings.get(0)).getName()))
                                && this.selectedBuildings.size() <= 1) {
                            if (this.selectedBuildings.size() == 1) {
                                ArrayList floorList = this.selectedFloors;
                                if (floorList == null || floorList.size() <= 0) {
                                    enabled = false;
                                }
                            } else {
                                enabled = false;
                            }
                        }
                    } else {
                        enabled = false;
                    }
                }
            }
        } else {
            enabled = false;
        }
        android.support.v4.media.session.d_2.g(button, enabled, 0);
    }

    /**
     * When the day of year and the year of now and the given time are equal, the label reads the
     * today string; otherwise it shows the formatted date.
     */
    public final void setDateLabel(DateTime time) {
        if (new DateTime().getDayOfYear() == time.getDayOfYear() && new DateTime().getYear() == time.getYear()) {
            fechaInicio.setText(getResources().getString(R.string.today));
            return;
        }
        fechaInicio.setText(BookingUtils.formatDate(time));
    }

    /**
     * Converts the stored hour to the building's local hour before formatting. Negative (unset)
     * values and views that are not TextViews are ignored.
     */
    public final void setTimeText(View view, int hour, int minute) {
        if (hour >= 0 && minute >= 0 && view instanceof TextView) {
            ((TextView) view).setText(BookingUtils.formatTime(toLocalHour(hour), minute));
        }
    }

    /**
     * Takes timeZone from the building when exactly one is selected and redraws the zone labels.
     * With millis other than 0 the zone text is formatted for that instant.
     */
    public final void adjustTimeZone(long millis) {
        ArrayList selected = this.selectedBuildings;
        if (selected != null && selected.size() == 1) {
            Building building = (Building) this.selectedBuildings.get(0);
            timeZone = DateTimeZone.forID(building.getTimezone());
            String zoneText;
            if (millis != 0L) {
                zoneText = BookingUtils.formatTimezoneAt(millis, building.getTimezone());
            } else {
                zoneText = BookingUtils.formatTimezone(building.getTimezone());
            }
            // For the all-buildings entry only txtTimeZone gets the all-buildings text; the range
            // zone label keeps its previous text.
            if (ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, building.getName())) {
                txtTimeZone.setText(getContext().getResources()
                        .getString(R.string.texto_zona_horaria_edificio_todos, zoneText));
            } else {
                txtTimeZone.setText(getContext().getResources().getString(R.string.timezone_building, zoneText));
                txtTimeZoneRango.setText(getContext().getResources().getString(R.string.timezone_building, zoneText));
            }
            txtTimeZone.invalidate();
            txtTimeZoneRango.invalidate();
        }
    }

    /**
     * The country row shows only when there is more than one country. Preselected mode always
     * shows the city row, which there holds the resource name.
     */
    public final void setCountryRegionCityVisibility(boolean visible) {
        int visibility;
        if (!visible) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        ArrayList list = countries;
        if (list != null && list.size() > 1) {
            layoutCountry.setVisibility(visibility);
        } else {
            layoutCountry.setVisibility(8);
        }
        layoutRegion.setVisibility(visibility);
        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            layoutCity.setVisibility(0);
            return;
        }
        layoutCity.setVisibility(visibility);
    }

    /**
     * Spaces only: the all-buildings selection hides the floor row and switches the date range
     * off. Then the repeat and range options are rechecked through updateFloorSelection.
     */
    public final void updateFloorVisibility() {
        if (locationType.getCategory().equals("SPACE")) {
            if (isBuildingSelectionAll()) {
                switchDateRange.setChecked(false);
                layoutFloor.setVisibility(8);
            } else {
                layoutFloor.setVisibility(0);
            }
            updateFloorSelection();
        }
    }

    /**
     * Opens the calendar dialog for the given mode, limited between today or the start day and a
     * maximum date. Excluded days are disabled, and the number of dates that can be selected is
     * limited. The choice comes back through CalendarSelectionListener with the view and mode.
     */
    public final void showCalendar(View view, CalendarSelectMode mode, boolean fromToday) {
        ensureAdapterBase();
        boolean excludeNonWorkingDays = GlobalApplication.isDigitalDisconnectionAllowed(locationType.getCategory());
        DateTime now = new DateTime(timeZone);
        ArrayList selectedDates = new ArrayList<>();
        ArrayList disabledDates = new ArrayList<>();
        ArrayList nonWorkingDays = excludedDates;
        if (nonWorkingDays != null) {
            disabledDates.addAll(nonWorkingDays);
        }
        // Maximum days ahead: the global value for the category, then the preselected resource's
        // value, then 365. Example: global 0 and preselected 30 give 30; both 0 give 365.
        int maxDays = GlobalApplication.getAdvanceBookingDays(locationType.getCategory());
        if (maxDays == 0) {
            if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
                maxDays = maxAdvanceDays;
            }
            if (maxDays == 0) {
                maxDays = 365;
            }
        }
        DateTime lastDay = now.plusDays(maxDays);
        ArrayList markedDates = new ArrayList<>();
        DateTime shownDay = new DateTime(startDateMillis).withZone(timeZone);
        CalendarPickerView.SelectionMode selectionMode = CalendarPickerView.SelectionMode.SINGLE;
        // Single mode shows the end date unless the date or range-start view opened it. Period
        // mode marks the start and the end. The remaining mode disables the shown day and marks
        // every repeat date.
        if (mode == CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE) {
            if (view.getId() != R.id.txtrangoempieza && view.getId() != R.id.txtdateView) {
                shownDay = new DateTime(endDateMillis, timeZone);
            }
        } else if (mode == CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE) {
            DateTime periodStart = new DateTime(startDateMillis).withZone(timeZone);
            markedDates.add(org.threeten.bp.LocalDate.of(periodStart.getYear(), periodStart.getMonthOfYear(), periodStart.getDayOfMonth()));
            DateTime periodEnd = new DateTime(endDateMillis).withZone(timeZone);
            markedDates.add(org.threeten.bp.LocalDate.of(periodEnd.getYear(), periodEnd.getMonthOfYear(), periodEnd.getDayOfMonth()));
        } else {
            disabledDates.add(org.threeten.bp.LocalDate.of(shownDay.getYear(), shownDay.getMonthOfYear(), shownDay.getDayOfMonth()));
            ArrayList repeats = repeatDates;
            if (repeats != null) {
                int size = repeats.size();
                int i = 0;
                while (i < size) {
                    Object o = repeats.get(i);
                    i++;
                    Date date = (Date) o;
                    DateTime repeatDay = new DateTime(timeZone).withMillis(date.getTime());
                    markedDates.add(org.threeten.bp.LocalDate.of(repeatDay.getYear(), repeatDay.getMonthOfYear(), repeatDay.getDayOfMonth()));
                }
            }
        }
        CalendarDialogFragment fragment;
        if (mode == CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE) {
            org.threeten.bp.LocalDate day = org.threeten.bp.LocalDate.of(shownDay.getYear(), shownDay.getMonthOfYear(), shownDay.getDayOfMonth());
            fragment = CalendarDialogFragment.createWithDate(day);
            selectedDates.add(day);
        } else {
            fragment = CalendarDialogFragment.createWithDates(markedDates);
            selectedDates.addAll(markedDates);
        }
        org.threeten.bp.LocalDate maxDate = org.threeten.bp.LocalDate.of(lastDay.getYear(), lastDay.getMonthOfYear(), lastDay.getDayOfMonth());
        // When non-working days are excluded, getMaxSelectableDate may move the maximum date based
        // on the disabled dates.
        fragment.initialDate = excludeNonWorkingDays ? BookingUtils.getMaxSelectableDate(maxDate, disabledDates) : maxDate;
        org.threeten.bp.LocalDate minDate = org.threeten.bp.LocalDate.of(DateTime.now(timeZone).getYear(), DateTime.now(timeZone).getMonthOfYear(), DateTime.now(timeZone).getDayOfMonth());
        // With fromToday false, days before the current start cannot be chosen.
        if (!fromToday) {
            DateTime startDay = new DateTime(timeZone).withMillis(startDateMillis);
            minDate = org.threeten.bp.LocalDate.of(startDay.getYear(), startDay.getMonthOfYear(), startDay.getDayOfMonth());
        }
        fragment.maxDate = minDate;
        fragment.selectedDates = disabledDates;
        if (mode != null) {
            fragment.selectionMode = mode;
        }
        // Managed bookings allow one less than the repetition limit for the attendee count. Other
        // modes use the organization's recurrence days for the category, minus one. One is
        // subtracted because buildBookingDays books the start date besides the repeat dates.
        // Without a configuration the value stays -1, which gives -2.
        if (mode == CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE && Objects.equals(bookingMode, "MANAGED_BOOKING")) {
            fragment.rangeStart = GlobalApplication.getSupervisedBookingValue(attendeeCount) - 1;
        } else {
            UserInfo info = userInfo;
            int maxRecurrence = -1;
            if (info != null && info.getOrganization() != null && userInfo.getOrganization().getModules() != null
                    && userInfo.getOrganization().getModules().getRecurrenceConfig() != null) {
                String category = locationType.getCategory();
                switch (category) {
                    case "WORKSTATION":
                        maxRecurrence = userInfo.getOrganization().getModules().getRecurrenceConfig()
                                .getWorkstationsMaxRecurrenceDays();
                        break;
                    case "PARKING":
                        maxRecurrence = userInfo.getOrganization().getModules().getRecurrenceConfig()
                                .getParkingsMaxRecurrenceDays();
                        break;
                    case "SPACE":
                        maxRecurrence = userInfo.getOrganization().getModules().getRecurrenceConfig()
                                .getSpacesMaxRecurrenceDays();
                        break;
                    case "DINNING_AREA":
                        maxRecurrence = userInfo.getOrganization().getModules().getRecurrenceConfig()
                                .getDinningAreasMaxRecurrenceDays();
                        break;
                    default:
                        break;
                }
            }
            fragment.rangeStart = maxRecurrence - 1;
        }
        fragment.setTargetFragment(this, 0);
        fragment.pendingCallback = new CalendarSelectionListener(this, selectedDates, mode, view);
        fragment.show(getFragmentManager(), "CalendarDialogFragment");
    }

    /**
     * Spaces with geolocation: the all-cities choice hides the building row and switches the date
     * range off; the floor rules follow.
     */
    public final void updateBuildingVisibility() {
        if (locationType.getCategory().equals("SPACE") && isGeolocationEnabled()) {
            if (txtCityView.getText().toString().contains(getResources().getString(R.string.all_cities))) {
                switchDateRange.setChecked(false);
                layoutBuilding.setVisibility(8);
            } else {
                layoutBuilding.setVisibility(0);
            }
            updateFloorVisibility();
        }
    }

    /**
     * Hiding also unchecks the date-range switch, so no hidden range mode stays active.
     */
    public final void setDateRangeVisibility(boolean visible) {
        if (visible) {
            layoutSwitchRangoFechas.setVisibility(0);
            repeatLayout.setVisibility(0);
            return;
        }
        switchDateRange.setChecked(false);
        layoutSwitchRangoFechas.setVisibility(8);
        repeatLayout.setVisibility(8);
    }

    /**
     * Buildings need a city, and floors need both a city and a building.
     */
    public final void updateBuildingLayouts() {
        ArrayList cityList = selectedCities;
        if (cityList != null) {
            setGroupEnabledAlpha(layoutBuilding, cityList.size() > 0);
            setGroupEnabledAlpha(layoutFloor, selectedCities.size() > 0 && selectedBuildings.size() > 0);
        }
    }

    /**
     * Automatic mode shows the book button instead of the search button. Shift subcategories lock
     * the end time, which setEndTimeDefault derives from the start.
     */
    public final void updateBookButtons() {
        if (bookingMode.equals("AUTOMATIC_BOOKING")) {
            checkAvailabilityView.setVisibility(8);
            btnBook.setVisibility(0);
            btnBook.setEnabled(true);
        } else {
            checkAvailabilityView.setVisibility(0);
            btnBook.setVisibility(8);
            btnBook.setEnabled(false);
        }
        if (hasShifts) {
            endTimeView.setEnabled(false);
            endTimeView.setClickable(false);
        } else {
            endTimeView.setEnabled(true);
            endTimeView.setClickable(true);
        }
        updateTerminaVisibility();
    }

    /**
     * Each level of the chain is enabled only when every level above it has a selection: country,
     * region, city, building, then floor.
     */
    public final void updateRegionLayouts() {
        ArrayList countryList = selectedCountries;
        if (countryList != null) {
            setGroupEnabledAlpha(layoutRegion, countryList.size() > 0);
            setGroupEnabledAlpha(layoutCity, selectedCountries.size() > 0 && selectedRegions.size() > 0);
            setGroupEnabledAlpha(layoutBuilding, selectedCountries.size() > 0 && selectedRegions.size() > 0
                    && selectedCities.size() > 0);
            setGroupEnabledAlpha(layoutFloor, selectedCountries.size() > 0 && selectedRegions.size() > 0
                    && selectedCities.size() > 0 && selectedBuildings.size() > 0);
        }
    }

    /**
     * Does nothing with an empty or null item list. The listener gets the selection list, the
     * preference key and the target view so the choice can be written back.
     */
    public final void showFeatureDialog(ArrayList items, ArrayList selectedItems, String title, TextView view,
            boolean singleChoice, boolean showAllOption, String preferenceKey) {
        if (items != null && items.size() > 0) {
            FeaturesDialogFragment dialog = new FeaturesDialogFragment();
            dialog.titleText = title;
            dialog.items = items;
            dialog.selectedItems = selectedItems;
            dialog.allowMultiple = singleChoice;
            dialog.showIcons = showAllOption;
            dialog.callback = new SelectorResultCallback(this, selectedItems, preferenceKey, singleChoice, items,
                    view, dialog);
            dialog.show(getFragmentManager(), "featureFragment");
        }
    }

    /**
     * Same cascade starting from the region: cities need a region, buildings need a city too, and
     * floors need a building too.
     */
    public final void updateCityLayouts() {
        ArrayList regionList = this.selectedRegions;
        if (regionList != null) {
            setGroupEnabledAlpha(layoutCity, regionList.size() > 0);
            setGroupEnabledAlpha(layoutBuilding, this.selectedRegions.size() > 0 && selectedCities.size() > 0);
            setGroupEnabledAlpha(layoutFloor, this.selectedRegions.size() > 0 && selectedCities.size() > 0
                    && selectedBuildings.size() > 0);
        }
    }

    /**
     * Shows the resource details dialog: picture, location, capacity, free dates, map link, cost
     * and online-meeting option. It then requests further details for the resource, and
     * ResourceDetailsCallback fills the equipment and services rows and the book button.
     */
    public final void showResourceInfoDialog() {
        ResourceInfo resource = this.resource;
        DialogHolder dialog = new DialogHolder(getContext());
        dialog.setContentView(R.layout.fragment_resource_available_selected_info);
        TextView titleView = (TextView) dialog.findViewById(R.id.custom_dialog_location_title);
        View locationLayout = (LinearLayout) dialog.findViewById(R.id.layout_location);
        TextView locationView = (TextView) dialog.findViewById(R.id.txt_location);
        TextView buildingView = (TextView) dialog.findViewById(R.id.txt_building);
        TextView repetitionsView = (TextView) dialog.findViewById(R.id.txt_repeticiones);
        LinearLayout repetitionsLayout = (LinearLayout) dialog.findViewById(R.id.layout_repeticiones);
        TextView repetitionsTitleView = (TextView) dialog.findViewById(R.id.txt_title_repetitions);
        TextView seeMapView = (TextView) dialog.findViewById(R.id.txt_see_map);
        TextView capacityView = (TextView) dialog.findViewById(R.id.txt_capacity);
        TextView equipmentView = (TextView) dialog.findViewById(R.id.txt_equipment);
        View equipmentLayout = (LinearLayout) dialog.findViewById(R.id.layout_equipment);
        View capacityLayout = (LinearLayout) dialog.findViewById(R.id.layout_capacity);
        View capacitySeparator = dialog.findViewById(R.id.separator_capacity);
        View closeView = (ImageView) dialog.findViewById(R.id.custom_dialog_info_img_close);
        Button bookButton = (Button) dialog.findViewById(R.id.btn_booking);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView_booking);
        View servicesLayout = (LinearLayout) dialog.findViewById(R.id.layout_services);
        TextView servicesView = (TextView) dialog.findViewById(R.id.txt_services);
        View costLayout = (LinearLayout) dialog.findViewById(R.id.layout_cost_per_hour);
        TextView costView = (TextView) dialog.findViewById(R.id.txt_cost_per_hour);
        LinearLayout onlineMeetingLayout = (LinearLayout) dialog.findViewById(R.id.layout_switch_create_online_meeting);
        SwitchPlus onlineMeetingSwitch = (SwitchPlus) dialog.findViewById(R.id.switch_create_online_meeting);
        servicesLayout.setVisibility(8);
        equipmentLayout.setVisibility(8);
        android.support.v4.media.session.d_2.F(titleView);
        seeMapView.setTextColor(android.support.v4.media.session.d_2.p());
        android.support.v4.media.session.d_2.D(bookButton, true);
        android.support.v4.media.session.d_2.g(bookButton, false, 0);
        titleView.setText(resource.getName());
        LocationType type = locationType;
        // Fallback picture per category; categories other than SPACE, PARKING and DINNING_AREA
        // share the last one.
        int placeholder;
        if (type != null && type.getCategory().equals("SPACE")) {
            placeholder = R.drawable.img_espacio;
        } else {
            LocationType type1 = locationType;
            if (type1 != null && type1.getCategory().equals("PARKING")) {
                placeholder = R.drawable.parking_big;
            } else {
                LocationType type2 = locationType;
                if (type2 != null && type2.getCategory().equals("DINNING_AREA")) {
                    placeholder = R.drawable.img_comedor;
                } else {
                    placeholder = R.drawable.puesto_ancho_completo;
                }
            }
        }
        ModulesOrganization organization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        String image;
        // Custom resource images are used only when the organization module allows it; otherwise
        // the placeholder is shown.
        if (organization != null && organization.getCustomizeImages()) {
            image = resource.getImage();
        } else {
            image = "";
        }
        if (image != null && !image.equals("")) {
            com.bumptech.glide.load.model.GlideUrl imageModel = android.support.v4.media.session.d_2.o(image);
            if (imageModel != null) {
                com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext())
                        .load(imageModel).placeholder(placeholder).into(imageView);
            } else {
                imageView.setImageResource(placeholder);
            }
        } else {
            imageView.setImageResource(placeholder);
        }
        Building building = BookingUtils.getBuildingByFloorId(resource.getFloor().getId());
        if (building != null) {
            if (building.getBuildingLocation() != null) {
                locationView.setText(building.getBuildingLocation().toString());
            } else {
                locationLayout.setVisibility(8);
            }
            String name = building.getName();
            Floor floor = BookingUtils.getFloorById(resource.getFloor().getId());
            // With a known floor, the building name and floor name are shown on two lines.
            buildingView.setText(floor != null ? ErrorLogger.newBuilder(name, "\n").append(floor.getName()).toString()
                    : name);
        }
        bookButton.setText(getResources().getString(R.string.reservar));
        onlineMeetingLayout.setVisibility(8);
        LocationType type1 = locationType;
        if (type1 != null && type1.getCategory().equals("SPACE")) {
            int capacity;
            String externalSyncEmail;
            // Capacity and sync email depend on the resource type; types other than FreeSpace and
            // FreeResource default to capacity 1 and an empty email. Example: 1 gives the person
            // label, 4 the people label, and 0 or less hides the row.
            if (resource instanceof FreeSpace) {
                FreeSpace space = (FreeSpace) resource;
                capacity = space.getCapacity();
                externalSyncEmail = space.getExternalSyncEmail();
                if (space.getFreeResults() != null && space.getFreeResults().size() > 0) {
                    List<Result> freeResults = space.getFreeResults();
                    Spanned spanned = androidx.core.text.HtmlCompat.fromHtml("", androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT);
                    new SpannableStringBuilder(spanned);
                    showFreeDates(freeResults, repetitionsLayout, repetitionsTitleView, bookButton, repetitionsView);
                }
            } else if (resource instanceof FreeResource) {
                FreeResource freeResource = (FreeResource) resource;
                capacity = freeResource.getCapacity();
                externalSyncEmail = freeResource.getExternalSyncEmail();
            } else {
                externalSyncEmail = "";
                capacity = 1;
            }
            String capacityText = String.valueOf(capacity);
            if (capacity > 0) {
                capacityLayout.setVisibility(0);
                capacitySeparator.setVisibility(0);
                capacityView.setText(capacity == 1
                        ? ErrorLogger.newBuilder(capacityText, " ").append(getResources().getString(R.string.person))
                        .toString()
                        : ErrorLogger.newBuilder(capacityText, " ").append(getResources().getString(R.string.people))
                        .toString());
            } else {
                capacityLayout.setVisibility(8);
                capacitySeparator.setVisibility(8);
            }
            Boolean defaultValue = Boolean.FALSE;
            // The online-meeting row stays hidden when the stored
            // FREE_LOCATIONS_ONLINE_MEETING_ALREADY_ACTIVATED flag is true.
            if ((Boolean) Hawk.get("FREE_LOCATIONS_ONLINE_MEETING_ALREADY_ACTIVATED", defaultValue)) {
                onlineMeetingLayout.setVisibility(8);
            } else {
                String visibility = BookingUtils.getOnlineMeetingVisibility(externalSyncEmail);
                if (visibility.equals("VISUALIZATION_VALUE_MANDATORY")) {
                    onlineMeetingLayout.setVisibility(0);
                    onlineMeetingSwitch.setChecked(true);
                    onlineMeetingSwitch.setEnabled(false);
                    onlineMeetingSwitch.setAlpha(0.5F);
                } else if (visibility.equals("VISUALIZATION_VALUE_OPTIONAL")) {
                    onlineMeetingLayout.setVisibility(0);
                    onlineMeetingSwitch.setChecked(false);
                    onlineMeetingSwitch.setEnabled(true);
                }
            }
        } else {
            capacityLayout.setVisibility(8);
            capacitySeparator.setVisibility(8);
        }
        LocationType type2 = locationType;
        // Workstations show their free dates through showFreeDates, which casts resource to
        // FreeWorkstation.
        if (type2 != null && type2.getCategory().equals("WORKSTATION")) {
            FreeWorkstation workstation = (FreeWorkstation) resource;
            if (workstation.getFreeResults() != null && workstation.getFreeResults().size() > 0) {
                showFreeDates(workstation.getFreeResults(), repetitionsLayout, repetitionsTitleView, bookButton,
                        repetitionsView);
            }
        }
        closeView.setOnClickListener(new ErrorDismissListener(2, dialog));
        Floor floor = BookingUtils.getFloorById(resource.getFloor().getId());
        // The map link needs map coordinates and a floor with a non-empty image; otherwise a
        // not-available text is shown.
        if (resource.getMapCoordinates() != null && floor != null && !floor.getImage().equals("")) {
            seeMapView.setText(getResources().getString(R.string.see_map));
            seeMapView.setOnClickListener(new BookingResourceClickListener(this, dialog, resource));
        } else {
            seeMapView.setText(getResources().getString(R.string.map_not_available));
        }
        ModulesOrganization organization1 = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        // The cost row needs a cost on the resource and the organization's cost module. The
        // building's currency is used when the building is known.
        if (resource.getCostPerHour() != null && organization1 != null && organization1.getCostPerHour()) {
            costLayout.setVisibility(0);
            Building costBuilding = BookingUtils.getBuildingByFloorId(resource.getFloor().getId());
            String cost = BookingUtils.formatCost("", resource.getCostPerHour());
            if (costBuilding != null) {
                double doubleValue = resource.getCostPerHour();
                cost = BookingUtils.formatCost(costBuilding.getCurrency(), doubleValue);
            }
            costView.setText(cost);
        } else {
            costLayout.setVisibility(8);
        }
        dialog.setOnDismissListener(new BookingDismissListener(this, dialog));
        bookButton.setOnClickListener(new BookResourceClickListener(this, onlineMeetingLayout, onlineMeetingSwitch,
                dialog));
        // Loading starts before the details call and the dialog opens right after; the callback
        // holds the views it must fill when the answer arrives.
        String id = resource.getId();
        showLoadingView(true, false);
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        Call call = logger.getResourceConfiguration("Bearer " + token.getToken(), "ANDROID/3.11.7", id);
        BookingRequestCallback callback = new BookingRequestCallback();
        callback.fragment = this;
        callback.dispatchHandler = equipmentView;
        callback.validationHandler = equipmentLayout;
        callback.secondaryHandler = servicesView;
        callback.tertiaryHandler = servicesLayout;
        callback.cancelHandler = bookButton;
        call.enqueue(callback);
        dialog.show();
    }

    /**
     * For spaces, the date-range and repeat options show only when a single concrete floor is
     * chosen, or when no floor list exists; the all-floors label or several floors hide them.
     */
    public final void updateFloorSelection() {
        if (locationType.getCategory().equals("SPACE")) {
            if (!txtFloorView.getText().toString().contains(getResources().getString(R.string.todasplantas))) {
                ArrayList floorList = this.selectedFloors;
                if (floorList == null || floorList.size() == 1) {
                    setDateRangeVisibility(true);
                    repeatLayout.setVisibility(0);
                    return;
                }
            }
            setDateRangeVisibility(false);
            repeatLayout.setVisibility(8);
        }
    }

    /**
     * Opens the time picker for the tapped view with its current local time and the slot step. The
     * duration view is opened with the hours and minutes of durationMillis and false as the last
     * argument. The choice comes back through TimeSlotChangeListener bound to the same view.
     */
    public final void openTimePicker(View view) {
        TimePickerDialogFragment picker;
        if (view.getId() == R.id.txtEndTimeView) {
            picker = TimePickerDialogFragment.newInstance(toLocalHour(endHour), endMinute, this.slotMinutes, true);
        } else if (view.getId() == R.id.txtstartTimeView) {
            picker = TimePickerDialogFragment.newInstance(toLocalHour(startHour), startMinute, this.slotMinutes, true);
            int slot = this.slotMinutes;
            if (slot != 15) {
                // Only the start picker gets an explicit step count. Example: 30-minute slots give
                // 60 / 30 = 2 steps per hour.
                picker.stepsPerHour = 60 / slot;
            }
        } else if (view.getId() == R.id.rangohorainicio) {
            picker = TimePickerDialogFragment.newInstance(toLocalHour(startHour), startMinute, this.slotMinutes, true);
        } else if (view.getId() == R.id.txtDurationView) {
            DateTime duration = new DateTime(DateTimeZone.UTC).withMillis(durationMillis);
            picker = TimePickerDialogFragment.newInstance(duration.getHourOfDay(), duration.getMinuteOfHour(), this.slotMinutes, false);
        } else {
            picker = TimePickerDialogFragment.newInstance(toLocalHour(endHour), endMinute, this.slotMinutes, true);
        }
        picker.listener = new TimeSlotChangeListener(this, view);
        picker.show(getFragmentManager(), "timePicker");
    }

    /**
     * The plus control is disabled at the attendee limit for the current number of dates, and the
     * minus control at 1. Above 1 attendee the repetition limit for that count is shown. The
     * search button state is rechecked last.
     */
    public final void updateAttendeeButtons() {
        if (attendeeCount == GlobalApplication.getSupervisedBookingLowerBound(repeatDates.size() + 1)) {
            setViewEnabledAlpha(layoutAttendeesPlus, false);
        } else {
            setViewEnabledAlpha(layoutAttendeesPlus, true);
        }
        if (attendeeCount == 1) {
            setViewEnabledAlpha(layoutAttendeesMinus, false);
            txtMaxNumberRepetition.setVisibility(8);
        } else {
            setViewEnabledAlpha(layoutAttendeesMinus, true);
            txtMaxNumberRepetition.setVisibility(0);
            txtMaxNumberRepetition.setText(getResources().getString(R.string.repetitions_info_max,
                    String.valueOf(GlobalApplication.getSupervisedBookingValue(attendeeCount)),
                    String.valueOf(attendeeCount)));
        }
        updateCheckAvailabilityVisibility();
    }

    /**
     * When the building's non-working days are not known yet, they are fetched first and the
     * calendar opens from that callback; the all-buildings entry skips the fetch.
     */
    public final void openDatePicker(View view) {
        hideKeyboard();
        if (excludedDates == null && selectedBuilding() != null
                && !ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios, selectedBuilding().getId())) {
            loadBuildingDates(selectedBuilding().getId(), true, view, CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE);
            return;
        }
        showCalendar(view, CalendarSelectMode.CALENDAR_SELECT_SINGLE_MODE, true);
    }

    /**
     * First selected building, or null when nothing is selected.
     */
    public final Building selectedBuilding() {
        ArrayList selected = this.selectedBuildings;
        if (selected != null && selected.size() > 0) {
            return (Building) this.selectedBuildings.get(0);
        }
        return null;
    }

    /**
     * Spaces with geolocation: the all-regions choice hides the city row, then the building and
     * floor rows are rechecked.
     */
    public final void updateRegionVisibility() {
        if (locationType.getCategory().equals("SPACE") && isGeolocationEnabled()) {
            if (txtRegionView.getText().toString().contains(getResources().getString(R.string.all_regions))) {
                layoutCity.setVisibility(8);
            } else {
                layoutCity.setVisibility(0);
            }
            updateBuildingVisibility();
        }
    }

    /**
     * Moves the start and the end to the given year, month and day in timeZone and updates the
     * date label. The range date views are skipped. Outside initialization any date change also
     * clears the repeat dates.
     */
    public final void setDateFields(View view, int year, int month, int day) {
        if (!initializing) {
            repeatDates.clear();
        }
        if (!bookingMode.equals("AUTOMATIC_BOOKING")) {
            showAllDayAdapter();
        }
        if (view.getId() != R.id.txtrangoempieza && view.getId() != R.id.txtrangofinaliza) {
            DateTime time = new DateTime(startDateMillis).withZone(timeZone).withDate(year, month, day);
            startDateMillis = time.getMillis();
            endDateMillis = new DateTime(endDateMillis).withZone(timeZone).withDate(year, month, day).getMillis();
            setDateLabel(time);
            if (!initializing) {
                refreshRepeatText();
            }
        }
    }

    /**
     * Shows the rows that fit the category: spaces get attendees, subject, description and the
     * range switch, while workstations get repeats instead. Preselected and managed modes then
     * override parts of that layout.
     */
    public final void setupLocationType(String category) {
        if (category == "SPACE") {
            layoutAttendees.setVisibility(0);
            layoutSubjectBooking.setVisibility(0);
            layoutDescription.setVisibility(0);
            txtDetailBookingTitle.setVisibility(0);
            checkAvailabilityView.setVisibility(0);
            layoutSwitchRangoFechas.setVisibility(0);
            setCountryRegionCityVisibility(isGeolocationEnabled());
            if (bookingMode.equals("AUTOMATIC_BOOKING")) {
                checkAvailabilityView.setVisibility(8);
                btnBook.setEnabled(true);
            } else {
                layoutBuilding.setVisibility(0);
                layoutFloor.setVisibility(0);
                checkAvailabilityView.setVisibility(0);
                btnBook.setEnabled(false);
            }
        } else if (category == "WORKSTATION") {
            layoutAttendees.setVisibility(8);
            layoutSubjectBooking.setVisibility(8);
            layoutDescription.setVisibility(8);
            txtDetailBookingTitle.setVisibility(8);
            repeatLayout.setVisibility(0);
            repeatView.setVisibility(0);
            layoutBuilding.setVisibility(0);
            layoutFloor.setVisibility(0);
            layoutSwitchRangoFechas.setVisibility(8);
            setCountryRegionCityVisibility(false);
            if (bookingMode.equals("AUTOMATIC_BOOKING")) {
                checkAvailabilityView.setVisibility(8);
            } else if (bookingMode.equals("MANAGED_BOOKING")) {
                checkAvailabilityView.setVisibility(0);
                checkInOptionalLayout.setVisibility(0);
                spinnerCategories.setEnabled(false);
                layoutSubjectBooking.setVisibility(0);
                txtDetailBookingTitle.setVisibility(0);
            } else {
                checkAvailabilityView.setVisibility(0);
            }
        }
        // Preselected mode hides every location and category picker, and shows the resource name
        // in place of the city.
        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            checkAvailabilityView.setVisibility(0);
            layoutBuilding.setVisibility(8);
            layoutFloor.setVisibility(8);
            categoryLayout.setVisibility(8);
            layoutRangoFechas.setVisibility(8);
            layoutSubcategory.setVisibility(8);
            layoutSwitchRangoFechas.setVisibility(8);
            repeatLayout.setVisibility(0);
            txtLocationTitle.setVisibility(8);
            layoutMoreFilters.setVisibility(8);
            txtLocationTitle.setVisibility(0);
            layoutCity.setVisibility(0);
            txtCityView.setVisibility(8);
            iconSelectCity.setVisibility(8);
            txtCityView_preselected.setText(resource.getName());
            txtCityView_preselected.setVisibility(0);
            setCountryRegionCityVisibility(false);
        }
        // Only managed mode shows the check-in choice and the attendee counter; every other mode
        // hides them together with the repetition limit text.
        if (bookingMode.equals("MANAGED_BOOKING")) {
            checkInOptionalLayout.setVisibility(0);
            layoutAttendeesNumberSelector.setVisibility(0);
            setCountryRegionCityVisibility(false);
            return;
        }
        txtMaxNumberRepetition.setVisibility(8);
        checkInOptionalLayout.setVisibility(8);
        layoutAttendeesNumberSelector.setVisibility(8);
    }

    /**
     * Sets durationMillis to hours and minutes after the start and shows it as h:mm, using the
     * hour-of-day and minute fields of a UTC Calendar. Example: (1, 0) gives 3600000 ms and 1:00.
     * If the current end leaves less than that after the start, the range end is moved out to
     * start plus duration.
     */
    public final void updateDurationText(int hours, int minutes) {
        Calendar start = Calendar.getInstance();
        start.set(11, startHour);
        start.set(12, startMinute);
        start.set(13, 0);
        start.set(14, 0);
        Calendar end = Calendar.getInstance();
        end.set(11, startHour + hours);
        end.set(12, startMinute + minutes);
        end.set(13, 0);
        end.set(14, 0);
        long duration = end.getTimeInMillis() - start.getTimeInMillis();
        Calendar durationCalendar = Calendar.getInstance();
        durationCalendar.setTimeInMillis(duration);
        durationCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        TextView durationView = this.txtDurationView;
        int durationHours = durationCalendar.get(11);
        long durationMinutes = durationCalendar.get(12);
        durationView.setText(durationHours + ":" + DECIMAL_FORMAT.format(durationMinutes));
        durationMillis = duration;
        Calendar selectedEnd = Calendar.getInstance();
        selectedEnd.set(11, endHour);
        selectedEnd.set(12, endMinute);
        selectedEnd.set(13, 0);
        if (selectedEnd.getTimeInMillis() - start.getTimeInMillis() < duration) {
            DateTime time = new DateTime(startDateMillis + durationMillis);
            DateTimeZone utc = DateTimeZone.UTC;
            int hour = time.withZone(utc).getHourOfDay();
            int minute = time.withZone(utc).getMinuteOfHour() - 15;
            // The -15 is offset by slotMinutes inside setEndTimeDefault, so with 15-minute slots
            // the new end is exactly start plus duration.
            setEndTimeDefault(rangoHoraFin, hour, minute);
        }
    }

    public final void showAllDayAdapter() {
        ArrayList list = new ArrayList<>();
        list.add(getResources().getString(R.string.cualquierzona));
        new ArrayAdapter<>(getActivity(), R.layout.spinner_item, list)
                .setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Rebuilds regions for the single selected country and the subcategory, selects the stored
     * region when it is present, or selects the only one, and then rechecks the city and building
     * rows.
     */
    public final void loadRegions() {
        updateRegionLayouts();
        ArrayList list = new ArrayList<>();
        ArrayList countryList = selectedCountries;
        boolean onlyFirst = true;
        // Regions are loaded only with exactly one country and a subcategory type. Otherwise the
        // list is empty and, for spaces, holds just the all-regions entry.
        if (countryList != null && countryList.size() == 1 && subcategoryType != null) {
            list = GlobalApplication.getCountiesWithSubcategory(((Country) selectedCountries.get(0)).getId(), subcategory.getId());
        }
        Collections.sort(list);
        if (isAllOptionNeeded(list)) {
            County county = new County();
            county.setId(getResources().getString(R.string.all_regions));
            county.setName(getResources().getString(R.string.all_regions));
            list.add(0, county);
        }
        regions = new ArrayList<>();
        this.selectedRegions = new ArrayList<>();
        regions.addAll(list);
        // Unlike the country, the stored region is selected only when an entry has the same id,
        // and that entry object is used.
        if (!bookingMode.equals("PRESELECTED_RESOURCE_BOOKING") && list.size() > 0) {
            County regionsSelectedSpace = GlobalApplication.getUserPreferences().getRegionsSelectedSpace();
            if (regionsSelectedSpace != null && regionsSelectedSpace.getId() != null) {
                int size = list.size();
                int i = 0;
                while (true) {
                    int found;
                    if (i < size) {
                        Object o = list.get(i);
                        i++;
                        County county = (County) o;
                        if (!county.getId().equals(regionsSelectedSpace.getId())) {
                            continue;
                        }
                        found = 1;
                        regionsSelectedSpace = county;
                    } else {
                        found = 0;
                    }
                    if (found != 0) {
                        (this.selectedRegions = new ArrayList<>()).add(regionsSelectedSpace);
                        TextView regionView = this.txtRegionView;
                        ArrayList selected = this.selectedRegions;
                        setListText(regionView, selected, selected.size() == regions.size());
                    }
                    break;
                }
            }
        }
        // A single region is selected automatically when nothing else was chosen.
        if (regions.size() == 1) {
            ArrayList selected = this.selectedRegions;
            if (selected != null && selected.size() == 0) {
                this.selectedRegions.addAll(regions);
                TextView regionView = this.txtRegionView;
                ArrayList selectedList = this.selectedRegions;
                setListText(regionView, selectedList, selectedList.size() != regions.size() ? false : onlyFirst);
            }
        }
        updateRegionVisibility();
        updateCityLayouts();
        // The zone label shows once a country is chosen.
        ArrayList countryList2 = selectedCountries;
        if (countryList2 != null && countryList2.size() > 0) {
            txtTimeZone.setVisibility(0);
            return;
        }
        txtTimeZone.setVisibility(8);
    }

    public final void ensureAdapterBase() {
        if (!bookingMode.equals("AUTOMATIC_BOOKING")) {
            showAllDayAdapter();
        }
    }

    /**
     * Applies to categories other than id 2: an all-day booking hides the end-time row.
     */
    public final void updateTerminaVisibility() {
        if (!locationType.getidLocation().equals("2")) {
            if (allDay) {
                layoutTermina.setVisibility(8);
                return;
            }
            layoutTermina.setVisibility(0);
        }
    }

    /**
     * Draws all three check-in cards as unselected; the click listeners then mark the chosen one.
     */
    public final void updateCheckInOptions() {
        setCheckInOption(cardViewCheckInMandatory, txtCheckInOptionMandatory, false);
        setCheckInOption(cardViewCheckInOptional, txtCheckInOptionOptional, false);
        setCheckInOption(cardViewCheckInWithout, txtCheckInOptionWithout, false);
    }

    /**
     * Sends a space booking for the resource and days. It takes importance (default LOW), subject
     * and description from the stored keys, and attendees from attendeeListJson. Checked attendees
     * are REQUIRED and unchecked ones OPTIONAL. Entries with a user id become internal attendees
     * and the rest external by email. bookingFinished is cleared before the call and
     * BookingSpaceCreateCallback handles the answer.
     */
    public final void postSpaceBooking(String resourceId, ArrayList bookingDays) {
        showLoadingView(true, false);
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        String outlookToken = (String) Hawk.get("USER_OUTLOOK_TOKEN", "");
        ArrayList<com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay> days = new ArrayList<>();
        StandarSpaceBooking booking = new StandarSpaceBooking();
        booking.setResourceId(resourceId);
        booking.setImportance((String) Hawk.get("FREE_LOCATIONS_IMPORTANCE", "LOW"));
        booking.setSubject((String) Hawk.get("FREE_LOCATIONS_SUBJECT"));
        Body body = new Body();
        body.setContent((String) Hawk.get("FREE_LOCATIONS_DESCRIPTION", ""));
        booking.setBody(body);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Type type = new TypeToken<ArrayList<AddAttendeesFindSlotAdapter.CheckableAttendee>>() {}.getType();
        ArrayList attendeeList = (ArrayList) gson.fromJson(attendeeListJson, type);
        ArrayList<InternalAttendee> internalAttendees = new ArrayList<>();
        ArrayList<ExternalAttendee> externalAttendees = new ArrayList<>();
        if (attendeeList != null && attendeeList.size() > 0) {
            int size = attendeeList.size();
            int i = 0;
            while (i < size) {
                Object o = attendeeList.get(i);
                i++;
                AddAttendeesFindSlotAdapter.CheckableAttendee attendee = (AddAttendeesFindSlotAdapter.CheckableAttendee) o;
                if (attendee != null) {
                    if (attendee.getIdUser() != null && !attendee.getIdUser().equals("")) {
                        InternalAttendee internalAttendee = new InternalAttendee(attendee.getIdUser());
                        if (attendee.isChecked()) {
                            internalAttendee.setType("REQUIRED");
                        } else {
                            internalAttendee.setType("OPTIONAL");
                        }
                        internalAttendees.add(internalAttendee);
                        continue;
                    }
                    ExternalAttendee externalAttendee = new ExternalAttendee(attendee.getEmail());
                    externalAttendee.setEmail(attendee.getEmail());
                    if (attendee.isChecked()) {
                        externalAttendee.setType("REQUIRED");
                    } else {
                        externalAttendee.setType("OPTIONAL");
                    }
                    externalAttendees.add(externalAttendee);
                }
            }
        }
        booking.setInternalAttendees(internalAttendees);
        booking.setExternalAttendees(externalAttendees);
        LocationType currentType = locationType;
        // The online-meeting flag is set only for spaces whose meeting visibility is not none.
        if (currentType != null && currentType.getCategory().equals("SPACE")
                && BookingUtils.getOnlineMeetingVisibility(preselectedEmail) != "VISUALIZATION_VALUE_NONE") {
            booking.setCreateOnlineMeeting(switchOnlineMeeting.isChecked());
        }
        int size = bookingDays.size();
        int i = 0;
        while (i < size) {
            Object o = bookingDays.get(i);
            i++;
            BookingDay day = (BookingDay) o;
            long startDate = day.getStartDate();
            long endDate = day.getEndDate();
            days.add(new com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay(
                    Long.valueOf(startDate), Long.valueOf(endDate)));
        }
        booking.setBookingDays(days);
        GlobalApplication.syncEnabled = false;
        logger.createSpaceBooking(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
                "ANDROID/3.11.7", outlookToken, booking).enqueue(new BookingCreateCallback(this));
    }

    /**
     * Sends one standard booking per day for the same resource, each with the current all-day
     * flag; the answers go to RequestCallback2 with code 1.
     */
    public final void postStandardBookings(String resourceId, ArrayList bookingDays) {
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        ArrayList bookings = new ArrayList<>();
        int size = bookingDays.size();
        int i = 0;
        while (i < size) {
            Object o = bookingDays.get(i);
            i++;
            BookingDay day = (BookingDay) o;
            StandardBooking booking = new StandardBooking(new Resource(resourceId), day.getStartDate(), day.getEndDate());
            booking.setAllDayBooking(allDay);
            bookings.add(booking);
        }
        GlobalApplication.syncEnabled = false;
        logger.createStandardWorkstationBookings("Bearer " + token.getToken(), "ANDROID/3.11.7", bookings)
                .enqueue(new RequestCallback2(this, 1));
    }

    /**
     * Automatic mode creates the booking directly for the first selected building and floor.
     * Otherwise free fixed workstations are requested through a query path. In both cases
     * full-screen loading is shown first.
     */
    public final void loadFreeWorkstations(String buildingId, String floorId, String subcategoryId, List bookingDays,
            List features, boolean callbackFlag, boolean allDayBookings, boolean automatic, double maxCost) {
        ((MainActivity) getActivity()).showFullScreenLoading(true);
        if (automatic) {
            AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
            AutomaticBookingRequest request = new AutomaticBookingRequest();
            Building building = (Building) selectedBuildings.get(0);
            request.setBookingDays(bookingDays);
            request.setBuildingId(building.getId());
            Floor floor = (Floor) selectedFloors.get(0);
            if (floor != null && floor.getId() != null) {
                request.setFloorId(floor.getId());
            }
            request.setSubcategoryId(subcategory.getId());
            request.setAllDayBooking(switchAllDay.isChecked());
            request.setFeatureIds(features);
            double maxCostValue = maxCostPerHourValue();
            Double boxedCost = maxCostValue;
            // A negative value from maxCostPerHourValue means no cost limit, so the field is left
            // out.
            if (maxCostValue >= 0.0) {
                request.setMaxCostPerHour(boxedCost);
            }
            GlobalApplication.syncEnabled = false;
            logger.createAutomaticWorkstationBooking("Bearer " + token.getToken(), "ANDROID/3.11.7", request)
                    .enqueue(new AvailabilityCallback(this, 0));
            return;
        }
        // The query path asks for the fixed workstation list with no capacity or duration. The
        // supervised flag is true only in managed mode.
        Double boxedCost = maxCost;
        String url = buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/fixedWorkstations/subcategories/{subcategoryId}/free?",
                buildingId, floorId, subcategoryId, bookingDays, features, 0, bookingMode.equals("MANAGED_BOOKING"),
                allDayBookings, false, 0L, null, boxedCost, false);
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        Log.i("BookingFragment", "getFreeFixedWorkstationsCeded URL -> " + url);
        logger.getFreeWorkstations("Bearer " + token.getToken(), "ANDROID/3.11.7", url)
                .enqueue(new BookingFreeFixedWorkstationsCallback(this, callbackFlag));
    }

    /**
     * Requests the building's non-working days. ExcludedDatesCallback receives whether to open
     * the calendar afterwards and with which view and mode.
     */
    public final void loadBuildingDates(String buildingId, boolean openCalendar, View view, CalendarSelectMode mode) {
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        logger.getBuildingHolidayCalendars("Bearer " + token.getToken(), "ANDROID/3.11.7", buildingId)
                .enqueue(new ExcludedDatesCallback(this, openCalendar, view, mode));
    }

    /**
     * Keeps only the ids that the current subcategory lists; the result is empty when that
     * subcategory or its building ids are missing.
     */
    public final ArrayList filterBuildingIds(ArrayList list) {
        ArrayList result = new ArrayList<>();
        Subcategory current = (Subcategory) GlobalApplication.subcategories.get(subcategory.getId());
        if (current != null && current.getBuildingIds() != null) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object o = list.get(i);
                i++;
                String id = (String) o;
                if (current.getBuildingIds().contains(id)) {
                    result.add(id);
                }
            }
        }
        return result;
    }

    /**
     * Same filter as filterBuildingIds, applied to Building objects by id.
     */
    public final ArrayList filterBuildings(ArrayList list) {
        ArrayList result = new ArrayList<>();
        Subcategory current = (Subcategory) GlobalApplication.subcategories.get(subcategory.getId());
        if (current != null && current.getBuildingIds() != null) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object o = list.get(i);
                i++;
                Building building = (Building) o;
                if (current.getBuildingIds().contains(building.getId())) {
                    result.add(building);
                }
            }
        }
        return result;
    }

    /**
     * Ids of the selected features in selection order, or an empty list when none are selected.
     */
    public final ArrayList selectedFeatureIds() {
        ArrayList ids = new ArrayList<>();
        ArrayList features = selectedFeatures;
        if (features != null) {
            int size = features.size();
            int i = 0;
            while (i < size) {
                Object o = features.get(i);
                i++;
                ids.add(((Feature) o).getId());
            }
        }
        return ids;
    }

    /**
     * Returns 0 for no-cost, the limit when it is positive, and -1 for no limit. Callers send a
     * cost only when the value is 0 or more. Example: noCost with a limit of 20 still gives 0.
     */
    public final double maxCostPerHourValue() {
        if (noCost) {
            return 0.0;
        }
        if (maxCostPerHour > 0.0) {
            return maxCostPerHour;
        }
        return -1.0;
    }

    /**
     * Saves the form, checks that the earliest date is not in the past and that a subcategory
     * exists, then sends the query that fits the form. The paths are: find-slot over a date range,
     * spaces on one floor by query path, spaces on several floors by request body, and
     * workstations by query path.
     */
    public final void searchAvailability() {
        Double defaultCost = -1.0;
        hideKeyboard();
        refreshOnUiThreadWithFlag(false);
        saveSearchPreferences();
        refreshOnUiThreadWithFlag(true);
        ArrayList savedDates = (ArrayList) Hawk.get("FREE_LOCATIONS_DATES");
        int size = savedDates.size();
        int i = 0;
        long earliest = 0L;
        // Finds the smallest start among the saved days. If the list is empty, earliest stays 0,
        // which is before now, so the past-time dialog is shown.
        while (i < size) {
            Object o = savedDates.get(i);
            i++;
            BookingDay day = (BookingDay) o;
            if (earliest != 0L && day.getStartDate() >= earliest) {
                continue;
            }
            earliest = day.getStartDate();
        }
        if (earliest < new DateTime().getMillis()) {
            showLoadingView(false, false);
            String string = getResources().getString(R.string.timeselectedbeforenow);
            ErrorDialogConfig config = new ErrorDialogConfig();
            config.title = "";
            config.message = string;
            config.positiveIsError = false;
            CustomErrorDialogFragment fragment = CustomErrorDialogFragment.newInstance(config);
            fragment.setCancelable(false);
            fragment.show(getFragmentManager(), "CustomInfoDialogFragment");
            return;
        }
        if (subcategoryType == null) {
            showLoadingView(false, false);
            String string = getResources().getString(R.string.no_categories_allowed);
            ErrorDialogConfig config = new ErrorDialogConfig();
            config.title = "";
            config.message = string;
            config.positiveIsError = false;
            CustomErrorDialogFragment fragment = CustomErrorDialogFragment.newInstance(config);
            fragment.setCancelable(false);
            fragment.show(getFragmentManager(), "CustomInfoDialogFragment");
            return;
        }
        // Find-slot path: category id 2 with the range switch on. Attendees, description and
        // subject are saved first because they are not part of this query.
        if (Objects.equals(locationType.getidLocation(), "2") && switchDateRange.isChecked()) {
            Hawk.put("FREE_LOCATIONS_ATTENDEES", attendees);
            Hawk.put("FREE_LOCATIONS_DESCRIPTION", description);
            Hawk.put("FREE_LOCATIONS_SUBJECT", txtSubjectView.getText().toString());
            LocationType type = subcategoryType;
            Building building = selectedBuilding();
            long duration = durationMillis;
            endHour = endHour;
            startHour = startHour;
            endMinute = endMinute;
            startMinute = startMinute;
            ArrayList rangeDays = new ArrayList<>();
            try {
                DateTime rangeStart = new DateTime().withMillis(rangeStartMillis);
                DateTime rangeEnd = new DateTime().withMillis(this.rangeEndMillis);
                // Dates of the range are parsed with this pattern in DateTimeZone.d, combining the
                // range days with the stored start and end times.
                org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yy HH:mm").withZone(DateTimeZone.UTC);
                BaseDateTime firstStart = formatter.parseDateTime(rangeStart.getDayOfMonth() + "/" + rangeStart.getMonthOfYear() + "/" + rangeStart.getYear() + " "
                        + startHour + ":" + startMinute);
                BaseDateTime lastEnd = formatter.parseDateTime(rangeEnd.getDayOfMonth() + "/" + rangeEnd.getMonthOfYear() + "/" + rangeEnd.getYear() + " "
                        + endHour + ":" + endMinute);
                Days zeroDays = Days.ZERO;
                DurationFieldType daysType = DurationFieldType.days();
                AtomicReference zoneNames = new AtomicReference();
                org.joda.time.Chronology chronology = firstStart.getChronology();
                int dayCount = Days.days(daysType.getField(chronology == null ? ISOChronology.getInstance() : chronology)
                        .getDifference(lastEnd.getMillis(), firstStart.getMillis())).getDays();
                DateTime dayStart = formatter.parseDateTime(rangeStart.getDayOfMonth() + "/" + rangeStart.getMonthOfYear() + "/" + rangeStart.getYear() + " "
                        + startHour + ":" + startMinute);
                DateTime dayEnd = formatter.parseDateTime(rangeStart.getDayOfMonth() + "/" + rangeStart.getMonthOfYear() + "/" + rangeStart.getYear() + " "
                        + endHour + ":" + endMinute);
                if (dayCount == 0) {
                    rangeDays.add(new BookingDay(dayStart.getMillis(), dayEnd.getMillis()));
                } else {
                    // One day per step from the first to the last day inclusive, each with the
                    // same start and end times. Days found in excludedDates or reported by
                    // isDisabledDay are left out.
                    for (int i1 = 0; i1 <= dayCount; i1++) {
                        BookingDay day = new BookingDay(dayStart.getMillis(), dayEnd.getMillis());
                        DateTime localDay = new DateTime(dayStart.getMillis()).withZone(timeZone);
                        org.threeten.bp.LocalDate date = org.threeten.bp.LocalDate.of(localDay.getYear(), localDay.getMonthOfYear(), localDay.getDayOfMonth());
                        ArrayList nonWorkingDays = excludedDates;
                        DecimalFormat decimalFormat = BookingUtils.DECIMAL_FORMAT;
                        // Skip non-working and disabled days
                        if ((nonWorkingDays != null && nonWorkingDays.contains(date) ? 1 : 0) == 0
                                && !BookingUtils.isDisabledDay(date)) {
                            rangeDays.add(day);
                        }
                        dayStart = dayStart.plusDays(1);
                        dayEnd = dayEnd.plusDays(1);
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged; the days collected so far are still saved and
                // searched.
                Log.e("BookingFragment", e.getLocalizedMessage());
            }
            // The range days replace the saved dates before the query is built, so the request
            // reads back this list.
            Hawk.put("FREE_LOCATIONS_DATES", rangeDays);
            String id = building.getId();
            String subcategoryId = type.getidLocation();
            List bookingDays = (List) Hawk.get("FREE_LOCATIONS_DATES");
            List features = (List) Hawk.get("FREE_LOCATIONS_FEATURES");
            int capacity = (Integer) Hawk.get("FREE_LOCATIONS_CAPACITY");
            Double maxCost = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", defaultCost);
            Boolean defaultValue = Boolean.FALSE;
            boolean reservables = (Boolean) Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", defaultValue);
            showLoadingView(true, true);
            AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
            // The find-slot query sends duration and createOnlineMeeting true, no floor, and the
            // supervised and all-day flags as false.
            String url = buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/spaces/subcategories/{subcategoryId}/free/findslot?",
                    id, "", subcategoryId, bookingDays, features, capacity, false, false, true, duration, null, maxCost,
                    reservables);
            logger.searchUsers("Bearer " + token.getToken(), "ANDROID/3.11.7", url)
                    .enqueue(new FragmentResponseCallback2(this, 0));
            return;
        }
        LocationType type = subcategoryType;
        if (type != null && type.getCategory() != null && subcategoryType.getCategory().equals("SPACE")) {
            ArrayList buildingList = this.selectedBuildings;
            if (buildingList != null && this.selectedFloors != null) {
                Building building = (Building) buildingList.get(0);
                // A single concrete floor uses the query path. The all-floors label or several
                // floors use the request body with a floor id list.
                if (!ActivityDialogHelper.isLocalizedMatch(this, R.string.todasplantas, txtFloorView.getText().toString())
                        && this.selectedFloors.size() == 1) {
                    String id = building.getId();
                    String floorId = ((Floor) this.selectedFloors.get(0)).getId();
                    String subcategoryId = subcategoryType.getidLocation();
                    List bookingDays = (List) Hawk.get("FREE_LOCATIONS_DATES");
                    List features = (List) Hawk.get("FREE_LOCATIONS_FEATURES");
                    int capacity = (Integer) Hawk.get("FREE_LOCATIONS_CAPACITY");
                    boolean checked = switchOnlineMeeting.isChecked();
                    Double maxCost = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", defaultCost);
                    Boolean defaultValue = Boolean.FALSE;
                    boolean reservables = (Boolean) Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", defaultValue);
                    AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
                    String url = buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/spaces/subcategories/{subcategoryId}/free?",
                            id, floorId, subcategoryId, bookingDays, features, capacity,
                            bookingMode.equals("MANAGED_BOOKING"), false, checked, 0L, null, maxCost, reservables);
                    logger.getFreeSpaces("Bearer " + token.getToken(), "ANDROID/3.11.7", url)
                            .enqueue(new BookingCallback(this));
                    return;
                }
                ArrayList<String> floorIds = new ArrayList<>();
                if (ActivityDialogHelper.isLocalizedMatch(this, R.string.todasplantas, txtFloorView.getText().toString())) {
                    // The all-floors choice sends every floor id of the first selected building.
                    floorIds.addAll(building.getFloorIds());
                } else {
                    ArrayList floorList = this.selectedFloors;
                    int floorCount = floorList.size();
                    int i1 = 0;
                    while (i1 < floorCount) {
                        Object o = floorList.get(i1);
                        i1++;
                        floorIds.add(((Floor) o).getId());
                    }
                }
                String subcategoryId = subcategoryType.getidLocation();
                List bookingDays = (List) Hawk.get("FREE_LOCATIONS_DATES");
                List features = (List) Hawk.get("FREE_LOCATIONS_FEATURES");
                Integer capacity = (Integer) Hawk.get("FREE_LOCATIONS_CAPACITY");
                double maxCost = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", defaultCost);
                Boolean defaultValue = Boolean.FALSE;
                boolean reservables = (Boolean) Hawk.get("FREE_LOCATIONS_HAS_RESERVABLES", defaultValue);
                AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
                FreeSpacesByFloorsRequest request = new FreeSpacesByFloorsRequest();
                request.setBookingDays(bookingDays);
                request.setFloors(floorIds);
                request.setFeatures(features);
                request.setCapacity(capacity);
                request.setSubcategoryId(subcategoryId);
                request.setCreateOnlineMeeting(switchOnlineMeeting.isChecked());
                if (maxCost >= 0.0) {
                    request.setMaxCostPerHour(maxCost);
                }
                if (reservables) {
                    request.setHasReservables(reservables);
                }
                logger.getFreeSpacesByFloors("Bearer " + token.getToken(), "ANDROID/3.11.7", request)
                        .enqueue(new FreeSpacesByFloorsCallback(this));
            }
            return;
        }
        // Workstations query the first selected building and floor. WorkstationsCallback keeps the
        // same arguments, so it can reuse them when the answer arrives.
        String id = ((Building) this.selectedBuildings.get(0)).getId();
        String floorId = ((Floor) this.selectedFloors.get(0)).getId();
        String subcategoryId = subcategoryType.getidLocation();
        List bookingDays = (List) Hawk.get("FREE_LOCATIONS_DATES");
        List features = (List) Hawk.get("FREE_LOCATIONS_FEATURES");
        boolean allDayBookings = this.allDay;
        Double maxCost = (Double) Hawk.get("FREE_LOCATIONS_MAX_COST_PER_HOUR", defaultCost);
        String url = buildFreeQueryUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/workstations/subcategories/{subcategoryId}/free?",
                id, floorId, subcategoryId, bookingDays, features, 0, bookingMode.equals("MANAGED_BOOKING"),
                allDayBookings, false, 0L, null, maxCost, false);
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        logger.getFreeWorkstations("Bearer " + token.getToken(), "ANDROID/3.11.7", url)
                .enqueue(new WorkstationsCallback(this, id, floorId, subcategoryId, bookingDays, features,
                        allDayBookings, maxCost));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any activity result refreshes the view state; only a result code of -1 with request code
        // 9000 switches the bottom bar to item 1.
        super.onActivityResult(requestCode, resultCode, intent);
        refreshOnUiThreadWithFlag(true);
        if (resultCode == -1 && requestCode == 9000) {
            ((MainActivity) getActivity()).getBottomBar().setCurrentItem(1);
        }
    }

    /**
     * Keeps the all-day choice in allDay and under FREE_LOCATIONS_ALL_DAY; the end-time row
     * follows it through updateTerminaVisibility.
     */
    @OnCheckedChanged
    public void onCheckedAllDayChanged(CompoundButton button, boolean checked) {
        this.allDay = checked;
        Hawk.put("FREE_LOCATIONS_ALL_DAY", checked);
        updateTerminaVisibility();
    }

    /**
     * The keyboard is hidden before the picker opens so it does not cover the dialog.
     */
    @OnClick
    public void onClickEndTimeView() {
        TextView view = this.endTimeView;
        hideKeyboard();
        openTimePicker(view);
    }

    @OnClick
    public void onClickStartTimeView() {
        TextView view = this.startTimeView;
        hideKeyboard();
        openTimePicker(view);
    }

    /**
     * Passes the AUTOMATIC_BOOKING_SELECTED_IN_FRAGMENT key to d_2.a when the fragment is
     * destroyed; initView reads the same key to set the automatic switch.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Hawk.delete("AUTOMATIC_BOOKING_SELECTED_IN_FRAGMENT");
    }

    /**
     * Event 9000 switches the bottom bar to item 1, event 90001 closes this screen, and other ids
     * are ignored.
     */
    @Override
    public final void onEventReceive(ActionEvent event) {
        int id = event.id;
        if (id != 9000) {
            if (id != 90001) {
                return;
            }
            pop();
            return;
        }
        ((MainActivity) getActivity()).getBottomBar().setCurrentItem(1);
    }

    /**
     * Request 100 brings back the attendee list as JSON, and the label shows its size with a
     * singular or plural suffix. Requests 200 and 201 pass a -1 result up with the mode, plus the
     * supervised booking id and date in managed mode, then close this screen. Result 3 closes it
     * with result 0.
     */
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        refreshOnUiThreadWithFlag(true);
        if (requestCode == 100 && resultCode == -1 && bundle != null) {
            getArguments();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String string = bundle.getString("ATTENDEES");
            if (string != null) {
                Log.d("Location Count", Integer.toString((attendees = (ArrayList) gson.fromJson(string,
                        new TypeToken<ArrayList<AddAttendeesFindSlotAdapter.CheckableAttendee>>() {}.getType())).size()));
                ArrayList list = attendees;
                if (list != null && list.size() != 0) {
                    if (attendees.size() == 1) {
                        txtAttendeesView.setText(attendees.size() + " "
                                + getResources().getString(R.string.attendee_sufix_person));
                        return;
                    }
                    txtAttendeesView.setText(attendees.size() + " " + getResources().getString(R.string.attendee_sufix));
                    return;
                }
                txtAttendeesView.setText("");
                return;
            }
            Log.d("Location Count", "failed");
            return;
        }
        if (requestCode == 200 || requestCode == 201) {
            if (resultCode == -1) {
                Bundle result = new Bundle();
                result.putString("EXTRA_BOOKING_MODE", bookingMode);
                if (bookingMode.equals("MANAGED_BOOKING")) {
                    result.putString("BUNDLE_CODE_SUPERVISED_BOOKING_ID",
                            bundle.getString("BUNDLE_CODE_SUPERVISED_BOOKING_ID", ""));
                    result.putLong("BUNDLE_CODE_SUPERVISED_BOOKING_DATE",
                            bundle.getLong("BUNDLE_CODE_SUPERVISED_BOOKING_DATE", 0L));
                }
                setFragmentResult(-1, result);
                pop();
                return;
            }
            if (resultCode == 3) {
                setFragmentResult(0, null);
                pop();
            }
        }
    }

    @OnItemSelected
    public void onItemSelectedTimeZoneView(AdapterView<?> parent, View view, int position, long id) {}

    /**
     * Every menu item is reported as handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public final void onPause() {
        // Hiding the keyboard may fail while the view is going away; the error is ignored so
        // onPause still reaches super.
        try {
            hideKeyboard();
        } catch (Exception e) {}
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mView.sendAccessibilityEvent(8);
        // The repeat text is rechecked on return, because repeat dates may have been cleared while
        // this screen was hidden.
        refreshRepeatText();
    }

    /**
     * Toggles between the single-day rows and the range rows, then resets the dates. The range
     * starts and ends on the first day from today that is not excluded, the start is rounded to
     * the next slot, and the end defaults to one hour later with a 1:00 duration.
     */
    @OnCheckedChanged
    public void onSwitchChangeDates(CompoundButton button, boolean checked) {
        if (checked) {
            layoutRangoFechas.setVisibility(0);
            layoutDuracion.setVisibility(0);
            layoutRangoHoras.setVisibility(0);
            layoutStartDate.setVisibility(8);
            layoutTermina.setVisibility(8);
        } else {
            layoutRangoFechas.setVisibility(8);
            layoutDuracion.setVisibility(8);
            layoutRangoHoras.setVisibility(8);
            layoutStartDate.setVisibility(0);
            layoutTermina.setVisibility(0);
        }
        dateRangeEnabled = checked;
        // Restoring savedStartDate before the reload means reloadLocationInfo starts from the
        // start that initView ended with.
        startDateMillis = savedStartDate;
        reloadLocationInfo(true);
        spinnerTimeZones.getSelectedItemPosition();
        DateTimeZone utc = DateTimeZone.UTC;
        if (utc == null) {
            HashSet durationTypes = new HashSet();
            throw new NullPointerException("Zone must not be null");
        }
        Object durationTypes = new HashSet();
        AtomicReference zoneNames = new AtomicReference();
        long currentTimeMillis = System.currentTimeMillis();
        ISOChronology chronology = ISOChronology.getInstance(utc);
        startDateMillis = new LocalDate(currentTimeMillis, chronology).toDateTimeAtStartOfDay(null).getMillis();
        // Excluded days are skipped in 24 h steps, as in restoreDateTimePreferences.
        while (BookingUtils.isExcludedDay(startDateMillis, timeZone, excludedDates)) {
            startDateMillis += 86400000L;
        }
        long start = startDateMillis;
        rangeStartMillis = start;
        endDateMillis = start;
        rangeEndMillis = start;
        String range = BookingUtils.formatDateMillis(rangeStartMillis) + " - "
                + BookingUtils.formatDateMillis(rangeEndMillis);
        txtRangeDates.setText(range);
        DateTimeZone utcZone = DateTimeZone.UTC;
        startDateMillis = DateTime.now(utcZone).getMillis();
        adjustStartTime();
        long startMillis = startDateMillis;
        DateTime startTime = new DateTime(startMillis).withZone(utcZone);
        endDateMillis = startDateMillis;
        // The start hour and minute + 60 - slotMinutes plus the slot added by setEndTimeDefault
        // carry into an end one hour after the start, past midnight when needed.
        int hour = startTime.getHourOfDay();
        int minute = startTime.getMinuteOfHour() + 60 - this.slotMinutes;
        setEndTimeDefault(rangoHoraFin, hour, minute);
        updateDurationText(1, 0);
    }

    /**
     * Regions follow the country label, so every country change rebuilds them.
     */
    @OnTextChanged
    public void onTexCountryChanged() {
        loadRegions();
    }

    /**
     * Reacts to a new building label: reloads floors, takes the zone, and updates the floor row.
     * It then decides whether to fetch the building's non-working days, keep them, or clear them,
     * and redraws the dates.
     */
    @OnTextChanged
    public void onTextBuildingChanged() {
        if (!updatingLocations) {
            loadFloors();
            adjustTimeZone(0L);
            updateFloorVisibility();
            ArrayList selected = this.selectedBuildings;
            if (selected != null) {
                boolean enabled = selected.size() > 0;
                setGroupEnabledAlpha(layoutFloor, enabled);
            }
            done: {
                clearDates: {
                    // Broad selections (all regions, all cities, several regions or cities, or all
                    // buildings) have no single calendar, so excluded dates are cleared.
                    if (locationType.getCategory().equals("SPACE") && isGeolocationEnabled()) {
                        if (txtRegionView.getText().toString()
                                .contains(getResources().getString(R.string.all_regions))) {
                            break clearDates;
                        }
                        ArrayList regionList = this.selectedRegions;
                        if (regionList != null && regionList.size() > 1) {
                            break clearDates;
                        }
                    }
                    if (locationType.getCategory().equals("SPACE") && isGeolocationEnabled()) {
                        if (txtCityView.getText().toString()
                                .contains(getResources().getString(R.string.all_cities))) {
                            break clearDates;
                        }
                        ArrayList cityList = selectedCities;
                        if (cityList != null && cityList.size() > 1) {
                            break clearDates;
                        }
                    }
                    if (!isBuildingSelectionAll()) {
                        // The same building as last time keeps the dates already loaded. A new
                        // building stores its id and fetches its dates without opening the
                        // calendar. No building clears the list.
                        if (!buildingFilterId.equals("")
                                && (selectedBuilding() == null || buildingFilterId.equals(selectedBuilding().getId()))) {
                            break done;
                        }
                        if (selectedBuilding() != null) {
                            buildingFilterId = selectedBuilding().getId();
                            loadBuildingDates(selectedBuilding().getId(), false, null, null);
                            break done;
                        }
                        ArrayList list = excludedDates;
                        if (list != null) {
                            list.clear();
                        }
                        break done;
                    }
                }
                ArrayList list = excludedDates;
                if (list != null) {
                    list.clear();
                }
            }
            refreshDateTimeViews();
        }
    }

    /**
     * A city change enables the building row, then rebuilds the buildings, which filter by the
     * selected cities.
     */
    @OnTextChanged
    public void onTextCityChanged() {
        if (!updatingLocations) {
            updateBuildingLayouts();
            loadBuildings();
            updateBuildingVisibility();
        }
    }

    /**
     * Rebuilds cities from every selected region of the single selected country, selects the
     * stored city when present, or the only one, and updates the building rows.
     */
    @OnTextChanged
    public void onTextRegionChanged() {
        updateCityLayouts();
        ArrayList list = new ArrayList<>();
        ArrayList countryList = selectedCountries;
        boolean onlyFirst = false;
        if (countryList != null && countryList.size() == 1) {
            ArrayList regionList = this.selectedRegions;
            if (regionList != null && regionList.size() >= 1) {
                ArrayList selected = this.selectedRegions;
                int size = selected.size();
                int i = 0;
                while (i < size) {
                    Object o = selected.get(i);
                    i++;
                    list.addAll(GlobalApplication.getCitiesWithSubcategory(((Country) selectedCountries.get(0)).getId(),
                            ((County) o).getId(), subcategory.getId()));
                }
            }
        }
        Collections.sort(list);
        if (isAllOptionNeeded(list)) {
            City city = new City();
            city.setId(getResources().getString(R.string.all_cities));
            city.setName(getResources().getString(R.string.all_cities));
            list.add(0, city);
        }
        cities = new ArrayList<>();
        selectedCities = new ArrayList<>();
        cities.addAll(list);
        if (!bookingMode.equals("PRESELECTED_RESOURCE_BOOKING") && list.size() > 0) {
            City citiesSelectedSpace = GlobalApplication.getUserPreferences().getCitiesSelectedSpace();
            if (citiesSelectedSpace != null && citiesSelectedSpace.getId() != null) {
                int size = list.size();
                int i = 0;
                while (true) {
                    int found;
                    if (i < size) {
                        Object o = list.get(i);
                        i++;
                        City city = (City) o;
                        if (!city.getId().equals(citiesSelectedSpace.getId())) {
                            continue;
                        }
                        found = 1;
                        citiesSelectedSpace = city;
                    } else {
                        found = 0;
                    }
                    if (found != 0) {
                        (selectedCities = new ArrayList<>()).add(citiesSelectedSpace);
                        TextView cityView = this.txtCityView;
                        ArrayList selected = selectedCities;
                        setListText(cityView, selected, selected.size() == cities.size());
                    }
                    break;
                }
            }
        }
        if (cities.size() == 1) {
            ArrayList selected = selectedCities;
            if (selected != null && selected.size() == 0) {
                selectedCities.addAll(cities);
                TextView cityView = this.txtCityView;
                ArrayList selectedList = selectedCities;
                setListText(cityView, selectedList, selectedList.size() == cities.size() ? true : onlyFirst);
            }
        }
        updateBuildingLayouts();
        updateRegionVisibility();
    }

    /**
     * Requests free spaces across several buildings in one body. Cost is sent only when 0 or more,
     * and reservables only when true.
     */
    public final void loadFreeSpacesByBuildings(ArrayList buildingIds, String subcategoryId, List bookingDays,
            List features, int capacity, boolean createOnlineMeeting, Double maxCost, boolean reservables) {
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        FreeSpacesByBuildingRequest request = new FreeSpacesByBuildingRequest();
        request.setBookingDays(bookingDays);
        request.setBuildings(buildingIds);
        request.setFeatures(features);
        request.setCapacity(capacity);
        request.setSubcategoryId(subcategoryId);
        request.setCreateOnlineMeeting(createOnlineMeeting);
        if (maxCost >= 0.0) {
            request.setMaxCostPerHour(maxCost);
        }
        if (reservables) {
            request.setHasReservables(reservables);
        }
        logger.getFreeSpacesByBuildings("Bearer " + token.getToken(), "ANDROID/3.11.7", request)
                .enqueue(new BookingFragmentCallback(this));
    }

    /**
     * Converts a stored hour to the building's local hour. The conversion uses the date of
     * startDateMillis, so the result can change with that day's offset in timeZone.
     */
    public final int toLocalHour(int utcHour) {
        return new DateTime(startDateMillis, DateTimeZone.UTC).withHourOfDay(utcHour).withZone(timeZone).getHourOfDay();
    }

    /**
     * Turns the chosen date and times into booking days. Without repeat text there is one day, and
     * rangeDescription describes it. With repeats, the start date and every repeat date get the
     * start's and end's local times in timeZone.
     */
    public final ArrayList buildBookingDays() {
        ArrayList days = new ArrayList<>();
        DateTime start = new DateTime(startDateMillis, timeZone);
        DateTime end = new DateTime(endDateMillis, timeZone);
        // The choice depends on the repeat label being empty rather than on repeatDates, so the
        // two must be kept in step.
        if (repeatView.getText().toString().equals("")) {
            rangeDescription = ActivityDialogHelper.appendToString(new StringBuilder().append(weekdayNames[start.getDayOfWeek() - 1])
                    .append(" ").append(start.getDayOfMonth()).append(" "), monthNames[start.getMonthOfYear() - 1], ", ");
            if (allDay) {
                rangeDescription = rangeDescription + getResources().getString(R.string.all_day);
            } else {
                rangeDescription = rangeDescription + getResources().getString(R.string.time_de).toLowerCase() + " "
                        + BookingUtils.formatTime(start.getHourOfDay(), start.getMinuteOfHour()) + " "
                        + getResources().getString(R.string.time_a).toLowerCase() + " "
                        + BookingUtils.formatTime(end.getHourOfDay(), end.getMinuteOfHour()) + " " + BookingUtils.formatZoneName(timeZone.getID());
            }
            rangeDescription = rangeDescription.trim();
            days.add(new BookingDay(start.getMillis(), end.getMillis()));
            return days;
        }
        ArrayList dates = new ArrayList<>();
        dates.add(start.toDate());
        dates.addAll(repeatDates);
        for (int i = 0; i < dates.size(); i++) {
            Date date = (Date) dates.get(i);
            Calendar.getInstance().setTime(date);
            DateTime day = new DateTime(timeZone).withMillis(date.getTime());
            // Each date is rebuilt with the six-argument DateTime constructor, taking its calendar
            // fields from the date and the times from start and end.
            BaseDateTime dayStart = new DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), start.getHourOfDay(), start.getMinuteOfHour(), timeZone);
            BaseDateTime dayEnd = new DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), end.getHourOfDay(), end.getMinuteOfHour(), timeZone);
            days.add(new BookingDay(dayStart.getMillis(), dayEnd.getMillis()));
        }
        return days;
    }

    /**
     * A category with a different id becomes the current one and reloads its subcategories; the
     * layout for the chosen category is applied in every case.
     */
    @OnItemSelected
    public void spinnerCategoriesItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ensureAdapterBase();
        LocationType itemAtPosition = (LocationType) spinnerCategories.getItemAtPosition(position);
        if (!itemAtPosition.getidLocation().equals(locationType.getidLocation())) {
            locationType = itemAtPosition;
            loadSubcategories();
        }
        setupLocationType(itemAtPosition.getCategory());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_booking;
    }

    /**
     * Spaces get an all entry when the list has zero or several items. Example: 3 buildings give 4
     * entries, 1 building stays 1 entry, and no buildings give just the all entry.
     */
    public final boolean isAllOptionNeeded(ArrayList list) {
        return locationType.getCategory().equals("SPACE") && (list.size() > 1 || list.size() == 0);
    }

    /**
     * Keeps the end from falling before the start when the range start text changes, by setting it
     * equal to the start.
     */
    @OnTextChanged
    public void txtRangoEmpiezaOnTextChanged() {
        long start = startDateMillis;
        if (start > endDateMillis) {
            endDateMillis = start;
            new DateTime(timeZone).withMillis(endDateMillis);
        }
    }

    /**
     * getActivity() must be non-null, which is why onPause wraps this call.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService("input_method"))
                .hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    /**
     * Builds the whole screen. It sets styles and empty lists, reads the arguments and the stored
     * preselected-resource values, shows the rows for the category and mode, then loads
     * subcategories, countries, buildings, categories and floors in that order while initializing
     * is true. The dates, listeners and default check-in option follow, and savedStartDate is
     * captured once all of that has run.
     */
    @Override
    public final void initView(Bundle bundle) {
        Integer zero = 0;
        android.support.v4.media.session.d_2.D(checkAvailabilityView, true);
        android.support.v4.media.session.d_2.F(titleTextView);
        android.support.v4.media.session.d_2.F(txtDetailBookingTitle);
        android.support.v4.media.session.d_2.F(txtLocationTitle);
        android.support.v4.media.session.d_2.F(txtDateBookingTitle);
        android.support.v4.media.session.d_2.F(txtMoreFiltersTitle);
        android.support.v4.media.session.d_2.F(txtCheckInTitle);
        cardViewFiltersApplied.setCardBackgroundColor(android.support.v4.media.session.d_2.p());
        cardViewFiltersApplied.setVisibility(8);
        timeZone = DateTimeZone.getDefault();
        organizationModules = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        featureOptions = new ArrayList<>();
        selectedFeatures = new ArrayList<>();
        buildings = new ArrayList<>();
        selectedBuildings = new ArrayList<>();
        floors = new ArrayList<>();
        selectedFloors = new ArrayList<>();
        selectedCountries = new ArrayList<>();
        countries = new ArrayList<>();
        selectedCities = new ArrayList<>();
        cities = new ArrayList<>();
        selectedRegions = new ArrayList<>();
        regions = new ArrayList<>();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottomBarIfVisible();
        }
        weekdayNames = getResources().getStringArray(R.array.diassemanadatetime);
        monthNames = getResources().getStringArray(R.array.mesesanio);
        categoryTypes = new ArrayList<>();
        subcategoryTypes = new ArrayList<>();
        new ArrayList<>();
        (slotDurations = new ArrayList<>()).add(Integer.valueOf(15));
        slotDurations.add(Integer.valueOf(30));
        slotDurations.add(Integer.valueOf(45));
        new ArrayList<>();
        repeatDates = new ArrayList<>();
        if (getArguments() != null) {
            bookingMode = getArguments().getString("EXTRA_BOOKING_MODE", "TRADITIONAL_BOOKING");
            locationType = new LocationType(getArguments().getString("param_locationtype"), "", "");
            attendeeListJson = getArguments().getString("attendeelist");
        }
        // Managed bookings limit the subject to 100 characters and traditional ones to 255.
        if (bookingMode.equals("MANAGED_BOOKING")) {
            titleTextView.setText(getResources().getString(R.string.manage_booking));
            txtSubjectView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        } else if (bookingMode.equals("TRADITIONAL_BOOKING")) {
            txtSubjectView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
            if (!locationType.getidLocation().equals("2")) {
                titleTextView.setText(getResources().getString(R.string.workstation_booking_title));
            } else {
                titleTextView.setText(getResources().getString(R.string.findslot));
            }
        }
        boolean preselected = bookingMode.equals("PRESELECTED_RESOURCE_BOOKING");
        LocationType selectedCategory = null;
        if (preselected) {
            // Preselected mode reads the resource from stored keys, each with its own default. The
            // start limit is stored as a string and parsed.
            preselectedResourceId = (String) Hawk.get("PRESELECTED_RESOURCE_ID", "");
            preselectedResourceName = (String) Hawk.get("PRESELECTED_RESOURCE_NAME", "");
            preselectedResourceCategory = (String) Hawk.get("PRESELECTED_RESOURCE_CATEGORY", "");
            preselectedResourceSubcategory = (String) Hawk.get("PRESELECTED_RESOURCE_SUBCATEGORY", "");
            Boolean defaultValue = Boolean.FALSE;
            preselectedAllDay = (Boolean) Hawk.get("PRESELECTED_RESOURCE_ALL_DAY", defaultValue);
            minStartMillis = Long.valueOf((String) Hawk.get("PRESELECTED_RESOURCE_START_LIMIT", "0"));
            preselectedBuilding = (Building) Hawk.get("PRESELECTED_RESOURCE_BUILDING", null);
            maxAdvanceDays = (Integer) Hawk.get("PRESELECTED_RESOURCE_MAX_ADVANCE", zero);
            preselectedEmail = (String) Hawk.get("PRESELECTED_RESOURCE_EMAIL", "");
            preselectedCapacity = (Integer) Hawk.get("PRESELECTED_RESOURCE_CAPACITY", zero);
            preselectedFloor = (Floor) Hawk.get("PRESELECTED_RESOURCE_FLORR", null);
            preselectedCoordinates = (MapCoordinates) Hawk.get("PRESELECTED_MAP_COORDINATES", null);
            if (preselectedResourceCategory.equals("SPACE")) {
                FreeSpace space = new FreeSpace();
                resource = space;
                space.setCapacity(preselectedCapacity);
            } else {
                resource = new FreeWorkstation();
            }
            resource.setId(preselectedResourceId);
            resource.setName(preselectedResourceName);
            resource.setFloor(preselectedFloor);
            resource.setMapCoordinates(preselectedCoordinates);
        }
        hasShifts = false;
        Boolean defaultValue = Boolean.FALSE;
        ((Boolean) Hawk.get("LOCATION_TYPE", defaultValue)).booleanValue();
        Hawk.put("FREE_LOCATIONS_ALL_DAY", defaultValue);
        initializing = true;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        userResources = GlobalApplication.userResources;
        userInfo = GlobalApplication.getUserInfo();
        // Category id 2 shows the title row and hides the all-day and automatic-booking rows.
        // Other categories show the all-day switch only when the organization has all-day
        // workstations, and the automatic switch only when both automatic and manual booking are
        // allowed.
        if (locationType.getidLocation().equals("2")) {
            header.setVisibility(0);
            titleLayout.setVisibility(0);
            layoutSwitchAllDay.setVisibility(8);
            layoutAutomaticBooking.setVisibility(8);
        } else {
            header.setVisibility(0);
            titleLayout.setVisibility(8);
            UserResources resources = userResources;
            if (resources != null && resources.isOrganizationHasAllDayWorkstations()) {
                UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
                layoutSwitchAllDay.setVisibility(0);
                if (preferences.isPREFERENCES_ONECLICK_ALL_DAY_BOOKING()) {
                    switchAllDay.setChecked(true);
                } else {
                    switchAllDay.setChecked(false);
                }
            } else {
                layoutSwitchAllDay.setVisibility(8);
            }
            if (bookingMode.equals("TRADITIONAL_BOOKING")) {
                UserInfo info = userInfo;
                if (info != null && info.getUserRule() != null
                        && userInfo.getUserRule().isAllowAutomaticWorkstationBooking()
                        && userInfo.getUserRule().isAllowManualWorkstationBooking()) {
                    layoutAutomaticBooking.setVisibility(0);
                } else {
                    layoutAutomaticBooking.setVisibility(8);
                }
            } else {
                layoutAutomaticBooking.setVisibility(8);
            }
        }
        new CarouselLayoutManager();
        bookingMode.equals("PRESELECTED_RESOURCE_BOOKING");
        Calendar.getInstance();
        if (bookingMode.equals("AUTOMATIC_BOOKING")) {
            checkAvailabilityView.setVisibility(8);
            checkAvailabilityView.setEnabled(false);
            checkAvailabilityView.setClickable(false);
        }
        loadSubcategories();
        loadCountries();
        LocationType currentType;
        // With geolocation for spaces, buildings wait for the country, region and city cascade;
        // otherwise they are loaded now.
        if (isGeolocationEnabled() && (currentType = locationType) != null && currentType.getCategory().equals("SPACE")) {
            updateRegionLayouts();
        } else {
            loadBuildings();
        }
        categoryTypes.clear();
        ArrayList categories = new ArrayList<>();
        UserResources resources = userResources;
        if (resources != null) {
            ArrayList<Subcategory> allSubcategories = resources.getAllSubcategories();
            if (allSubcategories != null) {
                int size = allSubcategories.size();
                int i = 0;
                while (i < size) {
                    Object o = allSubcategories.get(i);
                    i++;
                    Subcategory item = (Subcategory) o;
                    // One spinner entry per category, in the order first seen among the
                    // subcategories. Categories other than SPACE and WORKSTATION get the parking
                    // label.
                    if (!categories.contains(item.getCategory())) {
                        LocationType type = new LocationType("", item.getCategory(), "");
                        String category = type.getCategory();
                        type.setlongNameLocation(category.equals("SPACE")
                                ? getResources().getString(R.string.espacio)
                                : category.equals("WORKSTATION")
                                ? getResources().getString(R.string.puesto)
                                : getResources().getString(R.string.parking));
                        categoryTypes.add(type);
                        if (locationType != null && type.getCategory().equals(locationType.getCategory())) {
                            selectedCategory = type;
                        }
                        categories.add(item.getCategory());
                    }
                }
            }
        }
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, categoryTypes);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerCategories.setAdapter(adapter);
        int position = ((ArrayAdapter) spinnerCategories.getAdapter()).getPosition(selectedCategory);
        spinnerCategories.setSelection(position);
        if (!isGeolocationEnabled()) {
            loadFloors();
        }
        updateBookButtons();
        if (showMoreFilters()) {
            layoutMoreFilters.setVisibility(0);
        } else {
            layoutMoreFilters.setVisibility(8);
        }
        // Dates are restored only now, after the subcategory and building have set the slot size
        // and time zone.
        reloadLocationInfo(false);
        layoutOnlineMeeting.setVisibility(8);
        if (bookingMode.equals("PRESELECTED_RESOURCE_BOOKING")) {
            applyPreselectedResource();
        }
        layoutAttendees.setOnClickListener(new BookingOptionClickListener2(this, 1));
        layoutRangoHoraInicio.setOnClickListener(new StartTimePickerClickListener(this, 0));
        layoutRangoHoraFin.setOnClickListener(new BookingSelectorClickListener(this, 1));
        layoutRangoFechas.setOnClickListener(new BookingCityClickListener(this, 1));
        layoutStartDate.setOnClickListener(new SelectorClickListener(this, 1));
        fechaInicio.setOnClickListener(new FiltersClickListener(this, 1));
        startTimeView.setOnClickListener(new StartTimePickerClickListener(this, 1));
        endTimeView.setOnClickListener(new BookingClickListener(this, 1));
        layoutDuracion.setOnClickListener(new BookingClickListener(this, 0));
        repeatView.setOnClickListener(new BookingActionListener(2, this));
        layoutCountry.setOnClickListener(new SelectorClickListener(this, 0));
        layoutRegion.setOnClickListener(new BookingSelectorClickListener(this, 0));
        layoutCity.setOnClickListener(new BookingCityClickListener(this, 0));
        layoutBuilding.setOnClickListener(new BookingOptionClickListener2(this, 0));
        layoutFloor.setOnClickListener(new DialogActionListener2(0, this));
        layoutSubcategory.setOnClickListener(new FragmentClickListener(1, this));
        checkAvailabilityView.setOnClickListener(new FragmentActionListener(this, 1));
        switchAutomaticBooking.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        layoutDescription.setOnClickListener(new FragmentClickListener2(this, 2));
        layoutMoreFiltersButton.setOnClickListener(new FiltersClickListener(this, 0));
        layoutAttendeesPlus.setOnClickListener(new ErrorDismissListener(0, this));
        layoutAttendeesPlus.setOnLongClickListener(new BookingLongClickListener(this));
        layoutAttendeesPlus.setOnTouchListener(new BookingTouchListener(this));
        layoutAttendeesMinus.setOnClickListener(new AssignContactClickListener2(2, this));
        layoutAttendeesMinus.setOnLongClickListener(new AttendeeDecrementLongClickListener(this));
        layoutAttendeesMinus.setOnTouchListener(new AttendeeDecrementTouchListener(this));
        updateAttendeeButtons();
        cardViewCheckInMandatory.setOnClickListener(new OrganizerCheckInClickListener(this));
        cardViewCheckInOptional.setOnClickListener(new OptionalBookingClickListener(this));
        cardViewCheckInWithout.setOnClickListener(new NoCheckInClickListener(this));
        // The optional check-in card is clicked in code so that its listener sets the default
        // option.
        cardViewCheckInOptional.performClick();
        // From here on, handlers behave normally: date changes clear repeats and subcategory
        // changes reload dates.
        initializing = false;
        updateCheckAvailabilityVisibility();
        updateCheckAvailabilityLabel();
        savedStartDate = startDateMillis;
        txtTimeZone.setText(getContext().getResources()
                .getString(R.string.timezone_building, BookingUtils.formatTimezone(timeZone.toString())));
        txtTimeZoneRango.setText(getContext().getResources()
                .getString(R.string.timezone_building, BookingUtils.formatTimezone(timeZone.toString())));
        Boolean automaticDefault = Boolean.FALSE;
        boolean automaticSelected = (Boolean) Hawk.get("AUTOMATIC_BOOKING_SELECTED_IN_FRAGMENT", automaticDefault);
        switchAutomaticBooking.setChecked(automaticSelected);
        updateCheckAvailabilityLabel();
        if (bookingMode.equals("AUTOMATIC_BOOKING")) {
            loadBuildings();
        }
        BookingFocusChangeListener focusListener = new BookingFocusChangeListener(this);
        txtSubjectView.setOnFocusChangeListener(focusListener);
        txtDescriptionView.setOnFocusChangeListener(focusListener);
    }

    /**
     * Automatic when the switch is on, or when the user rule allows only automatic and not manual
     * workstation booking.
     */
    public final boolean isAutomaticBooking() {
        return switchAutomaticBooking.isChecked() || userInfo.getUserRule().isAllowAutomaticWorkstationBooking()
                && !userInfo.getUserRule().isAllowManualWorkstationBooking();
    }

    @Override
    public final void showEmptyErrorDialog() {
        showErrorDialog("", "", "");
    }

    /**
     * True only when the organization modules are present and geolocation is enabled.
     */
    public final boolean isGeolocationEnabled() {
        ModulesOrganization modules = organizationModules;
        return modules != null && modules.getEnableGeolocation();
    }

    /**
     * Shows an error dialog with ErrorDialogListener code 1; a failure to show it is only logged.
     */
    @Override
    public final void showErrorDialog(String title, String message, String buttonText) {
        try {
            ErrorDialogConfig config = new ErrorDialogConfig();
            config.title = title;
            config.message = message;
            config.positiveLabel = buttonText;
            config.positiveIsError = true;
            config.positiveAction = new ContextClickListener(this, 1);
            CustomErrorDialogFragment.newInstance(config).show(getFragmentManager(), "CustomDialogFragment");
            return;
        } catch (Exception e) {
            Log.e("BookingFragment", e.getLocalizedMessage());
            return;
        }
    }

    /**
     * True when the start day is blocked or is among the building's excluded days.
     */
    public final boolean isDateBlocked() {
        BaseDateTime time = new DateTime(timeZone).withMillis(startDateMillis);
        boolean excluded = BookingUtils.isExcludedDay(time.getMillis(), timeZone, excludedDates);
        if (BookingUtils.isBlockedDay(time.getMillis(), timeZone)) {
            return true;
        }
        return excluded;
    }

    /**
     * Opens the results screen for the first selected building's floors, passing the attendees,
     * the mode, the time window and the automatic flag. The switch is posted through
     * androidx.emoji2.text.u_2 after loading stops.
     */
    public final void openAvailableResources(boolean automatic) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Type type = new TypeToken<ArrayList<Floor>>() {}.getType();
        String floorsJson = gson.toJson(((Building) selectedBuildings.get(0)).getFloors(), type);
        com.google.gson.Gson attendeesGson = new com.google.gson.Gson();
        Type attendeesType = new TypeToken<ArrayList<AddAttendeesFindSlotAdapter.CheckableAttendee>>() {}.getType();
        String attendeesJson = attendeesGson.toJson(attendees, attendeesType);
        AvailableFragmentParent parent = AvailableFragmentParent.newInstance(floorsJson, locationType.getCategory(), null,
                rangeDescription, bookingMode, false, "", "", "", attendeesJson, timeZone.getID(), false, startDateMillis,
                endDateMillis, false, null, false, automatic);
        showLoadingView(false, false);
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new DeferredTaskRunnable(this, 1, parent));
    }

    /**
     * Opens the results or map screen; managed mode opens the supervised booking flow instead. For
     * spaces it also reports whether the search covers several locations.
     */
    public final void openAvailableMap(AvailableMapFragment.SelectionMode mode) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Type type = new TypeToken<ArrayList<Floor>>() {}.getType();
        ArrayList floorList = new ArrayList<>();
        ArrayList selected = this.selectedBuildings;
        if (selected != null && selected.size() > 0) {
            floorList.addAll(((Building) this.selectedBuildings.get(0)).getFloors());
        }
        String floorsJson = gson.toJson(floorList, type);
        Fragment fragment;
        if (!bookingMode.equals("MANAGED_BOOKING")) {
            if (locationType.getidLocation().equals("2")) {
                com.google.gson.Gson attendeesGson = new com.google.gson.Gson();
                Type attendeesType = new TypeToken<ArrayList<AddAttendeesFindSlotAdapter.CheckableAttendee>>() {}.getType();
                String attendeesJson = attendeesGson.toJson(attendees, attendeesType);
                boolean multipleLocations;
                // Several locations means an all choice at any level of the chain, more than one
                // building, or more than one floor. Region and city only count with geolocation
                // on.
                if ((!isGeolocationEnabled() || !ActivityDialogHelper.isLocalizedMatch(this, R.string.all_regions,
                        txtRegionView.getText().toString()) && !ActivityDialogHelper.isLocalizedMatch(this,
                        R.string.all_cities, txtCityView.getText().toString()))
                        && !ActivityDialogHelper.isLocalizedMatch(this, R.string.todosedificios,
                        txtBuildingView.getText().toString()) && !ActivityDialogHelper.isLocalizedMatch(this,
                        R.string.todasplantas, txtFloorView.getText().toString())) {
                    ArrayList buildingList = this.selectedBuildings;
                    if (buildingList == null || buildingList.size() <= 1) {
                        ArrayList floorSelection = this.selectedFloors;
                        if (floorSelection == null || floorSelection.size() <= 1) {
                            multipleLocations = false;
                        } else {
                            multipleLocations = true;
                        }
                    } else {
                        multipleLocations = true;
                    }
                } else {
                    multipleLocations = true;
                }
                fragment = AvailableFragmentParent.newInstance(floorsJson, locationType.getCategory(), mode,
                        rangeDescription, bookingMode, false, "", "", "", attendeesJson, timeZone.getID(),
                        multipleLocations, startDateMillis, endDateMillis, false, null, false, false);
            } else {
                fragment = AvailableFragmentParent.newInstance(floorsJson, locationType.getCategory(), mode,
                        rangeDescription, bookingMode, false, "", "", "", null, timeZone.getID(), false, startDateMillis,
                        endDateMillis, false, null, allDay, false);
            }
        } else {
            fragment = new SupervisedBookingFragmentParent();
            fragment.setArguments(new Bundle());
        }
        showLoadingView(false, false);
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new FragmentActionRunnable2(this, 0, fragment));
    }
}
