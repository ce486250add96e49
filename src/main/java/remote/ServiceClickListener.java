/*
 * Play services: a remote call run on a connected client, which reports through the task source.
 */
package remote;

public interface ServiceClickListener {
    void accept(Object client, Object taskSource);
}
