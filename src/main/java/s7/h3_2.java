/*
 * A task of the analytics engine that part runs again after a delay (plain stand-in: it records
 * the delay; the engine that runs it is not part of this app).
 */
package s7;

public final class h3_2 {
    public final r3 part;
    public final v1_2 engine;
    public final int kind;
    public long delayMillis;

    public h3_2(r3 part, v1_2 engine, int kind) {
        this.part = part;
        this.engine = engine;
        this.kind = kind;
    }

    public void b(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
