/*
 * Supplies the recent-items API client and registers RecentItemsViewModel in the view-model map,
 * and it pulls in the analytics bindings through the included module. The API is created from the
 * shared Retrofit instance through createMockOrDefault, which is also given the context, the
 * cuckoo config and two bundled mock-data JSON paths.
 */
package com.taltelin.mobile.recentitems.di

import android.content.Context
import androidx.lifecycle.ViewModel
import com.taltelin.cuckoo.CuckooConfig
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.cuckoo.flagship.createMockOrDefault
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.network.RecentItemsApi
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

@Module(includes = [(RecentItemsAnalyticsModule::class)])
interface RecentItemsModule {

    companion object {

        /**
         * The JvmName fixes the JVM name of this internal function to its module-mangled form.
         */
        @Provides
        @JvmName("provideRecentItemsApi\$app_frysfoodRelease")
        internal fun provideRecentItemsApi(
            retrofit: Retrofit,
            context: Context,
            config: ConfigurationComponent,
            cuckooConfig: CuckooConfig
        ): RecentItemsApi =
            retrofit.createMockOrDefault(
                RecentItemsApi::class.java,
                context = context,
                cuckooConfig = cuckooConfig,
                dataRepath = "mock-data/data-repath/recent-items.json",
                codeRepath = "mock-data/alternate-response-codes/recent-items.json"
            )
    }

    /**
     * A map-based ViewModel factory can look up RecentItemsViewModel under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RecentItemsViewModel::class)
    fun bindRecentItemsViewModel(viewModel: RecentItemsViewModel): ViewModel
}
