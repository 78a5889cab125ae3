// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (AndroidX sqlite), written from this app's calls.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Makes helpers over android.database.sqlite.SQLiteOpenHelper. */
public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new Helper(configuration);
    }

    private static final class Helper implements SupportSQLiteOpenHelper {
        private final String mName;
        private final SQLiteOpenHelper mDelegate;
        private FrameworkSQLiteDatabase mWrapped;

        Helper(Configuration configuration) {
            mName = configuration.name;
            final Callback callback = configuration.callback;
            // No error handler is passed, so corruption goes to the framework's default handler
            // and the callback never hears of it, unlike the library's helper.
            mDelegate = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    callback.onConfigure(wrap(db));
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    callback.onCreate(wrap(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onDowngrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    // Here onOpen also runs on the connection just upgraded or downgraded; the
                    // library's helper skips it there and instead closes and reopens the database.
                    callback.onOpen(wrap(db));
                }
            };
        }

        synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
            if (mWrapped == null || mWrapped.mDelegate != db) mWrapped = new FrameworkSQLiteDatabase(db);
            return mWrapped;
        }

        @Override
        public String getDatabaseName() {
            return mName;
        }

        @Override
        public SupportSQLiteDatabase getWritableDatabase() {
            return wrap(mDelegate.getWritableDatabase());
        }

        @Override
        public SupportSQLiteDatabase getReadableDatabase() {
            return wrap(mDelegate.getReadableDatabase());
        }

        @Override
        public void close() {
            mDelegate.close();
        }
    }
}
