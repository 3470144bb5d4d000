// Stand-in for the push/analytics SDK's base API request (renamed as request.TaskQueue): the default
// parameters every request carries, handed on from request to request.
package request;

import com.moengage.core.internal.utils.JsonBuilder;

public class TaskQueue {
    public final JsonBuilder jsonBuilder;

    public TaskQueue(TaskQueue request) {
        this.jsonBuilder = request.jsonBuilder;
    }
}
