/*
 * Registers a Dagger subcomponent that injects the members of ProductDetailFragmentActivity, and
 * adds its factory to the multibound map of injector factories keyed by class. dagger.android
 * looks up an activity's class in that map when injecting it, so this activity is injected only
 * while the key below names it.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Holds the subcomponent that injects ProductDetailFragmentActivity; its class key must match the
 * activity class for lookup to work.
 */
@Module(subcomponents = ProductDetailFragmentActivityInjectorModule.ProductDetailFragmentActivitySubcomponent.class)
public abstract class ProductDetailFragmentActivityInjectorModule {
    /**
     * Never instantiated, since the only binding is abstract.
     */
    private ProductDetailFragmentActivityInjectorModule() {
    }

    @Subcomponent
    public interface ProductDetailFragmentActivitySubcomponent extends AndroidInjector<ProductDetailFragmentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductDetailFragmentActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ProductDetailFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailFragmentActivitySubcomponent.Factory factory);
}
