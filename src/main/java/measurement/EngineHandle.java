/*
 * Holds the measurement engine for the background task of ActivityStateHolder mode 1.
 */
package measurement;

public final class EngineHandle {

    public final MeasurementEngine engine;

    public EngineHandle(MeasurementEngine engine) {
        this.engine = engine;
    }
}
