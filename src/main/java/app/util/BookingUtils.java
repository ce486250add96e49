/*
 * The app's shared booking helpers: looks up buildings, floors, subcategories and time zones in the
 * cached user resources, reads the organisation's module switches, formats dates, times, zones,
 * prices and locations for the screens, checks days against holiday lists and the user's working
 * status, enables or disables views, and sends bug reports to the backend.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import api.client.BookingApi;
import app.booking.BookingEvent;
import app.booking.ResourceInfo;
import app.dispatch.ApiClientFactory;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;
import com.selrivio.b2b.data.models.reportbug.request.ReportBug;
import com.selrivio.b2b.data.models.user.response.EventsModuleConfig;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.UserWorkingStatusInformation;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static and the private constructor blocks instances. Lookups read
 * GlobalApplication.userResources and Hawk on each call, so results follow whatever was stored
 * last. Many public methods are aliases that forward to one implementation.
 */
public final class BookingUtils {
    /**
     * These three values are the possible results of getOnlineMeetingVisualization.
     */
    public static final String VISUALIZATION_NONE = "VISUALIZATION_VALUE_NONE";
    public static final String VISUALIZATION_MANDATORY = "VISUALIZATION_VALUE_MANDATORY";
    public static final String VISUALIZATION_OPTIONAL = "VISUALIZATION_VALUE_OPTIONAL";
    /**
     * Path passed to the bug report call in sendBugReport, with APP_VERSION sent as its version
     * argument.
     */
    public static final String BUG_REPORT_PATH = "/api/v1/reportbug";
    public static final String APP_VERSION = "ANDROID/3.11.7";

    /** Prices and costs: at most two decimals. */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#,##0.##");
    /**
     * Always two decimals and a dot, whatever the device locale, because the US symbols are fixed:
     * 3.5 prints "3.50".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /** Hours and minutes: always two digits. */
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");

    private BookingUtils() {
    }

    // ---------------------------------------------------------------- resources of the user

    private static List<Building> buildings() {
        // A null resource set or building list is read as empty. Because of that, the lookups
        // below return null or false instead of throwing before the user resources are loaded.
        if (GlobalApplication.userResources == null || GlobalApplication.userResources.getBuildings() == null) {
            return Collections.emptyList();
        }
        return GlobalApplication.userResources.getBuildings();
    }

    /**
     * Returns the first building whose id equals buildingId. A null argument never matches,
     * because equals is called on the stored id.
     */
    public static Building getBuildingById(String buildingId) {
        for (Building building : buildings()) {
            if (building != null && building.getId() != null && building.getId().equals(buildingId)) {
                return building;
            }
        }
        return null;
    }

    /**
     * Scans every floor of every building. The first building that owns a floor with this id wins,
     * so a duplicate floor id resolves to the earlier building.
     */
    public static Building getBuildingByFloorId(String floorId) {
        for (Building building : buildings()) {
            if (building != null && building.getFloors() != null) {
                for (Floor floor : building.getFloors()) {
                    if (floor != null && floor.getId() != null && floor.getId().equals(floorId)) {
                        return building;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getBuildingByFloorId, but it returns the matching floor instead of its
     * building.
     */
    public static Floor getFloorById(String floorId) {
        for (Building building : buildings()) {
            if (building != null && building.getFloors() != null) {
                for (Floor floor : building.getFloors()) {
                    if (floor != null && floor.getId() != null && floor.getId().equals(floorId)) {
                        return floor;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The subcategories the user can access are keyed by id in this map. A missing key means no
     * access, which hasBookableSubcategory and hasAccess rely on.
     */
    public static Subcategory getSubcategoryById(String subcategoryId) {
        if (GlobalApplication.userResources == null || subcategoryId == null) {
            return null;
        }
        Map<String, Subcategory> map = GlobalApplication.userResources.getAllSubcategoriesMap();
        return map != null ? map.get(subcategoryId) : null;
    }

    private static Collection<Subcategory> accessibleSubcategories() {
        if (GlobalApplication.userResources == null || GlobalApplication.userResources.getAllSubcategoriesMap() == null) {
            return Collections.emptyList();
        }
        return GlobalApplication.userResources.getAllSubcategoriesMap().values();
    }

    /** True when the user can book some subcategory of the building. */
    public static boolean hasBookableSubcategory(Building building) {
        // Only subcategories of the building that are also in the user's accessible map count. A
        // building that lists only subcategories the user cannot book gives false.
        if (building == null || building.getSubcategories() == null) {
            return false;
        }
        for (Subcategory subcategory : building.getSubcategories()) {
            if (subcategory != null && getSubcategoryById(subcategory.getId()) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The category is compared exactly with "WORKSTATION", and only among the accessible
     * subcategories. The result is false before the resources are loaded.
     */
    public static boolean hasWorkstationSubcategory() {
        for (Subcategory subcategory : accessibleSubcategories()) {
            if (subcategory != null && "WORKSTATION".equals(subcategory.getCategory())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This checks the building's own subcategory list without the access map, so it can be true
     * where hasBookableSubcategory is false. A null category never matches.
     */
    public static boolean isCategoryInBuilding(Building building, String category) {
        if (building == null || building.getSubcategories() == null) {
            return false;
        }
        for (Subcategory subcategory : building.getSubcategories()) {
            if (subcategory != null && subcategory.getCategory() != null && subcategory.getCategory().equals(category)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the same result as isCategoryInBuilding; kept for callers that use this name.
     */
    public static boolean buildingHasCategory(Building building, String category) {
        return isCategoryInBuilding(building, category);
    }

    public static boolean isBuildingValidForCategory(Building building, String category) {
        return isCategoryInBuilding(building, category);
    }

    public static boolean isCategoriesEnabled() {
        // Assumes getCategoriesWithAccess returns a list once userResources is set. The method is
        // true when at least one category is accessible.
        return GlobalApplication.userResources != null
                && !GlobalApplication.userResources.getCategoriesWithAccess().isEmpty();
    }

    /** The user can book the booked resource's subcategory. */
    public static boolean hasAccess(BookingEvent booking) {
        // Each link in the chain from booking to resource to subcategory may be null, and any null
        // gives false. After that, access is decided by the subcategory map.
        return booking != null && booking.getResource() != null && booking.getResource().getSubcategory() != null
                && getSubcategoryById(booking.getResource().getSubcategory().getId()) != null;
    }

    /** A pending booking whose time has come: check-in is due. */
    public static boolean isCheckInPending(BookingEvent booking) {
        // One timestamp is used for both comparisons. The start is inclusive and the end
        // exclusive, so at exactly the end date check-in is no longer pending.
        long now = System.currentTimeMillis();
        return booking != null && "PENDING".equals(booking.getStatus())
                && booking.getStartDate() <= now && now < booking.getEndDate();
    }

    /** A known user with the e-mail: the signed-in user, a favourite or an external contact. */
    public static UserInfo findUserByEmail(String email) {
        if (email == null) {
            return null;
        }
        // Before Hawk is built nothing can be read, so the signed-in user counts as absent.
        UserInfo me = Hawk.isBuilt() ? (UserInfo) Hawk.get("USERINFO") : null;
        // Emails are compared ignoring case. The signed-in user is checked first, then favourites,
        // then external contacts, and the first match wins.
        if (me != null && email.equalsIgnoreCase(me.getEmail())) {
            return me;
        }
        for (String key : new String[]{"CONTACTSFAVOURITEMAP", "EXTERNAL_CONTACTS"}) {
            Map<?, ?> contacts = Hawk.isBuilt() ? (Map<?, ?>) Hawk.get(key) : null;
            if (contacts != null) {
                // Only values that are UserInfo are checked; the map keys play no part.
                for (Object value : contacts.values()) {
                    if (value instanceof UserInfo && email.equalsIgnoreCase(((UserInfo) value).getEmail())) {
                        return (UserInfo) value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Alias of findUserByEmail.
     */
    public static UserInfo getUserInfoByEmail(String email) {
        return findUserByEmail(email);
    }

    // ---------------------------------------------------------------- organisation switches

    private static ModulesOrganization modules() {
        // The organisation's module switches stored under MODULES_ORGANIZATION. They are null
        // before Hawk is built or before the switches are saved, and every switch below is then
        // off.
        return Hawk.isBuilt() ? (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION") : null;
    }

    public static boolean isParkingEnabled() {
        ModulesOrganization modules = modules();
        // Boolean.TRUE.equals reads a null switch as off, so an absent setting never enables
        // parking.
        return modules != null && Boolean.TRUE.equals(modules.getParking());
    }

    public static boolean isVehicleRequired() {
        ModulesOrganization modules = modules();
        return modules != null && Boolean.TRUE.equals(modules.getVehicleRequired());
    }

    public static boolean isVehicleModeEnabled() {
        // Vehicle mode needs both switches on; either one alone gives false.
        return isParkingEnabled() && isVehicleRequired();
    }

    public static boolean isEmployeeSearchEnabled() {
        ModulesOrganization modules = modules();
        return modules != null && Boolean.TRUE.equals(modules.getEmployeeSearch());
    }

    public static boolean isEmployeeSearchMandatory() {
        ModulesOrganization modules = modules();
        return modules != null && Boolean.TRUE.equals(modules.getEmployeeSearchMandatory());
    }

    public static boolean isWorkingStatusActivated() {
        ModulesOrganization modules = modules();
        return modules != null && Boolean.TRUE.equals(modules.getWorkingStatusActivated());
    }

    public static boolean hasMicrosoftConfig() {
        ModulesOrganization modules = modules();
        // Only the presence of the Microsoft config matters here, not its contents.
        return modules != null && modules.getMicrosoftModulesConfig() != null;
    }

    public static boolean isProcessEventBodyEnabled() {
        EventsModuleConfig events = eventsConfig();
        return events != null && Boolean.TRUE.equals(events.getProcessEventBody());
    }

    public static boolean isOneClickEnabled() {
        UserInfo userInfo = Hawk.isBuilt() ? (UserInfo) Hawk.get("USERINFO") : null;
        // Reads the automatic workstation booking rule of the stored user. A missing user, a
        // missing rule or a null flag all mean off.
        return userInfo != null && userInfo.getUserRule() != null
                && Boolean.TRUE.equals(userInfo.getUserRule().isAllowAutomaticWorkstationBooking());
    }

    private static EventsModuleConfig eventsConfig() {
        ModulesOrganization modules = modules();
        // Null unless both the modules and their Microsoft config exist, so the callers only need
        // one null check.
        return modules != null && modules.getMicrosoftModulesConfig() != null
                ? modules.getMicrosoftModulesConfig().getEventsModuleConfig() : null;
    }

    /**
     * How the online-meeting switch shows for a resource synchronised with the given calendar
     * e-mail: WITH_ONLINE_MEETING is mandatory, USER_CAN_CHOOSE optional, anything else none.
     */
    public static String getOnlineMeetingVisualization(String externalSyncEmail) {
        EventsModuleConfig events = eventsConfig();
        // A resource with no synced calendar e-mail shows no online meeting switch, whatever the
        // organisation has set.
        if (externalSyncEmail == null || externalSyncEmail.isEmpty() || events == null
                || events.getOnlineMeetingCreationOptionType() == null) {
            return VISUALIZATION_NONE;
        }
        String option = events.getOnlineMeetingCreationOptionType();
        // The config holds the option as text, so it is compared with each type's getTipo string.
        // An unknown text falls through to none.
        if (option.equals(EventsModuleConfig.OnlineMeetingCreationOptionType.WITH_ONLINE_MEETING.getTipo())) {
            return VISUALIZATION_MANDATORY;
        }
        if (option.equals(EventsModuleConfig.OnlineMeetingCreationOptionType.USER_CAN_CHOOSE.getTipo())) {
            return VISUALIZATION_OPTIONAL;
        }
        return VISUALIZATION_NONE;
    }

    /**
     * Alias of getOnlineMeetingVisualization.
     */
    public static String getOnlineMeetingVisibility(String externalSyncEmail) {
        return getOnlineMeetingVisualization(externalSyncEmail);
    }

    // ---------------------------------------------------------------- time zones

    public static String getBuildingTimezone(String buildingId) {
        Building building = getBuildingById(buildingId);
        // Falls back to the device's default zone id when the building is unknown or has no zone.
        return building != null && building.getTimezone() != null ? building.getTimezone() : DateTimeZone.getDefault().getID();
    }

    public static String getTimezoneByBuildingId(String buildingId) {
        return getBuildingTimezone(buildingId);
    }

    public static String getFloorTimezone(String floorId) {
        Building building = getBuildingByFloorId(floorId);
        // The floor's zone is the zone of the building that owns it, with the same fallback to the
        // device zone.
        return building != null && building.getTimezone() != null ? building.getTimezone() : DateTimeZone.getDefault().getID();
    }

    public static String getFloorTimeZone(String floorId) {
        return getFloorTimezone(floorId);
    }

    public static String getFloorTimeZoneId(String floorId) {
        return getFloorTimezone(floorId);
    }

    public static String getTimezoneByFloorId(String floorId) {
        return getFloorTimezone(floorId);
    }

    /** The zone of the building that holds the booked resource. */
    public static String getResourceTimezone(BookingEvent booking) {
        // The zone of the building attached to the resource wins. Otherwise the floor's building
        // in the user resources is used, and last the device zone.
        if (booking != null && booking.getResource() != null) {
            if (booking.getResource().getBuilding() != null && booking.getResource().getBuilding().getTimezone() != null) {
                return booking.getResource().getBuilding().getTimezone();
            }
            if (booking.getResource().getFloor() != null) {
                return getFloorTimezone(booking.getResource().getFloor().getId());
            }
        }
        return DateTimeZone.getDefault().getID();
    }

    public static String getBookingTimeZone(BookingEvent booking) {
        return getResourceTimezone(booking);
    }

    public static String getBookingTimeZoneId(BookingEvent booking) {
        return getResourceTimezone(booking);
    }

    public static String getTimeZoneId(BookingEvent booking) {
        return getResourceTimezone(booking);
    }

    /**
     * A null id means the device zone. An id Joda does not know makes forID throw
     * IllegalArgumentException, which also falls back to the device zone.
     */
    private static DateTimeZone zone(String zoneId) {
        try {
            return zoneId != null ? DateTimeZone.forID(zoneId) : DateTimeZone.getDefault();
        } catch (IllegalArgumentException e) {
            return DateTimeZone.getDefault();
        }
    }

    /** The zone's offset from UTC at the instant, e.g. "UTC+01:00"; "UTC" when there is none. */
    public static String getZoneLabel(long millis, String zoneId) {
        // A millis of 0 means now. For example, getZoneLabel(0, id) gives the zone's current
        // offset, not its offset at the epoch.
        int offset = zone(zoneId).getOffset(millis != 0L ? millis : System.currentTimeMillis());
        // A zero offset prints a bare "UTC", with no "+00:00".
        if (offset == 0) {
            return "UTC";
        }
        // Example: an offset of -12600000 ms is 210 minutes, which is 3 hours and 30 minutes, so
        // the label is "UTC-03:30".
        int minutes = Math.abs(offset) / 60000;
        return "UTC" + (offset > 0 ? "+" : "-") + twoDigitFormat.format(minutes / 60) + ":" + twoDigitFormat.format(minutes % 60);
    }

    /**
     * The offset at the current instant. The aliases below that take only a zone id come here.
     */
    public static String getZoneLabelNow(String zoneId) {
        return getZoneLabel(System.currentTimeMillis(), zoneId);
    }

    public static String getUtcLabel(long millis, String zoneId) {
        return getZoneLabel(millis, zoneId);
    }

    public static String getUtcLabelNow(String zoneId) {
        return getZoneLabelNow(zoneId);
    }

    public static String getUtcLabelForZone(String zoneId) {
        return getZoneLabelNow(zoneId);
    }

    public static String getTimeZoneLabel(String zoneId) {
        return getZoneLabelNow(zoneId);
    }

    public static String getTimezoneLabel(String zoneId) {
        return getZoneLabelNow(zoneId);
    }

    public static String getTimezoneOffsetLabel(String zoneId) {
        return getZoneLabelNow(zoneId);
    }

    public static String formatTimezone(String zoneId) {
        return getZoneLabelNow(zoneId);
    }

    public static String formatTimezoneAt(long millis, String zoneId) {
        return getZoneLabel(millis, zoneId);
    }

    public static String formatTimeZone(String zoneId) {
        return getZoneLabelNow(zoneId);
    }

    /** A zone for a list of zones: "(UTC+01:00) Europe/Madrid". */
    public static String formatTimeZone(long millis, String zoneId) {
        // The label uses zone(), so an unknown id still gets the device's offset, while the id
        // itself is printed as given.
        return "(" + getZoneLabel(millis, zoneId) + ") " + zoneId;
    }

    public static String formatZoneName(String zoneId) {
        return getZoneLabelNow(zoneId);
    }

    // ---------------------------------------------------------------- dates and times

    public static String formatTimeOfDay(int hour, int minute) {
        // Each part is padded to two digits: (9, 5) gives "09:05".
        return twoDigitFormat.format(hour) + ":" + twoDigitFormat.format(minute);
    }

    public static String formatTime(int hour, int minute) {
        return formatTimeOfDay(hour, minute);
    }

    public static String formatTime(DateTime time) {
        // Hour and minute are taken in the DateTime's own zone.
        return formatTimeOfDay(time.getHourOfDay(), time.getMinuteOfHour());
    }

    public static String formatDateTimeOfDay(DateTime time) {
        return formatTime(time);
    }

    public static String formatHour(DateTime time) {
        return formatTime(time);
    }

    public static String formatTimeMillis(long millis) {
        // The instant is shown in the device's default zone.
        return formatTime(new DateTime(millis));
    }

    public static String formatTimeRange(DateTime start, DateTime end, String pattern) {
        // Both ends use the same pattern and the default locale, joined by " - ".
        return start.toString(pattern, Locale.getDefault()) + " - " + end.toString(pattern, Locale.getDefault());
    }

    public static String formatDateRange(DateTime start, DateTime end, String pattern) {
        return formatTimeRange(start, end, pattern);
    }

    /** The range as weekday, day, month and time in the chosen zone, else the resource's zone, else the device's. */
    public static String formatDateRange(long start, long end, String zoneId, String chosenZoneId) {
        // An empty chosen zone counts as none, so the resource zone is used. If that is also
        // empty, the device zone is used.
        String id = chosenZoneId == null || chosenZoneId.isEmpty() ? zoneId : chosenZoneId;
        DateTimeZone timeZone = id == null || id.isEmpty() ? DateTimeZone.getDefault() : zone(id);
        return formatDateRange(new DateTime(start, timeZone), new DateTime(end, timeZone), "EEE dd MMM, HH:mm");
    }

    public static String formatDate(DateTime date, String pattern) {
        return formatDateWithPattern(date, pattern);
    }

    public static String formatDateWithPattern(DateTime date, String pattern) {
        return date.toString(pattern, Locale.getDefault());
    }

    /** Weekday, day and month, e.g. "lun., 5 feb.". */
    public static String formatDate(DateTime date) {
        // Only the first letter is upper-cased, because some locales give weekday names in lower
        // case.
        return capitalize(date.toString("EEE, d MMM", Locale.getDefault()));
    }

    public static String formatDateForLocale(DateTime date) {
        // Joda's medium date style for the device locale.
        return DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(date);
    }

    public static String formatDefaultDate(DateTime date) {
        return date.toString("dd/MM/yyyy", Locale.getDefault());
    }

    /**
     * Day and abbreviated month in the device locale, with no year.
     */
    public static String formatRangeDate(DateTime date) {
        return date.toString("dd MMM", Locale.getDefault());
    }

    public static String formatDateMillis(long millis) {
        return formatDefaultDate(new DateTime(millis));
    }

    /** The short Catalan weekday name, e.g. "dl" for dilluns, "dc" for dimecres. */
    public static String getWeekdayAbbreviation(Fragment fragment, String weekDay) {
        // The name is lower-cased with the ROOT locale, so matching does not depend on the device
        // language. Other names are cut to their first two characters, and shorter names are kept
        // whole.
        switch (weekDay.toLowerCase(Locale.ROOT)) {
            case "dilluns": return "dl";
            case "dimarts": return "dt";
            case "dimecres": return "dc";
            case "dijous": return "dj";
            case "divendres": return "dv";
            case "dissabte": return "ds";
            case "diumenge": return "dg";
            default: return weekDay.substring(0, Math.min(2, weekDay.length()));
        }
    }

    public static boolean isSameDay(long first, long second) {
        // Both instants become local dates in the device zone. Two instants can therefore count as
        // the same day here and still fall on different days in a building's zone.
        return new DateTime(first).toLocalDate().equals(new DateTime(second).toLocalDate());
    }

    public static long millisToDays(long millis) {
        // Truncates: 36 hours gives 1.
        return TimeUnit.MILLISECONDS.toDays(millis);
    }

    /** Whole days, rounded up. */
    public static int toDaysCeil(long millis) {
        // One day minus one ms is added before dividing, so any part of a day counts as a whole
        // day: 1 ms gives 1, exactly one day gives 1, and one day plus 1 ms gives 2.
        return (int) ((millis + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1));
    }

    private static LocalDate localDate(long millis, DateTimeZone timeZone) {
        // The Joda zone is passed on by id to ThreeTen's ZoneId, so the id must be known to both
        // libraries. A null zone means the device zone.
        return Instant.ofEpochMilli(millis).atZone(ZoneId.of((timeZone != null ? timeZone : DateTimeZone.getDefault()).getID())).toLocalDate();
    }

    private static boolean containsDate(List<?> dates, LocalDate date) {
        if (dates == null) {
            return false;
        }
        for (Object item : dates) {
            // An item matches when it equals the date, or when its text is the date's ISO form
            // yyyy-MM-dd. This lets lists of LocalDate and lists of strings both work.
            if (date.equals(item) || date.toString().equals(String.valueOf(item))) {
                return true;
            }
        }
        return false;
    }

    /** The day of the instant, in the zone, is one of the dates of the list. */
    public static boolean isDateInList(long millis, DateTimeZone timeZone, List dates) {
        // The day is taken in the given zone, so the same instant can fall on different list days
        // in different zones.
        return containsDate(dates, localDate(millis, timeZone));
    }

    public static boolean isExcludedDay(long millis, DateTimeZone timeZone, List dates) {
        return isDateInList(millis, timeZone, dates);
    }

    public static boolean isHoliday(long millis, DateTimeZone timeZone, List dates) {
        return isDateInList(millis, timeZone, dates);
    }

    /** The first date from the given one that is not in the list. */
    public static LocalDate skipDatesInList(LocalDate date, List dates) {
        LocalDate day = date;
        // Moves one day at a time until it reaches a day not in the list. A null list returns the
        // date unchanged.
        while (containsDate(dates, day)) {
            day = day.plusDays(1L);
        }
        return day;
    }

    public static LocalDate getSkippedDate(LocalDate date, List dates) {
        return skipDatesInList(date, dates);
    }

    public static LocalDate nextAvailableDay(LocalDate date, List dates) {
        return skipDatesInList(date, dates);
    }

    /**
     * The last selectable date when disabled days do not count: the maximum moves one day later
     * for each disabled day up to it, and never lands on a disabled day.
     */
    public static LocalDate getMaxSelectableDate(LocalDate maxDate, List disabledDates) {
        // Counts the disabled days from today through maxDate, both included. A maxDate before
        // today counts none, so only the final skip below applies.
        LocalDate today = LocalDate.now();
        int skipped = 0;
        for (LocalDate day = today; !day.isAfter(maxDate); day = day.plusDays(1L)) {
            if (containsDate(disabledDates, day)) {
                skipped++;
            }
        }
        LocalDate result = maxDate;
        // An extension day only uses up a skip when it is free. Example: today is Monday, the max
        // is Wednesday and Tuesday is disabled, so skipped is 1. Thursday is free, so the result
        // is Thursday.
        while (skipped > 0) {
            result = result.plusDays(1L);
            if (!containsDate(disabledDates, result)) {
                skipped--;
            }
        }
        // Also covers skipped being 0 while maxDate itself is disabled: the result then moves to
        // the next free day.
        return skipDatesInList(result, disabledDates);
    }

    /** The user's working status on the day blocks bookings. */
    private static boolean isBlockedByWorkingStatus(LocalDate day) {
        // Working status data stored under USER_WORKING_STATUS_INFO. If it is absent, nothing
        // blocks bookings.
        UserWorkingStatusInformation info = Hawk.isBuilt() ? (UserWorkingStatusInformation) Hawk.get("USER_WORKING_STATUS_INFO") : null;
        if (info == null || info.getUserWorkingStatusExceptions() == null) {
            return false;
        }
        // The month key is the year, a dash and the two-digit month, the form the status lists are
        // grouped by.
        String month = day.getYear() + "-" + twoDigitFormat.format(day.getMonthValue());
        // Single instances, exceptions and series masters of that month are gathered into one list
        // and checked alike.
        List<UserWorkingStatusException> exceptions = new ArrayList<>(info.getSingleInstances(month));
        exceptions.addAll(info.getExceptions(month));
        exceptions.addAll(info.getSeriesMaster(month));
        for (UserWorkingStatusException exception : exceptions) {
            // Only statuses marked to block bookings, and that have a start date, are considered.
            if (exception.getWorkingStatus() == null || !Boolean.TRUE.equals(exception.getWorkingStatus().isMustBlockBookings())
                    || exception.getStartDate() == null) {
                continue;
            }
            // Dates are parsed as ISO local dates, and a missing end means a one-day status. The
            // range includes both its start and its end.
            LocalDate start = LocalDate.parse(exception.getStartDate());
            LocalDate end = exception.getEndDate() != null ? LocalDate.parse(exception.getEndDate()) : start;
            if (!day.isBefore(start) && !day.isAfter(end)) {
                return true;
            }
        }
        return false;
    }

    /** True when the user's working status on that day blocks bookings. */
    public static boolean isWorkingDay(long millis, DateTimeZone timeZone) {
        // True when that day, taken in the given zone, is blocked by the working status. The
        // aliases below return the same value.
        return isBlockedByWorkingStatus(localDate(millis, timeZone));
    }

    public static boolean isNonWorkingDay(long millis, DateTimeZone timeZone) {
        return isWorkingDay(millis, timeZone);
    }

    public static boolean isBlockedDay(long millis, DateTimeZone timeZone) {
        return isWorkingDay(millis, timeZone);
    }

    public static boolean isDisabledDay(LocalDate date) {
        return isBlockedByWorkingStatus(date);
    }

    // ---------------------------------------------------------------- texts

    public static String capitalize(String text) {
        // Null and empty text are returned unchanged.
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static boolean containsIgnoreCase(String text, String part) {
        // Both strings are lower-cased in the device locale before the search, and either being
        // null gives false.
        return text != null && part != null && text.toLowerCase(Locale.getDefault()).contains(part.toLowerCase(Locale.getDefault()));
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static int count(Collection<?> items) {
        return items != null ? items.size() : 0;
    }

    private static String join(Iterable<?> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                // Null and empty parts are skipped, so no separator is doubled: ("A", "", "B")
                // gives "A, B".
                if (part == null || String.valueOf(part).isEmpty()) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String joinWithComma(List<?> parts) {
        return join(parts, ", ");
    }

    public static String joinWithNewline(List<?> parts) {
        return join(parts, "\n");
    }

    public static String joinWithSpace(String[] parts) {
        // Arrays.asList needs a non-null array; null entries inside it are skipped by join.
        return join(java.util.Arrays.asList(parts), " ");
    }

    /** first and second joined by a space, then the suffix: ("Opción", "1", "") gives "Opción 1". */
    public static String joinWithSeparator(String first, String second, String suffix) {
        // Nothing is skipped here, so a null part prints as "null".
        return first + " " + second + suffix;
    }

    /** text, then value, then suffix: the lines of a message are built as (text, line, "\n"). */
    public static String appendWithSeparator(String text, String value, String suffix) {
        return text + value + suffix;
    }

    public static String formatCurrency(String currency, Double amount) {
        // A null amount is formatted as 0. With comma grouping, 1234.5 gives "1,234.5", followed
        // by a space and the currency when one is given.
        String value = DECIMAL_FORMAT.format(amount != null ? amount : 0.0);
        return currency == null || currency.isEmpty() ? value : value + " " + currency;
    }

    public static String formatCost(String currency, Double amount) {
        return formatCurrency(currency, amount);
    }

    public static String formatPrice(String currency, Double amount) {
        return formatCurrency(currency, amount);
    }

    /** "Building, Floor", and the service when there is one. */
    public static String formatLocation(String building, String floor, String service) {
        // Empty or null values are left out: ("B", "", "Desk") gives "B, Desk".
        return join(java.util.Arrays.asList(building, floor, service), ", ");
    }

    /** "Building, Floor, poster code" of a floor of the user's buildings. */
    public static String buildLocationText(String floorId, String posterCode) {
        Building building = getBuildingByFloorId(floorId);
        Floor floor = getFloorById(floorId);
        // An unknown building or floor becomes an empty part, which join leaves out.
        return formatLocation(building != null ? building.getName() : "", floor != null ? floor.getName() : "", posterCode);
    }

    public static String getPosterLocation(ResourceInfo resource) {
        // The resource must not be null. A resource without a floor gets an empty building and
        // floor, leaving only the poster code.
        return buildLocationText(resource.getFloor() != null ? resource.getFloor().getId() : null, resource.getPosterCode());
    }

    public static String getResourceLocation(BookingEvent booking) {
        if (booking == null || booking.getResource() == null || booking.getResource().getFloor() == null) {
            return "";
        }
        // The poster code is empty here, so the text holds only the building and floor names.
        return buildLocationText(booking.getResource().getFloor().getId(), "");
    }

    public static String getLocationText(BookingEvent booking) {
        if (booking == null || booking.getResource() == null || booking.getResource().getFloor() == null) {
            return "";
        }
        return buildLocationText(booking.getResource().getFloor().getId(), booking.getResource().getPosterCode());
    }

    // ---------------------------------------------------------------- views

    public static int dpToPx(int dp) {
        // Uses the system display density, so no context is needed. For example, 10 dp at density
        // 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean viewsOverlap(View first, View second) {
        int[] firstPos = new int[2];
        int[] secondPos = new int[2];
        first.getLocationOnScreen(firstPos);
        second.getLocationOnScreen(secondPos);
        // Rectangles in screen coordinates. Rect.intersects is true only when the areas overlap,
        // so views that just touch along an edge count as apart.
        Rect a = new Rect(firstPos[0], firstPos[1], firstPos[0] + first.getWidth(), firstPos[1] + first.getHeight());
        Rect b = new Rect(secondPos[0], secondPos[1], secondPos[0] + second.getWidth(), secondPos[1] + second.getHeight());
        return Rect.intersects(a, b);
    }

    /** Enables or disables the view and its children; a disabled view is half transparent. */
    public static void setViewEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        // Clickable is turned off with enabled, and the alpha shows the state.
        view.setClickable(enabled);
        view.setAlpha(enabled ? 1.0f : 0.5f);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only direct children change their enabled state. Grandchildren, and the children's
            // clickable state and alpha, are left as they are.
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setEnabled(enabled);
            }
        }
    }

    public static void setViewEnabledState(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setEnabledState(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setLayoutEnabled(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    /**
     * A selected filter button shows the primary colour, an unselected one the plain style. Callers hand in the button that they
     * look up by its tag (MyBookingsFragment.refreshFilters): a filter with no button of its own (the supervised bookings, a
     * segment of the control) leaves the buttons as they are.
     */
    public static void setButtonSelectedState(TextView button, boolean selected) {
        if (button == null) {
            return;
        }
        button.setSelected(selected);
        Context context = button.getContext();
        // When selected the button shows white text on indigo; when unselected, indigo text on
        // white.
        button.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.indigo));
        button.setBackgroundColor(context.getResources().getColor(selected ? R.color.indigo : R.color.white));
    }

    /** Info texts that open details read as links: underlined. */
    public static void styleInfoText(TextView view) {
        // The flag is ORed in, so the paint flags already set on the view are kept.
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void setServicesInfoText(TextView view) {
        styleInfoText(view);
    }

    // ---------------------------------------------------------------- bug reports

    /** Sends one log entry to the backend's bug report; the outcome is only logged. */
    public static void sendBugReport(BookingApi api, String email, String tag, String message, String level) {
        ReportBug report = new ReportBug();
        report.setEnvironment("ANDROID");
        report.setEmailUser(email);
        report.setTagError(tag);
        report.setErrorMessage(message);
        report.setLevel(level);
        AuthToken token = Hawk.isBuilt() ? (AuthToken) Hawk.get("AUTHTOKEN") : null;
        // With a null api, a client is built through ApiClientFactory.create, which can rebuild
        // the shared Retrofit client if the base URL has changed.
        BookingApi service = api != null ? api : ApiClientFactory.create();
        // Without a stored token an empty authorization header is sent. The body is a list holding
        // this one report.
        service.sendBugReport(BUG_REPORT_PATH, token != null ? "Bearer " + token.getToken() : "", APP_VERSION,
                "Android " + Build.VERSION.RELEASE, Collections.singletonList(report)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Both callbacks only log under a fixed tag. Nothing is retried or returned to the
                // caller.
                Log.i("ERRORBUGREPORT", response.isSuccessful() ? "OK" : "FAIL " + response.message());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.i("ERRORBUGREPORT", "FAIL " + t.getMessage());
            }
        });
    }

    public static void logApiEvent(BookingApi api, String email, String tag, String message, String level) {
        sendBugReport(api, email, tag, message, level);
    }

    public static void sendLog(Context context, String email, String tag, String message, String level) {
        // Passes a null api, so the client comes from ApiClientFactory.
        sendBugReport(null, email, tag, message, level);
    }
}
