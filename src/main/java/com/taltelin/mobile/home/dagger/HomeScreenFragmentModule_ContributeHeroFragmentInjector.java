/*
 * Registers an injector for HomeScreenHeroFragment: the @Binds @IntoMap method puts the
 * subcomponent's factory into the injector-factory map under the fragment's class. The
 * fragment-scoped subcomponent takes its bindings from HeroModule, so dependencies the hero
 * fragment needs must be provided there or by a parent component.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.hero.HomeScreenHeroFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenFragmentModule_ContributeHeroFragmentInjector
                .HomeScreenHeroFragmentSubcomponent.class
)
public abstract class HomeScreenFragmentModule_ContributeHeroFragmentInjector {
    private HomeScreenFragmentModule_ContributeHeroFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(HomeScreenHeroFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HomeScreenHeroFragmentSubcomponent.Factory factory);

    /**
     * Bindings marked with this scope are created at most once per subcomponent instance, which
     * means once per injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = HeroModule.class)
    public interface HomeScreenHeroFragmentSubcomponent extends
            AndroidInjector<HomeScreenHeroFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeScreenHeroFragment> {
        }
    }
}
