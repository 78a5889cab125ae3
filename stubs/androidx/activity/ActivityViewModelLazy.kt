// Stand-in for androidx.activity.viewModels (AndroidX activity-ktx), written from this app's calls.
@file:JvmName("ActivityViewModelLazyKt")

package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The activity's view model of class [VM], made on first use with the factory [factoryProducer] gives. */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: { defaultViewModelProviderFactory }
    return lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, factoryPromise()).get(VM::class.java)
    }
}
