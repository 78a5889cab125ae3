/*
 * Binds FeedbackCardViewModel into the multibound ViewModel map, keyed by its class, so a
 * ViewModel factory inside the fragment's subcomponent can look it up and create it.
 */
package com.taltelin.mobile.customerfeedback.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerfeedback.viewmodel.FeedbackCardViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class FeedbackCardModule {

    @Binds
    @IntoMap
    @ViewModelKey(FeedbackCardViewModel::class)
    abstract fun bindFeedbackCardViewModel(
        feedbackViewModel: FeedbackCardViewModel
    ):
        ViewModel
}
