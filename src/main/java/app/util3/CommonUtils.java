/*
 * Collects static helpers and an abstract base for text and temporal adapters. Static methods
 * encode and decode TLV byte sequences through Tlv, parse JSON while requiring the whole input to
 * be consumed, compute an easing curve, interleave strings and prefix log lines with the caller's
 * class, method and line. Instance methods supply TemporalAccessor get, query and range on top of
 * the subclass's isSupported and getLong, and adjust View alpha and flags, caching capability and
 * reflection results in static fields shared by every instance.
 */
package app.util3;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.MalformedJsonException;
import com.yubico.yubikit.core.application.BadResponseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.ValueRange;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import logging.ErrorLogger;
import booking.TransitionAlphaHelper;
import tlv.Tlv;

public abstract class CommonUtils implements TemporalAccessor {
    /**
     * Set lazily by setViewFlags; stays null if the lookup failed, which turns later flag writes
     * into no-ops.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;
    /**
     * Cleared the first time the transition-alpha call throws NoSuchMethodError; from then on
     * getAlpha and setAlpha always use the plain View methods.
     */
    public static boolean nativeAlphaSupported = true;

    public CommonUtils() {}

    public CommonUtils(int unused) {}

    /**
     * Decodes all TLV structures contained in [data], in order.
     */
    public static ArrayList decodeTlvs(byte[] data) {
        // Each Tlv.parse call advances the buffer, so the loop ends when the last structure
        // consumes the final byte; an empty array yields an empty list.
        ByteBuffer buffer = ByteBuffer.wrap(data);
        ArrayList tlvs = new ArrayList();
        while (buffer.hasRemaining()) {
            tlvs.add(Tlv.parse(buffer));
        }

        return tlvs;
    }

    /**
     * If a tag repeats, the later value replaces the earlier one, but the entry keeps the position
     * of its first appearance, as LinkedHashMap does.
     */
    public static LinkedHashMap decodeTlvMap(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        LinkedHashMap tlvMap = new LinkedHashMap();
        while (buffer.hasRemaining()) {
            Tlv tlv = Tlv.parse(buffer);
            tlvMap.put(tlv.tag, tlv.getValue());
        }

        return tlvMap;
    }

    /**
     * Writes the same error line under two log tags; because callerTag reads the third stack
     * frame, the prefix names whoever called logError.
     */
    public static void logError(Serializable message) {
        Log.e("RootBeer", callerTag() + message);
        Log.e("QLog", callerTag() + message);
    }

    /**
     * Cubic ease-in-out curve starting at 0.
     */
    public static float easeInOutCubic(float currentTime, float changeInValue, float duration) {
        // Time is rescaled so the first half of duration maps to 0..1 and the second half to 1..2.
        // With change 10 and duration 4: time 1 gives 0.5 and 5 * 0.125 = 0.625; time 3 gives 1.5,
        // shifted to -0.5, so (-0.125 + 2) * 5 = 9.375; time 4 gives exactly 10.
        float currentTimeInternal = currentTime / (duration / 2.0F);
        float halfChange = changeInValue / 2.0F;
        if (currentTimeInternal < 1.0F) {
            return halfChange * currentTimeInternal * currentTimeInternal * currentTimeInternal + 0.0F;
        } else {
            currentTimeInternal -= 2.0F;
            return (currentTimeInternal * currentTimeInternal * currentTimeInternal + 2.0F) * halfChange + 0.0F;
        }
    }

    /**
     * Encodes the passed TLVs one after another.
     */
    public static byte[] encodeTlvs(List<Tlv> tlvs) {
        ByteArrayOutputStream encodedTlvs = new ByteArrayOutputStream();
        Iterator iterator = tlvs.iterator();

        while (iterator.hasNext()) {
            Tlv tlv = (Tlv) iterator.next();
            byte[] encoded = tlv.getBytes();
            encodedTlvs.write(encoded, 0, encoded.length);
        }

        return encodedTlvs.toByteArray();
    }

    /**
     * Keys must be Integer tags and values byte arrays, or the casts throw ClassCastException;
     * entries are written in iteration order, so a map from decodeTlvMap keeps its tag order.
     */
    public static byte[] encodeTlvMap(LinkedHashMap tlvMap) {
        ByteArrayOutputStream encodedTlvs = new ByteArrayOutputStream();
        Iterator iterator = tlvMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            int key = (Integer)entry.getKey();
            byte[] value = (byte[])entry.getValue();
            Tlv tlv = new Tlv(value, key);
            byte[] encoded = tlv.getBytes();
            encodedTlvs.write(encoded, 0, encoded.length);
        }

        return encodedTlvs.toByteArray();
    }

    /**
     * Creates a unique tag for logging (the class name, the method name and the line number)
     */
    public static String callerTag() {
        // Index 0 is callerTag itself and index 1 the logging helper that called it, so index 2 is
        // that helper's caller; calling callerTag directly would name the caller's caller instead.
        int STACK_INDEX = 2; // frame of the code that called the logging method
        StackTraceElement[] trace = (new Throwable()).getStackTrace();
        String method = trace[STACK_INDEX].getMethodName();
        String filename = trace[STACK_INDEX].getClassName();
        int lineNumber = trace[STACK_INDEX].getLineNumber();
        // Keeps only the simple class name: for a.b.Foo lastIndexOf returns 3, so the substring
        // starts at 4 and gives Foo; a name without dots is kept whole.
        int startIndex = filename.lastIndexOf('.') + 1;
        filename = filename.substring(startIndex);
        return filename + ": " + method + "() [" + lineNumber + "] - ";
    }

    public static String interleave(String primary, String secondary) {
        // primary must be as long as secondary or exactly one char longer. Example: "ace" and "bd"
        // give "abcde"; with equal lengths the last char comes from secondary.
        int diff = primary.length() - secondary.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(primary.length() + secondary.length());
        for (int i = 0; i < primary.length(); i++) {
            builder.append(primary.charAt(i));
            if (secondary.length() > i) {
                builder.append(secondary.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * JsonNull skips the end-of-document check. Malformed input and bad numbers become
     * JsonSyntaxException, other I/O failures JsonIOException.
     */
    public static JsonElement parseJson(String json) {
        StringReader reader = new StringReader(json);
        try {
            JsonReader jsonReader = new JsonReader(reader);
            JsonElement jsonElement = parseJsonReader(jsonReader);
            if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return jsonElement;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static JsonElement parseJsonReader(JsonReader reader) {
        // Leniency is restored in finally, so the caller's reader keeps its own setting even when
        // parsing throws; stack or memory exhaustion surfaces as JsonParseException instead of an
        // Error.
        boolean oldLenient = reader.isLenient();
        reader.setLenient(true);
        try {
            return Streams.parse(reader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            reader.setLenient(oldLenient);
        }
    }

    /**
     * Decodes the [data] as a single BER/TLV structure.
     *
     * @param data        The data to decode.
     * @param expectedTag A tag that we expect to see.
     * @return The decoded value of the BER TLV (without its tag or size).
     * @throws BadResponseException If the tag is not the expected one.
     */
    public static byte[] decodeTagged(byte[] data, int expectedTag) throws BadResponseException {
        ByteBuffer buffer = ByteBuffer.wrap(data, 0, data.length);
        Tlv tlv = Tlv.parse(buffer);
        int tag = tlv.tag;
        // Trailing bytes are checked before the tag, so leftover data throws
        // IllegalArgumentException even when the tag matches.
        if (!buffer.hasRemaining()) {
            if (tag != expectedTag) {
                throw new BadResponseException(String.format("Expected tag: %02x, got %02x", Integer.valueOf(expectedTag), Integer.valueOf(tag)));
            } else {
                return tlv.getValue();
            }
        } else {
            throw new IllegalArgumentException("Extra data remaining");
        }
    }

    /**
     * Logs a verbose [message] prefixed with the tag of the caller
     */
    public static void logVerbose(String message) {
        Log.v("RootBeer", callerTag() + message);
    }

    public abstract void setSelectable(boolean selectable);

    public abstract boolean isTextSelectable();

    public abstract void setAllCaps(boolean allCaps);

    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    @Override
    public int get(TemporalField field) {
        // range runs first, so an unsupported ChronoField throws before getLong is called; the
        // long is then validated against that range before being narrowed to int.
        ValueRange range = this.range(field);
        long value = this.getLong(field);
        return range.checkValidIntValue(value, field);
    }

    public float getAlpha(View view) {
        if (nativeAlphaSupported) {
            try {
                // A NoSuchMethodError flips the shared flag, so every later call on any instance
                // goes straight to View.getAlpha.
                return TransitionAlphaHelper.getTransitionAlpha(view);
            } catch (NoSuchMethodError e) {
                // Failed to use transform alpha, so fall through and use our own
                nativeAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public Object query(TemporalQuery query) {
        // Zone, chronology and precision queries answer null; any other query runs against this
        // accessor.
        return query == TemporalQueries.zoneId() || query == TemporalQueries.chronology()
            || query == TemporalQueries.precision()
            ? null : query.queryFrom(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        // A ChronoField gets its fixed range only when isSupported allows it; other field types
        // compute their range against this accessor.
        if (field instanceof ChronoField) {
            if (this.isSupported(field)) {
                return field.range();
            } else {
                throw new UnsupportedTemporalTypeException(ErrorLogger.concat("Unsupported field: ", field));
            }
        } else {
            return field.rangeRefinedBy(this);
        }
    }

    public void setAlpha(View view, float alpha) {
        if (nativeAlphaSupported) {
            try {
                TransitionAlphaHelper.setTransitionAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                // Failed to use transform alpha, so fall through and manually set the alpha
                nativeAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    public abstract TransformationMethod setTransformationMethod(TransformationMethod transformationMethod);

    public void setViewFlags(View view, int value) {
        // The fetched flag is set even when the field is missing, so a failed lookup is never
        // retried.
        if (!viewFlagsFieldFetched) {

            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }

            viewFlagsFieldFetched = true;
        }

        if (viewFlagsField != null) {
            try {
                int currentFlags = viewFlagsField.getInt(view);
                // & binds tighter than |, so the bits in mask 0xC are cleared before value is
                // OR-ed in: flags 0x1F with value 0x4 become 0x13 | 0x4 = 0x17.
                int changeFlags = currentFlags & ~0xC | value;
                viewFlagsField.setInt(view, changeFlags);
            } catch (IllegalAccessException ignored) {
                // Do nothing
            }
        }
    }
}
