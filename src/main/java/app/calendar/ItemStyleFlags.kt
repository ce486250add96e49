/*
 * Acts as a type-coded strategy object: the companion holds instances with codes 9 to 17, and
 * read() switches on the code to fetch one flag value as a Boolean, String, Long or Int. The same
 * object also works as a set factory, as a query that hands itself to its target, and as a module
 * selector that prefers a local version over a remote one. The companion adds byte-string helpers
 * for Base64, hex and UTF-8 text, plus a factory that reads padding and other attributes from a
 * style resource.
 */
package app.calendar

import analytics.FlagList
import analytics.FlagReader
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import arrays.ByteArrays
import bytes.Base64Alphabet
import bytes.ByteBounds
import bytes.ByteString
import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.db_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.ha
import com.google.android.material.resources.MaterialResources
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.gms.internal.measurement.n9
import com.google.android.gms.internal.measurement.nb_2
import androidx.core.util.Preconditions
import com.google.android.gms.internal.measurement.ob_2
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.pb_2
import com.google.gson.internal.ObjectConstructor
import hexcodec.HexDigits
import modules.ModuleSelection
import modules.ModuleSelector
import modules.VersionLookup
import queries.QueryResult
import queries.QueryTarget
import queries.ValueQuery
import com.google.android.material.R.styleable as Styleable

class ItemStyleFlags(
    @JvmField val type: Int
) : MinutePickerListener, ObjectConstructor<Any>, ModuleSelector, ValueQuery, FlagReader {

    companion object {
        /**
         * Each constant carries the code that read() switches on; BOOLEAN_FLAG_D's 17 has no
         * branch of its own and falls through to the else branch.
         */
        @JvmField val BOOLEAN_FLAG_A = ItemStyleFlags(9)
        @JvmField val STRING_FLAG_A  = ItemStyleFlags(10)
        @JvmField val LONG_FLAG_A    = ItemStyleFlags(11)
        @JvmField val INT_FLAG_A     = ItemStyleFlags(12)
        @JvmField val INT_FLAG_B     = ItemStyleFlags(13)
        @JvmField val STRING_FLAG_B  = ItemStyleFlags(14)
        @JvmField val BOOLEAN_FLAG_B = ItemStyleFlags(15)
        @JvmField val BOOLEAN_FLAG_C = ItemStyleFlags(16)
        @JvmField val BOOLEAN_FLAG_D = ItemStyleFlags(17)

        @JvmStatic
        fun fromStyle(context: Context,
                      styleResId: Int): ItemStyleFlags {

            // A style id of 0 is rejected before any attribute lookup is made.
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val typedArray: TypedArray = context
                .obtainStyledAttributes(styleResId, Styleable.MaterialCalendarItem)
            // Attribute indices do not follow side order: 0 is start, 1 is end, 2 is top and 3 is
            // bottom, and each defaults to 0 pixels when unset.
            val paddingStart =
                typedArray
                    .getDimensionPixelOffset(0, 0)
            val paddingTop =
                typedArray
                    .getDimensionPixelOffset(2, 0)
            val paddingEnd =
                typedArray
                    .getDimensionPixelOffset(1, 0)
            val paddingBottom =
                typedArray
                    .getDimensionPixelOffset(3, 0)
            val padding = Rect(paddingStart, paddingTop, paddingEnd, paddingBottom)
            // The remaining attributes are read but not kept in the result
            MaterialResources.getColorStateList(context, typedArray, 4)
            MaterialResources.getColorStateList(context, typedArray, 9)
            MaterialResources.getColorStateList(context, typedArray, 7)
            typedArray.getDimensionPixelSize(8, 0)
            val resourceIds =
                ShapeAppearanceModel
                    .builder(context,
                        typedArray.getResourceId(5, 0),
                        typedArray.getResourceId(6, 0))
            resourceIds.build()
            // Recycling comes after the last read, including the two resource ids passed to
            // ShapeAppearanceModel, because a recycled TypedArray must not be read again.
            typedArray.recycle()
            val n = ItemStyleFlags(4)
            Preconditions.checkArgumentNonnegative(padding.left)
            Preconditions.checkArgumentNonnegative(padding.top)
            Preconditions.checkArgumentNonnegative(padding.right)
            Preconditions.checkArgumentNonnegative(padding.bottom)
            return n
        }

        /**
         * Accepts both the standard ('+', '/') and URL-safe ('-', '_') alphabets and skips
         * whitespace anywhere. It returns null for any other character, including an '=' before
         * the trailing padding, and for a lone leftover char. For example, "TWE=" trims to 3
         * chars, sizes the buffer at 3*6/8 = 2 bytes and decodes to 0x4D 0x61.
         */
        @JvmStatic
        fun decodeBase64(base64: String): ByteString? {
            val decoder = (Base64Alphabet.table)
            var limit = base64.length
            // Trailing padding and whitespace are dropped first, so limit counts only chars that
            // can carry bits; "QQ==\n" ends with limit 2.
            while (limit > 0) {
                val c = base64[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // The size comes from limit before interior whitespace is skipped, so it can be too
            // large, and the copy at the end trims it. Long arithmetic keeps limit * 6 from
            // overflowing Int.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = base64[pos]

                val bits: Int
                if (c in 'A'..'Z') {
                    bits = c - 'A'
                } else if (c in 'a'..'z') {
                    bits = c - 'a' + 26
                } else if (c in '0'..'9') {
                    bits = c - '0' + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    continue
                } else {
                    return null
                }

                // Append this char to the current word.
                word = word shl 6 or bits
                inCount++

                // If we've accumulated 4 chars, write 3 bytes.
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            when (inCount % 4) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }
                2 -> { // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }
                3 -> { // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    // For "TWE" (19, 22, 4) the shift makes 0x4D6100, which yields 0x4D and 0x61.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return ByteString(out)

            // Copy the decoded bytes to a new, right-sized array.
            val prefix = out.copyOf(outCount)
            return ByteString(prefix)
        }

        /**
         * An odd length throws IllegalArgumentException with the input in its message. Otherwise
         * each pair of chars makes one byte: the first digit value is shifted into the high nibble
         * and the second is added. A 6-char string gives 3 bytes.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.digitValue(hex[i * 2]) shl 4
                val d2 = HexDigits.digitValue(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        /**
         * Keeps the source string in utf8 next to its bytes; a char such as 'é' takes two bytes,
         * so size can exceed s.length.
         */
        @JvmStatic
        fun encodeUtf8(s: String): ByteString {
            val byteString = ByteString(s.toByteArray(Charsets.UTF_8))
            byteString.utf8 = s
            return byteString
        }

        @JvmStatic
        fun ofBytes(data: ByteArray): ByteString {
            ByteString.EMPTY
            val length = data.size
            ByteBounds.checkRange(data.size, 0, length)
            return ByteString(ByteArrays.copyOfRange(data, 0, length))
        }
    }

    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    /**
     * A null result passes through, but a non-null result that is not a QueryResult throws
     * ClassCastException.
     */
    override fun evaluate(target: QueryTarget): Any? {
        return target.query(this) as QueryResult?
    }

    /**
     * Local wins: a nonzero local version sets choice to -1, and the remote lookup is never made.
     * Otherwise choice becomes 1 only for a nonzero remote version; when both are 0, choice keeps
     * its default.
     */
    override fun select(context: Context, str: String, lookup: VersionLookup): ModuleSelection {
        val selection: ModuleSelection = ModuleSelection()
        selection.local = lookup.localVersion(context, str)
        if (selection.local != 0) {
            selection.choice = -1
            return selection
        }
        selection.remote = lookup.remoteVersion(context, str, true)
        if (selection.remote != 0) {
            selection.choice = 1
        }
        return selection
    }

    /**
     * The request is ignored, and each call builds a fresh AppEnvironment.
     */
    override fun create(request: LoaderRegistry): ConfirmClickListener {
        return AppEnvironment(0, FallbackLoader(1))
    }

    /**
     * In every branch the flag list and a holder are touched before the value is read. The value
     * is then cast to the expected type, which throws ClassCastException on a mismatch.
     */
    override fun read(): Any? {
        return when (type) {
            9 -> {
                FlagList.all
                bb_2.e.get()
                db_2.c.b() as Boolean
            }
            10 -> {
                FlagList.all
                n9.e.get()
                p9_2.M.b() as String?
            }
            11 -> {
                FlagList.all
                n9.e.get()
                p9_2.f.b() as Long
            }
            // Codes 12 and 13 narrow a Long with toInt, which keeps the low 32 bits, so
            // 4294967297L becomes 1.
            12 -> {
                FlagList.all
                n9.e.get()
                (p9_2.s0.b() as Long).toInt()
            }
            13 -> {
                FlagList.all
                n9.e.get()
                (p9_2.s.b() as Long).toInt()
            }
            14 -> {
                FlagList.all
                n9.e.get()
                p9_2.D.b() as String?
            }
            15 -> {
                FlagList.all
                fa_2.e.d.d as ga_2
                ha.a.b() as Boolean
            }
            16 -> {
                FlagList.all
                bb_2.e.get()
                db_2.h.b() as Boolean
            }
            else -> {
                // Every code outside 9 to 16 lands here, both 17 and the 4 made by fromStyle.
                nb_2.e.d.d as ob_2
                val booleanValue = pb_2.a.b() as Boolean
                booleanValue
            }
        }
    }
}
