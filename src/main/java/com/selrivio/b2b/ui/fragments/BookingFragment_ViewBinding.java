/*
 * Wires a BookingFragment to its inflated layout by looking up each view by resource id in the
 * given root and storing it, cast to the type the fragment expects, directly into the fragment's
 * fields. Views that also need behaviour get a listener object built around the fragment, so user
 * input on those views is routed back into the fragment. The raw views carrying listeners are also
 * kept in this binding's own final fields. All work happens in the constructor, so the fragment's
 * fields are only filled once the binding has been built over a finished view tree.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.google.android.material.button.MaterialButton;

/**
 * Holds no state besides the listener-bearing views stored at the end of the constructor; the
 * fragment fields it fills live on the target, so those fields must be visible from this package.
 */
public class BookingFragment_ViewBinding implements Unbinder {
    /**
     * Every statement runs in one fixed sequence against the same root view, so the layout behind
     * source must contain every id used below; views are found one at a time through ViewFinder
     * and either assigned to target or, for handler-only views, to this binding.
     */
    public BookingFragment_ViewBinding(BookingFragment target, View source) {
        // This lookup uses the single-call typed form, while most others below chain
        // findRequiredView into castView with the same id and description; both end with a
        // CoordinatorLayout-typed value in the fragment field.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The description string repeats the field name and is passed to both the lookup and the
        // cast, so each step is tied to the same fragment field it serves.
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.layout_header, "field 'header'"), R.id.layout_header, "field 'header'", CardView.class);
        target.layoutSwitchRangoFechas = Utils.castView(Utils.findRequiredView(source, R.id.layout_switch_rango_fechas, "field 'layoutSwitchRangoFechas'"), R.id.layout_switch_rango_fechas, "field 'layoutSwitchRangoFechas'", LinearLayout.class);
        target.textSubcategoria = Utils.castView(Utils.findRequiredView(source, R.id.booking_text_subcategory, "field 'textSubcategoria'"), R.id.booking_text_subcategory, "field 'textSubcategoria'", TextView.class);
        target.layoutRangoFechas = Utils.castView(Utils.findRequiredView(source, R.id.layout_range_dates, "field 'layoutRangoFechas'"), R.id.layout_range_dates, "field 'layoutRangoFechas'", ConstraintLayout.class);
        target.txtRangeDates = Utils.castView(Utils.findRequiredView(source, R.id.txt_range_dates, "field 'txtRangeDates'"), R.id.txt_range_dates, "field 'txtRangeDates'", TextView.class);
        target.layoutRangoHoras = Utils.castView(Utils.findRequiredView(source, R.id.layoutrangohoras, "field 'layoutRangoHoras'"), R.id.layoutrangohoras, "field 'layoutRangoHoras'", LinearLayout.class);
        target.layoutDuracion = Utils.castView(Utils.findRequiredView(source, R.id.layoutduracion, "field 'layoutDuracion'"), R.id.layoutduracion, "field 'layoutDuracion'", ConstraintLayout.class);
        target.txtDurationView = Utils.castView(Utils.findRequiredView(source, R.id.txtDurationView, "field 'txtDurationView'"), R.id.txtDurationView, "field 'txtDurationView'", TextView.class);
        target.layoutRangoHoraInicio = Utils.castView(Utils.findRequiredView(source, R.id.layout_range_begin, "field 'layoutRangoHoraInicio'"), R.id.layout_range_begin, "field 'layoutRangoHoraInicio'", ConstraintLayout.class);
        target.layoutRangoHoraFin = Utils.castView(Utils.findRequiredView(source, R.id.layout_range_end, "field 'layoutRangoHoraFin'"), R.id.layout_range_end, "field 'layoutRangoHoraFin'", ConstraintLayout.class);
        target.rangoHoraInicio = Utils.castView(Utils.findRequiredView(source, R.id.rangohorainicio, "field 'rangoHoraInicio'"), R.id.rangohorainicio, "field 'rangoHoraInicio'", TextView.class);
        target.rangoHoraFin = Utils.castView(Utils.findRequiredView(source, R.id.rangohorafin, "field 'rangoHoraFin'"), R.id.rangohorafin, "field 'rangoHoraFin'", TextView.class);
        target.layoutStartDate = Utils.castView(Utils.findRequiredView(source, R.id.layoutstardate, "field 'layoutStartDate'"), R.id.layoutstardate, "field 'layoutStartDate'", ConstraintLayout.class);
        target.layoutTermina = Utils.castView(Utils.findRequiredView(source, R.id.layout_horas, "field 'layoutTermina'"), R.id.layout_horas, "field 'layoutTermina'", LinearLayout.class);
        // Reused scratch variable: each time a view needs both a typed field and a listener, it is
        // looked up once into this variable, cast for the field, kept on this binding, and then
        // cast again to the widget type the listener method needs.
        View view;
        // The description names both the fragment field and the handler method, since this one
        // view serves both roles.
        view = Utils.findRequiredView(source, R.id.switch_buscar_rango_fechas, "field 'switchDateRange' and method 'onSwitchChangeDates'");
        // The typed SwitchPlus reference goes to the fragment, while the untyped view is kept
        // below for the listener.
        target.switchDateRange = Utils.castView(view, R.id.switch_buscar_rango_fechas, "field 'switchDateRange'", SwitchPlus.class);
        // Kept as a plain View so the binding still holds the switch after setup; the next
        // statement casts it to CompoundButton, which throws ClassCastException if the view is not
        // one, and setOnCheckedChangeListener replaces any listener already set on that view.
        this.switchDateRangeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new BookingSwitchListener(target));
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_toolbar, "field 'toolbar'"), R.id.booking_fragment_toolbar, "field 'toolbar'", Toolbar.class);
        // Same pattern as the date-range switch, but the listener is attached through AdapterView,
        // so the spinner view must be an AdapterView at runtime for the cast below to succeed.
        view = Utils.findRequiredView(source, R.id.spinnercategories, "field 'spinnerCategories' and method 'spinnerCategoriesItemSelected'");
        target.spinnerCategories = Utils.castView(view, R.id.spinnercategories, "field 'spinnerCategories'", CustomMaterialSpinner.class);
        this.spinnerCategoriesView = view;
        ((AdapterView) view).setOnItemSelectedListener(new CategorySpinnerListener(target));
        target.repeatLayout = Utils.castView(Utils.findRequiredView(source, R.id.repeatlayout, "field 'repeatLayout'"), R.id.repeatlayout, "field 'repeatLayout'", ConstraintLayout.class);
        // Bound as a plain View with no cast, so the fragment field only relies on the base View
        // API for the wrapper.
        target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
        target.layoutSubjectBooking = Utils.castView(Utils.findRequiredView(source, R.id.layoutsubjectBooking, "field 'layoutSubjectBooking'"), R.id.layoutsubjectBooking, "field 'layoutSubjectBooking'", ConstraintLayout.class);
        target.layoutDescription = Utils.castView(Utils.findRequiredView(source, R.id.layout_description_booking, "field 'layoutDescription'"), R.id.layout_description_booking, "field 'layoutDescription'", ConstraintLayout.class);
        target.txtSubjectView = Utils.castView(Utils.findRequiredView(source, R.id.txtsubjectView, "field 'txtSubjectView'"), R.id.txtsubjectView, "field 'txtSubjectView'", EditText.class);
        target.txtDescriptionView = Utils.castView(Utils.findRequiredView(source, R.id.txtdescriptionView, "field 'txtDescriptionView'"), R.id.txtdescriptionView, "field 'txtDescriptionView'", TextView.class);
        target.fechaInicio = Utils.castView(Utils.findRequiredView(source, R.id.txtdateView, "field 'fechaInicio'"), R.id.txtdateView, "field 'fechaInicio'", TextView.class);
        target.startTimeView = Utils.castView(Utils.findRequiredView(source, R.id.txtstartTimeView, "field 'startTimeView'"), R.id.txtstartTimeView, "field 'startTimeView'", TextView.class);
        target.endTimeView = Utils.castView(Utils.findRequiredView(source, R.id.txtEndTimeView, "field 'endTimeView'"), R.id.txtEndTimeView, "field 'endTimeView'", TextView.class);
        target.repeatView = Utils.castView(Utils.findRequiredView(source, R.id.txtrepeatView, "field 'repeatView'"), R.id.txtrepeatView, "field 'repeatView'", TextView.class);
        // Bound as MaterialButton rather than the plain Button used for btnBook below, so each
        // fragment field must accept the exact class named here.
        target.checkAvailabilityView = Utils.castView(Utils.findRequiredView(source, R.id.checkAvailabilityView, "field 'checkAvailabilityView'"), R.id.checkAvailabilityView, "field 'checkAvailabilityView'", MaterialButton.class);
        target.txtSubcategory = Utils.castView(Utils.findRequiredView(source, R.id.txt_subcategory_view, "field 'txtSubcategory'"), R.id.txt_subcategory_view, "field 'txtSubcategory'", TextView.class);
        target.btnBook = Utils.castView(Utils.findRequiredView(source, R.id.btnbook, "field 'btnBook'"), R.id.btnbook, "field 'btnBook'", Button.class);
        // Third listener-bearing view; like the category spinner it gets an item-selected listener
        // that carries the fragment, so time zone selections reach the fragment through that
        // listener.
        view = Utils.findRequiredView(source, R.id.spinnertimezones, "field 'spinnerTimeZones' and method 'onItemSelectedTimeZoneView'");
        target.spinnerTimeZones = Utils.castView(view, R.id.spinnertimezones, "field 'spinnerTimeZones'", CustomMaterialSpinner.class);
        this.spinnerTimeZonesView = view;
        ((AdapterView) view).setOnItemSelectedListener(new TimeZoneSelectedListener(target));
        // Left as an untyped View, unlike its neighbours, so no cast is applied before storing it.
        target.checkInOptionalLayout = Utils.findRequiredView(source, R.id.checkin_optional_layout, "field 'checkInOptionalLayout'");
        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title, "field 'titleTextView'"), R.id.booking_fragment_title, "field 'titleTextView'", TextView.class);
        target.categoryLayout = Utils.castView(Utils.findRequiredView(source, R.id.booking_category_layout, "field 'categoryLayout'"), R.id.booking_category_layout, "field 'categoryLayout'", LinearLayout.class);
        target.titleLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_booking_title, "field 'titleLayout'"), R.id.layout_booking_title, "field 'titleLayout'", ConstraintLayout.class);
        target.txtDateBookingTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_schedule_booking_title, "field 'txtDateBookingTitle'"), R.id.txt_schedule_booking_title, "field 'txtDateBookingTitle'", TextView.class);
        target.layoutSubcategory = Utils.castView(Utils.findRequiredView(source, R.id.layout_subcategory, "field 'layoutSubcategory'"), R.id.layout_subcategory, "field 'layoutSubcategory'", ConstraintLayout.class);
        target.layoutSwitchAllDay = Utils.castView(Utils.findRequiredView(source, R.id.layout_switch_all_day_booking, "field 'layoutSwitchAllDay'"), R.id.layout_switch_all_day_booking, "field 'layoutSwitchAllDay'", LinearLayout.class);
        // Follows the four-step pattern: find once, cast to SwitchPlus for the fragment, keep the
        // raw view, then attach a checked-change listener built with the fragment.
        view = Utils.findRequiredView(source, R.id.switch_all_day_booking, "field 'switchAllDay' and method 'onCheckedAllDayChanged'");
        target.switchAllDay = Utils.castView(view, R.id.switch_all_day_booking, "field 'switchAllDay'", SwitchPlus.class);
        this.switchAllDayView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new AllDayCheckedListener(target));
        target.txtDescSwitchAllDayBooking = Utils.castView(Utils.findRequiredView(source, R.id.text_desc_all_day_booking, "field 'txtDescSwitchAllDayBooking'"), R.id.text_desc_all_day_booking, "field 'txtDescSwitchAllDayBooking'", TextView.class);
        target.layoutTimeZone = Utils.castView(Utils.findRequiredView(source, R.id.layout_time_zone, "field 'layoutTimeZone'"), R.id.layout_time_zone, "field 'layoutTimeZone'", LinearLayout.class);
        target.txtTimeZone = Utils.castView(Utils.findRequiredView(source, R.id.textozonahoraria, "field 'txtTimeZone'"), R.id.textozonahoraria, "field 'txtTimeZone'", TextView.class);
        target.txtTimeZoneRango = Utils.castView(Utils.findRequiredView(source, R.id.textozonahoraria_rango_horas, "field 'txtTimeZoneRango'"), R.id.textozonahoraria_rango_horas, "field 'txtTimeZoneRango'", TextView.class);
        target.layoutAutomaticBooking = Utils.castView(Utils.findRequiredView(source, R.id.layout_automatic_booking, "field 'layoutAutomaticBooking'"), R.id.layout_automatic_booking, "field 'layoutAutomaticBooking'", LinearLayout.class);
        // This switch and switchOnlineMeeting below are bound without a listener here, so any
        // reaction to their state has to be set up elsewhere or read on demand.
        target.switchAutomaticBooking = Utils.castView(Utils.findRequiredView(source, R.id.switch_automatic_booking, "field 'switchAutomaticBooking'"), R.id.switch_automatic_booking, "field 'switchAutomaticBooking'", SwitchPlus.class);
        target.layoutOnlineMeeting = Utils.castView(Utils.findRequiredView(source, R.id.layout_switch_create_online_meeting, "field 'layoutOnlineMeeting'"), R.id.layout_switch_create_online_meeting, "field 'layoutOnlineMeeting'", LinearLayout.class);
        target.switchOnlineMeeting = Utils.castView(Utils.findRequiredView(source, R.id.switch_create_online_meeting, "field 'switchOnlineMeeting'"), R.id.switch_create_online_meeting, "field 'switchOnlineMeeting'", SwitchPlus.class);
        target.txtDescriptionCheckIn = Utils.castView(Utils.findRequiredView(source, R.id.text_description_checkin, "field 'txtDescriptionCheckIn'"), R.id.text_description_checkin, "field 'txtDescriptionCheckIn'", TextView.class);
        target.layoutCountry = Utils.castView(Utils.findRequiredView(source, R.id.layout_country, "field 'layoutCountry'"), R.id.layout_country, "field 'layoutCountry'", ConstraintLayout.class);
        // Text fields with handlers are bound the same way as the switches, but the listener is
        // added with addTextChangedListener.
        view = Utils.findRequiredView(source, R.id.txt_country_view, "field 'txtCountryView' and method 'onTexCountryChanged'");
        target.txtCountryView = Utils.castView(view, R.id.txt_country_view, "field 'txtCountryView'", TextView.class);
        this.countryTextView = view;
        // addTextChangedListener appends to the view's watcher list rather than replacing, so
        // building a second binding over the same view tree would leave two watchers firing on
        // each edit.
        BookingTextWatcher countryTextWatcher = new BookingTextWatcher(target, 0);
        ((TextView) view).addTextChangedListener(countryTextWatcher);
        target.layoutRegion = Utils.castView(Utils.findRequiredView(source, R.id.layout_region, "field 'layoutRegion'"), R.id.layout_region, "field 'layoutRegion'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_region_view, "field 'txtRegionView' and method 'onTextRegionChanged'");
        target.txtRegionView = Utils.castView(view, R.id.txt_region_view, "field 'txtRegionView'", TextView.class);
        this.regionTextView = view;
        // Region text uses a different watcher class from the country field, each constructed with
        // the fragment and its own integer argument; the classes are not interchangeable just
        // because both watch text.
        SearchTextWatcher regionTextWatcher = new SearchTextWatcher(target, 1);
        ((TextView) view).addTextChangedListener(regionTextWatcher);
        target.layoutCity = Utils.castView(Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity'"), R.id.layout_city, "field 'layoutCity'", ConstraintLayout.class);
        target.iconSelectCity = Utils.castView(Utils.findRequiredView(source, R.id.imageView_city, "field 'iconSelectCity'"), R.id.imageView_city, "field 'iconSelectCity'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_city_view, "field 'txtCityView' and method 'onTextCityChanged'");
        target.txtCityView = Utils.castView(view, R.id.txt_city_view, "field 'txtCityView'", TextView.class);
        this.cityTextView = view;
        // The city watcher takes only the fragment, unlike the country and region watchers, which
        // also receive an integer.
        CityTextWatcher cityTextWatcher = new CityTextWatcher(target);
        ((TextView) view).addTextChangedListener(cityTextWatcher);
        // A second city text view bound only as a field, with no watcher, so edits to it do not
        // reach onTextCityChanged through this binding.
        target.txtCityView_preselected = Utils.castView(Utils.findRequiredView(source, R.id.txt_city_view_preselected, "field 'txtCityView_preselected'"), R.id.txt_city_view_preselected, "field 'txtCityView_preselected'", TextView.class);
        target.layoutAttendees = Utils.castView(Utils.findRequiredView(source, R.id.layout_attendees, "field 'layoutAttendees'"), R.id.layout_attendees, "field 'layoutAttendees'", ConstraintLayout.class);
        target.txtAttendeesView = Utils.castView(Utils.findRequiredView(source, R.id.txt_attendees_view, "field 'txtAttendeesView'"), R.id.txt_attendees_view, "field 'txtAttendeesView'", TextView.class);
        target.layoutBuilding = Utils.castView(Utils.findRequiredView(source, R.id.buildinglayout, "field 'layoutBuilding'"), R.id.buildinglayout, "field 'layoutBuilding'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_building_view, "field 'txtBuildingView' and method 'onTextBuildingChanged'");
        target.txtBuildingView = Utils.castView(view, R.id.txt_building_view, "field 'txtBuildingView'", TextView.class);
        this.buildingTextView = view;
        // Building edits are routed through their own watcher, held in a local just long enough to
        // be added to the view.
        BookingBuildingTextWatcher buildingTextWatcher = new BookingBuildingTextWatcher(target);
        ((TextView) view).addTextChangedListener(buildingTextWatcher);
        target.layoutFloor = Utils.castView(Utils.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'", ConstraintLayout.class);
        target.txtFloorView = Utils.castView(Utils.findRequiredView(source, R.id.txt_floor_view, "field 'txtFloorView'"), R.id.txt_floor_view, "field 'txtFloorView'", TextView.class);
        // From here on the views are plain fields with no listeners, so order among them does not
        // matter beyond needing the same root.
        target.cardViewInfoDateBlocked = Utils.castView(Utils.findRequiredView(source, R.id.cardview_info_date_blocked, "field 'cardViewInfoDateBlocked'"), R.id.cardview_info_date_blocked, "field 'cardViewInfoDateBlocked'", CardView.class);
        target.txtInfoDateBlocked = Utils.castView(Utils.findRequiredView(source, R.id.txt_info_date_blocked, "field 'txtInfoDateBlocked'"), R.id.txt_info_date_blocked, "field 'txtInfoDateBlocked'", TextView.class);
        target.txtDetailBookingTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_detail_booking_title, "field 'txtDetailBookingTitle'"), R.id.txt_detail_booking_title, "field 'txtDetailBookingTitle'", TextView.class);
        target.layoutMoreFilters = Utils.castView(Utils.findRequiredView(source, R.id.layout_more_filters, "field 'layoutMoreFilters'"), R.id.layout_more_filters, "field 'layoutMoreFilters'", ConstraintLayout.class);
        target.layoutMoreFiltersButton = Utils.castView(Utils.findRequiredView(source, R.id.layout_more_filters_button, "field 'layoutMoreFiltersButton'"), R.id.layout_more_filters_button, "field 'layoutMoreFiltersButton'", ConstraintLayout.class);
        target.cardViewFiltersApplied = Utils.castView(Utils.findRequiredView(source, R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'"), R.id.cardview_filters_applied, "field 'cardViewFiltersApplied'", CardView.class);
        target.txtFiltersApplied = Utils.castView(Utils.findRequiredView(source, R.id.txt_filters_applied, "field 'txtFiltersApplied'"), R.id.txt_filters_applied, "field 'txtFiltersApplied'", TextView.class);
        target.txtLocationTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_location_booking_title, "field 'txtLocationTitle'"), R.id.txt_location_booking_title, "field 'txtLocationTitle'", TextView.class);
        target.txtMoreFiltersTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_more_filters, "field 'txtMoreFiltersTitle'"), R.id.txt_more_filters, "field 'txtMoreFiltersTitle'", TextView.class);
        target.txtCheckInTitle = Utils.castView(Utils.findRequiredView(source, R.id.checkintypes, "field 'txtCheckInTitle'"), R.id.checkintypes, "field 'txtCheckInTitle'", TextView.class);
        // The attendee number selector and its minus and plus layouts are bound as fields only; no
        // click listeners for them are attached in this constructor.
        target.layoutAttendeesNumberSelector = Utils.castView(Utils.findRequiredView(source, R.id.layout_attendees_number, "field 'layoutAttendeesNumberSelector'"), R.id.layout_attendees_number, "field 'layoutAttendeesNumberSelector'", ConstraintLayout.class);
        target.layoutAttendeesMinus = Utils.castView(Utils.findRequiredView(source, R.id.attendees_number_minus_layout, "field 'layoutAttendeesMinus'"), R.id.attendees_number_minus_layout, "field 'layoutAttendeesMinus'", ConstraintLayout.class);
        target.layoutAttendeesPlus = Utils.castView(Utils.findRequiredView(source, R.id.attendees_number_plus_layout, "field 'layoutAttendeesPlus'"), R.id.attendees_number_plus_layout, "field 'layoutAttendeesPlus'", ConstraintLayout.class);
        target.txtAttendeesNumber = Utils.castView(Utils.findRequiredView(source, R.id.attendees_number_text, "field 'txtAttendeesNumber'"), R.id.attendees_number_text, "field 'txtAttendeesNumber'", TextView.class);
        // This card id is bound as a LinearLayout, as are the optional and without check-in cards
        // below, so the fragment fields must be declared with a type that accepts LinearLayout.
        target.cardViewCheckInMandatory = Utils.castView(Utils.findRequiredView(source, R.id.cardview_checkin_mandatory, "field 'cardViewCheckInMandatory'"), R.id.cardview_checkin_mandatory, "field 'cardViewCheckInMandatory'", LinearLayout.class);
        target.txtCheckInOptionMandatory = Utils.castView(Utils.findRequiredView(source, R.id.txt_checkin_option_mandatory, "field 'txtCheckInOptionMandatory'"), R.id.txt_checkin_option_mandatory, "field 'txtCheckInOptionMandatory'", TextView.class);
        target.cardViewCheckInOptional = Utils.castView(Utils.findRequiredView(source, R.id.cardview_checkin_optional, "field 'cardViewCheckInOptional'"), R.id.cardview_checkin_optional, "field 'cardViewCheckInOptional'", LinearLayout.class);
        target.txtCheckInOptionOptional = Utils.castView(Utils.findRequiredView(source, R.id.txt_checkin_option_optional, "field 'txtCheckInOptionOptional'"), R.id.txt_checkin_option_optional, "field 'txtCheckInOptionOptional'", TextView.class);
        target.cardViewCheckInWithout = Utils.castView(Utils.findRequiredView(source, R.id.cardview_checkin_sin, "field 'cardViewCheckInWithout'"), R.id.cardview_checkin_sin, "field 'cardViewCheckInWithout'", LinearLayout.class);
        target.txtCheckInOptionWithout = Utils.castView(Utils.findRequiredView(source, R.id.txt_checkin_option_without, "field 'txtCheckInOptionWithout'"), R.id.txt_checkin_option_without, "field 'txtCheckInOptionWithout'", TextView.class);
        target.txtMaxNumberRepetition = Utils.castView(Utils.findRequiredView(source, R.id.txt_max_number, "field 'txtMaxNumberRepetition'"), R.id.txt_max_number, "field 'txtMaxNumberRepetition'", TextView.class);
        // These last views have no fragment field, only a handler, so the description names just
        // the method and the view is kept solely on this binding.
        this.startTimeLayout = Utils.findRequiredView(source, R.id.layout_start_hour, "method 'onClickStartTimeView'");
        // The start time layout and end time layout use different click listener classes, each
        // given the fragment and its own integer argument.
        this.startTimeLayout.setOnClickListener(new ButtonClickListener(target, 1));
        // Stored before its listener is attached so the final field is assigned exactly once, as
        // Java requires for every final field by the end of the constructor.
        this.endTimeLayout = Utils.findRequiredView(source, R.id.layout_horafin, "method 'onClickEndTimeView'");
        // setOnClickListener replaces any click listener already on the layout, unlike the text
        // watchers above, which accumulate.
        this.endTimeLayout.setOnClickListener(new ViewClickListener(target, 0));
        // Only the method is bound for this view; the cast to TextView on the next line throws
        // ClassCastException if the view at this id is not a TextView.
        this.rangeBeginTextView = Utils.findRequiredView(source, R.id.txtrangoempieza, "method 'txtRangoEmpiezaOnTextChanged'");
        // The watcher is created with the fragment and an integer argument and appended to the
        // view's watchers, completing the set of listeners this constructor installs.
        RangeStartTextWatcher rangeStartTextWatcher = new RangeStartTextWatcher(target, 1);
        ((TextView) this.rangeBeginTextView).addTextChangedListener(rangeStartTextWatcher);
    }

    /**
     * Each of these final fields is assigned exactly once in the constructor and holds the raw
     * view that carries a listener, so later code can reach those views through the binding
     * without another lookup.
     */
    public final View switchDateRangeView;
    public final View spinnerCategoriesView;
    public final View spinnerTimeZonesView;
    public final View switchAllDayView;
    /**
     * The four text view fields that follow hold the views given text watchers, which stay
     * attached until removed from those views.
     */
    public final View countryTextView;
    public final View regionTextView;
    public final View cityTextView;
    public final View buildingTextView;
    /**
     * The start and end time layouts are held only here, since the fragment has no field of its
     * own for them.
     */
    public final View startTimeLayout;
    public final View endTimeLayout;
    /**
     * The range start text view, like the two layouts above it, exists on this binding only.
     */
    public final View rangeBeginTextView;

    @Override
    public void unbind() {
    }
}
