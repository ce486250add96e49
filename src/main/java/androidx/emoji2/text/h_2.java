/*
 * Text helper of the analytics engine's host (smallest form: the type ServiceHost.textHelper
 * returns).
 */
package androidx.emoji2.text;

public class h_2 {
}
