/*
 * Registers a FragmentScope subcomponent that injects OrderAheadHomeFragment, listing no modules,
 * so all its dependencies come from the parent graph. The @Binds, @IntoMap and @ClassKey method
 * adds the subcomponent's Factory to the class-keyed injector map. dagger.android resolves the
 * home fragment's injector from that map when injection is requested.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating OrderAheadHomeFragmentSubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadModule_ContributeHomeFragment.OrderAheadHomeFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeHomeFragment {

    private OrderAheadModule_ContributeHomeFragment() {
        // no instances
    }

    /**
     * Provides the sub-component for hooking into the android side.
     *
     */
    @FragmentScope
    @Subcomponent
    public interface OrderAheadHomeFragmentSubcomponent extends AndroidInjector<OrderAheadHomeFragment> {
        /**
         * Fulfills that interface for the factory.
         *
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderAheadHomeFragment> {
        }
    }

    /**
     * The key is OrderAheadHomeFragment.class. Injecting the fragment through dagger.android finds
     * this factory and builds a new subcomponent for that fragment instance.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderAheadHomeFragmentSubcomponent.Factory factory);
}
