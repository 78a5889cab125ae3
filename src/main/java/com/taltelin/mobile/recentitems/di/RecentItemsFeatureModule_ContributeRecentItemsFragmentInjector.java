/*
 * Declares a Dagger subcomponent for RecentItemsFragment and puts its factory into the injector
 * map under that fragment's class. When that class is injected, a fragment-scoped subcomponent is
 * built from RecentItemsModule, PostOrderNavHelperModule and ESpotToaModule, and its members are
 * injected into the fragment.
 */
package com.taltelin.mobile.recentitems.di;

import com.taltelin.mobile.espot.di.ESpotToaModule;
import com.taltelin.mobile.recentitems.view.RecentItemsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.util.PostOrderNavHelperModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = RecentItemsFeatureModule_ContributeRecentItemsFragmentInjector.RecentItemsFragmentSubcomponent.class
)
public abstract class RecentItemsFeatureModule_ContributeRecentItemsFragmentInjector {
  private RecentItemsFeatureModule_ContributeRecentItemsFragmentInjector() {
  }

  /**
   * The ClassKey is the lookup key, so only one factory may be bound for RecentItemsFragment in
   * the map.
   */
  @Binds
  @IntoMap
  @ClassKey(RecentItemsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecentItemsFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings live as long as one subcomponent instance, so each fragment injection gets its
   * own set.
   */
  @FragmentScope
  @Subcomponent(modules = { RecentItemsModule.class, PostOrderNavHelperModule.class, ESpotToaModule.class })
  public interface RecentItemsFragmentSubcomponent extends AndroidInjector<RecentItemsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecentItemsFragment> {
    }
  }
}
