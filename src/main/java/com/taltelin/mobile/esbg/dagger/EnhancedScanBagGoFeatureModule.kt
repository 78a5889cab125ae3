/*
 * Registers Dagger Android injectors for the scan-bag-go screens. For each abstract method
 * annotated with ContributesAndroidInjector, Dagger generates a subcomponent that injects the
 * returned fragment or activity type. Every one of the eleven fragments gets FragmentScope and
 * every one of the five activities gets ActivityScope, and each subcomponent installs
 * EnhancedScanBagGoModule so its screen can resolve the view model bindings. The includes list
 * places the DAO and cache providers and both feedback modules in the parent component, where
 * every generated subcomponent can see them.
 */
package com.taltelin.mobile.esbg.dagger

import com.taltelin.mobile.customerfeedback.di.FeedbackCardFeatureModule
import com.taltelin.mobile.customerfeedback.di.QualtricsFeedbackFeatureModule
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgBagCheckoutFragment
import com.taltelin.mobile.esbg.ui.view.SbgCheckoutActivity
import com.taltelin.mobile.esbg.ui.view.SbgCheckoutFragment
import com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment
import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment
import com.taltelin.mobile.esbg.ui.view.SbgProduceWeighingBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity
import com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationActivity
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoOnBoardingDialogFragment
import com.taltelin.mobile.rewards.config.RewardsModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for the scan bag go feature
 */
@Module(
    includes = [
        EnhancedScanBagGoProviderModule::class,
        FeedbackCardFeatureModule::class,
        QualtricsFeedbackFeatureModule::class
    ]
)
/**
 * The class is abstract because it only declares bindings; Dagger reads the annotations and never
 * instantiates it.
 */
abstract class EnhancedScanBagGoFeatureModule {
    /**
     * A scope annotation here is applied to the generated subcomponent, so any binding with the
     * same scope is created once per injected fragment instance.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * The return type names the class that the generated injector targets; the method itself is
     * never called at runtime.
     */
    abstract fun contributeSbgBagBottomSheetFragment(): SbgBagBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * The product bottom sheet gets its own subcomponent, so scoped bindings are not shared with
     * the bag bottom sheet above.
     */
    abstract fun contributeSbgProductBottomSheetFragment(): SbgProductBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * Checkout fragment injector; it uses the same module set and the same fragment scope as its
     * sibling fragments.
     */
    abstract fun contributeSbgCheckoutFragment(): SbgCheckoutFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    abstract fun contributeSbgBagCheckoutFragment(): SbgBagCheckoutFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * The payment confirm fragment is a separate subcomponent from the checkout fragment.
     */
    abstract fun contributeSbgPaymentConfirmFragment(): SbgPaymentConfirmFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    abstract fun contributeSbgTermsAndConditionsFragment(): SbgTermsAndConditionsFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    abstract fun contributeSbgTransferToScoConfirmationFragment(): SbgTransferToScoConfirmationFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * The payment path bottom sheet also draws its view models from the map built by
     * EnhancedScanBagGoModule.
     */
    abstract fun contributeSbgPaymentPathBottomSheetFragment(): SbgPaymentPathBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    abstract fun contributeSbgTransferToScoOnBoardingDialogFragment(): SbgTransferToScoOnBoardingDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * Produce weighing sheet injector.
     */
    abstract fun contributeSbgProduceWeighingBottomSheetFragment(): SbgProduceWeighingBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * The method name and the returned dialog fragment type differ, but only the return type
     * decides which class is injected.
     */
    abstract fun contributeSbgPluEntryFragment(): SbgPluEntryDialogFragment

    /**
     * This is the only subcomponent that also installs RewardsModule and
     * EsbgEntranceViewModelModule, so the entrance view model binding exists only when injecting
     * EnhancedSbgHomeActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class,
            RewardsModule::class,
            EsbgEntranceViewModelModule::class
        ]
    )
    abstract fun contributeEnhancedSbgHomeActivity(): EnhancedSbgHomeActivity

    /**
     * Activity injectors use ActivityScope, so scoped bindings last for one activity instance.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    abstract fun contributeSbgTransferToScoActivity(): SbgTransferToScoActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * The confirmation activity and the confirmation fragment each get their own subcomponent.
     */
    abstract fun contributeSbgTransferToScoConfirmationActivity(): SbgTransferToScoConfirmationActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    abstract fun contributeSbgCheckoutActivity(): SbgCheckoutActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            EnhancedScanBagGoModule::class
        ]
    )
    /**
     * The scan-scale activity is the last activity registered here.
     */
    abstract fun contributeSbgScanScaleActivity(): SbgScanScaleActivity
}
