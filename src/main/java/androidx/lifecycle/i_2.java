/*
 * Declares one accessor returning default ViewModelCreationExtras for its implementer.
 */
package androidx.lifecycle;

public interface i_2 {
    viewmodel.ViewModelCreationExtras getDefaultViewModelCreationExtras();
}
