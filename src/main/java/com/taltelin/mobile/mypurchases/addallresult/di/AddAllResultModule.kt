/*
 * Adds AddAllResultViewModel to the multibound ViewModel map under its own class key. Dagger
 * builds it through its injected constructor, supplying LAFSelectors.
 */
package com.taltelin.mobile.mypurchases.addallresult.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AddAllResultModule {

    @Binds
    @IntoMap
    @ViewModelKey(AddAllResultViewModel::class)
    fun bindAddAllResultViewModel(viewModel: AddAllResultViewModel): ViewModel
}
