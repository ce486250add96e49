/*
 * A factory of model loaders: create builds one, with the registry of the other loaders at hand.
 */
package app.calendar;

public interface MinutePickerListener {
    ConfirmClickListener create(LoaderRegistry request);
}
