/*
 * Serves typed values picked by the kind field, and also acts as a logger, a fragment exception
 * handler and a converter from files to l0_2 paths. zza switches on kind. Each branch first
 * touches static holders, such as f0_2.a and get() on n9.e or ya_2.e, and then reads one value and
 * casts it to Boolean, String, Long or Int. The companion keeps one shared instance per kind, so
 * callers pick a value by picking an instance. The logging overrides write to standard output, and
 * onException goes to the Android log.
 */
package app.concurrency

import android.util.Log

import app.concurrency.j_2

import com.google.android.gms.internal.measurement.ab_2
import com.google.android.gms.internal.measurement.la_2
import com.google.android.gms.internal.measurement.ma_2
import com.google.android.gms.internal.measurement.n9
import com.google.android.gms.internal.measurement.na_2
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.sa_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.measurement.ua_2
import com.google.android.gms.internal.measurement.ya_2

import java.io.File
import java.util.logging.Level

import kd.y_2

import me.yokeyword.fragmentation.helper.ExceptionHandler

import s7.f0_2
import measurement.FlagSupplier

import vc.l0_2

class FlagProvider(@JvmField val kind: Int) : j_2, na.f_2, k5.f_2, od.m_2, FlagSupplier, ExceptionHandler, v6.l_2 {

    override fun a(input: t6.j_2): Any? = null
    /**
     * Log lines look like "[LEVEL] message". g below uses the same format and also prints the
     * stack trace to System.out, not System.err.
     */
    override fun b(message: String, level: Level) = println("[" + level + "] " + message)
    override fun c() {}

    /**
     * Hands this object to the accessor's query and casts whatever comes back to y_2, so a result
     * of another type throws ClassCastException.
     */
    override fun e(accessor: od.h_2): Any? = accessor.query(this) as y_2

    override fun g(level: Level, message: String, throwable: Throwable) {
        println("[" + level + "] " + message)
        throwable.printStackTrace(java.lang.System.out)
    }

    override fun onException(e: Exception) {
        Log.e("ERRORFRAGMENTATION", e.message.toString())
    }

    /**
     * Worked mapping: kinds 7, 9 and 11 return String, and 8 returns Long. Kinds 10, 12 and 13
     * narrow a Long with toInt(), which keeps the low 32 bits, so 4294967297 becomes 1. Kind 6 and
     * every kind not listed return Boolean.
     */
    override fun zza(): Any? {
        return when (kind) {
            6 -> {
                // The cast value is thrown away. Only the read and the type check happen before
                // the Boolean below is returned.
                la_2.e.d.d as ma_2?
                na_2.a.b() as Boolean
            }
            7 -> {
                // Touches the flag holder class so that it is initialised.
                f0_2.a
                // The value from get() is ignored, but the call always runs before the p9_2 read
                // in the same branch.
                n9.e.get()
                p9_2.u0.b() as String
            }
            8 -> {
                f0_2.a
                n9.e.get()
                p9_2.Q.b() as Long
            }
            9 -> {
                f0_2.a
                n9.e.get()
                p9_2.h.b() as String
            }
            10 -> {
                f0_2.a
                ya_2.e.get()
                (ab_2.d.b() as Long).toInt()
            }
            11 -> {
                f0_2.a
                n9.e.get()
                p9_2.a0.b() as String
            }
            12 -> {
                f0_2.a
                n9.e.get()
                (p9_2.B.b() as Long).toInt()
            }
            13 -> {
                f0_2.a
                n9.e.get()
                (p9_2.m0.b() as Long).toInt()
            }
            else -> {
                // Kind 14 and any unlisted kind end up here.
                sa_2.e.d.d as ta_2?
                ua_2.a.b() as Boolean
            }
        }
    }

    companion object {
        /**
         * Shared instances that differ only in kind, one per branch of zza.
         */
        @JvmField val booleanFlagSix = FlagProvider(6)
        @JvmField val stringFlagSeven = FlagProvider(7)
        @JvmField val longFlagEight = FlagProvider(8)
        @JvmField val stringFlagNine = FlagProvider(9)
        @JvmField val intFlagTen = FlagProvider(10)
        @JvmField val stringFlagEleven = FlagProvider(11)
        @JvmField val intFlagTwelve = FlagProvider(12)
        @JvmField val intFlagThirteen = FlagProvider(13)
        @JvmField val booleanFlagFourteen = FlagProvider(14)

        /**
         * Uses File.toString(), so a relative file stays relative. normalize is false, so the path
         * is not normalized.
         */
        @JvmStatic
        fun fileToPath(file: File): l0_2 = file.toString().toPath(false)

        @JvmStatic
        fun String.toPath(normalize: Boolean): l0_2 {
            // The string is written into a fresh buffer with a0, and wc.f_2.d builds the l0_2 from
            // it, normalizing only when asked.
            val buffer = vc.l_2()
            buffer.a0(this)
            return wc.f_2.d(buffer, normalize)
        }
    }
}
