/*
 * Declares a fragment-scoped subcomponent whose only job is injecting
 * MyAccountGoogleSignInFragment. It binds that subcomponent's factory into a map keyed by the
 * fragment class, where dagger.android's dispatching injector finds it.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.myaccount.ui.MyAccountGoogleSignInFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountGoogleSignInFragment.MyAccountGoogleSignInFragmentSubcomponent.class
)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountGoogleSignInFragment {
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountGoogleSignInFragment() {
  }

  /**
   * The ClassKey must be the fragment's exact class, and a second entry with the same key in this
   * map makes the graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountGoogleSignInFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAccountGoogleSignInFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface MyAccountGoogleSignInFragmentSubcomponent extends AndroidInjector<MyAccountGoogleSignInFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountGoogleSignInFragment> {
    }
  }
}
