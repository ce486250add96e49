/*
 * Event store of the folded-in transport runtime: the SQLite database of queued events (tables
 * events and log_event_dropped), the clock and limits it purges by, and the per-transport count of
 * dropped events.
 */
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import metrics.DropReason;

public class EventStore {
    /** Wall clock in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** Limits of the store: events older than maxEventAge milliseconds are purged. */
    public static class Config {
        public final long maxEventAge;

        public Config(long maxEventAge) {
            this.maxEventAge = maxEventAge;
        }
    }

    /** Turns the rows of a cursor into one result. */
    public interface CursorReader {
        Object read(Cursor cursor);
    }

    public final Clock clock;
    public final Config config;
    private final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper, Clock clock, Config config) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** Reads cursor with reader and closes it, also when reading fails. */
    public static Object withCursor(Cursor cursor, CursorReader reader) {
        try {
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the dropped events recorded for transportName and reason. */
    public void recordDroppedEvents(int count, DropReason reason, String transportName) {
        SQLiteDatabase database = getDb();
        String[] key = {transportName, String.valueOf(reason.number)};
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        try {
            if (cursor.moveToNext()) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, transportName, reason.number});
            } else {
                database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                        new Object[]{transportName, reason.number, count});
            }
        } finally {
            cursor.close();
        }
    }
}
