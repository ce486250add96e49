package otp.logging;

import android.util.Log;

import logging.level.LogLevel;
import otp.logtag.OtpLogTag;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): writes its log lines to the Android log under the tag.
 */
public final class OkHttpLogger {
    private OkHttpLogger() {
    }

    public static void logWithLevel(LogLevel level, OtpLogTag tag, String message, Throwable throwable) {
        switch (level) {
            case ERROR:
                Log.e(tag.tag, message, throwable);
                break;
            case WARN:
                Log.w(tag.tag, message, throwable);
                break;
            case INFO:
                Log.i(tag.tag, message, throwable);
                break;
            default:
                Log.d(tag.tag, message, throwable);
                break;
        }
    }

    public static void logAtDefaultLevel(OtpLogTag tag, String message) {
        Log.i(tag.tag, message);
    }
}
