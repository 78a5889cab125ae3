/*
 * Registers FaqFragmentActivity for Dagger Android injection. The module declares an ActivityScope
 * subcomponent. Its factory is bound into the injector map under the FaqFragmentActivity.class
 * key, so injecting that activity uses this subcomponent.
 */
package com.taltelin.mobile.moreinfo.di;

import com.taltelin.mobile.moreinfo.FaqFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FaqFeatureModule_ContributeFaqFragmentActivity.FaqFragmentActivitySubcomponent.class
)
public abstract class FaqFeatureModule_ContributeFaqFragmentActivity {
  private FaqFeatureModule_ContributeFaqFragmentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FaqFragmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FaqFragmentActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface FaqFragmentActivitySubcomponent extends AndroidInjector<FaqFragmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqFragmentActivity> {
    }
  }
}
