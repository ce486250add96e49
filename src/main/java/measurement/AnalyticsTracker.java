/*
 * The analytics client of the app, holding its settings.
 */
package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the analytics engine's components and its start state. Components created with the tracker
 * are ready at once, while worker, eventStore, appInfoHolder, consentManager, serviceTracker and
 * uploadJobScheduler stay null until assigned from outside. The instance initializer links several
 * components back to the tracker through their owner fields. The static guards below each throw
 * IllegalStateException("Component not created") for a null argument, so a caller can check a
 * component before using it. AnalyticsEventStore.attach and AppInfoHolder.register count
 * themselves in componentCount.
 */
public class AnalyticsTracker {
    public final AnalyticsSettings settings = new AnalyticsSettings();
    public final EventLogger logger = new EventLogger();
    public final PersistedState persistedState = new PersistedState();
    public final ContactHost contactHost = new ContactHost();
    public final VehicleClickListener clickListener = new VehicleClickListener();
    public final AppInfo identity = new AppInfo();
    /**
     * Left null by construction, unlike the final components above it.
     */
    public analytics.Worker worker;
    // The log channels by level (app.calendar.MultiCallback.logMessage).
    public final analytics.AnalyticsEvents events = new analytics.AnalyticsEvents();
    /**
     * Gives the current wall-clock time in milliseconds through System.currentTimeMillis.
     */
    public final services.TimeSource clock = System::currentTimeMillis;

    public static void ensureReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
    public final SessionModule sessionModule = new SessionModule();
    public final StateStore stateStore = new StateStore();
    public final TrackerLog log = new TrackerLog();
    public final ResultSender resultSender = new ResultSender();

    /**
     * Same check as ensureReady, typed to PersistedState; the guards differ only in parameter
     * type, not in behaviour.
     */
    public static void ensureStateReady(PersistedState state) {
        if (state == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureLoggerReady(VehicleClickListener listener) {
        if (listener == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AppInfo getIdentity() {
        return this.identity;
    }

    public static void requireLogger(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AnalyticsSettings getSettings() {
        return this.settings;
    }

    public static void requireModule(Object module) {
        if (module == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireService(Object service) {
        if (service == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireLog(TrackerLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Null until set; AppConfig.metadata returns null while it is unset.
     */
    public Context context;
    public String appIdOverride;
    /**
     * Raised by one on each attach or register call, so a repeated call is counted again.
     */
    public int componentCount;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public boolean started;
    public long startTime;
    public int collectionState;
    public Boolean enabled;
    public final TaskManager taskManager = new TaskManager();
    public final PreferencesManager preferences = new PreferencesManager();
    public final ShiftScrollRunnable utils = new ShiftScrollRunnable();
    public final AppConfig config = new AppConfig();
    public final MeasurementFrontend frontend = new MeasurementFrontend();
    public final SessionController sessionController = new SessionController();
    public final ServiceClient serviceClient = new ServiceClient();
    public AnalyticsEventStore eventStore;
    public AppInfoHolder appInfoHolder;
    public ConsentManager consentManager;
    public ServiceTracker serviceTracker;
    public UploadJobScheduler uploadJobScheduler;

    {
        this.preferences.owner = this;
        this.utils.owner = this;
        this.config.owner = this;
        this.frontend.owner = this;
        // The migration receives the tracker while the tracker is still being constructed, so its
        // fields further down may not be set yet.
        this.frontend.migration = new ConsentMigration(this);
        this.serviceClient.tracker = this;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureStarted(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLogger(Object logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public ServiceClient service() {
        return this.serviceClient;
    }

    public AppInfoHolder appInfo() {
        return this.appInfoHolder;
    }

    public int collectionState() {
        return this.collectionState;
    }

    /**
     * collectionState starts at 0, so collection counts as enabled until some nonzero value is
     * stored.
     */
    public boolean isMeasurementEnabled() {
        return this.collectionState == 0;
    }

    /**
     * Always false, whatever the other state holds.
     */
    public boolean canUpload() {
        return false;
    }

    public PersistedState getStore() {
        return this.persistedState;
    }

    /**
     * Returns the same object as getStore.
     */
    public PersistedState localData() {
        return this.persistedState;
    }

    public ServiceClient serviceClient() {
        return this.serviceClient;
    }
}
