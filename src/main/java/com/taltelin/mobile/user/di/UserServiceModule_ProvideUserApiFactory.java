/*
 * Supplies a UserApi by passing the Retrofit from retrofitProvider to
 * UserServiceModule.provideUserApi. No instance is kept, so every get builds a new UserApi proxy
 * from Retrofit.
 */
package com.taltelin.mobile.user.di;

import com.taltelin.mobile.user.service.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides UserApi from the module's Retrofit-based method.
 */
@SuppressWarnings("unchecked")
public final class UserServiceModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final UserServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserServiceModule_ProvideUserApiFactory(UserServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, retrofitProvider.get());
  }

  public static UserServiceModule_ProvideUserApiFactory create(UserServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserServiceModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApi(UserServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
