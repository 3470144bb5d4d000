// Stands in for Google's data transport PersistedEvent: an event kept in the local store.
package com.google.android.datatransport.runtime.scheduling.persistence;

public abstract class PersistedEvent {
}
