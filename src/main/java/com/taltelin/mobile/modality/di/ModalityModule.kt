/*
 * Builds the ModalityProvider the app shares from the service, preferences manager, preferences
 * parser and repository. It includes ModalityServiceModule, which binds ModalityApi.
 */
package com.taltelin.mobile.modality.di

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Supplies the one [ModalityProvider] the app shares, with the modality service's endpoints.
 */
@Module(includes = [ModalityServiceModule::class])
abstract class ModalityModule {

    /**
     * The provides method lives in the companion because the module class is abstract and is never
     * instantiated.
     */
    companion object {
        /**
         * Singleton scope gives every injection site in the component the same provider.
         */
        @Provides
        @Singleton
        fun provideModality(
            modalityService: ModalityService,
            preferencesManager: TaltelinPreferencesManager,
            modalityPrefsParser: ModalityPrefsParser,
            modalityRepository: ModalityRepository
        ): ModalityProvider = ModalityProvider(
            modalityService,
            preferencesManager,
            modalityPrefsParser,
            modalityRepository
        )
    }
}
