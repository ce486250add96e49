/*
 * Metadata of an app in the analytics engine: d is the app id, t tells whether to reset and
 * start again.
 */
package s7;

public class f6 {
    public String d;
    public boolean t;
}
