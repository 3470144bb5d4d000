// Stands in for the push/analytics SDK's base request (renamed TaskQueue): the common request
// parameters every SDK API request starts from, copied into each request.
package tasks;

import com.moengage.core.internal.utils.JsonBuilder;

public class TaskQueue {
    public final JsonBuilder jsonBuilder;

    public TaskQueue() {
        this.jsonBuilder = new JsonBuilder();
    }

    public TaskQueue(TaskQueue request) {
        this.jsonBuilder = request.jsonBuilder;
    }
}
