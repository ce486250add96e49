/*
 * Sends the cession of a fixed workstation or a parking space for the days picked in
 * CessionFixedFragment. After hiding the keyboard it turns each selected date into a key at 00:00
 * UTC, falling back to the single selectedDate. It then builds one CessionDay per key from that
 * day and the fragment's start and end hour and minute, in the fragment's time zone. resourceType
 * 7001 sends a CessionFixedWorkstationRequest with a stretch type; any other value sends a
 * CessionParkingRequest. Both paths show the loading view first and send the stored auth token.
 */
package com.selrivio.b2b.application.cessionfixedresource.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.v_2;

import api.client.BookingApi;
import app.dispatch.TaggedDispatcher;

import com.selrivio.b2b.application.cessionfixedresource.domain.models.CessionDay;
import com.selrivio.b2b.application.cessionfixedresource.domain.models.request.CessionFixedWorkstationRequest;
import com.selrivio.b2b.application.cessionfixedresource.domain.models.request.CessionParkingRequest;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

/*
 * Save object that redirects to the services in order to cede it
 */
public final class CessionSaveListener extends BaseClickListener {
    /**
     * All input is read from this fragment when the click fires, so the request reflects the
     * dates, times and requestCode at that moment.
     */
    public final CessionFixedFragment fragment;

    public CessionSaveListener(CessionFixedFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View v) {

        // Hiding soft input method from view

        InputMethodManager imm = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.mView.getWindowToken(), 0);

        // One long per chosen day; two dates on the same day give two entries and so two
        // CessionDays.
        List<Long> finishDayList = new ArrayList<>();

        for (Date dateTime: fragment.selectedDates) {
            // The date is read in fragment.timeZone, and its r, q and k values are then passed as
            // year, month and day to Joda's constructor at 00:00 UTC, so the key carries the
            // fields as seen in that zone.
            DateTime date = new DateTime(fragment.timeZone).withMillis(dateTime.getTime());

            DateTime timeStamp = new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), 0, 0, DateTimeZone.UTC);

            finishDayList.add(timeStamp.getMillis());
        }

        // selectedDate is used only when the multi-date list gave nothing; with neither, the list
        // stays empty and a request with no days is still sent.
        if (finishDayList.size() == 0) {
            if (fragment.selectedDate != null) {
                DateTime result = new DateTime(fragment.selectedDate.getYear(), fragment.selectedDate.getMonthOfYear(), fragment.selectedDate.getDayOfMonth(), 0, 0, DateTimeZone.UTC);
                finishDayList.add(result.getMillis());
            }
        }

        /* Calling cession services */

        final CessionFixedFragment f = fragment;

        // 7001 selects the workstation path, which returns at its end; any other resourceType
        // falls through to the parking request.
        if (f.resourceType == 7001) {
            f.showLoadingView(true, false);
            CessionFixedWorkstationRequest request = new CessionFixedWorkstationRequest();
            ArrayList<CessionDay> cessionDays = new ArrayList<>();
            FixedWorkstation workstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
            // With no stored workstation, the request is sent with neither a stretch type nor
            // days.
            if (workstation != null) {
                // Both times are built on the zero instant in UTC so they can be compared with
                // getStartTimeMs and getEndTimeMs below.
                long startMillis = new DateTime(DateTimeZone.UTC).withMillis(0L).withHourOfDay(f.startHour).withMinuteOfHour(f.startMinute).getMillis();
                long endMillis = new DateTime(DateTimeZone.UTC).withMillis(0L).withHourOfDay(f.endHour).withMinuteOfHour(f.endMinute).getMillis();
                // Because && binds tighter than ||, either pairing alone gives ALL_DAY_STRETCH:
                // requestCode 9001 with endMillis equal to the workstation's end, or 9002 with
                // startMillis equal to its start. Otherwise 9001 gives FIRST_STRETCH and any other
                // code gives LAST_STRETCH.
                if (f.requestCode == 9001 && endMillis == workstation.getEndTimeMs()
                        || f.requestCode == 9002 && startMillis == workstation.getStartTimeMs()) {
                    request.setStretchType("ALL_DAY_STRETCH");
                } else if (f.requestCode == 9001) {
                    request.setStretchType("FIRST_STRETCH");
                } else {
                    request.setStretchType("LAST_STRETCH");
                }
                for (Long day : finishDayList) {
                    CessionDay cessionDay = new CessionDay();
                    DateTime dayValue = new DateTime(DateTimeZone.UTC).withMillis(day);
                    DateTime startValue = new DateTime(DateTimeZone.UTC).withMillis(startMillis);
                    // The start joins the day's r, q and k fields with the n and p fields of
                    // startMillis in fragment.timeZone; the end repeats this with endMillis,
                    // starting from DateTime(day) with R applied to the zone.
                    BaseDateTime start = new DateTime(f.timeZone).withYear(dayValue.getYear()).withMonthOfYear(dayValue.getMonthOfYear()).withDayOfMonth(dayValue.getDayOfMonth())
                            .withHourOfDay(startValue.getHourOfDay()).withMinuteOfHour(startValue.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);
                    DateTime endValue = new DateTime(DateTimeZone.UTC).withMillis(endMillis);
                    BaseDateTime end = new DateTime(day).withZone(f.timeZone).withYear(dayValue.getYear()).withMonthOfYear(dayValue.getMonthOfYear()).withDayOfMonth(dayValue.getDayOfMonth())
                            .withHourOfDay(endValue.getHourOfDay()).withMinuteOfHour(endValue.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);
                    cessionDay.setStartDate(start.getMillis());
                    cessionDay.setEndDate(end.getMillis());
                    cessionDays.add(cessionDay);
                }
                request.setCessionDays(cessionDays);
            }
            TaggedDispatcher dataSource = (TaggedDispatcher) f.resourceContext.target;
            // Read from storage under AUTHTOKEN and sent with the Bearer scheme; a null token
            // fails on getToken before any call is made.
            AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            ((BookingApi) dataSource.target).createWorkstationCession("Bearer " + token.getToken(), "ANDROID/3.11.7", request)
                    .enqueue(new v_2(16, f));
            // Without this return, the parking request would also be sent.
            return;
        }
        f.showLoadingView(true, false);
        CessionParkingRequest request = new CessionParkingRequest();
        ArrayList<CessionDay> cessionDays = new ArrayList<>();
        // The parking path sets no stretch type and ignores the stored workstation; its day and
        // time building matches the workstation loop.
        long startMillis = new DateTime(DateTimeZone.UTC).withMillis(0L).withHourOfDay(f.startHour).withMinuteOfHour(f.startMinute).getMillis();
        long endMillis = new DateTime(DateTimeZone.UTC).withMillis(0L).withHourOfDay(f.endHour).withMinuteOfHour(f.endMinute).getMillis();
        for (Long day : finishDayList) {
            CessionDay cessionDay = new CessionDay();
            DateTime dayValue = new DateTime(DateTimeZone.UTC).withMillis(day);
            DateTime startValue = new DateTime(DateTimeZone.UTC).withMillis(startMillis);
            BaseDateTime start = new DateTime(f.timeZone).withYear(dayValue.getYear()).withMonthOfYear(dayValue.getMonthOfYear()).withDayOfMonth(dayValue.getDayOfMonth())
                    .withHourOfDay(startValue.getHourOfDay()).withMinuteOfHour(startValue.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);
            DateTime endValue = new DateTime(DateTimeZone.UTC).withMillis(endMillis);
            BaseDateTime end = new DateTime(day).withZone(f.timeZone).withYear(dayValue.getYear()).withMonthOfYear(dayValue.getMonthOfYear()).withDayOfMonth(dayValue.getDayOfMonth())
                    .withHourOfDay(endValue.getHourOfDay()).withMinuteOfHour(endValue.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);
            cessionDay.setStartDate(start.getMillis());
            cessionDay.setEndDate(end.getMillis());
            cessionDays.add(cessionDay);
        }
        request.setCessionDays(cessionDays);
        TaggedDispatcher dataSource = (TaggedDispatcher) f.resourceContext.target;
        AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        ((BookingApi) dataSource.target).createParkingCession("Bearer " + token.getToken(), "ANDROID/3.11.7", request)
                .enqueue(new v_2(16, f));
    }
}
