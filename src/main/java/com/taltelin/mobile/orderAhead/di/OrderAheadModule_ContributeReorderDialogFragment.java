/*
 * Hooks ReorderDialogFragment into dispatching injection by declaring a child subcomponent with
 * FragmentScope and binding that subcomponent's factory into the map keyed by fragment class.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.recentOrders.ReorderDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeReorderDialogFragment
        .ReorderDialogFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeReorderDialogFragment {
    private OrderAheadModule_ContributeReorderDialogFragment() {
    }
    /**
     * The map entry is keyed by ReorderDialogFragment itself, so subclasses need their own entries
     * to be found.
     */
    @Binds
    @IntoMap
    @ClassKey(ReorderDialogFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReorderDialogFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface ReorderDialogFragmentSubcomponent extends
            AndroidInjector<ReorderDialogFragment> {
        /**
         * The factory is created by the parent component and builds one subcomponent for each
         * fragment it receives.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ReorderDialogFragment> {}
    }
}
