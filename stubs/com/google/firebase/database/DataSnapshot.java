// Stands in for Firebase Realtime Database's DataSnapshot: a copy of one location's data.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    public final IndexedNode node;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.node = new IndexedNode(new Node(value));
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return node.value.getValue();
    }

    /**
     * Gson fills the class by field names here, unlike Firebase, which maps through public
     * getters, setters and fields.
     */
    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(getValue(), valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (getValue() instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) getValue()).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }
}
