/*
 * The plain object that FlagValueProvider.create hands out: a fresh, empty instance each time.
 */
package objects;

public class DefaultObject {
}
