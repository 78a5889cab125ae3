/*
 * Generates a Dagger Android injector subcomponent for AddAllResultActivity under ActivityScope.
 * That subcomponent installs the view model binding and the post-order navigation helper module.
 */
package com.taltelin.mobile.mypurchases.addallresult.di

import com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.util.PostOrderNavHelperModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface AddAllResultFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            AddAllResultModule::class,
            PostOrderNavHelperModule::class
        ]
    )
    fun contributeAddAllResultActivity(): AddAllResultActivity
}
