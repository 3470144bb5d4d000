/*
 * Serves two roles. As an Inspector callback it turns rows of an events cursor into StoredEvent
 * objects appended to a caller's list. As an RpcSupplier it either assembles a ServiceBinding from
 * three suppliers or reads a reflected field, depending on state. The three Object fields are
 * reinterpreted by each method. For array fields, appendAll and prependAll read the current array
 * through getValue, build a larger array of the field's element type and write it back through
 * setValue.
 */
package storage2;

import android.database.Cursor;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import rpc.RpcException;
import rpc.RpcHandle;
import rpc.RpcHandles;
import rpc.RpcSupplier;

import binding.ServiceBinding;
import binding.ServiceConnection;

import encoding.StringKey;
import payload.EncodedPayload;
import blob.BlobMappers;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class FieldAccessor implements Inspector.InspectorCallback, RpcSupplier {

    public final Object owner;
    public final Object field;
    public final Object componentType;
    // 1 builds a service binding from suppliers; any other value reads the reflected field
    public int state;

    // Accessor for an array-typed field whose elements are of the given component type
    public FieldAccessor(Object owner, Field field, Class<?> componentType, byte[] unused) {
        // Example: componentType String.class gives String[].class, which getValue later uses to
        // cast the field's value. State 2 routes getValue to the reflection branch.
        Class<?> generatedClass = Array.newInstance(componentType, 0).getClass();
        this.state = 2;
        this.owner = owner;
        this.field = field;
        this.componentType = generatedClass;
    }

    /**
     * flags becomes state directly, so 1 makes getValue build a ServiceBinding; all three objects
     * are then treated as RpcSupplier instances.
     */
    public FieldAccessor(Object owner, Object field, Object componentType, int flags) {
        this.state = flags;
        this.owner = owner;
        this.field = field;
        this.componentType = componentType;
    }

    @Override
    public Object apply(Object result) {
        Inspector inspector = (Inspector) this.owner;
        List events = (List) this.field;
        TransportContext transportContext = (TransportContext) this.componentType;
        // Column layout relied on: 0 id, 1 passed to g, 2 to f, 3 to h, 4 encoding, 5 inline blob,
        // 6 optional int for d, and 7 non-zero when the payload is inline.
        Cursor cursor = (Cursor) result;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            com.google.android.datatransport.runtime.a_2.b_2 builder =
                    new com.google.android.datatransport.runtime.a_2.b_2();
            builder.f = new HashMap<>();
            builder.g(cursor.getString(1));
            builder.f(cursor.getLong(2));
            builder.h(cursor.getLong(3));
            if (inline) {
                // A null encoding falls back to Inspector.DEFAULT_ENCODING in both branches.
                String encoding = cursor.getString(4);
                builder.e(new EncodedPayload(
                        encoding == null ? Inspector.DEFAULT_ENCODING : new StringKey(encoding),
                        cursor.getBlob(5)));
            } else {
                // Payload is stored in chunks in a separate table
                String encoding = cursor.getString(4);
                // Chunks for this id are read from event_payloads ordered by sequence_num, so
                // READ_BYTES sees them in storage order; column 5 is not read in this branch.
                builder.e(new EncodedPayload(
                        encoding == null ? Inspector.DEFAULT_ENCODING : new StringKey(encoding),
                        (byte[]) Inspector.withCursor(inspector.getDatabase()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                        new String[]{String.valueOf(id)}, null, null, "sequence_num"),
                                BlobMappers.READ_BYTES)));
            }
            // getInt alone cannot tell a null column from a stored value, so d is only called when
            // column 6 holds one.
            if (!cursor.isNull(6)) {
                builder.d(cursor.getInt(6));
            }
            EventInternal event = builder.b();
            // Results go only into the list passed in as field; the method returns null and does
            // not close the cursor itself.
            events.add(new StoredEvent(id, transportContext, event));
        }
        return null;
    }

    @Override
    public Object getValue() {
        switch (this.state) {
            case 1: {
                // The owner and componentType suppliers are read here, while field is handed to
                // RpcHandles.wrap rather than read directly.
                Object connection = ((RpcSupplier) this.owner).getValue();
                RpcHandle handle = RpcHandles.wrap((RpcSupplier) this.field);
                com.google.android.play.core.common.a_2 common =
                        (com.google.android.play.core.common.a_2) ((RpcSupplier) this.componentType).getValue();
                return new ServiceBinding((ServiceConnection) connection, handle, common);
            }
            default:
                try {
                    Class<?> componentType = (Class<?>) this.componentType;
                    Field field = (Field) this.field;
                    // Class.cast throws ClassCastException for a value of the wrong type. That
                    // error, like access errors, is caught below and rethrown as RpcException with
                    // the original as cause.
                    return componentType.cast(field.get(this.owner));
                } catch (Exception exception) {
                    Object o8 = this.owner;
                    Field field = (Field) this.field;
                    Object o2 = this.componentType;
                    String fieldName = field.getName();
                    String className = o8.getClass().getName();
                    String targetName = ((Class<?>) o2).getName();
                    String message = String.format("Failed to get value of field %s of type %s on object of type %s",
                            fieldName, className, targetName);
                    throw new RpcException(message, exception);
                }
        }
    }

    public void setValue(Object newValue) {
        try {
            Field field = (Field) this.field;
            // Field.set throws for a wrong-typed value or an inaccessible field, and these are
            // wrapped in RpcException. The catch casts componentType to Class, so this path
            // expects an instance built for reflection.
            field.set(this.owner, newValue);
        } catch (Exception exception) {
            Object o8 = this.owner;
            Field field = (Field) this.field;
            Class<?> componentType = (Class<?>) this.componentType;
            String fieldName = field.getName();
            String className = o8.getClass().getName();
            String targetName = componentType.getName();
            String message = String.format("Failed to set value of field %s of type %s on object of type %s",
                    fieldName, className, targetName);
            throw new RpcException(message, exception);
        }
    }

    public Class getComponentType2() {
        Field field = (Field) this.field;
        // Taken from the field's declared type, not from componentType. For a non-array field
        // getComponentType returns null, and Array.newInstance in the callers then throws.
        return field.getType().getComponentType();
    }

    public final void appendAll(Collection newItems) {
        Object[] oldArray = (Object[]) this.getValue();
        // A null current array counts as empty; for example, null plus two items gives a new
        // two-element array.
        int oldSize = oldArray == null ? 0 : oldArray.length;
        int totalSize = newItems.size() + oldSize;
        Object[] finalArray = (Object[]) Array.newInstance(this.getComponentType2(), totalSize);
        if (oldArray != null) {
            System.arraycopy(oldArray, 0, finalArray, 0, oldArray.length);
        }
        int index = oldSize;
        for (Object item : newItems) {
            // Example: old [a, b] with items [c, d] gives [a, b, c, d], with items placed in the
            // collection's iteration order.
            finalArray[index++] = item;
        }
        // A new array replaces the field value, and the old array object is left unchanged.
        this.setValue(finalArray);
    }

    public void prependAll(Collection newItems) {
        Object[] oldArray = (Object[]) this.getValue();
        int oldSize = oldArray == null ? 0 : oldArray.length;
        Object[] finalArray = (Object[]) Array.newInstance(this.getComponentType2(), newItems.size() + oldSize);
        if (oldArray != null) {
            // Old elements shift right by newItems.size(); for example, old [a, b] with items [c]
            // gives [c, a, b].
            System.arraycopy(oldArray, 0, finalArray, newItems.size(), oldArray.length);
        }
        int index = 0;
        for (Object item : newItems) {
            finalArray[index++] = item;
        }
        this.setValue(finalArray);
    }

}
