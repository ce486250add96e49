/*
 * Severity of an entry sent to the backend's bug report; its tipo is the level string of the
 * report and equals the constant's name.
 */
package app.util;

public enum LogLevel {
    ERROR("ERROR"),
    ;
    private final String tipo;

    LogLevel(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo() {
        return tipo;
    }
}
