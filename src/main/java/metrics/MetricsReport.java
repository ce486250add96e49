/*
 * Metrics report of the folded-in transport runtime: per log source, how many queued events were
 * dropped for each reason, read from log_event_dropped, with the window, global metrics and
 * namespace of the builder that made it.
 */
package metrics;

import java.util.List;
import java.util.Map;

public final class MetricsReport {
    /** The dropped-event counts of one log source, by reason. */
    public static final class SourceMetrics {
        public final String logSource;
        public final Map<DropReason, Long> droppedByReason;

        public SourceMetrics(String logSource, Map<DropReason, Long> droppedByReason) {
            this.logSource = logSource;
            this.droppedByReason = droppedByReason;
        }
    }

    public final Object timeWindow;
    public final List<SourceMetrics> sourceMetrics;
    public final Object globalMetrics;
    public final String namespace;

    public MetricsReport(Object timeWindow, List<SourceMetrics> sourceMetrics, Object globalMetrics, String namespace) {
        this.timeWindow = timeWindow;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.namespace = namespace;
    }
}
