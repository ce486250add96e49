/*
 * The remote service interface that ServiceBinderProxy stands for (a binder proxy on j0_2). Nothing
 * calls a member of it, so it declares none.
 */
package app.binder;

import android.os.IInterface;

public interface ActionRunnable extends IInterface {
}
