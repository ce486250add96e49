/*
 * The analytics engine's frontend (plain stand-in): it keeps the consent and DMA settings applied
 * to it and the app instance id; owner is the engine.
 */
package measurement;

import java.util.concurrent.atomic.AtomicReference;

public class MeasurementFrontend extends analytics.TrackerComponent {
    public final AtomicReference appInstanceId = new AtomicReference();
    public ConsentMigration migration;
    public ConsentPreferenceHandler tcfHandler;
    public TcfPreferenceListener tcfListener;
    public DelayedTask triggerTask;
    public ConsentState consent;
    public DmaSettings dmaSettings;
    public boolean collectionEnabled;

    public void checkOnWorkerThread() {
    }

    public void applyConsent(ConsentState consent, boolean persist) {
        this.consent = consent;
    }

    public void setConsent(ConsentState consent) {
        this.consent = consent;
    }

    public void applyDmaSettings(DmaSettings settings, boolean persist) {
        this.dmaSettings = settings;
    }

    public void onCollectionEnabled() {
        this.collectionEnabled = true;
    }

    public void refreshTcfData() {
    }
}
