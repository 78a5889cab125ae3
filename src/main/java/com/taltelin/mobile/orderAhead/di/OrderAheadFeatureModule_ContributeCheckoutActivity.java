/*
 * Declares an activity-scoped Dagger subcomponent that injects OrderAheadCreateOrderActivity, with
 * OrderAheadModule supplying its bindings. bindAndroidInjectorFactory puts the subcomponent's
 * Factory into a multibound map keyed by the activity class. dagger.android looks in that map to
 * find the injector when the activity asks to be injected. The private constructor prevents
 * instances of this holder class.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating OrderAheadCreateOrderActivitySubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadFeatureModule_ContributeCheckoutActivity.OrderAheadCreateOrderActivitySubcomponent.class)
public abstract class OrderAheadFeatureModule_ContributeCheckoutActivity {

    private OrderAheadFeatureModule_ContributeCheckoutActivity() {
        // no instances
    }

    /**
     * Provides the sub-component for hooking into the android side.
     *
     */
    @ActivityScope
    @Subcomponent(modules = { OrderAheadModule.class })
    public interface OrderAheadCreateOrderActivitySubcomponent extends AndroidInjector<OrderAheadCreateOrderActivity> {
        @Subcomponent.Factory
        /**
         * Fulfills that interface for the factory.
         *
         */
        interface Factory extends AndroidInjector.Factory<OrderAheadCreateOrderActivity> {
        }
    }

    /**
     * The ClassKey must name exactly the activity being injected, because dagger.android looks up
     * the factory by the concrete class. A different key would leave OrderAheadCreateOrderActivity
     * with no injector in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadCreateOrderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderAheadCreateOrderActivitySubcomponent.Factory factory);
}
