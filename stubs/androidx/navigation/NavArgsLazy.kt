// Stand-in for androidx.navigation.NavArgsLazy and Fragment.navArgs (AndroidX navigation), written from this app's calls.
package androidx.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** Reads the Args class from the bundle with its static fromBundle, on first use, and again if the bundle changes. */
class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null
    private var cachedFrom: Bundle? = null

    override val value: Args
        get() {
            val arguments = argumentProducer()
            cached?.let { if (arguments === cachedFrom) return it }
            val method = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            @Suppress("UNCHECKED_CAST")
            val args = method.invoke(null, arguments) as Args
            cached = args
            cachedFrom = arguments
            return args
        }

    override fun isInitialized(): Boolean = cached != null
}

/** The fragment's arguments as its generated Args class. */
inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
