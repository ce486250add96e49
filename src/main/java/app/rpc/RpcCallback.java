/*
 * Receiver of a remote call's failure; onError returns true when the failure should be logged.
 */
package app.rpc;

import java.io.IOException;

public interface RpcCallback {
    boolean onError(IOException exception);
}
