/*
 * Runs a credential handler's callbacks on the thread that delivers them.
 */
package credential;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
