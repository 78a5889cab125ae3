// Stand-in for androidx.room.RoomDatabase (AndroidX room runtime), written from this app's calls.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the generated "…Database_Impl" classes: holds the open helper, the invalidation tracker and the
 * executors, and runs transactions on the framework database.
 */
public abstract class RoomDatabase {
    private static final ExecutorService IO_EXECUTOR = Executors.newFixedThreadPool(4, daemonThreads("room-io"));
    private static final ExecutorService TRANSACTION_EXECUTOR = Executors.newCachedThreadPool(daemonThreads("room-tx"));

    protected volatile SupportSQLiteDatabase mDatabase;
    protected List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper mOpenHelper;
    private final InvalidationTracker mInvalidationTracker;
    private Executor mQueryExecutor;
    private Executor mTransactionExecutor;
    private boolean mAllowMainThreadQueries;
    /** Set on the thread that runs a suspending transaction (withTransaction). */
    final ThreadLocal<Integer> mSuspendingTransactionId = new ThreadLocal<>();

    public RoomDatabase() {
        mInvalidationTracker = createInvalidationTracker();
    }

    public void init(DatabaseConfiguration configuration) {
        mOpenHelper = createOpenHelper(configuration);
        mCallbacks = configuration.callbacks;
        mQueryExecutor = configuration.queryExecutor;
        mTransactionExecutor = configuration.transactionExecutor;
        mAllowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract void clearAllTables();

    public SupportSQLiteOpenHelper getOpenHelper() {
        return mOpenHelper;
    }

    public InvalidationTracker getInvalidationTracker() {
        return mInvalidationTracker;
    }

    public Executor getQueryExecutor() {
        return mQueryExecutor;
    }

    public Executor getTransactionExecutor() {
        return mTransactionExecutor;
    }

    public boolean isOpen() {
        SupportSQLiteDatabase db = mDatabase;
        return db != null && db.isOpen();
    }

    public void close() {
        if (isOpen()) mOpenHelper.close();
    }

    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mInvalidationTracker.internalInit(db);
    }

    public void assertNotMainThread() {
        if (mAllowMainThreadQueries) return;
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    public void assertNotSuspendingTransaction() {
        if (!inTransaction() && mSuspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine"
                    + " context inherited from a suspending transaction.");
        }
    }

    public Cursor query(String query, Object[] args) {
        return query(new androidx.sqlite.db.SimpleSQLiteQuery(query, args));
    }

    public Cursor query(SupportSQLiteQuery query) {
        return query(query, null);
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return mOpenHelper.getWritableDatabase().query(query, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return mOpenHelper.getWritableDatabase().compileStatement(sql);
    }

    public void beginTransaction() {
        assertNotMainThread();
        // Unlike Room, which first syncs the invalidation tracker's triggers and begins a
        // non-exclusive transaction when write-ahead logging is on, this stub only begins a plain
        // transaction on the writable database.
        mOpenHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        mOpenHelper.getWritableDatabase().endTransaction();
        if (!inTransaction()) mInvalidationTracker.refreshVersionsAsync();
    }

    public boolean inTransaction() {
        return mOpenHelper.getWritableDatabase().inTransaction();
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public <V> V runInTransaction(Callable<V> body) {
        beginTransaction();
        try {
            V result = body.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Exception in transaction", e);
        } finally {
            endTransaction();
        }
    }

    private static ThreadFactory daemonThreads(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    /** Told when the database is created, opened, or wiped by a destructive migration. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }

    /** Collects the settings of a database and builds it. */
    public static class Builder<T extends RoomDatabase> {
        private final Context mContext;
        private final Class<T> mDatabaseClass;
        private final String mName;
        private final ArrayList<Callback> mCallbacks = new ArrayList<>();
        private boolean mAllowMainThreadQueries;
        private boolean mRequireMigration = true;
        private Executor mQueryExecutor;
        private Executor mTransactionExecutor;
        private SupportSQLiteOpenHelper.Factory mFactory;

        Builder(Context context, Class<T> klass, String name) {
            mContext = context;
            mDatabaseClass = klass;
            mName = name;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            mRequireMigration = false;
            return this;
        }

        public Builder<T> allowMainThreadQueries() {
            mAllowMainThreadQueries = true;
            return this;
        }

        public Builder<T> addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        public Builder<T> setQueryExecutor(Executor executor) {
            mQueryExecutor = executor;
            return this;
        }

        public Builder<T> setTransactionExecutor(Executor executor) {
            mTransactionExecutor = executor;
            return this;
        }

        public Builder<T> openHelperFactory(SupportSQLiteOpenHelper.Factory factory) {
            mFactory = factory;
            return this;
        }

        public T build() {
            if (mContext == null) throw new IllegalArgumentException("Cannot provide null context for the database.");
            if (mDatabaseClass == null) throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
            // When only a query executor is set, Room uses it for transactions too, and with
            // neither set Room uses one shared IO executor for both; this stub instead falls back
            // to its own pools.
            Executor query = mQueryExecutor != null ? mQueryExecutor
                    : mTransactionExecutor != null ? mTransactionExecutor : IO_EXECUTOR;
            // Room wraps the transaction executor so that its tasks run one at a time; this stub
            // hands it over unwrapped, so the cached pool can run transactions in parallel.
            Executor transaction = mTransactionExecutor != null ? mTransactionExecutor : TRANSACTION_EXECUTOR;
            DatabaseConfiguration configuration = new DatabaseConfiguration(mContext, mName,
                    mFactory != null ? mFactory : new FrameworkSQLiteOpenHelperFactory(), mCallbacks,
                    mAllowMainThreadQueries, query, transaction, mRequireMigration);
            T db = Room.getGeneratedImplementation(mDatabaseClass, "_Impl");
            db.init(configuration);
            return db;
        }
    }
}
