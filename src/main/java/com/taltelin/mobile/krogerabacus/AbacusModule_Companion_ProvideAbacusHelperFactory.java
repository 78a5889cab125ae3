/*
 * Wraps AbacusModule's companion provideAbacusHelper method so Dagger can obtain an AbacusHelper
 * from three providers: Context, banner and Environment. get() resolves all three per call and
 * routes them through the static provideAbacusHelper(), which can also be called on its own with
 * plain values.
 */
package com.taltelin.mobile.krogerabacus;

import android.content.Context;

import com.taltelin.mobile.abacus.AbacusHelper;
import com.taltelin.mobile.abacus.Environment;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbacusModule_Companion_ProvideAbacusHelperFactory implements Factory<AbacusHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Environment> environmentProvider;

  public AbacusModule_Companion_ProvideAbacusHelperFactory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Environment> environmentProvider) {
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AbacusHelper get() {
    return provideAbacusHelper(contextProvider.get(), bannerProvider.get(), environmentProvider.get());
  }

  public static AbacusModule_Companion_ProvideAbacusHelperFactory create(
      Provider<Context> contextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<Environment> environmentProvider) {
    return new AbacusModule_Companion_ProvideAbacusHelperFactory(contextProvider, bannerProvider, environmentProvider);
  }

  public static AbacusHelper provideAbacusHelper(Context context, TaltelinBanner banner,
      Environment environment) {
    // A null return from the module is rejected here with a NullPointerException, so code that
    // receives an AbacusHelper from this factory never sees null.
    return Preconditions.checkNotNullFromProvides(AbacusModule.Companion.provideAbacusHelper(context, banner, environment));
  }
}
