/*
 * Declares a FragmentScope subcomponent that injects OrderAheadCheckoutFragment, without extra
 * modules, so its dependencies resolve from the enclosing component. The @Binds method records the
 * subcomponent's Factory in a class-keyed multibound map. dagger.android reads that map to locate
 * the injector for this fragment. The private constructor means the holder class is never
 * instantiated.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating OrderAheadCheckoutFragmentSubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadModule_ContributeCheckoutFragment.OrderAheadCheckoutFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeCheckoutFragment {

    private OrderAheadModule_ContributeCheckoutFragment() {
        // no instances
    }

    /**
     * Provides the sub-component for hooking into the android side.
     *
     */
    @FragmentScope
    @Subcomponent
    public interface OrderAheadCheckoutFragmentSubcomponent extends AndroidInjector<OrderAheadCheckoutFragment> {
        @Subcomponent.Factory
        /**
         * Fulfills that interface for the factory.
         *
         */
        interface Factory extends AndroidInjector.Factory<OrderAheadCheckoutFragment> {
        }
    }

    /**
     * The key is OrderAheadCheckoutFragment.class, so the factory is found only for that exact
     * class, separate from the checkout activity's entry.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadCheckoutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderAheadCheckoutFragmentSubcomponent.Factory factory);
}
