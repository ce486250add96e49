/*
 * Supplies the value of one analytics setting through zza.
 */
package measurement;

public interface FlagSupplier {
    Object zza();
}
