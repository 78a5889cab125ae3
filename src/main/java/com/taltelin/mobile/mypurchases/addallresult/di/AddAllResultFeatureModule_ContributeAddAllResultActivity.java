/*
 * Registers a Dagger subcomponent factory for AddAllResultActivity in the class-keyed map of
 * AndroidInjector factories, so dagger.android can look up the activity's injector by its class.
 * The nested subcomponent builds the activity's graph from AddAllResultModule and
 * PostOrderNavHelperModule.
 */
package com.taltelin.mobile.mypurchases.addallresult.di;

import com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.util.PostOrderNavHelperModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to contribute dependencies of the AddAllResultActivity class
 */
@SuppressWarnings("InterfaceWithOnlyOneDeclaredMethod")
@Module(
        subcomponents = {
                AddAllResultFeatureModule_ContributeAddAllResultActivity.AddAllResultActivitySubcomponent.class
        }
)
public abstract class AddAllResultFeatureModule_ContributeAddAllResultActivity {
    // Private constructor so the abstract module is never instantiated; Dagger uses only its
    // annotated declarations.
    private AddAllResultFeatureModule_ContributeAddAllResultActivity() {
    }

    /**
     * Binding dependencies
     * */
    @Binds
    @IntoMap
    @ClassKey(AddAllResultActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddAllResultActivitySubcomponent.Factory builder
    ); // NOPMD - UnusedPrivateMethod

    // Activity-scoped bindings get one instance per subcomponent, shared by everything injected
    // into that activity.
    @ActivityScope
    @Subcomponent(modules = { AddAllResultModule.class, PostOrderNavHelperModule.class })
    public interface AddAllResultActivitySubcomponent extends AndroidInjector<AddAllResultActivity> {
        /** AndroidInjector.Factory<T> */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddAllResultActivity> {
        }
    }
}
