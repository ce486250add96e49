/*
 * Empty final class whose only role is implementing the Marker interface.
 */
package androidx.lifecycle;

public final class j_2 implements markers.Marker {}
