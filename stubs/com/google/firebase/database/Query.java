// Stands in for Firebase Realtime Database's Query: a path of the in-memory tree, optionally
// ordered by a child, started at a value and limited to its last children (limitToLast minified e),
// whose listeners get the data as it changes.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    public final String path;
    private final String orderByChild;
    private final Double startAt;
    private final Integer limitToLast;

    Query(FirebaseDatabase database, String path, String orderByChild, Double startAt, Integer limitToLast) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.startAt = startAt;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, startAt, limitToLast);
    }

    public Query startAt(double value) {
        return new Query(database, path, orderByChild, value, limitToLast);
    }

    public Query e(int limit) {
        return new Query(database, path, orderByChild, startAt, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        register(new Registration(listener, null));
        return listener;
    }

    // The data as it is now, once; the listener is then removed.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        ValueEventListener[] once = new ValueEventListener[1];
        once[0] = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                removeEventListener(once[0]);
                listener.onDataChange(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(error);
            }
        };
        addValueEventListener(once[0]);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        register(new Registration(null, listener));
        return listener;
    }

    /**
     * This removes the listener from every query on this path, whatever its ordering or limit,
     * while Firebase removes it only from the query it was added to.
     */
    public void removeEventListener(Object listener) {
        synchronized (database) {
            database.registrations.removeIf(r -> r.at(path) && (r.valueListener == listener || r.childListener == listener));
        }
    }

    private void register(Registration registration) {
        synchronized (database) {
            database.registrations.add(registration);
        }
        database.dispatch();
    }

    String key() {
        String[] parts = FirebaseDatabase.segments(path);
        return parts.length == 0 ? null : parts[parts.length - 1];
    }

    // The children this query selects, in its order; null when the path holds nothing.
    private Object current() {
        Object value = database.read(path);
        if ((orderByChild == null && limitToLast == null) || !(value instanceof Map)) return value;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
        if (startAt != null) entries.removeIf(e -> compare(order(e), startAt) < 0);
        entries.sort((a, b) -> {
            int c = compare(order(a), order(b));
            // Ties, and every child when no order is set, fall back to plain string order of keys,
            // unlike Firebase, which puts keys that parse as 32-bit integers first, in numeric
            // order.
            return c != 0 ? c : a.getKey().compareTo(b.getKey());
        });
        if (limitToLast != null && entries.size() > limitToLast) entries = entries.subList(entries.size() - limitToLast, entries.size());
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) selected.put(e.getKey(), e.getValue());
        return selected.isEmpty() ? null : selected;
    }

    // The server's order of child values: null, false, true, numbers, strings, then objects.
    private static int compare(Object x, Object y) {
        int c = Integer.compare(rank(x), rank(y));
        if (c != 0) return c;
        if (x instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        if (x instanceof String) return ((String) x).compareTo((String) y);
        if (x instanceof Boolean) return Boolean.compare((Boolean) x, (Boolean) y);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return (Boolean) value ? 2 : 1;
        if (value instanceof Number) return 3;
        return value instanceof String ? 4 : 5;
    }

    private Object order(Map.Entry<String, Object> entry) {
        return orderByChild != null && entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get(orderByChild) : null;
    }

    final class Registration {
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        private boolean delivered;
        private Object last;

        Registration(ValueEventListener valueListener, ChildEventListener childListener) {
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        boolean at(String location) {
            return String.join("/", FirebaseDatabase.segments(path)).equals(String.join("/", FirebaseDatabase.segments(location)));
        }

        // Runs on the main thread: tells the listener what changed since its last delivery.
        void deliver() {
            synchronized (database) {
                if (!database.registrations.contains(this)) return;
            }
            Object now = current();
            if (delivered && Objects.equals(now, last)) return;
            Object before = last;
            delivered = true;
            last = now;
            if (valueListener != null) {
                valueListener.onDataChange(new DataSnapshot(Query.this.key(), now));
                return;
            }
            Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new LinkedHashMap<>();
            Map<?, ?> fresh = now instanceof Map ? (Map<?, ?>) now : new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : old.entrySet()) {
                if (!fresh.containsKey(e.getKey())) {
                    childListener.onChildRemoved(new DataSnapshot((String) e.getKey(), e.getValue()));
                }
            }
            String previous = null;
            // onChildMoved is never called here, unlike Firebase, which reports a child whose
            // place in the order changed.
            for (Map.Entry<?, ?> e : fresh.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot((String) e.getKey(), e.getValue());
                if (!old.containsKey(e.getKey())) childListener.onChildAdded(snapshot, previous);
                else if (!Objects.equals(old.get(e.getKey()), e.getValue())) childListener.onChildChanged(snapshot, previous);
                previous = (String) e.getKey();
            }
        }
    }
}
