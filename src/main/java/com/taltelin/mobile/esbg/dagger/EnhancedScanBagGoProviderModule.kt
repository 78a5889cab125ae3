/*
 * Provides the scan-bag-go database DAOs and two loaders that fill caches from raw resource files.
 * Each DAO provider asks EsbgDatabase.getInstance for the database and returns one of its DAO
 * accessors. The providers are unscoped, so Dagger calls them on every request.
 */
package com.taltelin.mobile.esbg.dagger

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.repository.LoadExceptionsCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.LoadProductCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.SbgBagItemDAO
import com.taltelin.mobile.esbg.repository.SbgExceptionsItemDAO
import com.taltelin.mobile.esbg.repository.SbgProductCacheItemDAO
import com.taltelin.mobile.esbg.room.EsbgDatabase
import dagger.Module
import dagger.Provides

/**
 * This class provides the SBG database DAOs and the cache loading use cases.
 */
@Module
class EnhancedScanBagGoProviderModule {
    /**
     * JvmName pins the JVM-level name of this internal function, which otherwise carries a
     * module-derived suffix, and Dagger's generated factory calls it by that name.
     */
    @Provides
    @JvmName("provideSbgBagItemDAO\$app_frysfoodRelease")
    internal fun provideSbgBagItemDAO(context: Context): SbgBagItemDAO =
        EsbgDatabase.getInstance(context).bagItemDAO()

    /**
     * The exceptions DAO comes from the same getInstance call pattern as the bag item DAO.
     */
    @Provides
    @JvmName("provideSbgExceptionsItemDAO\$app_frysfoodRelease")
    internal fun provideSbgExceptionsItemDAO(context: Context): SbgExceptionsItemDAO =
        EsbgDatabase.getInstance(context).exceptionsCacheDAO()

    @Provides
    @JvmName("provideSbgProductCacheItemDAO\$app_frysfoodRelease")
    internal fun provideSbgProductCacheItemDAO(context: Context): SbgProductCacheItemDAO =
        EsbgDatabase.getInstance(context).productCacheDAO()

    /**
     * The return type is inferred; the loader is bound to the raw item-exceptions resource id and
     * reads from it only when the loader itself runs.
     */
    @Provides
    @JvmName("provideLoadExceptionsCacheUseCase\$app_frysfoodRelease")
    internal fun provideLoadExceptionsCacheUseCase(context: Context) =
        LoadExceptionsCacheFromFileUseCase(context, R.raw.esbg_item_exceptions)

    /**
     * Same shape as above, but the loader is bound to the raw UPC cache resource.
     */
    @Provides
    @JvmName("provideLoadProductCacheUseCase\$app_frysfoodRelease")
    internal fun provideLoadProductCacheUseCase(context: Context) =
        LoadProductCacheFromFileUseCase(context, R.raw.esbg_upc_cache)
}
