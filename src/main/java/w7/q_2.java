/*
 * Play services tasks: the success listener of a task, guarded by the lock e (the library's
 * class is not public; smallest form its caller compiles against).
 */
package w7;

import com.google.android.gms.tasks.OnSuccessListener;

public class q_2 {
    public final Object e = new Object();
    public OnSuccessListener k;
}
