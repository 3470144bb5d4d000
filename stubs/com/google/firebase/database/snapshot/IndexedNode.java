// Stands in for Firebase Realtime Database's IndexedNode: the node a DataSnapshot carries.
package com.google.firebase.database.snapshot;

public class IndexedNode {
    public final Node value;

    public IndexedNode(Node value) {
        this.value = value;
    }
}
