/*
 * Puts stored booking alarms back after a device boot or a time zone change. It re-initialises
 * Hawk storage, loads the saved map of request codes to alarm strings and saves an empty map in
 * its place. It then cancels and reschedules each entry at the start time held in the third
 * "#"-separated part of its alarm string. The same explicit intent to AlarmReceiver is reused for
 * every entry, and its "alarm" extra is overwritten each time.
 */
package com.selrivio.b2b.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.alarm.AlarmHelper;

import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ||
                    "android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                // PARA REESTABLECER LAS ALARMAS EN CASO DE QUE SE APAGUE EL DISPOSITIVO
                Intent alarmIntent = new Intent(AlarmReceiver.class.getName());
                alarmIntent.setClass(context, AlarmReceiver.class);
                context.startService(alarmIntent);
                Log.i("BootCompletedReceiver", "Enter in OnReceive and initialize Hawk");
                // Hawk is torn down and built again from the application context before
                // AlarmHelper reads from it.
                Hawk.destroy();
                HawkBuilder builder = Hawk.init(context.getApplicationContext());

                builder.build();
                HashMap<Integer, String> hashMap = AlarmHelper.loadAlarmIds();
                Log.i("BootCompletedReceiver", "hashmap: " + hashMap.size());
                if (hashMap.size() > 0) {
                    // every stored alarm is set again and recorded anew under the next free code
                    AlarmHelper.saveAlarmIds(new HashMap<>());
                    for (Map.Entry<Integer, String> entry : hashMap.entrySet()) {
                        AlarmHelper.cancelAlarm(context, alarmIntent, entry.getKey());
                        Integer requestCode = entry.getKey();
                        String alarm = entry.getValue();

                        Log.i("BootCompletedReceiver", "KEY: " + requestCode + " VALUE: " + alarm);

                        String[] aTimestamps;
                        long nextAlarmTime;
                        aTimestamps = alarm.split("#");
                        // The third part is the alarm time in milliseconds. A string with fewer
                        // than three parts, or a non-numeric time, throws and ends the loop in the
                        // catch.
                        nextAlarmTime = Long.parseLong(aTimestamps[2]);

                        alarmIntent.putExtra("alarm", alarm);

                        AlarmHelper.scheduleAlarm(context.getApplicationContext(), alarmIntent, alarm, nextAlarmTime, false);
                    }
                }
            }
        }
        catch (Exception e) {
            Log.e("BootCompletedReceiver", "ERROR: " + e.getLocalizedMessage());
        }
    }

}
