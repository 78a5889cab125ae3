package com.taltelin.mobile.esbg

import android.app.Application
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity_MembersInjector
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import com.taltelin.mobile.util.BootstrapNotifier
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * An application that injects the scan-bag-go home through its generated members injector, while
 * the scan-bag-go feature module is not yet in the app's component.
 */
class SbgHomeTestApplication : Application(), HasAndroidInjector {

    val selectedNavigationItem = SelectedNavigationItem()
    val inStoreComponentUtils = InStoreComponentUtils()

    private val noViewModels = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = throw IllegalArgumentException(modelClass.name)
    }

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        EnhancedSbgHomeActivity_MembersInjector.create(
            Provider { DispatchingAndroidInjector_Factory.newInstance<Any>(emptyMap(), emptyMap()) },
            Provider { BootstrapNotifier() },
            Provider { NavigationMenuAction(NavigationMenu(emptySet(), emptySet()), selectedNavigationItem) },
            Provider { noViewModels },
            Provider { Banners.FRYS },
            Provider { inStoreComponentUtils },
            Provider { noViewModels }
        ).injectMembers(instance as EnhancedSbgHomeActivity)
    }
}
