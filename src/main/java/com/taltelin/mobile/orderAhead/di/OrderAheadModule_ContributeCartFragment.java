/*
 * Declares a FragmentScope subcomponent for OrderAheadCartFragment with no modules of its own, so
 * it draws on bindings inherited from its parent component. bindAndroidInjectorFactory places that
 * subcomponent's Factory into the injector map under the fragment's class. dagger.android uses
 * this entry when the cart fragment is injected.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating OrderAheadCartFragmentSubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadModule_ContributeCartFragment.OrderAheadCartFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeCartFragment {

    private OrderAheadModule_ContributeCartFragment() {
        // no instances
    }

    /**
     * Provides the sub-component for hooking into the android side.
     *
     */
    @FragmentScope
    @Subcomponent
    public interface OrderAheadCartFragmentSubcomponent extends AndroidInjector<OrderAheadCartFragment> {
        @Subcomponent.Factory
        /**
         * Fulfills that interface for the factory.
         *
         */
        interface Factory extends AndroidInjector.Factory<OrderAheadCartFragment> {
        }
    }

    /**
     * FragmentScope bindings inside this subcomponent are shared for one fragment injection,
     * because each lookup through this factory creates a new subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadCartFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderAheadCartFragmentSubcomponent.Factory factory);
}
