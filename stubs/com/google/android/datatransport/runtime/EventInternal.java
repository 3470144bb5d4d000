// Stands in for Google's data transport EventInternal: one event to be sent.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
