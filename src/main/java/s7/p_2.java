/*
 * The analytics engine's storage (smallest form): e is the engine, g0() its database.
 */
package s7;

import android.database.sqlite.SQLiteDatabase;

public abstract class p_2 {
    public Object e;

    public abstract void p();

    public abstract void q();

    public abstract SQLiteDatabase g0();
}
