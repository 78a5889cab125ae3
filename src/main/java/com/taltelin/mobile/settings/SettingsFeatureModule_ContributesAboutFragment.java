/*
 * Makes AboutFragment injectable through Dagger Android. The fragment gets an unscoped
 * subcomponent with no modules of its own. Binding the subcomponent's factory into the map keyed
 * by AboutFragment lets the class-keyed dispatching injector create it when the fragment is
 * injected.
 */
package com.taltelin.mobile.settings;

import com.taltelin.mobile.moreinfo.AboutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsFeatureModule_ContributesAboutFragment.AboutFragmentSubcomponent.class)
public abstract class SettingsFeatureModule_ContributesAboutFragment {
    private SettingsFeatureModule_ContributesAboutFragment() {
    }

    @Subcomponent
    public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AboutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutFragmentSubcomponent.Factory factory);
}
