/*
 * Type of the drawables that report their updates (smallest form: CallbackDrawable implements it).
 */
package app.icon;

public interface AppEnvironment {
}
