// Stands in for Firebase Realtime Database's snapshot Node: the data at one location.
package com.google.firebase.database.snapshot;

import java.util.Map;

import keys.ChildKey;

public class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Node getImmediateChild(ChildKey key) {
        return new Node(value instanceof Map ? ((Map<?, ?>) value).get(key.asString()) : null);
    }
}
