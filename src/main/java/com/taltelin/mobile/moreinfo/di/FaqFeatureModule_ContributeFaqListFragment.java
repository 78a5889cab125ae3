/*
 * Registers FaqListFragment for Dagger Android injection. The module declares a FragmentScope
 * subcomponent that installs FaqModule. It binds the subcomponent's factory into the class-keyed
 * injector map under FaqListFragment.class.
 */
package com.taltelin.mobile.moreinfo.di;

import com.taltelin.mobile.moreinfo.FaqListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FaqFeatureModule_ContributeFaqListFragment.FaqListFragmentSubcomponent.class
)
public abstract class FaqFeatureModule_ContributeFaqListFragment {
  private FaqFeatureModule_ContributeFaqListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FaqListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FaqListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = FaqModule.class)
  public interface FaqListFragmentSubcomponent extends AndroidInjector<FaqListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqListFragment> {
    }
  }
}
