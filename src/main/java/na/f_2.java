/*
 * A logger: b writes a message at a level, g a message with its throwable (by default to java.util.logging,
 * for the merged classes that implement this name for another of their kinds, such as myparking.MultiCallback).
 */
package na;

import java.util.logging.Level;

public interface f_2 {
    default void b(String message, Level level) {
        java.util.logging.Logger.getGlobal().log(level, message);
    }

    default void g(Level level, String message, Throwable throwable) {
        java.util.logging.Logger.getGlobal().log(level, message, throwable);
    }
}
