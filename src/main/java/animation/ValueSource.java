/*
 * The keyframes an animated value is taken from: getValues lists them, isConstant tells that the
 * value never changes.
 */
package animation;

import java.util.List;

public interface ValueSource {
    List<?> getValues();

    boolean isConstant();
}
