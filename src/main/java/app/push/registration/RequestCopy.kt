/*
 * A TaskQueue built from an existing request, with no fields added.
 */
package app.push.registration

import tasks.TaskQueue

class RequestCopy(request: TaskQueue) : TaskQueue(request)
