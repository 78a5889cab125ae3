/*
 * Binds StoreManagerComponent to DefaultStoreManagerComponent; @Reusable lets Dagger reuse a
 * cached instance without promising that only one exists.
 */
package com.taltelin.mobile.store

import com.taltelin.mobile.store.impl.DefaultStoreManagerComponent
import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
abstract class StoreManagerModule {

    @Binds
    @Reusable
    abstract fun bindStoreManagerComponent(component: DefaultStoreManagerComponent): StoreManagerComponent
}
