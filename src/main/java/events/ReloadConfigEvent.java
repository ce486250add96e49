/*
 * Bus event that asks MainActivity to load the sign-in configuration again (fetchAuthConfig).
 */
package events;

public final class ReloadConfigEvent {
}
