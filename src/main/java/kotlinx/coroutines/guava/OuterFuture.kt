/*
 * Adapts a coroutine Deferred to Guava's ListenableFuture by delegating completion, listeners and
 * cancellation to an inner DeferredListenableFuture, then unwrapping the Deferred's outcome in
 * get. afterInit must run after construction so the inner future completes when the Deferred does;
 * until then isDone stays false and get blocks.
 */
package kotlinx.coroutines.guava

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
internal class OuterFuture<T>(
    deferred: Deferred<T>
) : ListenableFuture<T> {

    private val deferred: Deferred<T> = deferred

    val innerFuture: DeferredListenableFuture<T>

    init {
        innerFuture = DeferredListenableFuture(deferred)
    }

    // Call this after initialization has finished.
    fun afterInit() {
        deferred.invokeOnCompletion { innerFuture.complete() }
    }

    override fun isCancelled(): Boolean {
        // Reports cancellation if the inner future was cancelled or the Deferred ended with a
        // CancellationException.
        return isDone && (innerFuture.isCancelled || (deferred.getCompletionExceptionOrNull() is CancellationException))
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): T {
        return getInternal(innerFuture.get())
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): T {
        return getInternal(innerFuture.get(timeout, unit))
    }

    private fun getInternal(deferred: Deferred<T>): T {
        // Job.isCancelled is also true when the Deferred failed, so failures take this branch as
        // well. A CancellationException is rethrown as is, while any other cause is wrapped in an
        // ExecutionException.
        if (deferred.isCancelled) {
            when (val cause = deferred.getCompletionExceptionOrNull()) {
                is CancellationException -> throw cause
                else -> throw ExecutionException(cause)
            }
        }
        return deferred.getCompleted()
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        innerFuture.addListener(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return innerFuture.cancel(mayInterruptIfRunning)
    }

    override fun isDone(): Boolean {
        return innerFuture.isDone
    }
}
