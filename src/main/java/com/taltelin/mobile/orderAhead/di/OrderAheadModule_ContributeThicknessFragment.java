/*
 * Supplies injection for OrderAheadThicknessFragment: the module declares a fragment-scoped
 * subcomponent as a child of its installing component and binds that subcomponent's factory into
 * the class-keyed injector map.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.productDetail.thickness.OrderAheadThicknessFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeThicknessFragment
        .OrderAheadThicknessFragmentSubcomponent.class)
public abstract class OrderAheadModule_ContributeThicknessFragment {
    private OrderAheadModule_ContributeThicknessFragment() {
    }
    /**
     * The key is OrderAheadThicknessFragment's class, which dispatching injection compares against
     * the runtime class of the fragment being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadThicknessFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OrderAheadThicknessFragmentSubcomponent.Factory factory);

    /**
     * One subcomponent is built per injected fragment, so its FragmentScope objects are not
     * shared.
     */
    @FragmentScope
    @Subcomponent
    public interface OrderAheadThicknessFragmentSubcomponent
        extends AndroidInjector<OrderAheadThicknessFragment> {
        @Subcomponent.Factory
        public interface Factory extends
            AndroidInjector.Factory<OrderAheadThicknessFragment> {}
    }
}
