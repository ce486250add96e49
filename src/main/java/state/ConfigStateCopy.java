/*
 * A copy of the seven values of a ConfigState.
 */
package state;

/**
 * Holds the seven values of a ConfigState in its own positional order, first through seventh. The
 * constructor only assigns, so null arguments stay null and swapped arguments land in swapped
 * fields.
 */
public class ConfigStateCopy {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ConfigStateCopy(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
