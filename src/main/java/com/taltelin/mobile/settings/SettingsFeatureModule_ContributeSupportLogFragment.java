/*
 * Registers an injector for SupportLogFragment with Dagger Android. Its subcomponent installs
 * SettingsModule, the same module the settings fragment subcomponent uses, so both fragments draw
 * on the same binding declarations. The subcomponent factory is bound into the injector map under
 * the SupportLogFragment class key.
 */
package com.taltelin.mobile.settings;

import com.taltelin.mobile.settings.supportlog.SupportLogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFeatureModule_ContributeSupportLogFragment.SupportLogFragmentSubcomponent.class)
public abstract class SettingsFeatureModule_ContributeSupportLogFragment {
    private SettingsFeatureModule_ContributeSupportLogFragment() {
    }

    /**
     * Each subcomponent instance gets its own copy of the SettingsModule bindings.
     */
    @Subcomponent(modules = {SettingsModule.class})
    public interface SupportLogFragmentSubcomponent extends AndroidInjector<SupportLogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportLogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(SupportLogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportLogFragmentSubcomponent.Factory factory);
}
