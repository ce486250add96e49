/*
 * One class implements many small interfaces, and each instance carries an int kind. Most methods
 * return constants or do nothing. Only read looks at kind, turning values from measurement flag
 * holders into boxed results. The nine OPTION constants are the shared instances for kinds 8 to
 * 16. Other methods build a StreamLoader over the ImageSource-to-InputStream loader, create
 * LinkedHashMap instances, read the elapsed-realtime clock, point a MediaMetadataRetriever at a
 * file descriptor, or return a DefaultViewModel.
 */
package app.loader;

import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.calendar.ModelLoaderFactory;
import app.calendar.MultiModelLoaderFactory;
import app.calendar.ConfirmClickListener;
import com.bumptech.glide.load.model.GlideUrl;
import app.calendar.StreamLoader;
import app.config.ConfigSource;
import app.disk.DiskStore;
import com.bumptech.glide.load.Key;
import app.measurement.ElapsedClock;
import app.measurement.FlagRegistry;
import app.measurement.FlagSupplier;
import app.media.ClosedState;
import app.model.DefaultViewModel;
import app.observer.LifecycleObserver;

import com.selrivio.b2b.ui.fragments.BookingInfoCallback;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.n9;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.gson.internal.ObjectConstructor;

import io.opentelemetry.api.trace.TraceFlags;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

public final class ConfigKey implements ModelLoaderFactory, ObjectConstructor, TraceFlags, ClosedState, ViewModelProvider.Factory, ConfigSource,
        LifecycleObserver, ElapsedClock, FlagSupplier, DiskStore {
    public static final ConfigKey OPTION_8 = new ConfigKey(8);
    public static final ConfigKey OPTION_9 = new ConfigKey(9);
    public static final ConfigKey OPTION_10 = new ConfigKey(10);
    public static final ConfigKey OPTION_11 = new ConfigKey(11);
    public static final ConfigKey OPTION_12 = new ConfigKey(12);
    public static final ConfigKey OPTION_13 = new ConfigKey(13);
    public static final ConfigKey OPTION_14 = new ConfigKey(14);
    public static final ConfigKey OPTION_15 = new ConfigKey(15);
    public static final ConfigKey OPTION_16 = new ConfigKey(16);
    /**
     * Chooses the branch taken in read; no other method consults it.
     */
    public final int kind;

    public ConfigKey(int kind) {
        this.kind = kind;
    }

    /**
     * Writes are dropped and get always returns null, so as a DiskStore nothing is ever kept.
     */
    @Override
    public void put(Key key, BookingInfoCallback writer) {
    }

    @Override
    public byte asByte() {
        // The trace flags are fixed: byte 0 here and a null hex string below.
        return 0;
    }

    @Override
    public String asHex() {
        return null;
    }

    @Override
    public ViewModel create(Class cls) {
        // Every requested class yields a new DefaultViewModel; cls is not examined.
        return new DefaultViewModel();
    }

    @Override
    public void clear() {
    }

    @Override
    public Object construct() {
        // Each call returns a new empty map that keeps insertion order.
        return new LinkedHashMap();
    }

    @Override
    public long elapsedRealtime() {
        // Time since boot, including deep sleep, so changes to the wall clock do not move it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void reset() {
    }

    @Override
    public void onValue(int index, Object value) {
    }

    @Override
    public ConfirmClickListener build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // The ImageSource-to-InputStream loader obtained from the multi factory is wrapped in a
        // StreamLoader constructed with 1.
        return new StreamLoader(1, multiModelLoaderFactory.buildModelLoader(GlideUrl.class, InputStream.class));
    }

    @Override
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        // The source must be a ParcelFileDescriptor; any other type throws ClassCastException
        // before the retriever is touched.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public String resolve(String name, String value) {
        // Returns null for every name and value.
        return null;
    }

    @Override
    public boolean isSampled() {
        // Always reports not sampled.
        return false;
    }

    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public Object read() {
        // Kinds 9, 13, 14 and 15 narrow a Long flag to int, so out-of-range values wrap; for
        // example, 4294967297 becomes 1. Kinds 10, 11 and 12 keep the full long. A null flag value
        // throws NullPointerException on unboxing.
        switch (this.kind) {
            case 9: {
                List registered = FlagRegistry.flags;
                // Its result is discarded; the call only runs before the flag value is read.
                n9.e.get();
                return Integer.valueOf((int) ((Long) p9_2.l0.b()).longValue());
            }
            case 10: {
                List registered = FlagRegistry.flags;
                n9.e.get();
                return Long.valueOf(((Long) p9_2.L.b()).longValue());
            }
            case 11: {
                List registered = FlagRegistry.flags;
                n9.e.get();
                return Long.valueOf(((Long) p9_2.z.b()).longValue());
            }
            case 12: {
                List registered = FlagRegistry.flags;
                n9.e.get();
                return Long.valueOf(((Long) p9_2.H.b()).longValue());
            }
            case 13: {
                List registered = FlagRegistry.flags;
                n9.e.get();
                return Integer.valueOf((int) ((Long) p9_2.j0.b()).longValue());
            }
            case 14: {
                List registered = FlagRegistry.flags;
                n9.e.get();
                return Integer.valueOf((int) ((Long) p9_2.W.b()).longValue());
            }
            case 15: {
                List registered = FlagRegistry.flags;
                // Kind 15 fetches the q9_2 provider, then reads its value from s9_2.a instead of
                // p9_2.
                r9_2 provider = (r9_2) q9_2.e.d.d;
                return Integer.valueOf((int) ((Long) s9_2.a.b()).longValue());
            }
            default: {
                // Kinds 8, 16 and any other value return a Boolean flag. enabled.getClass() throws
                // NullPointerException when the flag is null, so null is never returned.
                List registered = FlagRegistry.flags;
                l9_2 provider = (l9_2) k9_2.e.d.d;
                Boolean enabled = (Boolean) m9_2.a.b();
                enabled.getClass();
                return enabled;
            }
        }
    }
}
