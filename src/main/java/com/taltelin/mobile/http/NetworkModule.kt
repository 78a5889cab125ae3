package com.taltelin.mobile.http

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Provides the app's [Moshi] and the Moshi-backed [Retrofit] every service interface is created
 * from. The base URL comes from the app's configuration as an [HttpUrl], and the client carries
 * the app's interceptors.
 *
 * The provider methods keep the JVM names of this module's original build (module
 * "http-adapter", release), which the checked-in factories call.
 */
@Module
class NetworkModule {

    @Provides
    @JvmName("provideMoshi\$http_adapter_release")
    internal fun provideMoshi(): Moshi = Moshi.Builder().build()

    /**
     * Service methods may return [Call] (through [ErrorHandlingCallAdapter]), LiveData (through
     * [LiveDataCallAdapterFactory]) or Retrofit's own call; bodies are read and written with
     * [moshi].
     */
    @Provides
    @JvmName("provideMoshiRetrofit\$http_adapter_release")
    internal fun provideMoshiRetrofit(
        moshi: Moshi,
        baseUrl: HttpUrl,
        okHttpClient: OkHttpClient,
        errorHandlingCallAdapterFactory: ErrorHandlingCallAdapter.Factory,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(errorHandlingCallAdapterFactory)
        .addCallAdapterFactory(liveDataCallAdapterFactory)
        .addConverterFactory(MoshiOrGsonConverterFactory(MoshiConverterFactory.create(moshi)))
        .build()
}
