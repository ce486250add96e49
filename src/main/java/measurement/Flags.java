/*
 * Measurement settings read by ActivityStateHolder: each flag answers its value through get.
 * In this app nothing is queued for upload, so the settings keep uploads and background flushes
 * off and the batch limits at zero.
 */
package measurement;

public final class Flags {

    public static final Flags timeBasedUpload = new Flags(Boolean.FALSE);
    public static final Flags maxUploadBatches = new Flags(0);
    public static final Flags uploadWindowMillis = new Flags(0L);
    public static final Flags maxQueuedUploads = new Flags(0);
    public static final Flags flushOnBackground = new Flags(Boolean.FALSE);
    public static final Flags reconnectDelayMillis = new Flags(0L);

    public final Object value;

    public Flags(Object value) {
        this.value = value;
    }

    public Object get(Object scope) {
        return this.value;
    }
}
