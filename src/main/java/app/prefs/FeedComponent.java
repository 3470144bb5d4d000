/*
 * Wires the feed screens' dependencies as a chain of components. FeedComponent owns the feed
 * module and three shared providers, and its b() builds a FeedASC, whose b() yields an
 * ActivityCBuilder that takes an activity before build(). The resulting ActivityCImpl's a()
 * packages the Application, the two view model keys and a ViewModelCBuilder. That builder, given a
 * SavedStateHandle, builds a ViewModelCImpl whose provider map creates FeedDetailViewModel or
 * FeedViewModel on demand. Both view models draw the repository and Room database from the same
 * FeedComponent providers, and the repository in turn pulls from the API interface provider.
 */
package app.prefs;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.MakeMyExam_HiltComponents$ActivityC;
import com.elranex.android.Utils.MakeMyExam_HiltComponents$ActivityRetainedC;
import com.elranex.android.Utils.MakeMyExam_HiltComponents$SingletonC;
import com.elranex.android.Utils.MakeMyExam_HiltComponents$ViewModelC;
import com.elranex.android.feeds.activity.FeedDetails;
import com.elranex.android.feeds.activity.FeedsActivity;
import com.elranex.android.feeds.activity.PinnedPostActivity;
import com.elranex.android.feeds.module.FeedModule;
import com.elranex.android.feeds.module.FeedModule_ApiInterfaceInstanceFactory;
import com.elranex.android.feeds.module.FeedModule_RepositroyInstanceFactory;
import com.elranex.android.feeds.module.FeedModule_RoomDbInsatanceFactory;
import com.elranex.android.feeds.viewmodel.FeedDetailViewModel;
import com.elranex.android.feeds.viewmodel.FeedDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elranex.android.feeds.viewmodel.FeedViewModel;
import com.elranex.android.feeds.viewmodel.FeedViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ids.DataModelApi;
import app.network.ApiHolder;
import va.k3_2;

public final class FeedComponent extends MakeMyExam_HiltComponents$SingletonC {
    /**
     * This field is read only by ActivityCImpl.a(), to obtain the Application.
     */
    public final gq.a_2 applicationModule;
    /**
     * The three providers are assigned once in the constructor. SwitchingProvider and
     * ViewModelSwitchingProvider read them when get() is called, not at construction.
     */
    public javax.inject.Provider<UtkashRoom> roomDbProvider;
    public final FeedModule feedModule;
    public javax.inject.Provider<ApiHolder> repositoryProvider;
    public javax.inject.Provider<DataModelApi> apiInterfaceProvider;
    /**
     * This always refers to this instance; it is handed to FeedComponentBuilder so that builders
     * reference the root component.
     */
    public final FeedComponent self = this;

    // Resolves the feed binding selected by id.
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final FeedComponent feedComponent;
        /**
         * An id of 0 builds the repository, 1 the API interface and 2 the Room database. The
         * constructor uses each of these ids once.
         */
        public final int id;

        public SwitchingProvider(FeedComponent feedComponent, int id) {
            this.feedComponent = feedComponent;
            this.id = id;
        }

        @Override
        public T get() {
            int id = this.id;
            if (id == 0) {
                FeedComponent feedComponent = this.feedComponent;
                // The repository needs the API interface, which is fetched through
                // apiInterfaceProvider at call time. That field must therefore be set before the
                // first get(), and the constructor assigns it first.
                return (T) FeedModule_RepositroyInstanceFactory.repositroyInstance(feedComponent.feedModule, feedComponent.apiInterfaceProvider.get());
            } else if (id == 1) {
                return (T) FeedModule_ApiInterfaceInstanceFactory.apiInterfaceInstance(this.feedComponent.feedModule);
            } else {
                if (id != 2) {
                    // Any id other than 0, 1 or 2 fails with an AssertionError carrying the id;
                    // for example, id 3 throws AssertionError(3).
                    throw new AssertionError(id);
                }
                return (T) FeedModule_RoomDbInsatanceFactory.roomDbInsatance(this.feedComponent.feedModule);
            }
        }
    }

    public FeedComponent(gq.a_2 applicationModule, FeedModule feedModule, FeedComponentMarker feedComponentMarker) {
        this.applicationModule = applicationModule;
        this.feedModule = feedModule;
        // Each provider is wrapped once so it hands out a single instance.
        javax.inject.Provider apiInterface = new SwitchingProvider<>(this, 1);
        Object uninitialized = iq.a_2.c;
        // A freshly created SwitchingProvider is never an iq.a_2, so this branch always constructs
        // a new iq.a_2 around it.
        this.apiInterfaceProvider = !(apiInterface instanceof iq.a_2) ? new iq.a_2<>(apiInterface) : apiInterface;
        // The repository is set up after the API interface provider, matching the dependency that
        // SwitchingProvider id 0 reads.
        javax.inject.Provider repository = new SwitchingProvider<>(this, 0);
        this.repositoryProvider = !(repository instanceof iq.a_2) ? new iq.a_2<>(repository) : repository;
        javax.inject.Provider roomDb = new SwitchingProvider<>(this, 2);
        this.roomDbProvider = !(roomDb instanceof iq.a_2) ? new iq.a_2<>(roomDb) : roomDb;
    }

    /**
     * Performs no member injection on MakeMyExam.
     */
    @Override
    public void injectMakeMyExam(MakeMyExam makeMyExam) {
    }

    /**
     * Each call returns a new builder bound to this component, with the marker argument passed as
     * null.
     */
    @Override
    public dq.b_2 b() {
        return new FeedComponentBuilder(this.self, null);
    }

    public static final class FeedComponentBuilder implements dq.b_2 {
        public final FeedComponent feedComponent;

        public FeedComponentBuilder(FeedComponent feedComponent, FeedComponentMarker feedComponentMarker) {
            this.feedComponent = feedComponent;
        }

        /**
         * Each call yields a new FeedASC, and every one shares the parent component's providers.
         */
        @Override
        public FeedASC build() {
            return new FeedASC(this.feedComponent, null);
        }
    }

    public static final class FeedASC extends MakeMyExam_HiltComponents$ActivityRetainedC {
        public final FeedASC feedASC = this;
        public final FeedComponent feedComponent;
        /**
         * Built in the constructor from a RetainedCImpl and handed out through a().
         */
        public javax.inject.Provider retainedLifecycleProvider;

        public FeedASC(FeedComponent feedComponent, FeedComponentMarker feedComponentMarker) {
            this.feedComponent = feedComponent;
            javax.inject.Provider lifecycle = new RetainedCImpl<>(feedComponent, this, 0);
            Object uninitialized = iq.a_2.c;
            this.retainedLifecycleProvider = !(lifecycle instanceof iq.a_2) ? new iq.a_2<>(lifecycle) : lifecycle;
        }

        @Override
        public bq.a_2 a() {
            // Casts whatever the provider yields to bq.a_2, and RetainedCImpl's get() supplies
            // that object.
            return (bq.a_2) this.retainedLifecycleProvider.get();
        }

        @Override
        public dq.a_2 b() {
            // Each call starts a fresh ActivityCBuilder tied to this retained component and its
            // parent.
            return new ActivityCBuilder(this.feedComponent, this.feedASC, null);
        }

        public static final class RetainedCImpl<T> implements javax.inject.Provider<T> {
            /**
             * The constructor arguments are ignored, and get() builds a new object on every call.
             */
            public RetainedCImpl(FeedComponent feedComponent, FeedASC feedASC, int id) {
            }

            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.managers.b_2.d_2();
            }
        }
    }

    public static final class ViewModelCImpl extends MakeMyExam_HiltComponents$ViewModelC {
        /**
         * These providers are created per ViewModelCImpl, so each instance has its own. They all
         * read the parent FeedComponent's repository and database providers.
         */
        public javax.inject.Provider<FeedDetailViewModel> feedDetailViewModelProvider;
        public javax.inject.Provider<FeedViewModel> feedViewModelProvider;
        public final ViewModelCImpl self = this;
        public final FeedASC feedASC;
        public final FeedComponent feedComponent;

        /**
         * The SavedStateHandle is not kept, and neither view model receives it.
         */
        public ViewModelCImpl(FeedComponent feedComponent, FeedASC feedASC, SavedStateHandle savedStateHandle, FeedComponentMarker feedComponentMarker) {
            this.feedComponent = feedComponent;
            this.feedASC = feedASC;
            this.feedDetailViewModelProvider = new ViewModelSwitchingProvider<>(feedComponent, feedASC, this, 0);
            this.feedViewModelProvider = new ViewModelSwitchingProvider<>(feedComponent, feedASC, this, 1);
        }

        @Override
        public Map<String, javax.inject.Provider<ViewModel>> a() {
            // The builder's a field serves as the backing Map, and both view model providers are
            // put in under their fully qualified class names.
            k3_2 mapBuilder = new k3_2(2);
            javax.inject.Provider<FeedDetailViewModel> feedDetailViewModel = this.feedDetailViewModelProvider;
            ((Map) mapBuilder.a).put("com.elranex.android.feeds.viewmodel.FeedDetailViewModel", feedDetailViewModel);
            javax.inject.Provider<FeedViewModel> feedViewModel = this.feedViewModelProvider;
            ((Map) mapBuilder.a).put("com.elranex.android.feeds.viewmodel.FeedViewModel", feedViewModel);
            // With two entries the map is never empty here, so callers get an unmodifiable view. A
            // new map is built on every call.
            return ((Map) mapBuilder.a).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) mapBuilder.a);
        }

        public static final class ViewModelSwitchingProvider<T> implements javax.inject.Provider<T> {
            /**
             * An id of 0 selects FeedDetailViewModel and 1 selects FeedViewModel, matching the
             * order in ViewModelCImpl's constructor.
             */
            public final int id;
            public final ViewModelCImpl viewModelCImpl;

            /**
             * Only the ViewModelCImpl and the id are kept. The repository and database are reached
             * later through viewModelCImpl.feedComponent.
             */
            public ViewModelSwitchingProvider(FeedComponent feedComponent, FeedASC feedASC, ViewModelCImpl viewModelCImpl, int id) {
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                int id = this.id;
                if (id == 0) {
                    ViewModelCImpl viewModelCImpl = this.viewModelCImpl;
                    // A new view model is built on each get(), while the repository and database
                    // come from the component's shared providers.
                    return (T) new FeedDetailViewModel(viewModelCImpl.feedComponent.repositoryProvider.get(), viewModelCImpl.feedComponent.roomDbProvider.get());
                }
                if (id == 1) {
                    ViewModelCImpl viewModelCImpl = this.viewModelCImpl;
                    return (T) new FeedViewModel(viewModelCImpl.feedComponent.repositoryProvider.get(), viewModelCImpl.feedComponent.roomDbProvider.get());
                }
                // Ids other than 0 and 1 raise an AssertionError carrying the id.
                throw new AssertionError(this.id);
            }
        }
    }

    public static final class ActivityCBuilder implements dq.a_2 {
        /**
         * This is null until activity() is called. build() passes it on even if it is unset, and
         * ActivityCImpl does not keep it.
         */
        public Activity activity;
        public final FeedASC feedASC;
        public final FeedComponent feedComponent;

        public ActivityCBuilder(FeedComponent feedComponent, FeedASC feedASC, FeedComponentMarker feedComponentMarker) {
            this.feedComponent = feedComponent;
            this.feedASC = feedASC;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityCImpl build() {
            return new ActivityCImpl(this.feedComponent, this.feedASC, this.activity);
        }
    }

    public static final class ViewModelCBuilder implements dq.c_2 {
        /**
         * This stays null unless savedStateHandle() is called before build().
         */
        public SavedStateHandle savedStateHandle;
        public final FeedASC feedASC;
        public final FeedComponent feedComponent;

        public ViewModelCBuilder(FeedComponent feedComponent, FeedASC feedASC, FeedComponentMarker feedComponentMarker) {
            this.feedComponent = feedComponent;
            this.feedASC = feedASC;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        @Override
        public ViewModelCImpl build() {
            // Each build creates a fresh ViewModelCImpl, and with it fresh view model providers.
            return new ViewModelCImpl(this.feedComponent, this.feedASC, this.savedStateHandle, null);
        }
    }

    public static final class ActivityCImpl extends MakeMyExam_HiltComponents$ActivityC {
        public final FeedASC feedASC;
        public final FeedComponent feedComponent;

        public ActivityCImpl(FeedComponent feedComponent, FeedASC feedASC, Activity activity) {
            this.feedComponent = feedComponent;
            this.feedASC = feedASC;
        }

        @Override
        public eq.a_2.b_2 a() {
            // The requireNonNull on the next line throws a NullPointerException with that message
            // if this call yields null.
            Application application = d9.q_2.d(this.feedComponent.applicationModule);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // Each key is checked for null before insertion, so the list holds exactly two
            // non-null strings when the set is built.
            ArrayList list = new ArrayList<>(2);
            String feedDetailKey = FeedDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide();
            Objects.requireNonNull(feedDetailKey, "Set contributions cannot be null");
            list.add(feedDetailKey);
            String feedKey = FeedViewModel_HiltModules_KeyModule_ProvideFactory.provide();
            Objects.requireNonNull(feedKey, "Set contributions cannot be null");
            list.add(feedKey);
            // Zero keys give an empty set, one gives a singleton and more give an unmodifiable
            // HashSet. With two keys the third branch runs, and two equal keys would collapse to
            // one element.
            Set keys = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            // The ViewModelCBuilder is returned unbuilt inside the result, bound to the same
            // component and retained component.
            ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(this.feedComponent, this.feedASC, null);
            return new eq.a_2.b_2(application, keys, viewModelCBuilder);
        }

        /**
         * These three hooks inject nothing into the feed activities.
         */
        @Override
        public void injectFeedDetails(FeedDetails feedDetails) {
        }

        @Override
        public void injectFeedsActivity(FeedsActivity feedsActivity) {
        }

        @Override
        public void injectPinnedPostActivity(PinnedPostActivity pinnedPostActivity) {
        }
    }
}
