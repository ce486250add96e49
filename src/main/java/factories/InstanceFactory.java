/*
 * Makes a new instance on each call to create.
 */
package factories;

public interface InstanceFactory {
    Object create();
}
