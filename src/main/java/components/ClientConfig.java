/*
 * Configuration of a client component (smallest form).
 */
package components;

public class ClientConfig {
}
