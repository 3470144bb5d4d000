// Stands in for Hilt's DefaultViewModelFactories (minified; a getActivityFactory, a_3 ActivityEntryPoint,
// b_2 InternalFactoryFactory). A Hilt view model comes from the map of a new view model component.
package eq;

import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.Set;

public final class a_2 {

    public interface a_3 {
        b_2 a();
    }

    public static final class b_2 {
        private final Set<String> keys;
        private final dq.c_2 viewModelComponentBuilder;

        public b_2(Application application, Set<String> keys, dq.c_2 viewModelComponentBuilder) {
            this.keys = keys;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        ViewModelProvider.Factory fromActivity(ViewModelProvider.Factory delegateFactory) {
            return new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    if (keys.contains(modelClass.getName())) {
                        // Each view model gets a new, empty SavedStateHandle here, whereas Hilt's
                        // factory backs it with the activity's saved state, so saved values
                        // outlive recreation.
                        Object component = viewModelComponentBuilder.savedStateHandle(new SavedStateHandle()).build();
                        return modelClass.cast(((eq.b_2.b_3) component).a().get(modelClass.getName()).get());
                    }
                    return delegateFactory.create(modelClass);
                }
            };
        }
    }

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return ((a_3) ((hq.b_2) activity).generatedComponent()).a().fromActivity(delegateFactory);
    }
}
