/*
 * Provides injection for RecentOrdersFragment: a fragment-scoped subcomponent is declared through
 * the module's subcomponents list, and its factory is bound into the injector map under the
 * fragment's class key.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeRecentOrdersFragment
        .RecentOrdersFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeRecentOrdersFragment {
    private OrderAheadModule_ContributeRecentOrdersFragment() {
    }
    /**
     * Dispatching injection looks up this factory by the fragment's class, then asks it to build a
     * subcomponent for that instance.
     */
    @Binds
    @IntoMap
    @ClassKey(RecentOrdersFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RecentOrdersFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope bindings here are single per subcomponent, and so per fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface RecentOrdersFragmentSubcomponent
        extends AndroidInjector<RecentOrdersFragment> {
        @Subcomponent.Factory
        public interface Factory extends
            AndroidInjector.Factory<RecentOrdersFragment> {}
    }
}
