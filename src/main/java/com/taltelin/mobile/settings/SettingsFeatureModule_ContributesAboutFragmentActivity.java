/*
 * Registers the Dagger Android injector for AboutFragmentActivity. Its subcomponent has neither a
 * scope nor modules, so it only exposes bindings inherited from the parent. Its factory is
 * contributed to the injector map under the activity's class key.
 */
package com.taltelin.mobile.settings;

import com.taltelin.mobile.moreinfo.AboutFragmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFeatureModule_ContributesAboutFragmentActivity.AboutFragmentActivitySubcomponent.class)
public abstract class SettingsFeatureModule_ContributesAboutFragmentActivity {
    private SettingsFeatureModule_ContributesAboutFragmentActivity() {
    }

    @Subcomponent
    public interface AboutFragmentActivitySubcomponent extends AndroidInjector<AboutFragmentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutFragmentActivity> {
        }
    }

    /**
     * A second factory bound under the same class key in the same component would fail the build
     * as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutFragmentActivitySubcomponent.Factory factory);
}
