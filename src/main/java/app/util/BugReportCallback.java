/*
 * One class implements many small callback interfaces, and the int kind fixed at construction
 * selects the behavior where a method depends on it. It logs bug-report Retrofit results, maps
 * java.util.logging levels to Android log priorities, opens, wraps and closes input streams, feeds
 * an AssetFileDescriptor to a MediaMetadataRetriever, builds ArrayLists for Gson, reads a time
 * offset, compares module versions, and reads flag values for kinds 10 to 17. Most methods ignore
 * kind.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import app.calendar.RetrieverSourceSetter;
import app.calendar.StreamOpener;

import org.greenrobot.eventbus.Logger;

import com.google.android.gms.internal.measurement.bb_2;
import com.google.android.gms.internal.measurement.db_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.ha;
import com.google.android.gms.internal.measurement.n9;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.tb_2;
import com.google.android.gms.internal.measurement.ub_2;
import com.google.android.gms.internal.measurement.vb_2;
import com.google.gson.internal.ObjectConstructor;

import measurement.PickerRangeListener;
import measurement.FlagSupplier;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

import retrofit2.Callback;
import retrofit2.Response;

import state.ClosedState;

public final class BugReportCallback implements Callback, StreamOpener, RetrieverSourceSetter, Logger, ObjectConstructor, ClosedState, modules.ModuleSelector, TemporalQuery, FlagSupplier {
    public final int kind;

    public BugReportCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a CharSequence input unchanged and converts anything else with toString. The
     * getClass call makes a null argument throw NullPointerException right away.
     */
    public static final CharSequence toCharSequence(Object obj) {
        obj.getClass();
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    @Override
    public Class getInputClass() {
        switch (kind) {
            case 2:
                return InputStream.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * Maps java.util.logging level values to android.util.Log priorities by threshold: below 500
     * gives 2, below 800 gives 3, below 900 gives 4, below 1000 gives 5, and anything else gives
     * 6. For example, Level.INFO is 800 and yields 4, while Level.FINE is 500 and yields 3.
     */
    public static int toAndroidLogPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            if (intValue < 500) {
                return 2;
            }
            return 3;
        } else if (intValue < 900) {
            return 4;
        } else {
            if (intValue < 1000) {
                return 5;
            }
            return 6;
        }
    }

    /**
     * Skips Level.OFF. Otherwise it writes one log entry under the EventBus tag: the text built
     * from str and a newline, followed by the throwable's stack trace.
     */
    @Override
    public void log(Level level, String str, Throwable th) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", logging.ErrorLogger.newBuilder(str, "\n")
                    .append(Log.getStackTraceString(th))
                    .toString());
        }
    }

    @Override
    public void log(Level level, String str) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", str);
        }
    }

    /**
     * obj must be an AssetFileDescriptor. Only its start-offset and length slice is given to the
     * retriever, so an asset stored inside a larger file reads correctly.
     */
    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(),
                assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void closeStream(Object obj) throws IOException {
        InputStream inputStream = (InputStream) obj;
        inputStream.close();
    }

    @Override
    public Object openFileStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public Object wrapBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Shared instances whose kind selects the flag that getFlagValue reads. Kinds 10, 16 and 17
     * give Booleans, 11 to 13 give Longs, 14 gives an Integer and 15 gives a String.
     */
    public static final BugReportCallback booleanFlagA = new BugReportCallback(10);
    public static final BugReportCallback longFlagA = new BugReportCallback(11);
    public static final BugReportCallback longFlagB = new BugReportCallback(12);
    public static final BugReportCallback longFlagC = new BugReportCallback(13);
    public static final BugReportCallback intFlag = new BugReportCallback(14);
    public static final BugReportCallback stringFlag = new BugReportCallback(15);
    public static final BugReportCallback booleanFlagB = new BugReportCallback(16);
    public static final BugReportCallback booleanFlagC = new BugReportCallback(17);

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        Log.i("ERRORBUGREPORT", "FAIL " + t.getMessage());
    }

    /**
     * Any reply outside the 2xx range is logged as a failure, with the HTTP status message.
     */
    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        if (response.isSuccessful()) {
            Log.i("ERRORBUGREPORT", "OK");
        } else {
            Log.i("ERRORBUGREPORT", "FAIL " + response.message());
        }
    }

    /**
     * Before each read, the case fetches a holder or calls get on a provider and discards the
     * result. The getClass calls turn a null flag into a NullPointerException. Any kind outside 10
     * to 16 falls to the default branch, which is the branch kind 17 uses.
     */
    @Override
    public Object zza() {
        switch (kind) {
            case 10: {
                List entries = PickerRangeListener.items;
                ub_2 holder = (ub_2) tb_2.e.d.d;
                Boolean value = (Boolean) vb_2.b.b();
                value.getClass();
                return value;
            }
            case 11: {
                List entries = PickerRangeListener.items;
                n9.e.get();
                Long value = (Long) p9_2.T.b();
                value.getClass();
                return value;
            }
            case 12: {
                List entries = PickerRangeListener.items;
                n9.e.get();
                Long value = (Long) p9_2.v0.b();
                value.getClass();
                return value;
            }
            case 13: {
                List entries = PickerRangeListener.items;
                n9.e.get();
                Long value = (Long) p9_2.m.b();
                value.getClass();
                return value;
            }
            case 14: {
                List entries = PickerRangeListener.items;
                n9.e.get();
                // Narrows the Long flag to int, so values beyond the int range wrap around.
                return (int) ((Long) p9_2.q.b()).longValue();
            }
            case 15: {
                List entries = PickerRangeListener.items;
                n9.e.get();
                // Returned without the null check the other cases make.
                return (String) p9_2.k.b();
            }
            case 16: {
                List entries = PickerRangeListener.items;
                ga_2 holder = (ga_2) fa_2.e.d.d;
                Boolean value = (Boolean) ha.c.b();
                value.getClass();
                return value;
            }
            default: {
                List entries = PickerRangeListener.items;
                bb_2.e.get();
                Boolean value = (Boolean) db_2.b.b();
                value.getClass();
                return value;
            }
        }
    }

    /**
     * Returns the temporal's offset-seconds field wrapped through ofSeconds, or null when the
     * temporal does not support that field.
     */
    @Override
    public Object queryFrom(TemporalAccessor temporal) {
        ChronoField offsetSeconds = ChronoField.OFFSET_SECONDS;
        if (temporal.isSupported(offsetSeconds)) {
            return ZoneOffset.ofTotalSeconds(temporal.get(offsetSeconds));
        }
        return null;
    }

    /**
     * The local lookup runs first. A local version of 0 makes the remote lookup pass true, and any
     * other value passes false. selection is 0 when both versions are 0, -1 when local is at least
     * remote, and 1 when remote is newer. For example, local 3 and remote 5 give 1, and local 5
     * and remote 5 give -1.
     */
    @Override
    public modules.ModuleSelection select(Context context, String str, modules.VersionLookup versionLookup) {
        modules.ModuleSelection result = new modules.ModuleSelection();
        result.local = versionLookup.localVersion(context, str);
        int selection = 0;
        if (result.local == 0) {
            result.remote = versionLookup.remoteVersion(context, str, true);
        } else {
            result.remote = versionLookup.remoteVersion(context, str, false);
        }
        int localVersion = result.local;
        if (localVersion != 0 || result.remote != 0) {
            if (localVersion >= result.remote) {
                selection = -1;
            } else {
                selection = 1;
            }
        }
        result.choice = selection;
        return result;
    }
}
