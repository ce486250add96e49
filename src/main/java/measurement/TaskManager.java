/*
 * The analytics engine's worker (plain stand-in: any thread is its worker).
 */
package measurement;

public class TaskManager {
    public void checkOnWorkerThread() {
    }
}
