package com.taltelin.mobile.bootstrap;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Provides the bootstrap service, created against the app's back end.
 */
@Module
public class BootstrapModule {

    @Provides
    BootstrapService provideBootstrapService(Retrofit retrofit) {
        return retrofit.create(BootstrapService.class);
    }
}
