/*
 * Hands out a copy of a kept state (app.calendar.MultiCallback copyState).
 */
package accessibility;

public interface StateCopier {
    Object copyState();
}
