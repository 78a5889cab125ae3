// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement (AndroidX sqlite), written from this app's calls.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A SupportSQLiteStatement over android.database.sqlite.SQLiteStatement. */
class FrameworkSQLiteStatement extends FrameworkSQLiteDatabase.FrameworkSQLiteProgram implements SupportSQLiteStatement {
    private final SQLiteStatement mStatement;

    FrameworkSQLiteStatement(SQLiteStatement statement) {
        super(statement);
        mStatement = statement;
    }

    @Override
    public void execute() {
        mStatement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return mStatement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return mStatement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return mStatement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return mStatement.simpleQueryForString();
    }
}
