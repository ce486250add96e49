/*
 * One telemetry event of a client: the event code and status, two times, two texts and two more
 * values (fields 1 to 9 of its parcel, in order).
 */
package requests;

public class MeasurementEvent {
    public final int code;
    public final int status;
    public final int extra;
    public final long startTime;
    public final long endTime;
    public final String firstText;
    public final String secondText;
    public final int eighthValue;
    public final int detail;

    public MeasurementEvent(int code, int status, int extra, long startTime, long endTime, String firstText, String secondText, int eighthValue, int detail) {
        this.code = code;
        this.status = status;
        this.extra = extra;
        this.startTime = startTime;
        this.endTime = endTime;
        this.firstText = firstText;
        this.secondText = secondText;
        this.eighthValue = eighthValue;
        this.detail = detail;
    }
}
