// Stands in for Hilt's HiltViewModelFactory (minified): its ViewModelFactoriesEntryPoint (b_3; a the Hilt view model map).
package eq;

import androidx.lifecycle.ViewModel;
import java.util.Map;
import javax.inject.Provider;

public final class b_2 {

    public interface b_3 {
        Map<String, Provider<ViewModel>> a();
    }
}
