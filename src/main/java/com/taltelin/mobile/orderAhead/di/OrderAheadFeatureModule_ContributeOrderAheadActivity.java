/*
 * Declares a Dagger subcomponent, marked ActivityScope, that injects OrderAheadActivity using the
 * bindings of OrderAheadModule. The abstract binding method adds the subcomponent's Factory to a
 * map keyed by OrderAheadActivity.class. dagger.android resolves the activity's injector from that
 * map. The class only carries these declarations, so its constructor is private.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.OrderAheadActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating OrderAheadActivitySubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadFeatureModule_ContributeOrderAheadActivity.OrderAheadActivitySubcomponent.class)
public abstract class OrderAheadFeatureModule_ContributeOrderAheadActivity {

    private OrderAheadFeatureModule_ContributeOrderAheadActivity() {
        // no instances
    }

    /**
     * Provides the sub-component for hooking into the android side.
     *
     */
    @ActivityScope
    @Subcomponent(modules = { OrderAheadModule.class })
    public interface OrderAheadActivitySubcomponent extends AndroidInjector<OrderAheadActivity> {
        @Subcomponent.Factory
        /**
         * Fulfills that interface for the factory.
         *
         */
        interface Factory extends AndroidInjector.Factory<OrderAheadActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(OrderAheadActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderAheadActivitySubcomponent.Factory factory);
}
