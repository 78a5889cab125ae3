/*
 * Registers how NewCheckoutActivity is injected. The activity's class key maps, in the injector
 * factory map, to the factory of an activity-scoped subcomponent. AndroidInjection.inject in the
 * activity's onCreate looks up that factory, builds a subcomponent and fills the activity's
 * fields.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.controller.NewCheckoutActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Holds the subcomponent that injects NewCheckoutActivity, the host of the checkout's steps.
 */
@Module(subcomponents = NewCheckoutActivityInjectorModule.NewCheckoutActivitySubcomponent.class)
public abstract class NewCheckoutActivityInjectorModule {
    /**
     * The private constructor keeps the module from being instantiated; it holds only bindings and
     * the subcomponent.
     */
    private NewCheckoutActivityInjectorModule() {
    }

    @ActivityScope
    @Subcomponent
    public interface NewCheckoutActivitySubcomponent extends AndroidInjector<NewCheckoutActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewCheckoutActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(NewCheckoutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewCheckoutActivitySubcomponent.Factory factory);
}
