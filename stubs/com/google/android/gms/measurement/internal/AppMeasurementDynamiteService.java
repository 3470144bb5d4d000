// Stands in for the measurement SDK's AppMeasurementDynamiteService (only its type is named).
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
}
