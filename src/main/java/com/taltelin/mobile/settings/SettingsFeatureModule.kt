/*
 * Declares Dagger Android injectors for the settings, support-log, brand-selection and about
 * screens. Each @ContributesAndroidInjector method generates a subcomponent so that the returned
 * activity or fragment can be injected. The two fragments listed with SettingsModule get its
 * presenter bindings, and the brand-selection fragment's subcomponent carries FragmentScope.
 */
package com.taltelin.mobile.settings

import com.taltelin.mobile.BrandSelectionActivity
import com.taltelin.mobile.BrandSelectionFragment
import com.taltelin.mobile.moreinfo.AboutFragment
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.settings.supportlog.SupportLogFragment
import com.taltelin.mobile.settings.supportlog.SupportLogFragmentActivity
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for settings features.
 */
@Module
interface SettingsFeatureModule {
    @ContributesAndroidInjector
    fun contributeSettingsFragmentActivity(): SettingsFragmentActivity

    /**
     * SettingsFragment needs SettingsModule here to resolve its injected
     * SettingsContract.Presenter.
     */
    @ContributesAndroidInjector(modules = [SettingsModule::class])
    fun contributeSettingsFragment(): SettingsFragment

    /**
     * SupportLogFragment uses the same module, which also binds the support-log presenter.
     */
    @ContributesAndroidInjector(modules = [SettingsModule::class])
    fun contributeSupportLogFragment(): SupportLogFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeBrandSelectionFragment(): BrandSelectionFragment

    @ContributesAndroidInjector
    fun contributesBrandSelectionActivity(): BrandSelectionActivity

    @ContributesAndroidInjector
    fun contributesAboutFragmentActivity(): AboutFragmentActivity

    @ContributesAndroidInjector
    fun contributesAboutFragment(): AboutFragment

    @ContributesAndroidInjector
    fun contributeSupportLogFragmentActivity(): SupportLogFragmentActivity
}
