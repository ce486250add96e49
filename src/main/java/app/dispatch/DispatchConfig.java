/*
 * Smallest form of the configuration that TaggedDispatcher(kind) creates beside its FlagOptions;
 * the dispatcher keeps no reference to it.
 */
package app.dispatch;

public class DispatchConfig {
}
