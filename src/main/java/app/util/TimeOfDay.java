/*
 * Parts of the day, each paired with the string code that getTipo returns.
 */
package app.util;

public enum TimeOfDay {
    MORNING("MORNING"),
    AFTERNOON("AFTERNOON"),
    ALL_DAY("ALL_DAY");

    private String tipo;

    TimeOfDay(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo() {
        return tipo;
    }
}
