package com.taltelin.mobile.moreinfo.di;

import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Holds the subcomponent that injects FaqDetailFragmentActivity, the screen of one FAQ topic. Like
 * the FAQ list's activity it has no modules: its fragments bind the FAQ view model themselves.
 */
@Module(subcomponents = FaqDetailFragmentActivityInjectorModule.FaqDetailFragmentActivitySubcomponent.class)
public abstract class FaqDetailFragmentActivityInjectorModule {
  private FaqDetailFragmentActivityInjectorModule() {
  }

  @ActivityScope
  @Subcomponent
  public interface FaqDetailFragmentActivitySubcomponent extends AndroidInjector<FaqDetailFragmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqDetailFragmentActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(FaqDetailFragmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FaqDetailFragmentActivitySubcomponent.Factory factory);
}
