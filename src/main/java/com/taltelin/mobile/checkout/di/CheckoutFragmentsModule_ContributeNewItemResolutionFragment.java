/*
 * Lets dagger.android inject NewItemResolutionFragment. The factory of the nested FragmentScope
 * subcomponent is bound into the injector-factory map under the fragment's class. Injecting that
 * fragment then creates a subcomponent for it and supplies its dependencies.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.itemresolution.NewItemResolutionFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CheckoutFragmentsModule_ContributeNewItemResolutionFragment.NewItemResolutionFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeNewItemResolutionFragment {
  private CheckoutFragmentsModule_ContributeNewItemResolutionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewItemResolutionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewItemResolutionFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface NewItemResolutionFragmentSubcomponent extends AndroidInjector<NewItemResolutionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewItemResolutionFragment> {}
  }
}
