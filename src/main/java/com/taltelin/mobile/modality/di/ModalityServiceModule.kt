/*
 * Lets the injected Retrofit implement ModalityApi; the binding is unscoped, so each injection
 * calls create again.
 */
package com.taltelin.mobile.modality.di

import com.taltelin.mobile.modality.api.ModalityApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ModalityServiceModule {

    @Provides
    fun provideModalityApi(retrofit: Retrofit): ModalityApi =
        retrofit.create(ModalityApi::class.java)
}
