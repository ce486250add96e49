/*
 * Deployment environments, each paired with the string code that getTipo returns.
 */
package app.util;

public enum Environment {
    DESARROLLO("DEVELOP"),
    PRODUCCION("PRODUCTION"),
    ITAU("ITAU"),
    GEET("GEET");

    private String tipo;

    Environment(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo() {
        return tipo;
    }
}
