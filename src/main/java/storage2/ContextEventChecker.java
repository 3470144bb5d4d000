/*
 * Adapts one pair of stored objects to four unrelated callback interfaces. Each method casts
 * factory and argument to the types it needs, so an instance only works for the interface its
 * constructor arguments were chosen for. As a database callback it reports whether any event row
 * exists for a transport context. As a target provider it sets a target on a fresh builder, and as
 * a task resolver it may swap a finished task for a service-binding task. kind affects only
 * toString.
 */
package storage2;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;

import exec.DirectExecutors;
import color.ColorInfo;
import cursor.CursorChecks;
import util.MathUtils;
import platform.PlayServices;
import service.ServiceBinder;
import resolve.TaskResolver;
import tasks.ResultCallback;

import measurement.EventFactory;
import measurement.TargetBuilder;
import measurement.TargetInfo;
import measurement.TargetProvider;

public class ContextEventChecker implements Inspector.InspectorCallback, TargetProvider, TaskResolver, ResultCallback {

    public final Object factory;
    public final Object argument;
    /**
     * Read only by toString, where 5 selects the JSON-style text; the two-argument constructor
     * fixes it at 2.
     */
    public final int kind;

    public ContextEventChecker(Object factory, Object argument, int type) {
        this.kind = type;
        this.factory = factory;
        this.argument = argument;
    }

    /**
     * The service goes into argument and the factory into factory; kind 2 leaves toString at the
     * Object default.
     */
    public ContextEventChecker(AppMeasurementDynamiteService parent, EventFactory eventBus) {
        this.kind = 2;
        this.argument = parent;
        this.factory = eventBus;
    }

    @Override
    public Object apply(Object o) {
        Inspector inspector = (Inspector) factory;
        TransportContext transportContext = (TransportContext) argument;

        SQLiteDatabase db = (SQLiteDatabase) o;
        // A null id short-circuits to FALSE without touching the events table. Otherwise LIMIT 1
        // stops at the first matching row and HAS_ROWS turns the cursor into the Boolean. The id
        // lookup uses the passed db, while the events query goes through inspector.getDatabase().
        Long contextId = inspector.findContextId(db, transportContext);
        return (contextId == null)
                ? Boolean.FALSE
                : (Boolean) Inspector.withCursor(inspector.getDatabase()
                .rawQuery(
                        "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                        new String[]{contextId.toString()}),
                CursorChecks.HAS_ROWS);
    }

    @Override
    public TargetBuilder withTarget(TargetInfo targetId) {
        // A new builder is created on every call, so targets set here are never shared between
        // calls.
        TargetBuilder transport = ((TargetBuilder) factory).create();
        String destinationName = (String) argument;
        transport.setTarget(destinationName, targetId);
        return transport;
    }

    @Override
    public Object resolveTask(Task task) {
        Context context = (Context) factory;
        Intent intent = (Intent) argument;
        Object placeholder = ServiceBinder.PLACEHOLDER;

        // On a 402 result, retry by binding to the service
        if (PlayServices.isAvailable() && ((Integer) task.getResult()).intValue() == 402) {
            Task boundTask = ServiceBinder.bind(context, intent);
            int fallbackCode = MathUtils.FALLBACK_CODE;
            // Runnable::run executes the continuation on whichever thread completes boundTask. The
            // caller gets this new task, while any result other than 402 returns the original task
            // unchanged.
            task = boundTask.continueWith(Runnable::run, DirectExecutors.FALLBACK_CONTINUATION);
        }
        return task;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                String token = (String) this.argument;
                // Example: with token abc this yields {"Background":{"color":X, "content":"abc"}},
                // where X is the ColorInfo's own toString text placed without quotes.
                StringBuilder tokenBuilder = new StringBuilder("{\"Background\":{\"color\":");
                tokenBuilder.append((ColorInfo) this.factory);
                tokenBuilder.append(", \"content\":\"");
                tokenBuilder.append(token);
                tokenBuilder.append("\"}}");
                return tokenBuilder.toString();
            // Every other kind, including 2 from the two-argument constructor, falls back to
            // Object's class-and-hash text.
            default:
                return super.toString();
        }
    }
}
