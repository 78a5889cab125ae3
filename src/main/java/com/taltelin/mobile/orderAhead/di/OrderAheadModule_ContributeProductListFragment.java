/*
 * Lets OrderAheadProductListFragment be injected through the class-keyed injector map: the module
 * names a fragment-scoped subcomponent and binds its factory as the map value for that fragment
 * class.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeProductListFragment
        .OrderAheadProductListFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeProductListFragment {
    private OrderAheadModule_ContributeProductListFragment() {
    }
    /**
     * Binds uses the factory itself as the value, with no wrapping; the key must match the
     * fragment's runtime class, or lookup for that fragment fails.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadProductListFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OrderAheadProductListFragmentSubcomponent.Factory factory);

    /**
     * A fresh instance per injected fragment keeps FragmentScope objects from being shared between
     * fragments.
     */
    @FragmentScope
    @Subcomponent
    public interface OrderAheadProductListFragmentSubcomponent extends
            AndroidInjector<OrderAheadProductListFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<OrderAheadProductListFragment> {
        }
    }
}
