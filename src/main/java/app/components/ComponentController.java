/*
 * Contract for applying an integer flags value to an Android component named by a ComponentName,
 * which may throw ComponentException, and for listing names.
 */
package app.components;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentController {
    void applyToComponent(Context context, ComponentName componentName, int flags) throws ComponentException;

    List<String> listNames();
}
