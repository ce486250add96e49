/*
 * Each thread gets its own RequestState, created the first time that thread reads the value.
 */
package app.concurrency;

public final class ThreadLocalBuffer extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return new RequestState();
    }
}
