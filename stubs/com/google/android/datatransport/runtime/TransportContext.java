// Stands in for Google's data transport TransportContext: where a batch of events goes.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
