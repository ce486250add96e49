/*
 * The analytics engine's worker: y runs a task on it (plain stand-in: at once).
 */
package s7;

public class u1 {
    public void y(Runnable task) {
        task.run();
    }
}
