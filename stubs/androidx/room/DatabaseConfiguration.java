// Stand-in for androidx.room.DatabaseConfiguration (AndroidX room runtime), written from this app's calls.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.Executor;

/** What a RoomDatabase is built with: its context, file name, open helper factory and settings. */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean allowMainThreadQueries;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean requireMigration;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
            List<RoomDatabase.Callback> callbacks, boolean allowMainThreadQueries, Executor queryExecutor,
            Executor transactionExecutor, boolean requireMigration) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.requireMigration = requireMigration;
    }

    /** Whether going from one version to another may drop and recreate all tables. */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        return requireMigration;
    }
}
