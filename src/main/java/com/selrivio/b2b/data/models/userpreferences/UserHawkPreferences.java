/*
 * Holds one user's booking preferences and last-used filter choices for workstations, spaces,
 * parking, dining areas and smart parking in a single annotated object. getUserPreferencesInfo
 * reduces the held objects to a UserPreferencesInfoEdit of ids, flags and times. updateInfoFromApi
 * works the other way: it merges a UserPreferencesInfo into the fields, calls d_2.b for several
 * keys, and finally passes this object to GlobalApplication.saveUserPreferences. Selections are
 * held as objects, but only their ids move in either direction, so an object rebuilt from the API
 * carries an id and nothing else. Integer time fields use -1 for "nothing chosen", and the booking
 * timer accessors never return less than 15.
 */
package com.selrivio.b2b.data.models.userpreferences;

import androidx.annotation.Keep;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.request.UserPreferencesInfo;
import com.selrivio.b2b.data.models.userpreferences.request.UserPreferencesInfoEdit;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.City;
import com.selrivio.b2b.data.models.userresources.response.Country;
import com.selrivio.b2b.data.models.userresources.response.County;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;
import com.orhanobut.hawk.Hawk;

import app.booking.RuleShift;

import org.joda.time.DateTime;

import org.joda.time.DateTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Keep
public class UserHawkPreferences {

    /**
     * Bounds 0 and 23 cover every hour of a 24-hour day. The selected-hour fields further down use
     * -1, which is outside this range, to mark that no hour has been chosen.
     */
    public final static int START_TIME_HOUR = 0;
    public final static int END_TIME_HOUR = 23;

    // ****************************************************************************************
    //  Definicion de las variables
    // ****************************************************************************************

    // Valor del Timer para pedir confirmación de la reserva
    @SerializedName("TIMER_START_BOOKING")
    @Expose
    private int TIMER_START_BOOKING;

    // Valor del Timer para pedir confirmación de la reserva
    @SerializedName("TIMER_END_BOOKING")
    @Expose
    private int TIMER_END_BOOKING;

    // Valor del Timer de inicio del smart parking
    @SerializedName("TIMER_SMART_PARKING_STARTED")
    @Expose
    int TIMER_SMART_PARKING_STARTED;

    String TIMER_SMART_PARKING_ROUTINE_TEXT;

    /**
     * Starts false. getUserPreferencesInfo sends it as the workstation all-day booking flag.
     * updateInfoFromApi overwrites it with the API value whenever the two differ.
     */
    @SerializedName("PREFERENCES_ONECLICK_ALL_DAY_BOOKING")
    @Expose
    private boolean PREFERENCES_ONECLICK_ALL_DAY_BOOKING = false;

    // Preferencias para push
    @SerializedName("PREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE")
    @Expose
    private boolean PREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE = true;

    // Booleano que indica si el One One Click está activo
    @SerializedName("PREFERENCES_ONECLICK_ENABLED")
    @Expose
    private boolean PREFERENCES_ONECLICK_ENABLED = false;

    // Preferencias para Email
    @SerializedName("PREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE")
    @Expose
    private boolean PREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE = false;

    @SerializedName("PREFERENCE_NOTIFICATION_EMAIL_BOOKING_INVITATION")
    @Expose
    private boolean PREFERENCE_NOTIFICATION_EMAIL_BOOKING_INVITATION = false;

    @SerializedName("PREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION")
    @Expose
    private boolean PREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION = false;

    @SerializedName("PREFERENCE_START_BOOKING")
    @Expose
    private boolean PREFERENCE_START_BOOKING = false;

    @SerializedName("PREFERENCE_END_BOOKING")
    @Expose
    private boolean PREFERENCE_END_BOOKING = false;
    // Preferencias para Calendar

    @SerializedName("PREFERENCE_CHECK_AVAILABLE")
    @Expose
    private boolean PREFERENCE_CHECK_AVAILABLE = true;

    @SerializedName("PREFERENCE_EXPIRATION_BOOKING")
    @Expose
    private boolean PREFERENCE_EXPIRATION_BOOKING = true;

    /**
     * Package-private and false by default. It is sent as userCanBeSearched by
     * getUserPreferencesInfo and copied back from getUserCanBeSearched when the API value differs.
     */
    @SerializedName("PREFERENCES_CANBESEARCHED_ENABLED")
    @Expose
    boolean PREFERENCES_CANBESEARCHED_ENABLED = false;

    /**
     * Starts true. Within this class it is only read and written through its own accessor pair;
     * neither conversion method touches it.
     */
    @SerializedName("PREFERENCES_NOTIFICATION_SMART_PARKING_STARTED")
    @Expose
    boolean PREFERENCES_NOTIFICATION_SMART_PARKING_STARTED =true;

    /**
     * The dining building, floor and shift are only ever reduced to their ids when sent. After
     * updateInfoFromApi they may be fresh objects whose only populated field is the id the API
     * returned.
     */
    @SerializedName("actualBuildingDinner")
    @Expose
    private Building actualBuildingDinner = null;

    @SerializedName("actualFloorDinner")
    @Expose
    private Floor actualFloorDinner = null;

    @SerializedName("actualShiftDinner")
    @Expose
    private DinningAreaRuleShift actualShiftDinner = null;


    /**
     * Space filter subcategory. It is matched and sent by getidLocation rather than getId, the
     * same as the workstation, parking and smart parking subcategories.
     */
    @SerializedName("actualSubcategorySpace")
    @Expose
    private LocationType actualSubcategorySpace = null;

    @SerializedName("actualBuildingSpace")
    @Expose
    private Building actualBuildingSpace = null;

    @SerializedName("actualFloorSpace")
    @Expose
    private Floor actualFloorSpace = null;

    // FILTROS PARKING

    @SerializedName("actualSubcategoryParking")
    @Expose
    private LocationType actualSubcategoryParking = null;

    @SerializedName("actualBuildingParking")
    @Expose
    private Building actualBuildingParking = null;

    @SerializedName("actualFloorParking")
    @Expose
    private Floor actualFloorParking = null;

    /**
     * The parking vehicle is identified by getVehicleId, not getId. updateInfoFromApi rebuilds it
     * through the Vehicle constructor that takes that id.
     */
    @SerializedName("actualVehicle")
    @Expose
    private Vehicle actualVehicle = null;

    /**
     * Held as ParkingRuleShift, the type updateInfoFromApi rebuilds (Gson cannot rebuild the RuleShift interface):
     * ParkingRuleShift instances holding only an id. getUserPreferencesInfo skips null elements
     * when it collects their ids.
     */
    @SerializedName("actualParkingShifts")
    @Expose
    private ArrayList<ParkingRuleShift> actualParkingShifts = null;


    /**
     * A boxed Boolean with no initializer, so it starts null, unlike
     * showFixedResourcesCheckOutDialog. getUserPreferencesInfo does not read this field; it
     * derives the electric charger flag from d_2.a.get with key
     * DIALOG_NOT_SHOW_AGAIN_OPEN_APP_ELECTRIC_CHARGER instead.
     */
    @SerializedName("showParkingElectricChargerDialog")
    @Expose
    private Boolean showParkingElectricChargerDialog;

    /**
     * Defaults to false and is exposed through its own getter and setter. Neither conversion
     * method below reads or writes it.
     */
    @SerializedName("PREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED")
    @Expose
    private boolean PREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED = false;

    // Smart parking preferences

    // Subcategoría preferida seleccionada
    private LocationType actualSmartParkingSubcategory = null;

    // Edificio preferido seleccionado
    private Building actualSmartParkingBuilding = null;

    // Características preferidas seleccionadas seleccionadas
    private ArrayList<Feature> actualSmartParkingFeatures = null;

    // Vehículo preferido seleccionado
    private Vehicle actualSmartParkingVehicle = null;

    // Horarios preferidos seleccionados
    private ArrayList<ParkingRuleShift> actualSmartParkingShifts = null;

    // Valor característica premium cargador eléctrico
    private Boolean actualSmartParkingElectricCharger = false;

    /**
     * Starts true and has no serialization annotations. getUserPreferencesInfo does not send this
     * field; it sends the negation of the value read through Hawk.get(* "DIALOG_NOT_SHOW_AGAIN_CHECK_OUT_FIXED_RESOURCE", false).
     */
    private Boolean showFixedResourcesCheckOutDialog = true;
    public Building getActualBuildingDinner() {
        return actualBuildingDinner;
    }

    public Building getActualBuildingParking() {
        return actualBuildingParking;
    }

    public Building getActualBuildingSpace() {
        return actualBuildingSpace;
    }

    /**
     * Returns the workstation building, a field declared lower down whose JSON key is
     * actualBuilding rather than its own name.
     */
    public Building getActualBuildingWorkstation() {
        return actualBuildingWorkstation;
    }

    public Floor getActualFloorDinner() {
        return actualFloorDinner;
    }

    public Floor getActualFloorParking() {
        return actualFloorParking;
    }

    public Floor getActualFloorSpace() {
        return actualFloorSpace;
    }

    public Floor getActualFloorWorkstation() {
        return actualFloorWorkstation;
    }

    public ArrayList<ParkingRuleShift> getActualParkingShifts() {
        return actualParkingShifts;
    }

    public DinningAreaRuleShift getActualShiftDinner() {
        return actualShiftDinner;
    }

    public Building getActualSmartParkingBuilding() {
        return actualSmartParkingBuilding;
    }

    public Boolean getActualSmartParkingElectricCharger() {
        return actualSmartParkingElectricCharger;
    }

    public ArrayList<Feature> getActualSmartParkingFeatures() {
        return actualSmartParkingFeatures;
    }

    public ArrayList<ParkingRuleShift> getActualSmartParkingShifts() {
        return actualSmartParkingShifts;
    }

    public LocationType getActualSmartParkingSubcategory() {
        return actualSmartParkingSubcategory;
    }

    public Vehicle getActualSmartParkingVehicle() {
        return actualSmartParkingVehicle;
    }

    /**
     * Returns the workstation subcategory. Its JSON key is the plain actualSubcategory, without a
     * Workstation suffix.
     */
    public LocationType getActualSubcategory() {
        return actualSubcategory;
    }

    public LocationType getActualSubcategoryParking() {
        return actualSubcategoryParking;
    }

    public LocationType getActualSubcategorySpace() {
        return actualSubcategorySpace;
    }

    public Vehicle getActualVehicle() {
        return actualVehicle;
    }

    public City getCitiesSelectedSpace() {
        return citiesSelectedSpace;
    }

    public Country getCountrySelectedSpace() {
        return countrySelectedSpace;
    }

    /**
     * Returns -1 until an hour is set, either by the setter or by updateInfoFromApi from a
     * non-null API end time.
     */
    public int getHourEndSelected() {
        return hourEndSelected;
    }

    public int getHourStartSelected() {
        return hourStartSelected;
    }

    public int getMinuteEndSelected() {
        return minuteEndSelected;
    }

    public int getMinuteStartSelected() {
        return minuteStartSelected;
    }

    public County getRegionsSelectedSpace() {
        return regionsSelectedSpace;
    }

    public Boolean getShowFixedResourcesCheckOutDialog() {
        return showFixedResourcesCheckOutDialog;
    }

    public Boolean getShowParkingElectricChargerDialog() {
        return showParkingElectricChargerDialog;
    }

    /**
     * Clamped on read as well as on write. A stored 0, which is also what the int holds when
     * nothing was ever set, reads as 15. A stored 30 reads as 30, and a negative value reads as
     * 15.
     */
    public int getTIMER_END_BOOKING() {
        return  Math.max(TIMER_END_BOOKING, 15);
    }

    /**
     * Always returns the constant 60 and never reads TIMER_SMART_PARKING_STARTED. A value stored
     * through setTIMER_SMART_PARKING_STARTED, for example 90, therefore does not change what this
     * getter returns.
     */
    public int getTIMER_SMART_PARKING_STARTED() {
        return  60;
    }

    /**
     * Same floor as the end timer. A stored 5 reads as 15 and a stored 20 reads as 20.
     */
    public int getTIMER_START_BOOKING() {
        return  Math.max(TIMER_START_BOOKING, 15);
    }

    /**
     * Produces an "HH:mm" label for the smart parking routine, or "" when no smart parking
     * building with a non-empty id is held. updateInfoFromApi calls it right after replacing the
     * smart parking building, so the building it reads here is the one just set.
     */
    public String getTextTimeSmartParkingRoutine(){
        // Fetched before the guard but only dereferenced inside it. The organization's smart
        // parking config supplies the routine execution setting used for the label.
        UserInfo userInfo = GlobalApplication.getUserInfo();

        // All three checks must pass. A null building, a null id or an empty id all fall through
        // to the empty-string return, without touching userInfo or the timezone.
        if(getActualSmartParkingBuilding()!=null && getActualSmartParkingBuilding().getId()!=null && !getActualSmartParkingBuilding().getId().isEmpty()) {
            // Joda's DateTimeZone.forID returns the default zone when given null and throws
            // IllegalArgumentException for an id it does not recognise. A building that holds only
            // an id therefore depends on what getTimezone returns for it.
            DateTimeZone timeZone = DateTimeZone.forID(getActualSmartParkingBuilding().getTimezone());

            // The routine execution setting is turned into text and parsed back with
            // Integer.valueOf. It must therefore be a whole number within int range, or a
            // NumberFormatException is thrown. The resulting int is passed to J on a DateTime
            // created in the building's zone.
            DateTime timeSingle = new DateTime(timeZone).withMillisOfDay(
                    Integer.valueOf(String.valueOf(userInfo.getOrganization().getModules().getSmartParkingConfig().getRoutine1ExecutionTimeMs())));

            // The formatter is given no time zone, so it renders in the JVM's default zone with a
            // two-digit 24-hour clock. For example, a moment at 7:05 in that zone prints as
            // "07:05".
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            return sdf.format(timeSingle.toDate());
        }

        // An empty string is returned instead of null. updateInfoFromApi passes whatever this
        // method returns straight to d_2.b.
        return "";
    }

    // Organización
    @SerializedName("countrySelectedSpace")
    @Expose
    private Country countrySelectedSpace;

    /**
     * Held as a County. getUserPreferencesInfo sends its id as the space county id, except when
     * that id equals the R.string.all_regions text, in which case it sends null.
     */
    @SerializedName("regionsSelectedSpace")
    @Expose
    private County regionsSelectedSpace;

    /**
     * getUserPreferencesInfo sends the city id only when it is non-null and differs from the
     * R.string.all_cities text; otherwise it sends null.
     */
    @SerializedName("citiesSelectedSpace")
    @Expose
    private City citiesSelectedSpace;

    // Booleano que indica si el usuario puede ser buscado
    public boolean isPREFERENCES_CANBESEARCHED_ENABLED() {
        return PREFERENCES_CANBESEARCHED_ENABLED;
    }

    public boolean isPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED() {
        return PREFERENCES_NOTIFICATION_SMART_PARKING_STARTED;
    }
    public boolean isPREFERENCES_ONECLICK_ALL_DAY_BOOKING() {
        return PREFERENCES_ONECLICK_ALL_DAY_BOOKING;
    }

    // Booleano que indica si el One One Click está activo
    public boolean isPREFERENCES_ONECLICK_ENABLED() {
        return PREFERENCES_ONECLICK_ENABLED;
    }

    public boolean isPREFERENCE_CHECK_AVAILABLE() {
        return PREFERENCE_CHECK_AVAILABLE;
    }

    public boolean isPREFERENCE_END_BOOKING() {
        return PREFERENCE_END_BOOKING;
    }

    public boolean isPREFERENCE_EXPIRATION_BOOKING() {
        return PREFERENCE_EXPIRATION_BOOKING;
    }

    public boolean isPREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION() {
        return PREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION;
    }

    public boolean isPREFERENCE_NOTIFICATION_EMAIL_BOOKING_INVITATION() {
        return PREFERENCE_NOTIFICATION_EMAIL_BOOKING_INVITATION;
    }

    public boolean isPREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED() {
        return PREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED;
    }

    // Preferencias para Email
    public boolean isPREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE() {
        return PREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE;
    }

    public boolean isPREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE() {
        return PREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE;
    }

    public boolean isPREFERENCE_START_BOOKING() {
        return PREFERENCE_START_BOOKING;
    }

    public void setActualBuildingDinner(Building actualBuildingDinner) {
        this.actualBuildingDinner = actualBuildingDinner;
    }

    public void setActualBuildingParking(Building actualBuildingParking) {
        this.actualBuildingParking = actualBuildingParking;
    }

    public void setActualBuildingSpace(Building actualBuildingSpace) {
        this.actualBuildingSpace = actualBuildingSpace;
    }

    /**
     * Writes the workstation building field that is declared further down under JSON key
     * actualBuilding.
     */
    public void setActualBuildingWorkstation(Building actualBuildingWorkstation) {
        this.actualBuildingWorkstation = actualBuildingWorkstation;
    }

    public void setActualFloorDinner(Floor actualFloorDinner) {
        this.actualFloorDinner = actualFloorDinner;
    }

    public void setActualFloorParking(Floor actualFloorParking) {
        this.actualFloorParking = actualFloorParking;
    }

    public void setActualFloorSpace(Floor actualFloorSpace) {
        this.actualFloorSpace = actualFloorSpace;
    }

    // Puesto de trabajo
    public void setActualFloorWorkstation(Floor actualFloorWorkstation) {
        this.actualFloorWorkstation = actualFloorWorkstation;
    }

    public void setActualParkingShifts(ArrayList<ParkingRuleShift> actualParkingShifts) {
        this.actualParkingShifts = actualParkingShifts;
    }

    public void setActualShiftDinner(DinningAreaRuleShift actualShiftDinner) {
        this.actualShiftDinner = actualShiftDinner;
    }

    public void setActualSmartParkingBuilding(Building actualSmartParkingBuilding) {
        this.actualSmartParkingBuilding = actualSmartParkingBuilding;
    }

    public void setActualSmartParkingElectricCharger(Boolean actualSmartParkingElectricCharger) {
        this.actualSmartParkingElectricCharger = actualSmartParkingElectricCharger;
    }

    public void setActualSmartParkingFeatures(ArrayList<Feature> actualSmartParkingFeatures) {
        this.actualSmartParkingFeatures = actualSmartParkingFeatures;
    }

    public void setActualSmartParkingShifts(ArrayList<ParkingRuleShift> actualSmartParkingShifts) {
        this.actualSmartParkingShifts = actualSmartParkingShifts;
    }

    public void setActualSmartParkingSubcategory(LocationType actualSmartParkingSubcategory) {
        this.actualSmartParkingSubcategory = actualSmartParkingSubcategory;
    }

    public void setActualSmartParkingVehicle(Vehicle actualSmartParkingVehicle) {
        this.actualSmartParkingVehicle = actualSmartParkingVehicle;
    }

    public void setActualSubcategory(LocationType actualSubcategory) {
        this.actualSubcategory = actualSubcategory;
    }

    public void setActualSubcategoryParking(LocationType actualSubcategoryParking) {
        this.actualSubcategoryParking = actualSubcategoryParking;
    }

    public void setActualSubcategorySpace(LocationType actualSubcategorySpace) {
        this.actualSubcategorySpace = actualSubcategorySpace;
    }

    public void setActualVehicle(Vehicle actualVehicle) {
        this.actualVehicle = actualVehicle;
    }

    public void setCitiesSelectedSpace(City citiesSelectedSpace) {
        this.citiesSelectedSpace = citiesSelectedSpace;
    }

    public void setCountrySelectedSpace(Country countrySelectedSpace) {
        this.countrySelectedSpace = countrySelectedSpace;
    }

    /**
     * No range check is made. -1 restores the unset state, and any other value, even one outside 0
     * to 23, is later passed on as given.
     */
    public void setHourEndSelected(int hourEndSelected) {
        this.hourEndSelected = hourEndSelected;
    }

    public void setHourStartSelected(int hourStartSelected) {
        this.hourStartSelected = hourStartSelected;
    }


    /**
     * Accepts any int. An end time is only sent when both this value and hourEndSelected differ
     * from -1.
     */
    public void setMinuteEndSelected(int minuteEndSelected) {
        this.minuteEndSelected = minuteEndSelected;
    }

    // Horas de inicio y final de filtros puesto de trabajo
    public void setMinuteStartSelected(int minuteStartSelected) {
        this.minuteStartSelected = minuteStartSelected;
    }

    public void setPREFERENCES_CANBESEARCHED_ENABLED(boolean PREFERENCES_CANBESEARCHED_ENABLED) {
        this.PREFERENCES_CANBESEARCHED_ENABLED = PREFERENCES_CANBESEARCHED_ENABLED;
    }

    public void setPREFERENCES_NOTIFICATION_SMART_PARKING_STARTED(boolean PREFERENCES_NOTIFICATION_SMART_PARKING_STARTED) {
        this.PREFERENCES_NOTIFICATION_SMART_PARKING_STARTED = PREFERENCES_NOTIFICATION_SMART_PARKING_STARTED;
    }

    public void setPREFERENCES_ONECLICK_ALL_DAY_BOOKING(boolean PREFERENCES_ONECLICK_ALL_DAY_BOOKING) {
        this.PREFERENCES_ONECLICK_ALL_DAY_BOOKING = PREFERENCES_ONECLICK_ALL_DAY_BOOKING;
    }

    public void setPREFERENCES_ONECLICK_ENABLED(boolean PREFERENCES_ONECLICK_ENABLED) {
        this.PREFERENCES_ONECLICK_ENABLED = PREFERENCES_ONECLICK_ENABLED;
    }

    public void setPREFERENCE_CHECK_AVAILABLE(boolean PREFERENCE_CHECK_AVAILABLE) {
        this.PREFERENCE_CHECK_AVAILABLE = PREFERENCE_CHECK_AVAILABLE;
    }

    public void setPREFERENCE_END_BOOKING(boolean PREFERENCE_END_BOOKING) {
        this.PREFERENCE_END_BOOKING = PREFERENCE_END_BOOKING;
    }

    public void setPREFERENCE_EXPIRATION_BOOKING(boolean PREFERENCE_EXPIRATION_BOOKING) {
        this.PREFERENCE_EXPIRATION_BOOKING = PREFERENCE_EXPIRATION_BOOKING;
    }

    public void setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION(boolean PREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION) {
        this.PREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION = PREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION;
    }

    public void setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_INVITATION(boolean PREFERENCE_NOTIFICATION_EMAIL_BOOKING_INVITATION) {
        this.PREFERENCE_NOTIFICATION_EMAIL_BOOKING_INVITATION = PREFERENCE_NOTIFICATION_EMAIL_BOOKING_INVITATION;
    }

    public void setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED(boolean PREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED) {
        this.PREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED = PREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED;
    }

    // Preferencias para Email
    public void setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE(boolean PREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE) {
        this.PREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE = PREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE;
    }

    // Preferencias para Push
    public void setPREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE(boolean PREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE) {
        this.PREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE = PREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE;
    }

    public void setPREFERENCE_START_BOOKING(boolean PREFERENCE_START_BOOKING) {
        this.PREFERENCE_START_BOOKING = PREFERENCE_START_BOOKING;
    }

    // Organización
    public void setRegionsSelectedSpace(County regionsSelectedSpace) {
        this.regionsSelectedSpace = regionsSelectedSpace;
    }

    public void setShowFixedResourcesCheckOutDialog(Boolean showFixedResourcesCheckOutDialog) {
        this.showFixedResourcesCheckOutDialog = showFixedResourcesCheckOutDialog;
    }

    public void setShowParkingElectricChargerDialog(Boolean showParkingElectricChargerDialog) {
        this.showParkingElectricChargerDialog = showParkingElectricChargerDialog;
    }

    /**
     * Clamped before storing, so the field never holds less than 15. Passing 10 stores 15; passing
     * 45 stores 45.
     */
    public void setTIMER_END_BOOKING(int TIMER_END_BOOKING) {
        this.TIMER_END_BOOKING = Math.max(TIMER_END_BOOKING, 15);
    }

    /**
     * Stores at least 60: passing 30 stores 60 and passing 90 stores 90.
     * getTIMER_SMART_PARKING_STARTED still returns 60 whatever was stored.
     */
    public void setTIMER_SMART_PARKING_STARTED(int TIMER_SMART_PARKING_STARTED) {
        this.TIMER_SMART_PARKING_STARTED = Math.max(TIMER_SMART_PARKING_STARTED, 60);
    }


    /**
     * Same clamp as the end timer. Passing 0 stores 15.
     */
    public void setTIMER_START_BOOKING(int TIMER_START_BOOKING) {
        this.TIMER_START_BOOKING = Math.max(TIMER_START_BOOKING, 15);
    }

    /**
     * Workstation building. Its JSON key is actualBuilding, not the field name.
     * getActualBuildingWorkstation and isAnyNonBooleanFieldSetted read it by id.
     */
    @SerializedName("actualBuilding")
    @Expose
    private Building actualBuildingWorkstation = null;

    /**
     * Workstation floor, stored under the key actualFloor. Like the building, only its id is sent
     * or compared.
     */
    @SerializedName("actualFloor")
    @Expose
    private Floor actualFloorWorkstation = null;

    // Subcategoría Building Floor
    @SerializedName("actualSubcategory")
    @Expose
    private LocationType actualSubcategory = null;

    // Horas de inicio y final de filtros puesto de trabajo
    @SerializedName("hourStartSelected")
    @Expose
    private int hourStartSelected = -1;

    /**
     * -1 marks that nothing has been chosen. getUserPreferencesInfo sends an end time only when
     * both this and minuteEndSelected differ from -1. isAnyNonBooleanFieldSetted, by contrast,
     * counts any single one of the four time parts other than -1 as set.
     */
    @SerializedName("hourEndSelected")
    @Expose
    private int hourEndSelected = -1;

    /**
     * Also starts at -1. It is paired with hourStartSelected: a start hour of 9 with this still at
     * -1 sends no start time.
     */
    @SerializedName("minuteStartSelected")
    @Expose
    private int minuteStartSelected = -1;

    @SerializedName("minuteEndSelected")
    @Expose
    private int minuteEndSelected = -1;

    /**
     * Devuelve UserPreferencesInfo con los datos del modelo actual guardado en Hawk
     * @return UserPreferencesInfoEdit
     */
    public UserPreferencesInfoEdit getUserPreferencesInfo(){

        // A new object is built on every call, and nothing in this instance is modified. Each
        // section below copies ids and flags from the held fields.
        UserPreferencesInfoEdit userPreferencesInfo = new UserPreferencesInfoEdit();

        // Valores del puesto de trabajo
        userPreferencesInfo.setWorkstationSubcategoryId(getActualSubcategory() != null ? getActualSubcategory().getidLocation() : null);
        // Each selection goes through a null check, so a missing building or floor sends a null id
        // instead of throwing.
        userPreferencesInfo.setWorkstationBuildingId(getActualBuildingWorkstation() != null ? getActualBuildingWorkstation().getId() : null);
        userPreferencesInfo.setWorkstationFloorId(getActualFloorWorkstation() != null ? getActualFloorWorkstation().getId() : null);
        // The one-click all-day preference is sent as the workstation all-day booking flag.
        userPreferencesInfo.setWorkstationAllDayBooking(isPREFERENCES_ONECLICK_ALL_DAY_BOOKING());
        // Both halves must be set. For example, hour 9 with minute -1 leaves the start time unset
        // on the new object instead of sending a partial value.
        if(getHourStartSelected() != -1
                && getMinuteStartSelected() != -1) {
            // The chain receives UTC, 0L, the stored hour and the stored minute in that order, and
            // its final result becomes the workstation start time.
            userPreferencesInfo.setWorkstationStartTime(new DateTime().withZone(DateTimeZone.UTC)
                    .withMillis(0L).withHourOfDay(getHourStartSelected()).withMinuteOfHour(getMinuteStartSelected()).getMillis());
        }
        if(getHourEndSelected() != -1
                && getMinuteEndSelected() != -1) {
            // Built the same way as the start time, from hourEndSelected and minuteEndSelected,
            // and set only when both are set.
            userPreferencesInfo.setWorkstationEndTime(
                    new DateTime().withZone(DateTimeZone.UTC).withMillis(0L).withHourOfDay(getHourEndSelected())
                    .withMinuteOfHour(getMinuteEndSelected()).getMillis());
        }

        // Valores del espacio
        userPreferencesInfo.setSpaceSubcategoryId(getActualSubcategorySpace() != null ? getActualSubcategorySpace().getidLocation() : null);
        // Unlike region, city, building and floor, the country id is not compared against any
        // "all" label; a held country's id is sent as is.
        userPreferencesInfo.setSpaceCountryId(getCountrySelectedSpace() != null ? getCountrySelectedSpace().getId() : null);
        // The region id is compared with the text of R.string.all_regions, read through
        // GlobalApplication.instance, so that instance must exist when this runs. If the held id
        // equals that text, null is sent; a real region id is passed through.
        userPreferencesInfo.setSpaceCountyId(
                getRegionsSelectedSpace() != null
                && getRegionsSelectedSpace().getId() != null
                && !getRegionsSelectedSpace().getId().equals(GlobalApplication.instance.getResources().getString(R.string.all_regions))
                ?
                        getRegionsSelectedSpace().getId()
                        :
                        null);
        // Same rule as the region, using R.string.all_cities. A null city, a null id or an id
        // equal to that text all send null.
        userPreferencesInfo.setSpaceCityId(
                getCitiesSelectedSpace() != null
                && getCitiesSelectedSpace().getId() != null
                && !getCitiesSelectedSpace().getId().equals(GlobalApplication.instance.getResources().getString(R.string.all_cities))
                ?
                        getCitiesSelectedSpace().getId()
                        :
                        null);
        userPreferencesInfo.setSpaceBuildingId(
                getActualBuildingSpace() != null
                && getActualBuildingSpace().getId() != null
                && !getActualBuildingSpace().getId().equals(GlobalApplication.instance.getResources().getString(R.string.todosedificios))
                ?
                        getActualBuildingSpace().getId()
                        :
                        null);
        // The space floor id is compared with R.string.todasplantas, and null is sent whenever it
        // matches or is missing.
        userPreferencesInfo.setSpaceFloorId(getActualFloorSpace() != null
                && getActualFloorSpace().getId() != null
                && !getActualFloorSpace().getId().equals(GlobalApplication.instance.getResources().getString(R.string.todasplantas))
                ?
                        getActualFloorSpace().getId()
                        :
                        null);

        // Valores del parking
        userPreferencesInfo.setParkingSubcategoryId(getActualSubcategoryParking() != null ? getActualSubcategoryParking().getidLocation() : null);
        // The parking building and floor follow the plain null-check pattern, with no "all" label
        // comparison.
        userPreferencesInfo.setParkingBuildingId(getActualBuildingParking() != null ? getActualBuildingParking().getId() : null);
        userPreferencesInfo.setParkingFloorId(getActualFloorParking() != null ? getActualFloorParking().getId() : null);
        // The parking vehicle id comes from getVehicleId, matching how updateInfoFromApi builds
        // the Vehicle from the API value.
        userPreferencesInfo.setParkingVehicleId(getActualVehicle() != null ? getActualVehicle().getVehicleId() : null);
        // The shift id list is always non-null. It is empty when no shifts are held, and null
        // elements are skipped while order is kept. For example, [A, null, B] gives ["A", "B"].
        ArrayList<String> parkingShiftsIds = new ArrayList<>();
        if(getActualParkingShifts() != null) {
            for (RuleShift parkingRuleShift : getActualParkingShifts()) {
                if (parkingRuleShift != null) {
                    parkingShiftsIds.add(parkingRuleShift.getId());
                }
            }
        }
        userPreferencesInfo.setParkingShiftsIds(parkingShiftsIds);

        // Valores del comedor
        userPreferencesInfo.setDinningAreaBuildingId(getActualBuildingDinner() != null ? getActualBuildingDinner().getId() : null);
        // The dining floor and shift ids use the same null check as the dining building.
        userPreferencesInfo.setDinningAreaFloorId(getActualFloorDinner() != null ? getActualFloorDinner().getId() : null);
        userPreferencesInfo.setDinningAreaShiftId(getActualShiftDinner() != null ? getActualShiftDinner().getId() : null);

        // Seleccionamos booleano que indica si el usuario puede ser buscado
        userPreferencesInfo.setUserCanBeSearched(isPREFERENCES_CANBESEARCHED_ENABLED());

        // The value read under this key, with a default of false, is negated before sending. A key
        // never written therefore sends true for the additional service dialog.
        userPreferencesInfo.setShowAdditionalServiceDialog(!Hawk.get("DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE", false));

        // Unlike its neighbours, this read is not negated. A key never written therefore sends
        // false for the add-attendees dialog.
        userPreferencesInfo.setShowAddAttendeesDialog(Hawk.get("HAWK_CODE_NOT_SHOW_DIALOG_AGAIN", false));

        // Sends the negation of the value read for the fixed resource check-out key.
        // showFixedResourcesCheckOutDialog itself plays no part in this.
        userPreferencesInfo.setShowFixedResourcesCheckOutDialog(!Hawk.get("DIALOG_NOT_SHOW_AGAIN_CHECK_OUT_FIXED_RESOURCE", false));

        // Sends the negation of the electric charger key. The showParkingElectricChargerDialog
        // field is not consulted.
        userPreferencesInfo.setShowParkingElectricChargerDialog(!Hawk.get("DIALOG_NOT_SHOW_AGAIN_OPEN_APP_ELECTRIC_CHARGER", false));

        // Parking Preferences
        userPreferencesInfo.setSmartParkingSubcategoryId(getActualSmartParkingSubcategory()!=null?getActualSmartParkingSubcategory().getidLocation():null);
        // The smart parking vehicle and building follow the same null-to-null pattern as the other
        // single selections.
        userPreferencesInfo.setSmartParkingVehicleId(getActualSmartParkingVehicle()!=null?getActualSmartParkingVehicle().getVehicleId():null);
        userPreferencesInfo.setSmartParkingBuildingId(getActualSmartParkingBuilding()!=null?getActualSmartParkingBuilding().getId():null);
        // Feature ids are collected in order, and null features are skipped. The list is empty
        // rather than null when no features are held.
        ArrayList<String> smarkParkingFeatures = new ArrayList<>();
        if(getActualSmartParkingFeatures() != null) {
            for (Feature feature : getActualSmartParkingFeatures()) {
                if(feature != null) {
                    smarkParkingFeatures.add(feature.getId());
                }
            }
        }
        userPreferencesInfo.setSmartParkingFeatures(smarkParkingFeatures);

        // Smart parking shift ids are collected with the same null-skipping loop, producing an
        // empty list when none are held.
        ArrayList<String> smartParkingShifts = new ArrayList<>();
        if(getActualSmartParkingShifts() != null) {
            for (RuleShift ruleShift : getActualSmartParkingShifts()) {
                if(ruleShift != null)  {
                    smartParkingShifts.add(ruleShift.getId());
                }
            }
        }
        userPreferencesInfo.setSmartParkingShiftsId(smartParkingShifts);
        // The boxed value is passed through unchanged, so a held null reaches the request as null.
        userPreferencesInfo.setSmartParkingElectricCharger(getActualSmartParkingElectricCharger());

        // The caller receives a detached snapshot. Later changes to this object do not affect it.
        return userPreferencesInfo;
    }

    /**
     * Comprueva si algún tipo de dato no Boolean tiene valor
     * @return boolean
     */
    public boolean isAnyNonBooleanFieldSetted(){

        // Checks fields in a fixed order and returns true at the first one that holds a usable
        // value. For object selections that means a non-null, non-empty id; for time parts it
        // means anything other than -1. Boolean preferences and every smart parking selection are
        // not examined. For example, with only minuteEndSelected set to 30, the method returns
        // true at the fourth time check.
        if(getActualSubcategory() != null
                && getActualSubcategory().getidLocation() != null
                && !getActualSubcategory().getidLocation().isEmpty()){
            return true;
        }

        if(getActualBuildingWorkstation() != null
                && getActualBuildingWorkstation().getId() != null
                && !getActualBuildingWorkstation().getId().isEmpty()){
            return true;
        }

        if(getActualFloorWorkstation() != null
                && getActualFloorWorkstation().getId() != null
                && !getActualFloorWorkstation().getId().isEmpty()){
            return true;
        }

        // Each time part counts on its own. An hourStartSelected of 9 with minuteStartSelected at
        // -1 returns true here, even though getUserPreferencesInfo would send no start time for
        // that pair.
        if(getHourStartSelected() != -1){
            return true;
        }
        if(getMinuteStartSelected() != -1){
            return true;
        }
        if(getHourEndSelected() != -1){
            return true;
        }
        if(getMinuteEndSelected() != -1){
            return true;
        }

        // Only nullness and emptiness are checked. A region id equal to the R.string.all_regions
        // text therefore counts as set here, even though getUserPreferencesInfo sends null for it.
        if(getRegionsSelectedSpace() != null
                && getRegionsSelectedSpace().getId() != null
                && !getRegionsSelectedSpace().getId().isEmpty()){
            return true;
        }

        if(getCitiesSelectedSpace() != null
                && getCitiesSelectedSpace().getId() != null
                && !getCitiesSelectedSpace().getId().isEmpty()){
            return true;
        }

        if(getCountrySelectedSpace() != null
                && getCountrySelectedSpace().getId() != null
                && !getCountrySelectedSpace().getId().isEmpty()){
            return true;
        }

        if(getActualBuildingDinner() != null
                && getActualBuildingDinner().getId() != null
                && !getActualBuildingDinner().getId().isEmpty()){
            return true;
        }

        if(getActualFloorDinner() != null
                && getActualFloorDinner().getId() != null
                && !getActualFloorDinner().getId().isEmpty()){
            return true;
        }

        // The dining shift counts when its id is non-empty, the same test used for buildings and
        // floors.
        if(getActualShiftDinner() != null
                && getActualShiftDinner().getId() != null
                && !getActualShiftDinner().getId().isEmpty()){
            return true;
        }

        if(getActualSubcategorySpace() != null
                && getActualSubcategorySpace().getidLocation() != null
                && !getActualSubcategorySpace().getidLocation().isEmpty()){
            return true;
        }

        if(getActualBuildingSpace() != null
                && getActualBuildingSpace().getId() != null
                && !getActualBuildingSpace().getId().isEmpty()){
            return true;
        }

        if(getActualFloorSpace() != null
                && getActualFloorSpace().getId() != null
                && !getActualFloorSpace().getId().isEmpty()){
            return true;
        }

        if(getActualSubcategoryParking() != null
                && getActualSubcategoryParking().getidLocation() != null
                && !getActualSubcategoryParking().getidLocation().isEmpty()){
            return true;
        }

        if(getActualBuildingParking() != null
                && getActualBuildingParking().getId() != null
                && !getActualBuildingParking().getId().isEmpty()){
            return true;
        }

        if(getActualFloorParking() != null
                && getActualFloorParking().getId() != null
                && !getActualFloorParking().getId().isEmpty()){
            return true;
        }

        if(getActualVehicle() != null
                && getActualVehicle().getVehicleId() != null
                && !getActualVehicle().getVehicleId().isEmpty()){
            return true;
        }

        // An absent or empty shift list leaves nothing else to check. Otherwise a shift counts
        // only when its id is non-empty, so a list holding a single null element does not.
        if(getActualParkingShifts() == null || getActualParkingShifts().isEmpty()){
            return false;
        }

        if(getActualParkingShifts() != null) {
            for (RuleShift parkingRuleShift : getActualParkingShifts()) {
                if (parkingRuleShift != null && parkingRuleShift.getId() != null && !parkingRuleShift.getId().isEmpty()) {
                    return true;
                }
            }
        }

        // Reached only when every checked selection is null or has a blank id, all four time parts
        // are -1, and no held parking shift has a non-empty id.
        return false;
    }

    // ****************************************************************************************
    //  Funciones
    // ****************************************************************************************

    public void updateInfoFromApi(UserPreferencesInfo userPreferencesInfo) {
        // A null argument skips the whole body, so nothing changes and
        // GlobalApplication.saveUserPreferences is not called.
        if (userPreferencesInfo != null) {
            // Valores del puesto de trabajo
            if(getActualSubcategory() == null
                    || getActualSubcategory().getidLocation() == null
                    || !getActualSubcategory().getidLocation().equals(userPreferencesInfo.getWorkstationSubcategoryId())){
                // Each object selection is replaced only when the held object is null, has a null
                // id, or has an id that differs from the API id. The replacement is a new object
                // with just that id set, so a matching id keeps the held object and any other data
                // it carries. An API id of null against a held "A" replaces it with an object
                // whose id is null.
                LocationType actualSubcategory = new LocationType();
                actualSubcategory.setidLocation(userPreferencesInfo.getWorkstationSubcategoryId());
                setActualSubcategory(actualSubcategory);
            }

            if(getActualBuildingWorkstation() == null
                    || getActualBuildingWorkstation().getId() == null
                    || !getActualBuildingWorkstation().getId().equals(userPreferencesInfo.getWorkstationBuildingId())){
                Building actualBuildingWorkstation = new Building();
                actualBuildingWorkstation.setId(userPreferencesInfo.getWorkstationBuildingId());
                setActualBuildingWorkstation(actualBuildingWorkstation);
            }

            if(getActualFloorWorkstation() == null
                    || getActualFloorWorkstation().getId() == null
                    || !getActualFloorWorkstation().getId().equals(userPreferencesInfo.getWorkstationFloorId())){
                Floor actualFloorWorkstation = new Floor();
                actualFloorWorkstation.setId(userPreferencesInfo.getWorkstationFloorId());
                setActualFloorWorkstation(actualFloorWorkstation);
            }

            // Copying only on a difference gives the same end state as copying unconditionally:
            // the field ends up equal to the API flag.
            if(isPREFERENCES_ONECLICK_ALL_DAY_BOOKING() != userPreferencesInfo.getWorkstationAllDayBooking()){
                setPREFERENCES_ONECLICK_ALL_DAY_BOOKING(userPreferencesInfo.getWorkstationAllDayBooking());
            }

            // A null API start time leaves the stored hour and minute untouched. An absent time
            // never resets them to -1.
            if(userPreferencesInfo.getWorkstationStartTime() != null){
                DateTime dateTime = new DateTime(DateTimeZone.UTC).withMillis(userPreferencesInfo.getWorkstationStartTime());
                if(getHourStartSelected() != dateTime.getHourOfDay()){
                    setHourStartSelected(dateTime.getHourOfDay());
                }
                if(getMinuteStartSelected() != dateTime.getMinuteOfHour()){
                    setMinuteStartSelected(dateTime.getMinuteOfHour());
                }
            }

            if(userPreferencesInfo.getWorkstationEndTime() != null){
                // The end time is handled the same way: n() and p() from the result overwrite
                // hourEndSelected and minuteEndSelected when they differ.
                DateTime dateTime = new DateTime(DateTimeZone.UTC).withMillis(userPreferencesInfo.getWorkstationEndTime());
                if(getHourEndSelected() != dateTime.getHourOfDay()){
                    setHourEndSelected(dateTime.getHourOfDay());
                }
                if(getMinuteEndSelected() != dateTime.getMinuteOfHour()){
                    setMinuteEndSelected(dateTime.getMinuteOfHour());
                }
            }

            // Valores del espacio
            if(getActualSubcategorySpace() == null
                    || getActualSubcategorySpace().getidLocation() == null
                    || !getActualSubcategorySpace().getidLocation().equals(userPreferencesInfo.getSpaceSubcategoryId())){
                // The space subcategory is rebuilt as a LocationType carrying only the API's space
                // subcategory id.
                LocationType subcategorySpace = new LocationType();
                subcategorySpace.setidLocation(userPreferencesInfo.getSpaceSubcategoryId());
                setActualSubcategorySpace(subcategorySpace);
            }

            if(getCountrySelectedSpace() == null
                    || getCountrySelectedSpace().getId() == null
                    || !getCountrySelectedSpace().getId().equals(userPreferencesInfo.getSpaceCountryId())){
                // Country, region and city are rebuilt only from their ids. The "all" label
                // comparison used when sending is not applied in this direction.
                Country countrySelectedSpace = new Country();
                countrySelectedSpace.setId(userPreferencesInfo.getSpaceCountryId());
                setCountrySelectedSpace(countrySelectedSpace);
            }

            if(getRegionsSelectedSpace() == null
                    || getRegionsSelectedSpace().getId() == null
                    || !getRegionsSelectedSpace().getId().equals(userPreferencesInfo.getSpaceCountyId())){
                County regionsSelectedSpace = new County();
                regionsSelectedSpace.setId(userPreferencesInfo.getSpaceCountyId());
                setRegionsSelectedSpace(regionsSelectedSpace);
            }


            if(getCitiesSelectedSpace() == null
                    || getCitiesSelectedSpace().getId() == null
                    || !getCitiesSelectedSpace().getId().equals(userPreferencesInfo.getSpaceCityId())){
                City citiesSelectedSpace = new City();
                citiesSelectedSpace.setId(userPreferencesInfo.getSpaceCityId());
                setCitiesSelectedSpace(citiesSelectedSpace);
            }

            if(getActualBuildingSpace() == null
                    || getActualBuildingSpace().getId() == null
                    || !getActualBuildingSpace().getId().equals(userPreferencesInfo.getSpaceBuildingId())){
                Building actualBuildingSpace = new Building();
                actualBuildingSpace.setId(userPreferencesInfo.getSpaceBuildingId());
                setActualBuildingSpace(actualBuildingSpace);
            }

            if(getActualFloorSpace() == null
                    || getActualFloorSpace().getId() == null
                    || !getActualFloorSpace().getId().equals(userPreferencesInfo.getSpaceFloorId())){
                Floor actualFloorSpace = new Floor();
                actualFloorSpace.setId(userPreferencesInfo.getSpaceFloorId());
                setActualFloorSpace(actualFloorSpace);
            }

            // Valores del parking
            if(getActualSubcategoryParking() == null
                    || getActualSubcategoryParking().getidLocation() == null
                    || !getActualSubcategoryParking().getidLocation().equals(userPreferencesInfo.getParkingSubcategoryId())){
                LocationType actualSubcategoryParking = new LocationType();
                actualSubcategoryParking.setidLocation(userPreferencesInfo.getParkingSubcategoryId());
                setActualSubcategoryParking(actualSubcategoryParking);
            }

            // Vehicles are compared on getVehicleId and rebuilt through the one-argument
            // constructor rather than a setter.
            if(getActualVehicle() == null
                    || getActualVehicle().getVehicleId() == null
                    || !getActualVehicle().getVehicleId().equals(userPreferencesInfo.getParkingVehicleId())){
                Vehicle actualVehicle = new Vehicle(userPreferencesInfo.getParkingVehicleId());
                setActualVehicle(actualVehicle);
            }

            if(getActualBuildingParking() == null
                    || getActualBuildingParking().getId() == null
                    || !getActualBuildingParking().getId().equals(userPreferencesInfo.getParkingBuildingId())){
                Building actualBuildingParking = new Building();
                actualBuildingParking.setId(userPreferencesInfo.getParkingBuildingId());
                setActualBuildingParking(actualBuildingParking);
            }

            if(getActualFloorParking() == null
                    || getActualFloorParking().getId() == null
                    || !getActualFloorParking().getId().equals(userPreferencesInfo.getParkingFloorId())){
                Floor actualFloorParking = new Floor();
                actualFloorParking.setId(userPreferencesInfo.getParkingFloorId());
                setActualFloorParking(actualFloorParking);
            }

            // Los horarios se sustituyen si no hay ninguno guardado o si alguno guardado viene en la respuesta
            boolean updateParkingShifts = true;
            // The held shift list is replaced when none is held, or when at least one held id is
            // contained in the API value. getParkingShiftsIds is split on commas below, so it is a
            // String, and contains performs a substring test. For example, held [A] against "A,B"
            // gives [A, B]; held [C] against "A,B" keeps [C]; and a held "1" matches "10,11".
            if(getActualParkingShifts() != null) {
                updateParkingShifts = false;
                for (RuleShift parkingRuleShift : getActualParkingShifts()) {
                    if (userPreferencesInfo.getParkingShiftsIds() != null
                            && userPreferencesInfo.getParkingShiftsIds().contains(parkingRuleShift.getId())) {
                        updateParkingShifts = true;
                        break;
                    }
                }
            }

            // Even when an update is allowed, a null API value never clears the held list; the
            // current shifts stay as they are.
            if(updateParkingShifts && userPreferencesInfo.getParkingShiftsIds() != null){
                ArrayList<ParkingRuleShift> parkingRuleShifts = new ArrayList<>();
                // Each comma-separated piece becomes a ParkingRuleShift holding only that id, so
                // "A,B" gives two shifts. Java's split on an empty string yields one piece, which
                // gives a single shift with an empty id.
                for (String parkingShiftId : userPreferencesInfo.getParkingShiftsIds().split(",")) {
                    ParkingRuleShift parkingRuleShift = new ParkingRuleShift();
                    parkingRuleShift.setId(parkingShiftId);
                    parkingRuleShifts.add(parkingRuleShift);
                }
                setActualParkingShifts(parkingRuleShifts);
            }

            // Valores del comedor
            if(getActualBuildingDinner() == null
                    || getActualBuildingDinner().getId() == null
                    || !getActualBuildingDinner().getId().equals(userPreferencesInfo.getDinningAreaBuildingId())){
                // The dining building, floor and shift use the same compare-then-rebuild rule as
                // the other single selections.
                Building actualBuildingDinner = new Building();
                actualBuildingDinner.setId(userPreferencesInfo.getDinningAreaBuildingId());
                setActualBuildingDinner(actualBuildingDinner);
            }

            if(getActualFloorDinner() == null
                    || getActualFloorDinner().getId() == null
                    || !getActualFloorDinner().getId().equals(userPreferencesInfo.getDinningAreaFloorId())){
                Floor actualFloorDinner = new Floor();
                actualFloorDinner.setId(userPreferencesInfo.getDinningAreaFloorId());
                setActualFloorDinner(actualFloorDinner);
            }
            if(getActualShiftDinner() == null
                    || getActualShiftDinner().getId() == null
                    || !getActualShiftDinner().getId().equals(userPreferencesInfo.getDinningAreaShiftId())){
                DinningAreaRuleShift dinningAreaRuleShift = new DinningAreaRuleShift();
                dinningAreaRuleShift.setId(userPreferencesInfo.getDinningAreaShiftId());
                setActualShiftDinner(dinningAreaRuleShift);
            }

            // Copied on difference only, so the field ends equal to the API's userCanBeSearched
            // value.
            if(isPREFERENCES_CANBESEARCHED_ENABLED() != userPreferencesInfo.getUserCanBeSearched()){
                setPREFERENCES_CANBESEARCHED_ENABLED(userPreferencesInfo.getUserCanBeSearched());
            }

            // The value read under the key is compared with the API's show flag. When they are
            // equal, d_2.b receives the negated flag and the key. For example, read false with API
            // show false calls Hawk.put(key, true), while read true with API show false makes no
            // call.
            if(Hawk.get("DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE", false)
                    == userPreferencesInfo.getShowAdditionalServiceDialog()){
                Hawk.put("DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE", !userPreferencesInfo.getShowAdditionalServiceDialog());
            }

            // Same equal-then-negate rule for the electric charger key. Read false with API show
            // true makes no call; read true with API show true calls Hawk.put(key, false).
            if(Hawk.get("DIALOG_NOT_SHOW_AGAIN_OPEN_APP_ELECTRIC_CHARGER", false)
                    == userPreferencesInfo.getShowParkingElectricChargerDialog()) {
                        Hawk.put("DIALOG_NOT_SHOW_AGAIN_OPEN_APP_ELECTRIC_CHARGER", !userPreferencesInfo.getShowParkingElectricChargerDialog());
            }

            // For the attendees key the rule is reversed: d_2.b is called only when the read value
            // differs from the API flag, and it receives the flag itself without negation,
            // matching the un-negated read in getUserPreferencesInfo.
            if(Hawk.get("HAWK_CODE_NOT_SHOW_DIALOG_AGAIN", false)
                    != userPreferencesInfo.getShowAddAttendeesDialog()){
                Hawk.put("HAWK_CODE_NOT_SHOW_DIALOG_AGAIN", userPreferencesInfo.getShowAddAttendeesDialog());
            }

            // The fixed resource check-out key uses the same equal-then-negate rule as the
            // additional service key.
            if(Hawk.get("DIALOG_NOT_SHOW_AGAIN_CHECK_OUT_FIXED_RESOURCE", false)
                    == userPreferencesInfo.getShowFixedResourcesCheckOutDialog()){
                Hawk.put("DIALOG_NOT_SHOW_AGAIN_CHECK_OUT_FIXED_RESOURCE", !userPreferencesInfo.getShowFixedResourcesCheckOutDialog());
            }

            // Parking Premium
            if(getActualSmartParkingSubcategory() == null
                    || getActualSmartParkingSubcategory().getidLocation() == null
                    || !getActualSmartParkingSubcategory().getidLocation().equals(userPreferencesInfo.getSmartParkingSubcategoryId())){
                // The smart parking subcategory is compared and rebuilt through getidLocation and
                // setidLocation, like the other subcategories.
                LocationType locationType = new LocationType();
                locationType.setidLocation(userPreferencesInfo.getSmartParkingSubcategoryId());
                setActualSmartParkingSubcategory(locationType);
            }
            if(getActualSmartParkingVehicle() == null
                    || getActualSmartParkingVehicle().getVehicleId() == null
                    || !getActualSmartParkingVehicle().getVehicleId().equals(userPreferencesInfo.getSmartParkingVehicleId())){
                // The smart parking vehicle is rebuilt through the Vehicle constructor from the
                // API's smart parking vehicle id.
                Vehicle actualVehicle = new Vehicle(userPreferencesInfo.getSmartParkingVehicleId());
                setActualSmartParkingVehicle(actualVehicle);
            }
            if(getActualSmartParkingBuilding() == null
                    || getActualSmartParkingBuilding().getId() == null
                    || !getActualSmartParkingBuilding().getId().equals(userPreferencesInfo.getSmartParkingBuildingId())){
                // The new building must be set before getTextTimeSmartParkingRoutine runs, because
                // that method reads the held smart parking building. The new Building holds only
                // an id, so its timezone is whatever a freshly built Building returns. A null or
                // empty API id makes the routine text "".
                Building actualSmartParkingBuilding = new Building();
                actualSmartParkingBuilding.setId(userPreferencesInfo.getSmartParkingBuildingId());
                setActualSmartParkingBuilding(actualSmartParkingBuilding);
                // Obtenemos la fecha de inicio de las rutinas
                String startTime = getTextTimeSmartParkingRoutine();
                // This call happens only inside this branch. When the smart parking building id is
                // unchanged, d_2.b is not called for this key during the merge.
                Hawk.put("PREFERENCE_NOTIFICATION_SMART_PARKING_ROUTINE_TIME", startTime);
            }
            if(getActualFloorParking() == null
                    || getActualFloorParking().getId()== null
                    || !getActualFloorParking().getId().equals(userPreferencesInfo.getParkingFloorId())){
                Floor floor = new Floor();
                floor.setId(userPreferencesInfo.getParkingFloorId());
                setActualFloorParking(floor);
            }
            // Features follow the same rule as parking shifts: they are replaced when none are
            // held or when any held feature id is contained in the comma-joined API string, and
            // never when that string is null.
            boolean updateFeatures = true;
            if(getActualSmartParkingFeatures() != null) {
                updateFeatures = false;
                for (Feature feature : getActualSmartParkingFeatures()) {
                    if (userPreferencesInfo.getSmartParkingFeatures() != null
                            && userPreferencesInfo.getSmartParkingFeatures().contains(feature.getId())) {
                        updateFeatures = true;
                        break;
                    }
                }
            }
            if(updateFeatures && userPreferencesInfo.getSmartParkingFeatures()!=null){
                ArrayList<Feature> features = new ArrayList<>();
                // Each piece of the split becomes a Feature with only its id set. For example,
                // "F1,F2" gives two features, in that order.
                for(String featureString : userPreferencesInfo.getSmartParkingFeatures().split(",")){
                    Feature auxFeature = new Feature();
                    auxFeature.setId(featureString);
                    features.add(auxFeature);
                }
                setActualSmartParkingFeatures(features);
            }
            // The same replacement rule applies to smart parking shifts, keyed on
            // getSmartParkingShiftsId. Rebuilt elements are ParkingRuleShift instances.
            boolean updateSmartParkingShifts = true;
            if(getActualSmartParkingShifts() != null) {
                updateSmartParkingShifts = false;
                for (RuleShift ruleShift : getActualSmartParkingShifts()) {
                    if (userPreferencesInfo.getSmartParkingShiftsId() != null  && userPreferencesInfo.getSmartParkingShiftsId().contains(ruleShift.getId())) {
                        updateSmartParkingShifts = true;
                        break;
                    }
                }
            }
            if(updateSmartParkingShifts && userPreferencesInfo.getSmartParkingShiftsId()!=null){
                ArrayList<ParkingRuleShift> ruleShifts = new ArrayList<>();
                for(String ruleShiftString : userPreferencesInfo.getSmartParkingShiftsId().split(",")){
                    ParkingRuleShift parkingRuleShift = new ParkingRuleShift();
                    parkingRuleShift.setId(ruleShiftString);
                    ruleShifts.add(parkingRuleShift);
                }
                setActualSmartParkingShifts(ruleShifts);
            }
            // A held null is always overwritten with the API's electric charger value.
            if(getActualSmartParkingElectricCharger() == null
                    || getActualSmartParkingElectricCharger() != userPreferencesInfo.getSmartParkingElectricCharger()){
                setActualSmartParkingElectricCharger(userPreferencesInfo.getSmartParkingElectricCharger());
            }

            // GlobalApplication.saveUserPreferences receives this object once, after every field
            // has been merged and every d_2.b call above has been made.
            GlobalApplication.saveUserPreferences(this);
        }
    }
}
