/*
 * A Guava future whose value is the Deferred itself rather than its result; complete() publishes
 * it, and a successful cancel also cancels the Deferred.
 */
package kotlinx.coroutines.guava

import com.google.common.util.concurrent.AbstractFuture
import kotlinx.coroutines.Deferred

internal class DeferredListenableFuture<T>(
    deferred: Deferred<T>
) : AbstractFuture<Deferred<T>>() {

    private val deferred: Deferred<T> = deferred

    fun complete() {
        set(deferred)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return (super.cancel(mayInterruptIfRunning))
            .apply { if (this) deferred.cancel() }
    }
}
