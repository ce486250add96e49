/*
 * A lock shared by key together with the count of threads holding or waiting for it (the disk
 * cache write lock folded into AddFavouriteCallback's keyed-lock mode): release drops the count
 * and unlocks, and pools the entry once nobody holds it.
 */
package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CountedLock {
    public final Lock lock = new ReentrantLock();
    public int holderCount;
}
