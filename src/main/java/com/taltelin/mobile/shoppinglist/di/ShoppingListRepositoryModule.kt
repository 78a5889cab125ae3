package com.taltelin.mobile.shoppinglist.di

import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl
import dagger.Binds
import dagger.Module

/** Binds the shopping list repository for the screens that add to the list. */
@Module
interface ShoppingListRepositoryModule {

    @Binds
    fun bindShoppingListRepository(repository: ShoppingListRepositoryImpl): ShoppingListRepository
}
