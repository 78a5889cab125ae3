// Stand-in for androidx.work.CoroutineWorker (AndroidX work-runtime-ktx), written from this app's calls.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** A worker whose suspending doWork runs to its end on WorkManager's background thread. */
abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {

    abstract suspend fun doWork(): Result

    final override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        try {
            future.set(runBlocking(Dispatchers.Default) { doWork() })
        } catch (t: Throwable) {
            future.setException(t)
        }
        return future
    }
}
