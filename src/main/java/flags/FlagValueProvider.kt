/*
 * Supplies typed flag values chosen by an integer type code, and also implements several unrelated
 * factory, query, decode and module-version interfaces. Each shared constant is built with a code
 * from 7 to 14, and zza switches on that code to read one value. The companion adds Path
 * extensions for class-file detection and for re-rooting paths under ResourcePaths.root.
 */
package flags

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap

import org.threeten.bp.chrono.Chronology as CalendarSystem

import com.google.android.gms.internal.measurement.ab_2
import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.db_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.ha
import com.google.android.gms.internal.measurement.n9
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.ya_2
import com.google.gson.internal.ObjectConstructor

import decoding.DecodeListener

import factories.InstanceFactory

import java.util.TreeSet

import app.measurement.FlagRegistry
import measurement.FlagSupplier

import com.google.android.gms.dynamite.DynamiteModule as ModuleVersionLookup
import modules.VersionLookup as ModuleVersions

import objects.DefaultObject

import paths.Path

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapStore

import resources.ResourcePaths


import org.threeten.bp.temporal.TemporalAccessor as DateTimeAccessor
import org.threeten.bp.temporal.TemporalQuery as DateTimeQuery

/**
 * flagType is fixed at construction and is the only state that zza consults.
 */
open class FlagValueProvider(@JvmField val flagType: Int) :
    ObjectConstructor<Any>,
    InstanceFactory,
    ModuleVersions,
    DateTimeQuery<CalendarSystem?>,
    FlagSupplier,
    DecodeListener {
    companion object {
        @JvmField
        var sharedInstance: FlagValueProvider? = null

        /**
         * Codes 7, 9, 10 and 12 yield Long values, 8 yields String, 11 yields Double, and 13 and
         * 14 yield Boolean in zza.
         */
        @JvmField
        val LONG_FLAG = FlagValueProvider(7)

        @JvmField
        val STRING_FLAG = FlagValueProvider(8)

        @JvmField
        val SECOND_LONG_FLAG = FlagValueProvider(9)

        @JvmField
        val THIRD_LONG_FLAG = FlagValueProvider(10)

        @JvmField
        val DOUBLE_FLAG = FlagValueProvider(11)

        @JvmField
        val FOURTH_LONG_FLAG = FlagValueProvider(12)

        @JvmField
        val BOOLEAN_FLAG = FlagValueProvider(13)

        @JvmField
        val SECOND_BOOLEAN_FLAG = FlagValueProvider(14)

        /**
         * true if the path does not end in .class (case-insensitive), else false.
         */
        @JvmStatic
        val Path.isNotClassFile: Boolean
            get() {
                @Suppress("UNUSED_VARIABLE")
                val root = ResourcePaths.root
                // Matching ignores case: "A.CLASS" gives false, while "a.txt" gives true.
                return !this@isNotClassFile.getName().endsWith(".class", true)
            }

        /**
         * Returns the path of the receiver relative to [base], resolved against the resource root.
         */
        @JvmStatic
        fun Path.relativePath(base: Path): Path {
            // Both paths are compared as UTF-8 text. If the receiver does not start with base's
            // text, removePrefix leaves it whole. Backslashes then become forward slashes before
            // the result is resolved against the resource root.
            val prefix = base.bytes.utf8()
            return ResourcePaths.root.resolve(
                this@relativePath.bytes.utf8().removePrefix(prefix).replace('\\', '/')
            )
        }
    }

    /**
     * Throws NameNotFoundException when no package with that name is installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        return packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES,
        ).signatures
    }

    /**
     * Each branch first reads FlagRegistry.flags and calls a get(), then casts the result of b().
     * A wrong runtime type makes the cast throw. Any code not listed, including 14, takes the last
     * branch.
     */
    override fun zza(): Any? =
        when (flagType) {
            7 -> {
                FlagRegistry.flags
                n9.e.get()
                p9_2.b.b() as Long
            }
            8 -> {
                FlagRegistry.flags
                n9.e.get()
                p9_2.n.b() as String?
            }
            9 -> {
                FlagRegistry.flags
                n9.e.get()
                p9_2.I.b() as Long
            }
            10 -> {
                FlagRegistry.flags
                n9.e.get()
                p9_2.t0.b() as Long
            }
            11 -> {
                FlagRegistry.flags
                ya_2.e.get()
                ab_2.c.b() as Double
            }
            12 -> {
                FlagRegistry.flags
                n9.e.get()
                p9_2.j.b() as Long
            }
            13 -> {
                FlagRegistry.flags
                // The value read here is discarded.
                @Suppress("UNUSED_VARIABLE")
                val flagGroup = fa_2.e.d.d as ga_2
                ha.b.b() as Boolean
            }
            else -> {
                FlagRegistry.flags
                bb_2.e.get()
                db_2.a.b() as Boolean
            }
        }

    override fun construct(): Any {
        // Returns a new empty TreeSet on each call. Elements later added to it must be mutually
        // comparable, or TreeSet throws.
        return TreeSet<Any>()
    }

    override fun onBoundsObtained() {}

    override fun onDecodeComplete(bitmap: Bitmap, pool: BitmapStore) {
        // no-op
    }

    override fun queryFrom(accessor: DateTimeAccessor): CalendarSystem? {
        // Passes this provider as the query to the accessor.
        return accessor.query(this)
    }

    override fun create(): Any {
        return DefaultObject()
    }

    override fun remoteVersion(context: Context, key: String, value: Boolean): Int {
        // Both version methods forward unchanged to DynamiteModule lookups.
        return ModuleVersionLookup.zza(context, key, value)
    }

    override fun localVersion(context: Context, key: String): Int {
        return ModuleVersionLookup.getLocalVersion(context, key)
    }
}
