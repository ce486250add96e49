/*
 * The analytics engine's monitor (smallest form: the type ServiceHost.monitor returns).
 */
package analytics;

public class Monitor {
}
