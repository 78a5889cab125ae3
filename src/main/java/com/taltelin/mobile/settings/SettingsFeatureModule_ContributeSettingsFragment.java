/*
 * Lets Dagger Android inject SettingsFragment. The subcomponent installs SettingsModule for its
 * bindings. Its factory goes into the class-keyed injector map under SettingsFragment, so
 * injecting that fragment creates this subcomponent and applies its members injection.
 */
package com.taltelin.mobile.settings;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFeatureModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class SettingsFeatureModule_ContributeSettingsFragment {
    private SettingsFeatureModule_ContributeSettingsFragment() {
    }

    /**
     * Has no scope annotation, so the installed modules may not declare scoped bindings.
     */
    @Subcomponent(modules = {SettingsModule.class})
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory factory);
}
