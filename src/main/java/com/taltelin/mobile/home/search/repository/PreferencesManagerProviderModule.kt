/*
 * Dagger module that binds TaltelinPreferencesManager to a SharedPreferencesManager built from the
 * injected Context, so consumers get that implementation through injection.
 */
package com.taltelin.mobile.home.search.repository

import android.content.Context

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.impl.SharedPreferencesManager

import dagger.Module
import dagger.Provides

@Module
abstract class PreferencesManagerProviderModule {

    companion object {
        @Provides
        @JvmName("providePreferencesManager\$app_frysfoodRelease")
        internal fun providePreferencesManager(context: Context): TaltelinPreferencesManager {
            return SharedPreferencesManager(context)
        }
    }
}
