/*
 * Smallest form of the factory type that a registry entry holds for one class.
 */
package views;

public interface ViewFactory {
}
