// Stands in for Firebase Realtime Database's QueryParams: the ordering and limits of a query. The
// in-memory database keeps none, so it carries nothing.
package com.google.firebase.database.core.view;

public class QueryParams {
}
