/*
 * Registers a Dagger Android injector for BrandSelectionFragment. It declares a fragment-scoped
 * subcomponent whose factory builds the injector. It binds that factory into the multibound map
 * under the fragment's class key, so injection requests for this fragment class resolve to the
 * subcomponent.
 */
package com.taltelin.mobile.settings;

import com.taltelin.mobile.BrandSelectionFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the Subcomponent for BrandSelectionFragment
 */
@Module(subcomponents = SettingsFeatureModule_ContributeBrandSelectionFragment.BrandSelectionFragmentSubcomponent.class)
public abstract class SettingsFeatureModule_ContributeBrandSelectionFragment {
    /**
     * The private constructor blocks instantiation; the class exists only to carry module
     * declarations.
     */
    private SettingsFeatureModule_ContributeBrandSelectionFragment() {
    }

    /**
     * With FragmentScope, bindings of the same scope live once per subcomponent instance, that is,
     * once per injected fragment.
     */
    @Subcomponent
    @FragmentScope
    public interface BrandSelectionFragmentSubcomponent extends AndroidInjector<BrandSelectionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrandSelectionFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(BrandSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BrandSelectionFragmentSubcomponent.Factory factory);
}
