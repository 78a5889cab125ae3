// Stand-in for androidx.room.RoomTrackingLiveData (AndroidX room runtime), written from this app's calls.
package androidx.room;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData of a query: while observed it runs the query on the database's executor and posts the result, and
 * runs it again whenever one of its tables is written.
 */
class RoomTrackingLiveData<T> extends LiveData<T> {
    private final RoomDatabase mDatabase;
    private final boolean mInTransaction;
    private final Callable<T> mComputeFunction;
    private final InvalidationTracker.Observer mObserver;
    private final AtomicBoolean mInvalid = new AtomicBoolean(true);
    private final AtomicBoolean mComputing = new AtomicBoolean(false);
    private final AtomicBoolean mRegisteredObserver = new AtomicBoolean(false);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRegisteredObserver.compareAndSet(false, true)) {
                // Room adds this observer as a weak observer, so it can be dropped once the
                // LiveData is unreachable; this stub uses addObserver instead.
                mDatabase.getInvalidationTracker().addObserver(mObserver);
            }
            boolean computed;
            do {
                computed = false;
                if (mComputing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (mInvalid.compareAndSet(true, false)) {
                            computed = true;
                            try {
                                value = mInTransaction ? mDatabase.runInTransaction(mComputeFunction) : mComputeFunction.call();
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        if (computed) postValue(value);
                    } finally {
                        mComputing.set(false);
                    }
                }
            } while (computed && mInvalid.get());
        }
    };

    private final Runnable mInvalidationRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isActive = hasActiveObservers();
            if (mInvalid.compareAndSet(false, true) && isActive) getQueryExecutor().execute(mRefreshRunnable);
        }
    };

    RoomTrackingLiveData(RoomDatabase database, boolean inTransaction, Callable<T> computeFunction, String[] tableNames) {
        mDatabase = database;
        mInTransaction = inTransaction;
        mComputeFunction = computeFunction;
        mObserver = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                mMainHandler.post(mInvalidationRunnable);
            }
        };
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Room also registers the LiveData with the database's invalidation container here and
        // removes it again in onInactive; this stub keeps no such container.
        getQueryExecutor().execute(mRefreshRunnable);
    }

    private Executor getQueryExecutor() {
        return mInTransaction ? mDatabase.getTransactionExecutor() : mDatabase.getQueryExecutor();
    }
}
