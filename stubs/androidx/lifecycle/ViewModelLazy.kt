// Stand-in for androidx.lifecycle.ViewModelLazy (AndroidX lifecycle-viewmodel-ktx), written from this app's calls.
package androidx.lifecycle

import kotlin.reflect.KClass

/** Looks the view model up (or makes it) the first time [value] is read, then keeps it. */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer()).get(viewModelClass.java).also {
            cached = it
        }

    override fun isInitialized(): Boolean = cached != null
}
