/*
 * One click listener serves two dialogs, selected by mode. Mode 0, built from FreeOrFullWorkplace,
 * confirms a booking of a scanned resource. It closes the dialog, builds the end time from the
 * workplace's chosen date and end hour, and sends a workstation or space booking request with a
 * progress dialog shown and syncing paused. Mode 1, built from ShowCancellationReasonsDialog,
 * reads the checked cancellation reason from a radio group and routes it to one of three cancel
 * calls on the fragment. The owner, dialog and argument fields are typed Object and cast back
 * according to mode.
 */
package com.selrivio.b2b.recognition.graphics;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createcamerabooking.request.space.CameraSpaceBooking;
import com.selrivio.b2b.data.models.createcamerabooking.request.workstation.CameraWorkstationBooking;
import com.selrivio.b2b.data.models.createcamerabooking.request.workstation.Resource;
import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.ui.adapters.ShowCancellationReasonsDialog;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;

import app.booking.BookingEvent;
import logging.ErrorLogger;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class CancellationConfirmListener implements View.OnClickListener {
    /**
     * 0 for the booking confirmation, 1 for the cancellation reason; any value other than 0 takes
     * the cancellation path in onClick.
     */
    public final int mode;
    public final Object owner;
    public final AppCompatDialog dialog;
    /**
     * Holds the resource id String in mode 0 and the RadioGroup in mode 1.
     */
    public final Object argument;

    public CancellationConfirmListener(FreeOrFullWorkplace workplace, DialogHolder dialogHolder, String str, ResponseResource responseResource) {
        this.mode = 0;
        this.owner = workplace;
        this.dialog = dialogHolder;
        this.argument = str;
    }

    public CancellationConfirmListener(ShowCancellationReasonsDialog showCancellationReasonsDialog, AlertDialog alertDialog, RadioGroup radioGroup) {
        this.mode = 1;
        this.owner = showCancellationReasonsDialog;
        this.dialog = alertDialog;
        this.argument = radioGroup;
    }

    @Override
    public final void onClick(View view) {
        Object dialogObject;
        int selectedMode = this.mode;
        Object ownerObject = this.owner;
        Object argumentObject = this.argument;
        Object dialogRef = this.dialog;
        switch (selectedMode) {
            case 0:
                FreeOrFullWorkplace workplace = (FreeOrFullWorkplace) ownerObject;
                DialogHolder dialog = (DialogHolder) dialogRef;
                String resourceId = (String) argumentObject;
                dialog.dismiss();
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
                String dateField = workplace.dateView.getText().toString();
                String time = workplace.endHour + ":" + FreeOrFullWorkplace.twoDigitFormat.format(workplace.endMinute);
                String[] split = dateField.split("/");
                // The end timestamp takes the form year-month-dayTHH:mm:00, built from the
                // workplace's chosen fields with endMinute passed through the shared
                // decimalFormat, and is then parsed into endEpochTime, the booking's end date.
                String dateTemp = workplace.yearValue + "-" + workplace.monthValue + "-" + workplace.dayOfMonth + "T" + time + ":00";
                org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.ISODateTimeFormat.dateTimeParser();
                long endEpochTime = (!formatter.isOffsetParsed()
                        ? formatter.withOffsetParsed()
                        : formatter).parseDateTime(dateTemp).getMillis();
                DateTime yNow = new DateTime().withZone(workplace.timeZone).withSecondOfMinute(0).withMillisOfSecond(0).withZone(DateTimeZone.UTC);
                int hora = yNow.getHourOfDay();
                // round up to the next quarter hour
                int minuto = yNow.getMinuteOfHour() / 15 + 1;
                boolean nextDay;
                // Example: a value of 50 from yNow.p() gives 50/15+1 = 4, which moves to the next
                // hour with minuto 0, wrapping hora 23 to 0 and setting nextDay. A value of 20
                // gives 2, later scaled to minute 30.
                if (minuto >= 4) {
                    hora++;
                    if (hora > 23) {
                        nextDay = true;
                        hora = 0;
                    } else {
                        nextDay = false;
                    }
                    minuto = 0;
                } else {
                    nextDay = false;
                }
                int minuto2 = minuto * 15;
                DateTime yHourNow = yNow.withHourOfDay(hora).withMinuteOfHour(minuto2).withSecondOfMinute(0);
                if (nextDay) {
                    yHourNow.plusDays(1);
                }
                // Only WORKSTATION and SPACE send a request; any other bookingType returns after
                // closing the dialog.
                if (workplace.category.equals("WORKSTATION")) {
                    CameraWorkstationBooking cameraWorkstationBooking = new CameraWorkstationBooking();
                    cameraWorkstationBooking.setResource(new Resource(resourceId));
                    cameraWorkstationBooking.setEndDate(endEpochTime);
                    ArrayList<CameraWorkstationBooking> resources = new ArrayList<>();
                    resources.add(cameraWorkstationBooking);
                    // syncEnabled is set false before the request, so the next booking push
                    // handled by MessageReceivingService skips one fetchAuthConfig and turns
                    // syncing back on.
                    workplace.showProgressDialog(true);
                    GlobalApplication.syncEnabled = false;
                    // The request carries a Bearer header built from the token read under
                    // AUTHTOKEN, a fixed client string, the one-element booking list and the
                    // connected Wi-Fi BSSID; the response is handled asynchronously by
                    // BookingResponseCallback.
                    workplace.bookingApi.createCameraWorkstationBookings(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", resources, GlobalApplication.getWifiBssid(workplace)).enqueue(new BookingResponseCallback(0, workplace));
                    return;
                } else if (workplace.category.equals("SPACE")) {
                    CameraSpaceBooking cameraSpaceBooking = new CameraSpaceBooking();
                    cameraSpaceBooking.setEndDate(endEpochTime);
                    cameraSpaceBooking.setResource(new com.selrivio.b2b.data.models.createcamerabooking.request.space.Resource(resourceId));
                    ArrayList<CameraSpaceBooking> spacearrayList = new ArrayList<>();
                    spacearrayList.add(cameraSpaceBooking);
                    workplace.showProgressDialog(true);
                    GlobalApplication.syncEnabled = false;
                    // Space bookings also send the value read under USER_OUTLOOK_TOKEN and use
                    // SpaceBookingResponseCallback for the response.
                    workplace.bookingApi.createCameraSpaceBookings(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", outlookToken, spacearrayList, GlobalApplication.getWifiBssid(workplace)).enqueue(new SpaceBookingResponseCallback(workplace));
                    return;
                } else {
                    return;
                }
            default:
                dialogObject = this.dialog;
                final AlertDialog alertDialog2 = (AlertDialog) dialogObject;
                final ShowCancellationReasonsDialog showCancellationReasonsDialog = (ShowCancellationReasonsDialog) this.owner;
                RadioGroup radioGroup = (RadioGroup) this.argument;
                alertDialog2.dismiss();
                // The reason sent is the String tag set on the checked radio button, not its
                // visible label.
                String motivo = (String) ((AppCompatRadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())).getTag();
                BookingEvent eCancel = showCancellationReasonsDialog.cancelCallback;
                // canCancel takes precedence over reasonRequired; when neither is set the plain
                // reason-based cancel runs. Every path passes the same cancelCallback event and
                // reason.
                if (showCancellationReasonsDialog.canCancel) {
                    showCancellationReasonsDialog.adapter.fragment.cancelCancellableBooking(eCancel, motivo);
                    return;
                } else if (showCancellationReasonsDialog.reasonRequired) {
                    showCancellationReasonsDialog.adapter.fragment.cancelBookingWithRequiredReason(eCancel, motivo);
                    return;
                } else {
                    showCancellationReasonsDialog.adapter.fragment.cancelBookingWithReason(eCancel, motivo);
                    return;
                }
        }
    }
}
