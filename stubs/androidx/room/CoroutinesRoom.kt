// Stand-in for androidx.room.CoroutinesRoom (AndroidX room-ktx), written from this app's calls.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/** Runs the suspending DAO methods' queries off the caller's thread. */
class CoroutinesRoom private constructor() {
    companion object {
        /**
         * Runs [callable] on the database's query executor (or its transaction executor when [inTransaction]);
         * inside [withTransaction] it runs on the transaction's own thread.
         */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            val transaction = coroutineContext[RoomTransactionElement]
            val dispatcher = transaction?.dispatcher
                ?: (if (inTransaction) db.transactionExecutor else db.queryExecutor).asCoroutineDispatcher()
            return withContext(dispatcher) { callable.call() }
        }
    }
}
