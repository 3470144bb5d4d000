// Stands in for Hilt's ViewModelComponentBuilder (minified).
package dq;

import androidx.lifecycle.SavedStateHandle;

public interface c_2 {
    c_2 savedStateHandle(SavedStateHandle handle);

    Object build();
}
