/*
 * Declares an ActivityScope subcomponent that injects OrderAheadProductDetailActivity, configured
 * with OrderAheadModule. Through @Binds, @IntoMap and @ClassKey, its Factory becomes the map entry
 * that dagger.android uses for that activity class. ActivityScope bindings live as long as one
 * subcomponent instance, and dagger.android creates one per injected activity. The private
 * constructor keeps the holder class uninstantiated.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * module for creating OrderAheadProductDetailActivitySubcomponent.* subcomponent.
 */
@dagger.Module(subcomponents = OrderAheadFeatureModule_ContributeProductDetailActivity.OrderAheadProductDetailActivitySubcomponent.class)
public abstract class OrderAheadFeatureModule_ContributeProductDetailActivity {

    private OrderAheadFeatureModule_ContributeProductDetailActivity() {
        // no instances
    }

    /**
     * Provides the sub-component for hooking into the android side.
     *
     */
    @ActivityScope
    @Subcomponent(modules = { OrderAheadModule.class })
    public interface OrderAheadProductDetailActivitySubcomponent extends AndroidInjector<OrderAheadProductDetailActivity> {
        @Subcomponent.Factory
        /**
         * Fulfills that interface for the factory.
         *
         */
        interface Factory extends AndroidInjector.Factory<OrderAheadProductDetailActivity> {
        }
    }

    /**
     * The map key is the product-detail activity's class, so only that exact class resolves to
     * this factory. A subclass would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderAheadProductDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderAheadProductDetailActivitySubcomponent.Factory factory);
}
