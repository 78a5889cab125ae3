/*
 * Wires BrandSelectionActivity into Dagger Android injection. It declares an unscoped subcomponent
 * with no modules of its own, unlike the fragment-scoped one used for BrandSelectionFragment. It
 * binds its factory into the class-keyed map of injector factories.
 */
package com.taltelin.mobile.settings;

import com.taltelin.mobile.BrandSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFeatureModule_ContributesBrandSelectionActivity.BrandSelectionActivitySubcomponent.class)
public abstract class SettingsFeatureModule_ContributesBrandSelectionActivity {
    private SettingsFeatureModule_ContributesBrandSelectionActivity() {
    }

    @Subcomponent
    public interface BrandSelectionActivitySubcomponent extends AndroidInjector<BrandSelectionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrandSelectionActivity> {
        }
    }

    /**
     * The wildcard return type lets factories for different target classes share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(BrandSelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrandSelectionActivitySubcomponent.Factory factory);
}
