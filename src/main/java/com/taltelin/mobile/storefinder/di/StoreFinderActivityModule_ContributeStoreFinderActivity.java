/*
 * Registers a Dagger subcomponent that injects StoreFinderActivity. Its factory is keyed by the
 * activity class in the injector factory map, so dagger-android can find it at injection time. The
 * subcomponent is activity scoped and takes its bindings from StoreFinderViewModelModule.
 */
package com.taltelin.mobile.storefinder.di;

import com.taltelin.mobile.storefinder.view.StoreFinderActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module contributes the Dagger injector for the {@link StoreFinderActivity}
 */
@Module(subcomponents =
    StoreFinderActivityModule_ContributeStoreFinderActivity.StoreFinderActivitySubcomponent.class)
public abstract class StoreFinderActivityModule_ContributeStoreFinderActivity {
    /**
     * Never instantiated; Dagger only reads the annotations and the abstract binding.
     */
    private StoreFinderActivityModule_ContributeStoreFinderActivity() {}

    @Binds
    @IntoMap
    @ClassKey(StoreFinderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreFinderActivitySubcomponent.Factory builder);

    /**
     * ActivityScope objects live as long as one subcomponent instance, which serves a single
     * injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = StoreFinderViewModelModule.class)
    public interface StoreFinderActivitySubcomponent
            extends AndroidInjector<StoreFinderActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreFinderActivity> {
        }
    }
}
