/*
 * Gives the configured value of a name, given the value it has otherwise.
 */
package app.config;

public interface ConfigSource {
    String resolve(String name, String value);
}
