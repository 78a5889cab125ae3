/*
 * Registers FeedbackCardFragment with dagger.android. The subcomponent's factory is bound into the
 * injector map under the fragment's class. Injecting the fragment looks up that key and builds a
 * subcomponent from FeedbackCardModule to supply its fields.
 */
package com.taltelin.mobile.customerfeedback.di;

import com.taltelin.mobile.customerfeedback.view.FeedbackCardFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FeedbackCardFeatureModule_ContributeFeedbackCardFragment.FeedbackCardFragmentSubcomponent.class
)
public abstract class FeedbackCardFeatureModule_ContributeFeedbackCardFragment {
  private FeedbackCardFeatureModule_ContributeFeedbackCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FeedbackCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedbackCardFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = {
          FeedbackCardModule.class
      }
  )
  public interface FeedbackCardFragmentSubcomponent extends AndroidInjector<FeedbackCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackCardFragment> {
    }
  }
}
