/*
 * Registers QualtricsFeedbackFragment with dagger.android. The subcomponent's factory goes into
 * the injector map, keyed by the fragment's class. When the fragment is injected, that entry
 * yields a subcomponent built from QualtricsFeedbackModule, which then fills the fragment's
 * fields.
 */
package com.taltelin.mobile.customerfeedback.di;

import com.taltelin.mobile.customerfeedback.view.QualtricsFeedbackFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = QualtricsFeedbackFeatureModule_ContributeQualtricsFeedbackFragment.QualtricsFeedbackFragmentSubcomponent.class
)
public abstract class QualtricsFeedbackFeatureModule_ContributeQualtricsFeedbackFragment {
  private QualtricsFeedbackFeatureModule_ContributeQualtricsFeedbackFragment() {}

  @Binds
  @IntoMap
  @ClassKey(QualtricsFeedbackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QualtricsFeedbackFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = {
          QualtricsFeedbackModule.class
      }
  )
  public interface QualtricsFeedbackFragmentSubcomponent extends AndroidInjector<QualtricsFeedbackFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QualtricsFeedbackFragment> {
    }
  }
}
