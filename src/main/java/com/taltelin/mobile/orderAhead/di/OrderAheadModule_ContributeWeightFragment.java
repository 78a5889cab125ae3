/*
 * Registers OrderAheadWeightFragment for dispatching injection: a FragmentScope subcomponent is
 * declared as a child, and its factory is placed in the injector map under that fragment's class.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeWeightFragment
        .OrderAheadWeightFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeWeightFragment {
    /**
     * Instances are blocked because all bindings here are abstract declarations.
     */
    private OrderAheadModule_ContributeWeightFragment() {
    }
    /**
     * Binds uses the factory directly as the map value for the OrderAheadWeightFragment key.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadWeightFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OrderAheadWeightFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface OrderAheadWeightFragmentSubcomponent
        extends AndroidInjector<OrderAheadWeightFragment> {
        /**
         * The factory creates a new subcomponent for each fragment instance passed in.
         */
        @Subcomponent.Factory
        public interface Factory extends
            AndroidInjector.Factory<OrderAheadWeightFragment> {}
    }
}
