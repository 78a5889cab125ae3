package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.fragments.ShopYourWayFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Holds the subcomponent that injects home's sign-in banner, {@link ShopYourWayFragment}: it has no
 * members of its own, but as an AbstractFragment it is injected when it attaches.
 */
@Module(subcomponents = ShopYourWayFragmentInjectorModule.ShopYourWayFragmentSubcomponent.class)
public abstract class ShopYourWayFragmentInjectorModule {
    private ShopYourWayFragmentInjectorModule() {
    }

    @FragmentScope
    @Subcomponent
    public interface ShopYourWayFragmentSubcomponent extends AndroidInjector<ShopYourWayFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShopYourWayFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ShopYourWayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopYourWayFragmentSubcomponent.Factory factory);
}
