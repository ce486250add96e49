/*
 * Supplies the value of one analytics setting through read.
 */
package app.measurement;

public interface FlagSupplier {
    Object read();
}
