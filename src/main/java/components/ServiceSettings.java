/*
 * Settings of a service component (smallest form).
 */
package components;

public class ServiceSettings {
}
