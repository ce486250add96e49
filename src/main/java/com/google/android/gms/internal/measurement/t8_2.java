/*
 * Description of a message class, as a k8 factory gives it.
 */
package com.google.android.gms.internal.measurement;

public interface t8_2 {
}
