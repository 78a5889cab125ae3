/*
 * Binds each presenter contract to its concrete class for the injectors that include this module:
 * SettingsPresenter for settings and SupportLogPresenter for the support log.
 */
package com.taltelin.mobile.settings

import com.taltelin.mobile.settings.supportlog.SupportLogContract
import com.taltelin.mobile.settings.supportlog.SupportLogPresenter
import dagger.Binds
import dagger.Module

/**
 * Dependency injection configuration for the settings fragment.
 */
@Module
interface SettingsModule {
    @Binds
    fun bindSettingsPresenter(presenter: SettingsPresenter): SettingsContract.Presenter

    @Binds
    fun provideSupportLogPresenter(presenter: SupportLogPresenter): SupportLogContract.SupportLogPresenter
}
