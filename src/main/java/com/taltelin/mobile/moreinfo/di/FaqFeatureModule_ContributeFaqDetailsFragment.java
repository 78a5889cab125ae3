/*
 * Registers FaqDetailsFragment for Dagger Android injection. The module declares a fragment-scoped
 * subcomponent that installs FaqModule. It binds that subcomponent's factory into a map keyed by
 * FaqDetailsFragment.class, which is where an injector for the fragment is looked up.
 */
package com.taltelin.mobile.moreinfo.di;

import com.taltelin.mobile.moreinfo.FaqDetailsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FaqFeatureModule_ContributeFaqDetailsFragment.FaqDetailsFragmentSubcomponent.class
)
public abstract class FaqFeatureModule_ContributeFaqDetailsFragment {
  /**
   * The private constructor blocks subclassing, so Dagger uses this module only through its
   * annotations.
   */
  private FaqFeatureModule_ContributeFaqDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FaqDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FaqDetailsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = FaqModule.class)
  public interface FaqDetailsFragmentSubcomponent extends AndroidInjector<FaqDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqDetailsFragment> {
    }
  }
}
