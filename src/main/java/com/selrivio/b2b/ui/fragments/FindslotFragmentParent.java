/*
 * Hosts a three-page find-slot flow in a tabbed ViewPager and turns the pages' inputs into one
 * free-slot search request. Pages are reached through getFragmentAt, and the casts assume page 0
 * is FirstTitleFragment, page 1 SecondAttendeesFragment and page 2 BookingFragment. Action events
 * drive the flow: 901 saves the first page's filters, 3 moves forward, 4 leaves, and 900 reads all
 * pages, builds one BookingDay per day in the chosen range, assembles a query string and sends
 * findSlot with a FindslotCallback. Child screens report back through onFragmentResult, where
 * request 100 brings attendees as JSON and request 200 closes the flow.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.checkfindslotavailability.request.CheckAvailableFindSlot;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.fragments.findslot.FirstTitleFragment;
import com.selrivio.b2b.ui.fragments.findslot.SecondAttendeesFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.holder.ActionEvent;
import app.holder.ListHolder;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import logging.ErrorLogger;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import helpers.ActivityDialogHelper;

public class FindslotFragmentParent extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.map_fragment_title)
    public TextView titleText;
    /**
     * Static, so the value is shared by every instance of this fragment; each 900 event overwrites
     * it with the third page's durationMillis, and it is sent both in the request object and as
     * the duration query parameter.
     */
    public static long duration;
    /**
     * Raw list that starts empty in initViews and is replaced by the parsed UserInfo list when the
     * attendees screen returns request 100 with result -1.
     */
    public ArrayList attendees;
    /**
     * Assigned by reference from the second page's checkableAttendees during a search, so later
     * changes on that page show through this field.
     */
    public ArrayList selectedAttendees;
    public final String bookingType = "TRADITIONAL_BOOKING";

    /**
     * The four time fields stay -1 until a 900 event copies them from the third page; they are
     * then concatenated into the date strings parsed for the request.
     */
    public int startHour = -1;
    public int startMinute = -1;
    public int endHour = -1;
    public int endMinute = -1;
    public boolean dateRangeEnabled;
    /**
     * subject, description and importance are refreshed from the first page each time
     * storeFreeLocationsFilters runs.
     */
    public String subject;
    public String description;
    public String importance;
    /**
     * Building chosen on the third page; its id fills the {buildingId} placeholder of the
     * endpoint.
     */
    public Building building;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_find_slot;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        attendees = new ArrayList();
        android.support.v4.media.session.d_2.F(titleText);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));

        // Both the selected and unselected text colours are white, so tab labels look the same
        // whichever tab is active.
        tabLayout.setTabTextColors(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#ffffff")
        );

        //Create an adapter that know which fragment should be shown
        viewPager.setOffscreenPageLimit(2);
        // The adapter receives this fragment, and with two off-screen pages kept on each side all
        // three pages stay alive, which getFragmentAt relies on when a search reads every page at
        // once.
        viewPager.setAdapter(new FindslotPagerAdapter(this, getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Linking after the adapter is set lets TabLayout build one tab per adapter page.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeLogger());
        tabLayout.setOnTabSelectedListener(new FindslotTabListener(this));
    }

    /**
     * Returns the live child fragment at a page index by asking the pager's adapter with the pager
     * as container; callers cast the result, so the index must match the adapter's page order.
     */
    public final Fragment getFragmentAt(int position) {
        return (Fragment) viewPager.getAdapter().instantiateItem(viewPager, position);
    }

    /**
     * Dispatches on event id; ids other than 900, 901, 3 and 4 fall through the switch and only
     * leave the log line.
     */
    @SuppressWarnings("unused")
    @Override
    public final void onEventReceive(ActionEvent event) {
        Log.i("FindslotFragment", "EVENTORECIBIDO");

        switch (event.id) {
            // search the free slots with the data of the three pages
            case 900:
                //Primera pagina
                storeFreeLocationsFilters();

                //Segunda página
                SecondAttendeesFragment fragmentAttendees = (SecondAttendeesFragment) getFragmentAt(1);
                selectedAttendees = fragmentAttendees.checkableAttendees;
                //Tercera página
                BookingFragment thirdFragment = (BookingFragment) getFragmentAt(2);

                //externals api call params
                LocationType subcategoryId = thirdFragment.subcategoryType;

                // Every time and place input is copied into fields before the request is built, so
                // the values of the last search remain on this fragment after the event.
                building = thirdFragment.selectedBuilding();
                duration = thirdFragment.durationMillis;
                endHour = thirdFragment.endHour;
                startHour = thirdFragment.startHour;
                endMinute = thirdFragment.endMinute;
                startMinute = thirdFragment.startMinute;
                dateRangeEnabled = thirdFragment.switchDateRange.isChecked();

                ArrayList<BookingDay> bookingDays = new ArrayList<BookingDay>();
                // The request object gathers only the duration and the booking days here; its
                // booking-day list is then written out by hand into the query string below.
                CheckAvailableFindSlot call = new CheckAvailableFindSlot();
                call.setDuration(duration);
                // A failure while parsing or building dates is only logged, and the request still
                // goes out with whatever days were added before it.
                try {
                    DateTime startDate = new DateTime().withMillis(thirdFragment.startDateMillis);
                    DateTime endDate = new DateTime().withMillis(thirdFragment.endDateMillis);
                    DateTimeFormatter dtf = DateTimeFormat.forPattern("dd/MM/yy HH:mm").withZone(DateTimeZone.UTC);
                    // Start and end are rebuilt as text from the parsed dates' fields plus the
                    // chosen hour and minute, then parsed with the dd/MM/yy HH:mm formatter in its
                    // fixed zone.
                    BaseDateTime start = dtf.parseDateTime(startDate.getDayOfMonth() + "/" + startDate.getMonthOfYear() + "/" + startDate.getYear() + " " + startHour + ":" + startMinute);
                    BaseDateTime end = dtf.parseDateTime(endDate.getDayOfMonth() + "/" + endDate.getMonthOfYear() + "/" + endDate.getYear() + " " + endHour + ":" + endMinute);

                    // number of days between start and end
                    Days d = Days.ZERO;
                    DurationFieldType fieldType = DurationFieldType.days();
                    AtomicReference reference = new AtomicReference();
                    org.joda.time.Chronology chronology = start.getChronology();
                    // days is the whole-day count between start and end, taken from the days
                    // duration field of start's chronology, or of ISO when start has none.
                    int days = Days.days(fieldType.getField(chronology == null ? ISOChronology.getInstance() : chronology).getDifference(end.getMillis(), start.getMillis())).getDays();

                    // Both bounds are built on the start date, so each BookingDay spans the start
                    // time to the end time within one day.
                    DateTime timeStart = dtf.parseDateTime(startDate.getDayOfMonth() + "/" + startDate.getMonthOfYear() + "/" + startDate.getYear() + " " + startHour + ":" + startMinute);
                    DateTime timeEnd = dtf.parseDateTime(startDate.getDayOfMonth() + "/" + startDate.getMonthOfYear() + "/" + startDate.getYear() + " " + endHour + ":" + endMinute);
                    // A range inside a single day yields exactly one BookingDay.
                    if (days == 0) {
                        BookingDay bookingDay = new BookingDay();
                        bookingDay.setStartDate(timeStart.getMillis());
                        bookingDay.setEndDate(timeEnd.getMillis());
                        bookingDays.add(bookingDay);
                    } else {
                        // Otherwise one BookingDay is added per day of the range, beginning on the
                        // start date; both bounds are moved on with z(1) after each add, so with
                        // days equal to 3 the loop emits four entries, the end date included.
                        for (int i = 0; i <= days; i++) {
                            BookingDay bookingDay = new BookingDay();
                            bookingDay.setStartDate(timeStart.getMillis());
                            bookingDay.setEndDate(timeEnd.getMillis());
                            bookingDays.add(bookingDay);
                            timeStart = timeStart.plusDays(1);
                            timeEnd = timeEnd.plusDays(1);
                        }
                    }
                } catch (Exception e) {
                    Log.e("FindslotFragment", e.getLocalizedMessage());
                }
                call.setBookingDay(bookingDays);
                String buildingId = building.getId();
                String subcategoryId1 = subcategoryId.getidLocation();
                List<String> equipments = (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_DATES");
                List<String> checkedFeatures = (List<String>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_FEATURES");
                final int capacity = ((Integer) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS_CAPACITY")).intValue();

                showLoadingView(true, false);

                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                // The template ends in '?', so the first booking-day pair follows it directly with
                // no leading '&'.
                String endPoint = "/api/v1/users/me/buildings/{buildingId}/spaces/subcategories/{subcategoryId}/free/findslot?";
                endPoint = endPoint.replace("{buildingId}", buildingId);
                endPoint = endPoint.replace("{subcategoryId}", subcategoryId1);
                String bookingDaysParam = "";
                // Each day adds an indexed startDate and endDate pair; the empty-string check puts
                // '&' only between days, never before the first.
                for (int i = 0; i < call.getBookingDay().size(); i++) {
                    BookingDay bookingDay = (BookingDay) call.getBookingDay().get(i);
                    if (!bookingDaysParam.equals("")) {
                        bookingDaysParam += "&";
                    }

                    Date today = new Date(bookingDay.getStartDate());
                    bookingDaysParam += ActivityDialogHelper.buildIndexedPrefix(i, "bookingDays[", "].startDate=").append(bookingDay.getStartDate())
                            .append("&bookingDays[").append(i).append("].endDate=").append(bookingDay.getEndDate()).toString();
                }

                String featuresParam = "";
                // Features are joined with commas, so [WIFI, TV] becomes WIFI,TV, and passed with
                // the &features= prefix; a null or empty list leaves the parameter out.
                if (checkedFeatures != null && checkedFeatures.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> iterator = checkedFeatures.iterator();
                    if (iterator.hasNext()) {
                        // Appending before testing hasNext places commas only between items, never
                        // after the last one.
                        while (true) {
                            sb.append(iterator.next());
                            if (!iterator.hasNext()) {
                                break;
                            }
                            sb.append(",");
                        }
                    }
                    featuresParam = ErrorLogger.concat("&features=", sb.toString());
                }

                try {
                    // Encoding and then turning %3D and %26 back into '=' and '&' percent-encodes
                    // the other characters while keeping the pairs intact, so
                    // bookingDays[0].startDate=5 becomes bookingDays%5B0%5D.startDate=5.
                    bookingDaysParam = URLEncoder.encode(bookingDaysParam, "UTF-8");
                    bookingDaysParam = bookingDaysParam.replace("%3D", "=").replace("%26", "&");
                    endPoint += bookingDaysParam;
                    endPoint += featuresParam;

                    endPoint += "&duration=" + duration;
                    // A capacity of 0 sends no capacity parameter at all.
                    if (capacity != 0) {
                        endPoint += "&capacity=" + capacity;
                    }
                    endPoint += "&isFindSlot=" + false;

                } catch (Exception e) {
                    Log.e("FindslotFragment", e.getLocalizedMessage());
                }

                // The token stored under AUTHTOKEN goes into a Bearer header with a fixed client
                // string, the built path is passed as the endpoint, and FindslotCallback receives
                // the reply on completion.
                logger.searchUsers("Bearer " + authToken.getToken(), "ANDROID/3.11.7", endPoint).enqueue(new FindslotCallback(this));
                break;

            // store the first page filters
            case 901:
                //GET FRAGMENT 1 DATA
                storeFreeLocationsFilters();
                break;
            // go to the next page
            case 3:
                // Moves forward one page; ViewPager clamps an index past the last page to the last
                // page.
                viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
                break;
            // leave the booking flow
            case 4:
                // Sets result -1 before pop removes this fragment from the flow.
                setFragmentResult(-1, null);
                pop();
                break;

        }

    }

    /**
     * Reads title, HTML body and importance from the first page, keeps them in fields and passes
     * each to d_2.b with its FREE_LOCATIONS key; runs both for a search and for event 901.
     */
    public final void storeFreeLocationsFilters() {
        FirstTitleFragment firstTitleFragment = (FirstTitleFragment) getFragmentAt(0);
        String titulo = firstTitleFragment.getTitulo();
        String html = firstTitleFragment.getHtml();
        subject = titulo;
        description = html;
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_SUBJECT", subject);
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_DESCRIPTION", description);

        // Spinner positions 0, 1 and 2 map to LOW, NORMAL and HIGH; any other position keeps the
        // previous importance, which is null if none was ever set.
        switch (firstTitleFragment.getImportancia().getSelectedItemPosition()) {
            case 0:
                importance = "LOW";
                break;
            case 1:
                importance = "NORMAL";
                break;
            case 2:
                importance = "HIGH";
                break;
        }
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS_IMPORTANCE", importance);
    }

    /**
     * Only requests 100 and 200 with result -1 act here; every result still goes to the superclass
     * first.
     */
    @SuppressWarnings("unused")
    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // attendees chosen on the attendees screen
        if (requestCode == 100) {
            if (resultCode == -1) {
                if (data != null) {

                    Gson gson = new Gson();
                    String attendeesList = data.getString("ATTENDEES");
                    // The JSON text is parsed as a List<UserInfo>, replaces attendees and is sent
                    // wrapped in a ListHolder with 0 through d on the activity-scoped event bus; a
                    // missing ATTENDEES entry is only logged.
                    if (attendeesList != null) {
                        attendees = gson.fromJson(attendeesList, new TypeToken<List<UserInfo>>() {
                        }.getType());
                        ListHolder listHolder = new ListHolder(attendees, 0);
                        EventBusActivityScope.getDefault(getActivity()).post(listHolder);
                    } else {
                        Log.d("FindslotFragment", "failed");
                    }
                }
            }
        } else if (requestCode == 200) {
            // pass the result on and close this screen
            if (resultCode == -1) {
                // A confirmed result from request 200 passes -1 on and closes this flow as well.
                setFragmentResult(-1, null);
                pop();
            }
        }
    }
}
