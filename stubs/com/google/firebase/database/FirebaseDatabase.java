// Stands in for Firebase Realtime Database: one in-memory tree shared by the process, whatever
// database URL is asked for. Writes reach the registered listeners on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final TreeMap<String, Object> root = new TreeMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public static FirebaseDatabase getInstance(String url) {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static String[] segments(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts.toArray(new String[0]);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String part : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        synchronized (this) {
            String[] parts = segments(path);
            Object plain = plain(value);
            if (parts.length == 0) {
                root.clear();
                if (plain instanceof Map) root.putAll((Map<String, Object>) plain);
            } else {
                List<TreeMap<String, Object>> chain = new ArrayList<>();
                TreeMap<String, Object> node = root;
                for (int i = 0; i < parts.length - 1; i++) {
                    chain.add(node);
                    Object next = node.get(parts[i]);
                    if (!(next instanceof TreeMap)) {
                        if (plain == null) return;
                        next = new TreeMap<String, Object>();
                        node.put(parts[i], next);
                    }
                    node = (TreeMap<String, Object>) next;
                }
                if (plain == null) node.remove(parts[parts.length - 1]);
                else node.put(parts[parts.length - 1], plain);
                // Emptied parents vanish, as a node without children holds no value.
                for (int i = chain.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    chain.get(i).remove(parts[i]);
                    node = chain.get(i);
                }
            }
        }
        dispatch();
    }

    void dispatch() {
        main.post(() -> {
            List<Query.Registration> current;
            synchronized (this) {
                current = new ArrayList<>(registrations);
            }
            for (Query.Registration registration : current) registration.deliver();
        });
    }

    // Turns a model object, map or list into the stored form: TreeMaps of strings, longs,
    // doubles and booleans, with the server timestamp filled in.
    private static Object plain(Object value) {
        if (value == null) return null;
        if (value instanceof Map && "timestamp".equals(((Map<?, ?>) value).get(".sv"))) {
            // The device clock supplies the time here, whereas Firebase fills in the server's own
            // time when the write arrives there.
            return System.currentTimeMillis();
        }
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number(((Number) value).doubleValue());
        // Gson reads the model's fields by name here, unlike Firebase, which serializes through
        // public getters and fields.
        Gson gson = new Gson();
        Object tree = gson.fromJson(gson.toJson(value), new TypeToken<Object>() {}.getType());
        return normalize(tree);
    }

    private static Object number(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d)) return (long) d;
        return d;
    }

    private static Object normalize(Object tree) {
        if (tree instanceof Number) return number(((Number) tree).doubleValue());
        if (tree instanceof List) {
            TreeMap<String, Object> map = new TreeMap<>();
            List<?> list = (List<?>) tree;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) map.put(String.valueOf(i), normalize(list.get(i)));
            }
            return map.isEmpty() ? null : map;
        }
        if (tree instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) tree).entrySet()) {
                Object child = plain(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        return tree;
    }

    /**
     * A node whose keys are array indices still comes back as a Map here, unlike Firebase, which
     * reads it back as a List when most indices are filled.
     */
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            map.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }
}
