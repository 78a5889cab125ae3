/*
 * Registers the easy-fill flow and the pharmacy confirmation screen for Dagger Android injection,
 * giving each activity and fragment its own subcomponent built from PharmacyModule. Every method
 * here, fragments included, carries ActivityScope. Any ActivityScope binding in PharmacyModule is
 * therefore kept once per injected instance, whether that instance is an activity or a fragment.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragment
import com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragmentActivity
import com.taltelin.mobile.pharmacy.easyfill.EasyFillEntryFragment
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity
import com.taltelin.mobile.pharmacy.easyfill.EasyFillSubmitFragment
import com.taltelin.mobile.pharmacy.easyfill.EasyFillSubmitFragmentActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PharmacyEasyFillModule {

    /**
     * Fragment subcomponents are generated as siblings of the activity subcomponents, so
     * EasyFillEntryFragment does not share ActivityScope instances with its host activity. Each
     * gets its own.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeEasyFillEntryFragment(): EasyFillEntryFragment

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeEasyFillFragmentActivity(): EasyFillFragmentActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeEasyFillSubmitFragment(): EasyFillSubmitFragment

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeEasyFillSubmitFragmentActivity(): EasyFillSubmitFragmentActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePharmacyConfirmationFragment(): PharmacyConfirmationFragment

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePharmacyConfirmationFragmentActivity(): PharmacyConfirmationFragmentActivity
}
