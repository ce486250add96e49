/*
 * Turns an incoming push data bundle into alarm updates and, when allowed, a system notification
 * that opens MainActivity. processNotificationMessage reads the title, message, bookings JSON and
 * notification type, and parses the bookings. It swaps in localized text for booking create, edit
 * and cancel events and calls updateBookingCache. shouldShowNotification then chooses between
 * showBookingNotification and clearing GlobalApplication.debugMode. The static activity field and
 * the shared GlobalApplication.syncEnabled flag decide whether a running MainActivity refreshes
 * after a notification, and binding returns a ServiceBinder that holds this instance.
 */
package com.selrivio.b2b.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getbookingsresource.Booking;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import app.alarm.AlarmHelper;
import booking.BookingEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.core.app.NotificationCompat;

public class MessageReceivingService extends Service {

    /**
     * Set outside this class; when non-null it is cast to MainActivity, so only a MainActivity may
     * be stored here.
     */
    public static BookingEventListener activity;

    public final ServiceBinder binder = new ServiceBinder(this);

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    /**
     * All steps share one try block, so bad JSON or a failing alarm call is only logged, and
     * processing stops with no notification.
     */
    public static void processNotificationMessage(Context context, Bundle data) {
        try {
            String title = "";
            String mensaje = "";
            String bookingJson = "";
            String notification = "";

            // A null bundle leaves every field empty; values are read via toString, so non-string
            // extras arrive in string form.
            if (data != null) {
                title = data.containsKey("title") ? data.get("title").toString() : "";
                mensaje = data.containsKey("message") ? data.get("message").toString() : "";
                bookingJson = data.containsKey("bookings") ? data.get("bookings").toString() : "";
                notification = data.containsKey("notification") ? data.get("notification").toString() : "";
            }

            Log.i("REMOVE NOTIFICATION", "mensaje: " + mensaje);
            Log.i("REMOVE NOTIFICATION", "booking: " + bookingJson);

            Gson gson = new Gson();
            ArrayList<Booking> bookingArrayList = gson.fromJson(bookingJson, new TypeToken<List<Booking>>() {}.getType());

            // For these three types the pushed text is replaced by localized strings, e.g.
            // EDIT_BOOKING uses title_notification_edit_booking and
            // message_notification_edit_booking; other types keep the pushed text.
            if (notification.equals("CREATE_BOOKING") || notification.equals("EDIT_BOOKING") || notification.equals("CANCEL_BOOKING")) {
                title = "";
                mensaje = "";

                if (notification.equals("CREATE_BOOKING")) {
                    title = context.getResources().getString(R.string.title_notification_creation_booking);
                } else if (notification.equals("EDIT_BOOKING")) {
                    title = context.getResources().getString(R.string.title_notification_edit_booking);
                } else if (notification.equals("CANCEL_BOOKING")) {
                    title = context.getResources().getString(R.string.title_notification_cancel_booking);
                }

                if (notification.equals("CREATE_BOOKING")) {
                    mensaje = context.getResources().getString(R.string.message_notification_creation_booking);
                } else if (notification.equals("EDIT_BOOKING")) {
                    mensaje = context.getResources().getString(R.string.message_notification_edit_booking);
                } else if (notification.equals("CANCEL_BOOKING")) {
                    mensaje = context.getResources().getString(R.string.message_notification_cancel_booking);
                }
            }

            // Actualizar alarmas y cache
            updateBookingCache(context, notification, bookingArrayList);

            // Alarms are already updated at this point, so a suppressed notification still changes
            // the cache.
            if (shouldShowNotification(notification, bookingArrayList)) {
                Intent intent = new Intent(context, MainActivity.class);
                showBookingNotification(intent, context, title, mensaje);
            } else {
                // Suppression needs debugMode to be true, so clearing it here lets the next
                // matching push be shown.
                GlobalApplication.debugMode = false;
            }
        } catch (Exception e) {
            Log.e("REMOVE NOTIFICATION", "Error al procesar el mensaje: " + e.getMessage());
        }
    }

    /**
     * Cancel, check-out and expiry drop every alarm tied to the booking id, and check-in drops
     * only its check-in and expiration alarms. Create and edit replace the old alarms with ones
     * scheduled from the booking's dates and status. Other types change nothing.
     */
    public static void updateBookingCache(Context context, String notificationType, ArrayList<Booking> bookings) {
        if (notificationType.equals("CANCEL_BOOKING") || notificationType.equals("CHECK_OUT_DONE") || notificationType.equals("EXPIRED_BOOKING")) {
            for (Booking booking : bookings) {
                AlarmHelper.removeAlarmsContaining(booking.getId());
            }
        } else if (notificationType.equals("CHECK_IN_DONE")) {
            List<String> TARGETS = new ArrayList<>();
            TARGETS.add("checkin");
            TARGETS.add("expiration");

            for (Booking booking : bookings) {
                String bookingId = booking.getId();
                // The map is reloaded per booking, so removals saved for one booking are seen by
                // the next.
                HashMap<Integer, String> mapa = AlarmHelper.loadAlarmIds();

                if (mapa != null && bookingId != null && !bookingId.isEmpty()) {
                    // Keys are copied first so entries can be removed during the loop without a
                    // ConcurrentModificationException.
                    ArrayList<Integer> claves = new ArrayList<>();
                    claves.addAll(mapa.keySet());

                    for (Integer clave : claves) {
                        String valor = mapa.get(clave);
                        // Matching is by substring: with bookingId "abc", a value containing "abc"
                        // and "checkin" is removed, while one containing "abc" alone is kept.
                        if (valor.contains(bookingId)) {
                            for (String part : TARGETS) {
                                if (valor.contains(part)) {
                                    mapa.remove(clave);
                                }
                            }
                        }
                    }
                    // An empty or null id skips the booking, leaving the saved map untouched.
                    AlarmHelper.saveAlarmIds(mapa);
                }
            }
        } else if (notificationType.equals("CREATE_BOOKING") || notificationType.equals("EDIT_BOOKING")) {
            for (Booking booking : bookings) {
                // Old alarms go first so an edited booking keeps none from its previous times.
                AlarmHelper.removeAlarmsContaining(booking.getId());
                Intent resetAlarm = new Intent(context, AlarmReceiver.class);
                MainActivity.scheduleBookingAlarms(
                        context,
                        booking.getId(),
                        booking.getStartDate(),
                        booking.getEndDate(),
                        booking.getExpirationDatetime(),
                        booking.getStatus(),
                        resetAlarm
                );
            }
        }
    }

    /**
     * An empty title falls back to the titlenotification string; after posting, a running
     * MainActivity may refresh.
     */
    public static void showBookingNotification(Intent intent, Context context,
                                               String title, String mensaje) {
        if (title.equals("")) {
            title = context.getResources().getString(R.string.titlenotification);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added only there.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingFlags);

        // Notification channels exist only from Android 8 (O); registering a channel whose id
        // already exists does not fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager1 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationManager1.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder rNotBuilder = new NotificationCompat.Builder(context, "default");
        rNotBuilder.setAutoCancel(true);
        rNotBuilder.setDefaults(-1);
        rNotBuilder.setWhen(System.currentTimeMillis());
        // small icon resource
        rNotBuilder.setSmallIcon(R.drawable.ic_notification);
        rNotBuilder.setContentTitle(title);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(mensaje);
        rNotBuilder.setStyle(style);
        rNotBuilder.setContentText(mensaje);
        rNotBuilder.setDefaults(5);
        rNotBuilder.setContentIntent(pendingIntent);
        rNotBuilder.setContentInfo("Info");

        // The id is the current time cut to int, so each call adds a new notification instead of
        // replacing the last.
        int m = (int) System.currentTimeMillis();
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.notify(m, rNotBuilder.build());

        // With syncEnabled true, a registered MainActivity runs fetchAuthConfig; when false the
        // flag is only reset, so one refresh is skipped after CancellationConfirmListener starts a
        // booking.
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            if (GlobalApplication.syncEnabled) {
                mainActivity.fetchAuthConfig();
            } else {
                GlobalApplication.syncEnabled = true;
            }
        }
    }

    /**
     * Returns false only for the five listed types, and only when debugMode is set, the list is
     * non-null and its first booking's creator id equals the current user's id. Example:
     * CHECK_IN_DONE made by this user while debugMode is true is hidden; EXPIRED_BOOKING is always
     * shown.
     */
    public static boolean shouldShowNotification(String tipo, ArrayList<Booking> arr) {
        if (tipo.equals("CREATE_BOOKING") || tipo.equals("EDIT_BOOKING") || tipo.equals("CANCEL_BOOKING")
                || tipo.equals("CHECK_IN_DONE") || tipo.equals("CHECK_OUT_DONE")) {
            UserInfo userInfo = (UserInfo) Hawk.get("USERINFO", null);
            // Without a UserInfo the id is empty, so only a creator with an empty id would match.
            String userId = (userInfo != null) ? userInfo.getId() : "";

            if (GlobalApplication.debugMode && arr != null && arr.get(0).getCreator().getId().equals(userId)) {
                return false;
            }
        }
        return true;
    }
}
