// Stands in for MoEngage's TrafficSource: where a session came from.
package com.moengage.core.internal.model.analytics;

public class TrafficSource {
}
