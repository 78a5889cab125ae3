/*
 * Declares a Dagger subcomponent for RecentItemsCarouselFragment and adds its factory to the
 * injector map under that fragment's class. When an AndroidInjector is asked for that class, it
 * creates a fragment-scoped subcomponent from RecentItemsModule and PostOrderNavHelperModule and
 * injects the fragment.
 */
package com.taltelin.mobile.recentitems.di;

import com.taltelin.mobile.recentitems.view.RecentItemsCarouselFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.util.PostOrderNavHelperModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = RecentItemsCarouselModule_ContributeRecentItemsCarouselFragmentInjector.RecentItemsCarouselFragmentSubcomponent.class
)
public abstract class RecentItemsCarouselModule_ContributeRecentItemsCarouselFragmentInjector {
  /**
   * The module is abstract and this constructor is private, so no instance is ever made; only its
   * annotations are read.
   */
  private RecentItemsCarouselModule_ContributeRecentItemsCarouselFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(RecentItemsCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecentItemsCarouselFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScope are shared within one subcomponent instance, which is one per
   * injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = { RecentItemsModule.class, PostOrderNavHelperModule.class })
  public interface RecentItemsCarouselFragmentSubcomponent extends
      AndroidInjector<RecentItemsCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecentItemsCarouselFragment> {
    }
  }
}
