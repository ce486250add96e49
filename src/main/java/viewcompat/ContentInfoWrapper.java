/*
 * Content info (what is pasted or dropped) as the app hands it on; compat holds the platform form.
 */
package viewcompat;

public class ContentInfoWrapper {
    public final Object compat;

    public ContentInfoWrapper(Object compat) {
        this.compat = compat;
    }
}
