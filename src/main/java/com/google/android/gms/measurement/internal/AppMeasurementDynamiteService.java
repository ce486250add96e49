/*
 * Plain stand-in for the analytics engine's service: d is the engine, whose o() gives its service
 * client. The engine itself is not part of this app.
 */
package com.google.android.gms.measurement.internal;

import s7.v1_2;

public class AppMeasurementDynamiteService {
    public v1_2 d;
}
