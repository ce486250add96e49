package otp.logtag;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): the tag its log lines carry.
 */
public class OtpLogTag {
    public final String tag;

    public OtpLogTag(String tag) {
        this.tag = tag;
    }
}
