// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (AndroidX sqlite), written from this app's calls.
package androidx.sqlite.db;

import android.content.Context;

import java.io.Closeable;

/** Opens a database, creating or upgrading it through its Callback. */
public interface SupportSQLiteOpenHelper extends Closeable {
    String getDatabaseName();

    SupportSQLiteDatabase getWritableDatabase();

    SupportSQLiteDatabase getReadableDatabase();

    @Override
    void close();

    /** Told when the database is configured, created, upgraded, downgraded and opened. */
    abstract class Callback {
        /**
         * This stub's Callback has no onCorruption; the library's Callback has one, which its
         * framework helper calls when the database is found corrupt.
         */
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onConfigure(SupportSQLiteDatabase db) {
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            throw new android.database.sqlite.SQLiteException("Can't downgrade database from version "
                    + oldVersion + " to " + newVersion);
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    /** The context, file name (null for a database in memory) and callback of a helper. */
    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context mContext;
            private String mName;
            private Callback mCallback;

            Builder(Context context) {
                mContext = context;
            }

            public Builder name(String name) {
                mName = name;
                return this;
            }

            public Builder callback(Callback callback) {
                mCallback = callback;
                return this;
            }

            public Configuration build() {
                if (mCallback == null) throw new IllegalArgumentException("Must set a callback to create the configuration.");
                if (mContext == null) throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
                return new Configuration(mContext, mName, mCallback);
            }
        }
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
