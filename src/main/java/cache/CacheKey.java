/*
 * A key of a cache; used keys are kept in a bounded pool to be reused.
 */
package cache;

public class CacheKey {
}
