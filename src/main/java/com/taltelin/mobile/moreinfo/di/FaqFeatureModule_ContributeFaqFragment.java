/*
 * Registers FaqFragment for Dagger Android injection. The module declares a FragmentScope
 * subcomponent that installs FaqModule. Its factory is bound into a map under the
 * FaqFragment.class key.
 */
package com.taltelin.mobile.moreinfo.di;

import com.taltelin.mobile.moreinfo.FaqFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FaqFeatureModule_ContributeFaqFragment.FaqFragmentSubcomponent.class
)
public abstract class FaqFeatureModule_ContributeFaqFragment {
  private FaqFeatureModule_ContributeFaqFragment() {}

  /**
   * The ClassKey has to name the same class that the subcomponent injects, or the map lookup
   * reaches the wrong injector.
   */
  @Binds
  @IntoMap
  @ClassKey(FaqFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FaqFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = FaqModule.class)
  public interface FaqFragmentSubcomponent extends AndroidInjector<FaqFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqFragment> {
    }
  }
}
