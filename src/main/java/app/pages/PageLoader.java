/*
 * Loads the pages of a source (smallest form that PageLoadCoroutine compiles against): source
 * holds the last result; prepare, awaitPages and fetch are the loader's steps.
 */
package app.pages;

public abstract class PageLoader {
    public final Source source = new Source();

    public abstract void prepare();

    public abstract void awaitPages();

    public abstract PageResult fetch(boolean refresh);

    public static final class Source {
        public PageResult pages;
    }
}
