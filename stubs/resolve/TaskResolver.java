// Stands in for Google Play services Tasks' continuation that hands on another task (renamed
// TaskResolver).
package resolve;

import com.google.android.gms.tasks.Task;

public interface TaskResolver {
    Object resolveTask(Task task);
}
