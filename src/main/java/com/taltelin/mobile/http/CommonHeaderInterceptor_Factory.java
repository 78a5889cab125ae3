/*
 * Supplies CommonHeaderInterceptor objects to Dagger. It keeps providers for the user scope IDs,
 * Context, banner and user agent string. Each get() resolves all four and builds a new interceptor
 * through newInstance, which calls the public constructor directly.
 */
package com.taltelin.mobile.http;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.user.domain.UserScopeIds;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonHeaderInterceptor_Factory implements Factory<CommonHeaderInterceptor> {
  private final Provider<UserScopeIds> userScopeIdsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<String> userAgentProvider;

  public CommonHeaderInterceptor_Factory(Provider<UserScopeIds> userScopeIdsProvider,
      Provider<Context> contextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<String> userAgentProvider) {
    this.userScopeIdsProvider = userScopeIdsProvider;
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public CommonHeaderInterceptor get() {
    // The arguments are resolved in constructor order. The user agent is read once here and then
    // fixed for that interceptor's lifetime.
    return newInstance(userScopeIdsProvider.get(), contextProvider.get(), bannerProvider.get(), userAgentProvider.get());
  }

  /**
   * Returns a new factory bound to the four providers on every call.
   */
  public static CommonHeaderInterceptor_Factory create(
      Provider<UserScopeIds> userScopeIdsProvider, Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<String> userAgentProvider) {
    return new CommonHeaderInterceptor_Factory(userScopeIdsProvider, contextProvider, bannerProvider, userAgentProvider);
  }

  public static CommonHeaderInterceptor newInstance(UserScopeIds userScopeIds, Context context,
      TaltelinBanner banner, String userAgent) {
    return new CommonHeaderInterceptor(userScopeIds, context, banner, userAgent);
  }
}
