package app.push.registration

import request.TaskQueue

/**
 * Adds no state; it only forwards the given request to the TaskQueue constructor.
 */
class RequestCopy(request: TaskQueue) : TaskQueue(request)
