/*
 * Connects SettingsFragmentActivity to Dagger Android injection. It declares an unscoped
 * subcomponent with no extra modules, so only parent bindings are visible. It binds that
 * subcomponent's factory into the map of injector factories keyed by SettingsFragmentActivity.
 */
package com.taltelin.mobile.settings;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFeatureModule_ContributeSettingsFragmentActivity.SettingsFragmentActivitySubcomponent.class)
public abstract class SettingsFeatureModule_ContributeSettingsFragmentActivity {
    private SettingsFeatureModule_ContributeSettingsFragmentActivity() {
    }

    @Subcomponent
    public interface SettingsFragmentActivitySubcomponent extends AndroidInjector<SettingsFragmentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragmentActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentActivitySubcomponent.Factory factory);
}
