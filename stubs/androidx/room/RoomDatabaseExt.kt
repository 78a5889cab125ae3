// Stand-in for androidx.room.withTransaction (AndroidX room-ktx RoomDatabaseKt), written from this app's calls.
@file:JvmName("RoomDatabaseKt")

package androidx.room

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Marks a coroutine that runs inside a suspending transaction, and the dispatcher of its thread. */
internal class RoomTransactionElement(val dispatcher: CoroutineDispatcher) :
    AbstractCoroutineContextElement(RoomTransactionElement) {
    companion object Key : CoroutineContext.Key<RoomTransactionElement>
}

/**
 * Runs [block] in one database transaction: on a thread of the transaction executor that stays with the
 * transaction until it ends, so the DAO calls made inside it join it. It commits when [block] returns and rolls
 * back when it throws.
 */
suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
    if (coroutineContext[RoomTransactionElement] != null) {
        return block()
    }
    val outer = coroutineContext.minusKey(ContinuationInterceptor)
    return suspendCancellableCoroutine { continuation ->
        transactionExecutor.execute {
            try {
                val result = runBlocking(outer) {
                    val dispatcher = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
                    mSuspendingTransactionId.set(1)
                    try {
                        withContext(RoomTransactionElement(dispatcher)) {
                            beginTransaction()
                            try {
                                val value = block()
                                setTransactionSuccessful()
                                value
                            } finally {
                                endTransaction()
                            }
                        }
                    } finally {
                        mSuspendingTransactionId.remove()
                    }
                }
                continuation.resume(result)
            } catch (t: Throwable) {
                continuation.resumeWithException(t)
            }
        }
    }
}
