/*
 * Result held by a source that is closed: it loads nothing more.
 */
package app.pages;

public class ClosedState extends PageResult {
}
