// Stand-in for androidx.lifecycle.lifecycleScope and LifecycleCoroutineScope (AndroidX lifecycle-runtime-ktx), written from this app's calls.
@file:JvmName("LifecycleOwnerKt")

package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** A main-thread scope cancelled when the lifecycle is destroyed. */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope

private val scopes = java.util.WeakHashMap<Lifecycle, LifecycleCoroutineScope>()

val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() = synchronized(scopes) {
        scopes.getOrPut(this) { LifecycleCoroutineScopeImpl(this) }
    }

abstract class LifecycleCoroutineScope internal constructor() : CoroutineScope {
    internal abstract val lifecycle: Lifecycle

    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
    }

    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
    }

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, block)
    }
}

internal class LifecycleCoroutineScopeImpl(
    override val lifecycle: Lifecycle
) : LifecycleCoroutineScope(), LifecycleEventObserver {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        } else {
            launch(Dispatchers.Main.immediate) {
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(this@LifecycleCoroutineScopeImpl)
                } else {
                    coroutineContext.cancel()
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

/** Runs [block] only while the lifecycle is at least [minState]: its steps wait while the lifecycle is below. */
suspend fun <T> Lifecycle.whenStateAtLeast(minState: Lifecycle.State, block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main.immediate) {
        val job = coroutineContext[Job]
        val dispatcher = PausingDispatcher(this@whenStateAtLeast, minState, job)
        // No check for an already destroyed lifecycle is made here; AndroidX cancels the calling
        // job at once in that case instead of leaving the block waiting.
        addObserver(dispatcher)
        try {
            withContext(dispatcher, block)
        } finally {
            removeObserver(dispatcher)
        }
    }

private class PausingDispatcher(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val job: Job?
) : CoroutineDispatcher(), LifecycleEventObserver {
    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<Runnable>()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post {
            if (lifecycle.currentState.isAtLeast(minState)) block.run() else queue.addLast(block)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            job?.cancel()
            while (queue.isNotEmpty()) queue.removeFirst().run()
            return
        }
        while (queue.isNotEmpty() && lifecycle.currentState.isAtLeast(minState)) queue.removeFirst().run()
    }
}
