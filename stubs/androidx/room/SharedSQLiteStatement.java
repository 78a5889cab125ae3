// Stand-in for androidx.room.SharedSQLiteStatement (AndroidX room runtime), written from this app's calls.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/** A statement compiled once and lent out again; a second user while it is lent gets a fresh one. */
public abstract class SharedSQLiteStatement {
    private final AtomicBoolean mLock = new AtomicBoolean(false);
    private final RoomDatabase mDatabase;
    private volatile SupportSQLiteStatement mStmt;

    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    protected abstract String createQuery();

    protected void assertNotMainThread() {
        mDatabase.assertNotMainThread();
    }

    private SupportSQLiteStatement getStmt(boolean canUseCached) {
        if (!canUseCached) return mDatabase.compileStatement(createQuery());
        if (mStmt == null) mStmt = mDatabase.compileStatement(createQuery());
        return mStmt;
    }

    public SupportSQLiteStatement acquire() {
        assertNotMainThread();
        return getStmt(mLock.compareAndSet(false, true));
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == mStmt) mLock.set(false);
    }
}
