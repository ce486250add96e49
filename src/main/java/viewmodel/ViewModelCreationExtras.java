/*
 * Extra values handed to a view model factory when a view model is created.
 */
package viewmodel;

public abstract class ViewModelCreationExtras {
}
