/*
 * A logger: b writes a message at a level, g a message with its throwable.
 */
package na;

import java.util.logging.Level;

public interface f_2 {
    void b(String message, Level level);

    void g(Level level, String message, Throwable throwable);
}
