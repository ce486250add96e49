/*
 * A flow collector that hands each value on to the collector it wraps.
 */
package app.pages;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorWrapper implements FlowCollector {
    public final FlowCollector downstream;

    public CollectorWrapper(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return this.downstream.emit(value, continuation);
    }
}
