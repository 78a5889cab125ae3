/*
 * Registers the Dagger Android injector for SupportLogFragmentActivity. It declares an unscoped
 * subcomponent that installs no modules of its own, so the activity's dependencies must come from
 * the parent graph. Its factory is placed into the class-keyed map of injector factories.
 */
package com.taltelin.mobile.settings;

import com.taltelin.mobile.settings.supportlog.SupportLogFragmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFeatureModule_ContributeSupportLogFragmentActivity.SupportLogFragmentActivitySubcomponent.class)
public abstract class SettingsFeatureModule_ContributeSupportLogFragmentActivity {
    private SettingsFeatureModule_ContributeSupportLogFragmentActivity() {
    }

    @Subcomponent
    public interface SupportLogFragmentActivitySubcomponent extends AndroidInjector<SupportLogFragmentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportLogFragmentActivity> {
        }
    }

    /**
     * The ClassKey must name the exact activity class being injected, because lookups use the
     * concrete class as the key.
     */
    @Binds
    @IntoMap
    @ClassKey(SupportLogFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportLogFragmentActivitySubcomponent.Factory factory);
}
