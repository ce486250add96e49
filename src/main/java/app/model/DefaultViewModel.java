/*
 * A view model without state, made for any class a factory is asked for.
 */
package app.model;

import androidx.lifecycle.ViewModel;

public final class DefaultViewModel extends ViewModel {
}
