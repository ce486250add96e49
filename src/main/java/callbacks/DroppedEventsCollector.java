package callbacks;

import android.database.Cursor;

import com.selrivio.b2b.ui.fragments.VariableScope;

import java.util.EnumMap;
import java.util.Map;

import metrics.DropReason;
import metrics.MetricsReport;
import store.EventStore;

/*
 * Reads the rows (log_source, reason, events_dropped_count) of log_event_dropped: sums the counts
 * per log source and reason in map, adds one source metric per log source to the builder and
 * returns the report that the builder's fields make. An unknown reason counts as REASON_UNKNOWN.
 */
public final class DroppedEventsCollector implements EventStore.CursorReader {
    public final EventStore store;
    public final Map<String, Map<DropReason, Long>> map;
    public final VariableScope builder;

    public DroppedEventsCollector(EventStore store, Map map, VariableScope builder) {
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    @Override
    public Object read(Cursor cursor) {
        while (cursor.moveToNext()) {
            DropReason reason = DropReason.REASON_UNKNOWN;
            for (DropReason value : DropReason.values()) {
                if (value.number == cursor.getInt(1)) {
                    reason = value;
                }
            }
            map.computeIfAbsent(cursor.getString(0), source -> new EnumMap<>(DropReason.class))
                    .merge(reason, cursor.getLong(2), Long::sum);
        }
        for (Map.Entry<String, Map<DropReason, Long>> entry : map.entrySet()) {
            builder.sourceMetrics.add(new MetricsReport.SourceMetrics(entry.getKey(), entry.getValue()));
        }
        return new MetricsReport(builder.timeWindow, builder.sourceMetrics, builder.globalMetrics, builder.namespace);
    }
}
