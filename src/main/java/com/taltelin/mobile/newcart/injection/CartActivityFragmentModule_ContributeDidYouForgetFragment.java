/*
 * Wires injection for DidYouForgetFragment by binding its subcomponent factory into the
 * class-keyed injector map under that fragment's class.
 */
package com.taltelin.mobile.newcart.injection;

import com.taltelin.mobile.newcart.ui.didyouforget.DidYouForgetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CartActivityFragmentModule_ContributeDidYouForgetFragment.DidYouForgetFragmentSubcomponent.class
)
public abstract class CartActivityFragmentModule_ContributeDidYouForgetFragment {
  private CartActivityFragmentModule_ContributeDidYouForgetFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DidYouForgetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DidYouForgetFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DidYouForgetFragmentSubcomponent extends AndroidInjector<DidYouForgetFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DidYouForgetFragment> {
    }
  }
}
