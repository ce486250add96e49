/*
 * Seven configuration values, in declaration order; ConfigStateCopy takes them in the same order.
 */
package state;

public class ConfigState {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
