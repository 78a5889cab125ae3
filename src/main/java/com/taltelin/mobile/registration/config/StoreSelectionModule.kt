package com.taltelin.mobile.registration.config

import com.taltelin.mobile.registration.util.SelectedStoreValidator
import dagger.Binds
import dagger.Module

/**
 * The registration's store selection: the chosen store is checked against the active banner.
 */
@Module
interface StoreSelectionModule {

    @Binds
    fun bindSelectedStoreValidator(validator: SelectedStoreValidator.Impl): SelectedStoreValidator
}
