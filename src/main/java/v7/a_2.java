/*
 * Play services stats: a wake lock taken c times under the tag j, guarded by the lock a (plain
 * stand-in, smallest form its caller compiles against): b() tells whether it is held, d() drops
 * the holds that timed out, e() releases it.
 */
package v7;

public class a_2 {
    public final Object a = new Object();
    public String j;
    public int c;

    public boolean b() {
        return this.c > 0;
    }

    public void d() {
        this.c = 0;
    }

    public void e() {
        if (this.c > 0) {
            this.c--;
        }
    }
}
