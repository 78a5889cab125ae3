// Stand-in for androidx.lifecycle.liveData, asLiveData and asFlow (AndroidX lifecycle-livedata-ktx), written from this app's calls.
@file:JvmName("CoroutineLiveDataKt")

package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.experimental.ExperimentalTypeInference

/** The receiver of a liveData {} block: emit sets the value on the main thread. */
interface LiveDataScope<T> {
    suspend fun emit(value: T)

    val latestValue: T?
}

/**
 * LiveData whose value a coroutine block makes. The block starts when the LiveData first becomes active and is
 * cancelled if it stays inactive for [timeoutInMs]; a cancelled, unfinished block runs again when next active.
 */
internal class CoroutineLiveData<T>(
    private val context: CoroutineContext,
    private val timeoutInMs: Long,
    private val block: suspend LiveDataScope<T>.() -> Unit
) : MediatorLiveData<T>() {
    private val handler = Handler(Looper.getMainLooper())
    private var job: Job? = null
    private var done = false
    private val cancelRunnable = Runnable {
        if (!hasActiveObservers()) {
            job?.cancel()
            job = null
        }
    }

    override fun onActive() {
        super.onActive()
        handler.removeCallbacks(cancelRunnable)
        if (done || job != null) return
        val scope = CoroutineScope(Dispatchers.Main.immediate + context + SupervisorJob(context[Job]))
        val scopeImpl = object : LiveDataScope<T> {
            override suspend fun emit(value: T) {
                withContext(Dispatchers.Main.immediate) { setValue(value) }
            }

            override val latestValue: T?
                get() = value
        }
        job = scope.launch {
            block(scopeImpl)
            done = true
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (!done) handler.postDelayed(cancelRunnable, timeoutInMs)
    }
}

@OptIn(ExperimentalTypeInference::class)
fun <T> liveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L,
    @BuilderInference block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = CoroutineLiveData(context, timeoutInMs, block)

fun <T> Flow<T>.asLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L
): LiveData<T> = liveData(context, timeoutInMs) {
    collect { emit(it) }
}

/** A flow of this LiveData's values (the latest first), observed forever while collected. */
fun <T> LiveData<T>.asFlow(): Flow<T> = flow {
    val channel = Channel<T>(Channel.CONFLATED)
    val observer = Observer<T> { channel.trySend(it) }
    withContext(Dispatchers.Main.immediate) { observeForever(observer) }
    try {
        for (value in channel) emit(value)
    } finally {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Main.immediate) { removeObserver(observer) }
    }
}
