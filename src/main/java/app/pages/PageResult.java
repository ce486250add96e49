/*
 * Result of loading a page: the pages loaded, a closed source or a failure.
 */
package app.pages;

public abstract class PageResult {
}
