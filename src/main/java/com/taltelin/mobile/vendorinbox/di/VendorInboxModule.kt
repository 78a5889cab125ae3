package com.taltelin.mobile.vendorinbox.di

import com.taltelin.mobile.vendorinbox.network.VendorInboxApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Placeholder that fails when the deep link registry was not generated.
 */
public inline fun <reified T : VendorInboxDeepLinkModule.DeepLinkRegistry> createDeepLinkRegistry(): T {
    // Reaching this means the generated registry was not picked up, so creation fails rather than
    // returning an empty registry.
    throw IllegalStateException(
        "DeepLinkRegistry wasn't generated for " + T::class +
            "; Is deeplink-processor included as an annotation processor?"
    )
}

/** The vendor inbox's service, from the app's Retrofit. */
@Module
object VendorInboxModule {

    @Provides
    fun provideVendorInboxApi(retrofit: Retrofit): VendorInboxApi = retrofit.create(VendorInboxApi::class.java)
}
