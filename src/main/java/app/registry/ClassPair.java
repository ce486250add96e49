/*
 * One registered conversion: values of class from can be turned into values of class to.
 */
package app.registry;

public final class ClassPair {
    public final Class from;
    public final Class to;

    public ClassPair(Class from, Class to) {
        this.from = from;
        this.to = to;
    }
}
