/*
 * Wires OrderConfirmationFragment into dispatching injection: a fragment-scoped subcomponent is
 * declared as a child of whichever component installs this module, and its factory is bound into
 * the map keyed by the fragment class.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderAheadModule_ContributeOrderConfirmationFragment.OrderConfirmationFragmentSubcomponent
        .class)
public abstract class OrderAheadModule_ContributeOrderConfirmationFragment {
    /**
     * Private constructor blocks instantiation, because the module holds only abstract binding
     * declarations.
     */
    private OrderAheadModule_ContributeOrderConfirmationFragment() {
    }
    @Binds
    @IntoMap
    @ClassKey(OrderConfirmationFragment.class)
    
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OrderConfirmationFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface OrderConfirmationFragmentSubcomponent
        extends AndroidInjector<OrderConfirmationFragment> {
        /**
         * The factory's create call receives the fragment instance and returns the subcomponent
         * that injects it.
         */
        @Subcomponent.Factory
        public interface Factory extends
            AndroidInjector.Factory<OrderConfirmationFragment> {}
    }
}
