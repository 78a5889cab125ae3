/*
 * Registers Dagger Android subcomponents for the forgot-password activity and its account-recovery
 * fragments. On each abstract method, @ContributesAndroidInjector makes Dagger generate a
 * subcomponent that injects the returned type, using the listed modules. The activity is
 * ActivityScoped and every fragment is FragmentScoped. Every subcomponent includes
 * UserServiceModule and ForgotPasswordModule, which puts ForgotPasswordViewModel into the
 * ViewModel map. Only the activity and CreateNewPasswordFragment also add AccountsServiceModule.
 */
package com.taltelin.mobile.user.config

import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.user.di.UserServiceModule
import com.taltelin.mobile.user.ui.AccountRecoveryOptionsFragment
import com.taltelin.mobile.user.ui.CreateNewPasswordFragment
import com.taltelin.mobile.user.ui.EnterEmailAccountRecoveryFragment
import com.taltelin.mobile.user.ui.ForgotPasswordActivity
import com.taltelin.mobile.user.ui.ForgotPasswordEmailSentFragment
import com.taltelin.mobile.user.ui.ValidateSmsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Account Recovery fragments
 */
@Module
abstract class ForgotPasswordFeatureModule {

    /**
     * EnterEmailAccountRecovery
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            UserServiceModule::class,
            ForgotPasswordModule::class
        ]
    )
    /**
     * Each contributed screen gets its own subcomponent, so a module added to one list reaches
     * only that screen; the others must list it separately.
     */
    abstract fun contributeEnterEmailAccountRecoveryFragment():
        EnterEmailAccountRecoveryFragment

    /**
     * ForgotPasswordActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            UserServiceModule::class,
            ForgotPasswordModule::class,
            AccountsServiceModule::class
        ]
    )
    /**
     * Bindings used only by the activity belong in this list; fragments do not see modules listed
     * here.
     */
    abstract fun contributeForgotPasswordActivity(): ForgotPasswordActivity

    /**
     * EmailSentFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            UserServiceModule::class,
            ForgotPasswordModule::class
        ]
    )
    abstract fun contributeEmailSentFragment(): ForgotPasswordEmailSentFragment

    /**
     * AccountRecoveryOptionsFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            UserServiceModule::class,
            ForgotPasswordModule::class
        ]
    )
    /**
     * Carries only the shared pair of modules, so any dependency from AccountsServiceModule would
     * be missing here.
     */
    abstract fun contributeAccountRecoveryOptionsFragment(): AccountRecoveryOptionsFragment

    /**
     * ValidateSmsFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            UserServiceModule::class,
            ForgotPasswordModule::class
        ]
    )
    abstract fun contributeValidateSmsFragment(): ValidateSmsFragment

    /**
     * CreateNewPasswordFragment
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            UserServiceModule::class,
            ForgotPasswordModule::class,
            AccountsServiceModule::class
        ]
    )
    /**
     * Needs AccountsServiceModule as well; without it, dependencies supplied only by that module
     * fail Dagger's compile-time graph check.
     */
    abstract fun contributeCreateNewPasswordFragment(): CreateNewPasswordFragment
}
