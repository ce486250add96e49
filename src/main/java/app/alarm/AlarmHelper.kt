/*
 * Schedules and cancels broadcast alarms through AlarmManager and keeps a map from request code to
 * alarm string, stored under LOCALALARMSKEY. scheduleAlarm skips strings already in the map. It
 * takes the map's size as the new request code, schedules the broadcast and records the entry.
 * cancelAlarm rebuilds the PendingIntent for the same code, cancels it and drops the entry. Every
 * map change loads the whole map, edits it and saves it back. The companion also holds small
 * helpers: character and radix checks, hash mixing, a cached instant-app test, and coroutine start
 * and failure wrappers.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Task
import com.microsoft.identity.common.java.dto.IAccountRecord
import com.orhanobut.hawk.Hawk

import java.util.ArrayList
import java.util.HashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Storage key shared by loading, saving and the request-code count in scheduleAlarm.
 */
val LOCALALARMSKEY = "LOCALALARMS"

abstract class AlarmHelper : IAccountRecord

{

    companion object{

        /**
         * Context and result of the last isInstantApp call. The context is compared by identity.
         */
        @JvmField
        var cachedContext: Context? = null

        @JvmField
        var cachedIsInstantApp: Boolean? = null

        @JvmStatic
        fun scheduleAlarm(
            context: Context,
            alarmIntent: Intent,
            alarm: String?,
            triggerTime: Long,
            isFromStorage: Boolean
        ) {
            try {
                Log.i("alarmgenerator", "GENERANDO ALARMA: " + alarm+" : "+triggerTime)
                // An alarm string already stored under any request code is not scheduled again. A
                // null or empty alarm skips this check.
                val localalartmaids = loadAlarmIds()
                if(localalartmaids != null) {

                    if (!alarm.isNullOrEmpty() && localalartmaids.any { localalartmaids[it.key]!! == alarm }) {
                        return
                    }
                }

                // The new request code is the number of stored entries. For example, entries 0, 1
                // and 2 give code 3. An empty or absent map gives 0.
                // When removed entries left that code taken (entries 1 and 2 give code 2), the next
                // free code is used, so no stored alarm is overwritten.
                val storedAlarms = Hawk.get(LOCALALARMSKEY) as HashMap<*, *>?
                var id_alarma = if(storedAlarms!=null) storedAlarms.size else 0
                while (storedAlarms != null && storedAlarms.containsKey(id_alarma)) id_alarma++

                Log.i("alarmas","generando id: "+id_alarma)


                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // From API 31 a mutability flag is required. FLAG_CANCEL_CURRENT drops any
                // existing matching PendingIntent for this code before making a new one.
                val pendingIntent =
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(
                            context,
                            id_alarma,
                            alarmIntent,
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                        )
                        else PendingIntent.getBroadcast(
                            context,
                            id_alarma,
                            alarmIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT
                        )
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {



                        // Without exact-alarm permission the inexact variant is used, so delivery
                        // may be later than triggerTime. RTC_WAKEUP reads triggerTime as
                        // wall-clock epoch milliseconds and wakes the device.
                        if (alarmManager.canScheduleExactAlarms())

                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                triggerTime,
                                pendingIntent
                            )


                        else
                            alarmManager.setAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                triggerTime,
                                pendingIntent
                            )

                    } else alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                    )
                // Alarms restored from storage are already recorded, so only new ones are written
                // back under their code.
                if (!isFromStorage) {
                    val localalartmaids = loadAlarmIds()
                    localalartmaids?.let {
                        it[id_alarma] = alarm
                        saveAlarmIds(it)

                    }
                }



            } catch (e: Exception) {
                // Any failure is logged and swallowed, and nothing is recorded.
                Log.e("alarmgenerator", "Error al configurar la alarma: ${e.message}")
            }


        }



        /**
         * The intent and code must match the ones used when scheduling to reach the same
         * PendingIntent. The entry is removed from the map whether or not an alarm was pending.
         */
        @JvmStatic
        fun cancelAlarm(context: Context, alarmIntent: Intent, id_alarma: Int) {
            Log.i("alarmgenerator", "cancelando alarma: " + id_alarma)


            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val pendingIntent =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    PendingIntent.getBroadcast(context, id_alarma, alarmIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                } else {
                    PendingIntent.getBroadcast(context, id_alarma, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                }

            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
            removeAlarmId(id_alarma)
        }


        @JvmStatic
        fun checkRadix(radix: Int) {
            // The inclusive range 2 to 36 is accepted. For example, 37 or 1 throws.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
            }
        }


        /**
         * throwOnFailure below rethrows the exception of any Result.Failure it is given.
         */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)


        @JvmStatic
        fun charsEqual(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            // When case is ignored, both chars are upper-cased, and the upper-case forms are then
            // compared again in lower case, so 'a' and 'A' match.
            if (c == other) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper = Character.toUpperCase(c)
            val otherUpper = Character.toUpperCase(other)
            return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
        }


// Función para cargar los IDs de las alarmas desde Hawk
        @JvmStatic
        fun loadAlarmIds(): HashMap<Int, String?>? {
            // A read or cast error is printed and turned into an empty map. Callers see null only
            // when the read itself returns null.
            return try {


                val storedAlarms = Hawk.get(LOCALALARMSKEY, HashMap<Int, String?>()) as HashMap<Int, String?>?
                storedAlarms
            } catch (e: Exception) {
                e.printStackTrace()
                HashMap() // Si hay un error, devuelve un mapa vacío
            }
        }


        /**
         * For example, hash 1 and a value whose hashCode is 5 give 1*37+5 = 42. A null value adds
         * 0.
         */
        @JvmStatic
        fun combineHash(hash: Int, value: Any?): Int = hash * 37 + (value?.hashCode() ?: 0)


        @JvmStatic
        fun inflate(layout: LinearLayout, layoutRes: Int): View =
            LayoutInflater.from(layout.context).inflate(layoutRes, layout, false)


        /**
         * True when some stored value contains searchString and "start", and its fourth '#' field
         * differs from startTime. For example, "x#y#start#1700" with search "x" and startTime 1600
         * gives true. A match with fewer than four fields throws.
         */
        @JvmStatic
        fun hasOtherAlarm(startTime:Long, searchString: String?) :Boolean
        {

            val localalartmaids = loadAlarmIds()
            if (localalartmaids != null && !searchString.isNullOrEmpty()) {
                if (localalartmaids.any { localalartmaids.get(it.key)!!.contains(searchString) && localalartmaids.get(it.key)!!.contains("start") && localalartmaids.get(it.key)!!.split("#")[3].toLong()!=startTime }) {
                    return true
                }
            }

            return false

        }


        /**
         * Synchronized so that the two cache fields are read and written together. A different
         * application context clears the cache and recomputes. PlatformVersion.isAtLeastO() chooses between the
         * platform query and a check for a known runtime class.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val previousContext = cachedContext
            if (previousContext != null) {
                val previousResult = cachedIsInstantApp
                if (previousResult != null && previousContext === applicationContext) {
                    return previousResult
                }
            }
            cachedIsInstantApp = null
            if (PlatformVersion.isAtLeastO()) {
                cachedIsInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedIsInstantApp = true
                } catch (e: ClassNotFoundException) {
                    cachedIsInstantApp = false
                }
            }
            cachedContext = applicationContext
            return cachedIsInstantApp!!
        }


        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)


// Función para eliminar un ID de la lista de alarmas
        @JvmStatic
        fun removeAlarmId(idalarma: Int) {


            // The map is saved back even when the code was absent.
            val localalartmaids = loadAlarmIds()
            localalartmaids?.let {
                if (localalartmaids.containsKey(idalarma)) {
                    localalartmaids.remove(idalarma)
                }

                // Guardamos la lista actualizada (tanto si se modificó como si no)
                saveAlarmIds(localalartmaids)
            }

        }


        @JvmStatic
        fun removeAlarmsContaining(searchString: String?)
        {

            val localalartmaids = loadAlarmIds()
            if (localalartmaids != null && !searchString.isNullOrEmpty()) {
                // Iterates over a copy of the keys so that removing entries during the loop does
                // not throw ConcurrentModificationException.
                for (key in ArrayList(localalartmaids.keys)) {
                    if (localalartmaids[key]!!.contains(searchString)) {
                        localalartmaids.remove(key)
                    }
                }
                saveAlarmIds(localalartmaids)
            }

        }


// Función para guardar los IDs de las alarmas en Hawk
        @JvmStatic
        fun saveAlarmIds(alarms: HashMap<Int, String?>) {
            Log.i("alarmas","saveids size:"+alarms.size)
            // Stores a new HashMap built from alarms, not the caller's own instance.
            Hawk.put(LOCALALARMSKEY, HashMap<Int, String?>(alarms))
        }


        /**
         * Creates the coroutine, wraps it with its interceptor and starts it by resuming it with Unit. If
         * startup throws, completion receives the failure and the exception is still rethrown.
         */
        @JvmStatic
        fun startCoroutineCancellable(block: suspend Any?.() -> Any?, receiver: Any?, completion: Continuation<Any?>) {
            try {
                val continuation = block.createCoroutineUnintercepted(receiver, completion).intercepted()
                continuation.resumeWith(Result.success(Unit))
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }


        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun throwOnFailure(result: Any?) {
            // Values that are not Result.Failure pass through without effect.
            if (result is Result.Failure) {
                throw result.exception
            }
        }

    }

    abstract fun schedule(): Task<*>

}
