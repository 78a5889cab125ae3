// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (AndroidX sqlite), written from this app's calls.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.os.CancellationSignal;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/** A SupportSQLiteDatabase that runs on android.database.sqlite.SQLiteDatabase. */
public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    private static final String[] EMPTY = new String[0];
    final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        mDelegate = delegate;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(mDelegate.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        mDelegate.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        mDelegate.beginTransactionNonExclusive();
    }

    @Override
    public void endTransaction() {
        mDelegate.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        mDelegate.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return mDelegate.inTransaction();
    }

    @Override
    public int getVersion() {
        return mDelegate.getVersion();
    }

    @Override
    public void setVersion(int version) {
        mDelegate.setVersion(version);
    }

    @Override
    public Cursor query(String query) {
        return query(new SimpleSQLiteQuery(query));
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        return query(query, null);
    }

    @Override
    public Cursor query(final SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        return mDelegate.rawQueryWithFactory((db, driver, editTable, sqLiteQuery) -> {
            query.bindTo(new FrameworkSQLiteProgram(sqLiteQuery));
            return new SQLiteCursor(driver, editTable, sqLiteQuery);
        }, query.getSql(), EMPTY, null, cancellationSignal);
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        mDelegate.execSQL(sql, bindArgs);
    }

    @Override
    public boolean isOpen() {
        return mDelegate.isOpen();
    }

    @Override
    public String getPath() {
        return mDelegate.getPath();
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    /** Binds to a framework program. */
    static class FrameworkSQLiteProgram implements SupportSQLiteProgram {
        private final SQLiteProgram mProgram;

        FrameworkSQLiteProgram(SQLiteProgram program) {
            mProgram = program;
        }

        @Override
        public void bindNull(int index) {
            mProgram.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            mProgram.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            mProgram.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            mProgram.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            mProgram.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            mProgram.clearBindings();
        }

        @Override
        public void close() {
            mProgram.close();
        }
    }
}
