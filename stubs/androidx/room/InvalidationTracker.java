// Stand-in for androidx.room.InvalidationTracker (AndroidX room runtime), written from this app's calls.
package androidx.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells observers which tables changed. Temporary triggers on every table mark a row of a temporary log table
 * when the table is written; after each transaction ends the log is read, cleared, and the observers of the
 * marked tables are told.
 */
public class InvalidationTracker {
    private static final String[] TRIGGERS = {"UPDATE", "DELETE", "INSERT"};
    private static final String LOG_TABLE = "room_table_modification_log";

    final RoomDatabase mDatabase;
    final String[] mTableNames;
    private final Map<String, Integer> mTableIdLookup = new HashMap<>();
    private final Map<String, Set<String>> mViewTables;
    private final CopyOnWriteArrayList<Observer> mObservers = new CopyOnWriteArrayList<>();
    private final AtomicBoolean mPendingRefresh = new AtomicBoolean(false);
    private volatile boolean mInitialized;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        mDatabase = database;
        mViewTables = viewTables;
        mTableNames = new String[tableNames.length];
        for (int id = 0; id < tableNames.length; id++) {
            String name = tableNames[id].toLowerCase(Locale.US);
            mTableIdLookup.put(name, id);
            String shadow = shadowTablesMap.get(tableNames[id]);
            mTableNames[id] = shadow != null ? shadow.toLowerCase(Locale.US) : name;
        }
    }

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this(database, new HashMap<>(), Collections.emptyMap(), tableNames);
    }

    void internalInit(SupportSQLiteDatabase database) {
        synchronized (this) {
            if (mInitialized) return;
            database.execSQL("PRAGMA temp_store = MEMORY;");
            database.execSQL("PRAGMA recursive_triggers='ON';");
            database.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + LOG_TABLE
                    + "(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            // Makes a log row and triggers for every table once, at init, and never drops them;
            // AndroidX Room instead creates a table's triggers only while some observer watches
            // it, adding and removing them as observers come and go.
            for (int id = 0; id < mTableNames.length; id++) {
                database.execSQL("INSERT OR IGNORE INTO " + LOG_TABLE + " VALUES(" + id + ", 0)");
                for (String trigger : TRIGGERS) {
                    database.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                            + mTableNames[id] + "_" + trigger + "` AFTER " + trigger + " ON `" + mTableNames[id]
                            + "` BEGIN UPDATE " + LOG_TABLE + " SET invalidated = 1 WHERE table_id = " + id
                            + " AND invalidated = 0; END");
                }
            }
            mInitialized = true;
        }
    }

    public void addObserver(Observer observer) {
        observer.mTableIds = resolve(observer.mTables);
        mObservers.addIfAbsent(observer);
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    private Set<Integer> resolve(String[] names) {
        Set<Integer> ids = new HashSet<>();
        for (String name : names) {
            String lower = name.toLowerCase(Locale.US);
            Set<String> underlying = mViewTables.get(lower);
            for (String table : underlying != null ? underlying : Collections.singleton(lower)) {
                Integer id = mTableIdLookup.get(table.toLowerCase(Locale.US));
                if (id == null) throw new IllegalArgumentException("There is no table with name " + table);
                ids.add(id);
            }
        }
        return ids;
    }

    /** Reads the log on the query executor and tells the observers of changed tables. */
    public void refreshVersionsAsync() {
        if (mInitialized && mPendingRefresh.compareAndSet(false, true)) {
            mDatabase.getQueryExecutor().execute(this::refreshVersionsSync);
        }
    }

    public void refreshVersionsSync() {
        mPendingRefresh.set(false);
        if (!mInitialized || !mDatabase.isOpen()) return;
        Set<Integer> invalidated = new HashSet<>();
        SupportSQLiteDatabase db = mDatabase.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            Cursor cursor = db.query("SELECT table_id FROM " + LOG_TABLE + " WHERE invalidated = 1;");
            try {
                while (cursor.moveToNext()) invalidated.add(cursor.getInt(0));
            } finally {
                cursor.close();
            }
            if (!invalidated.isEmpty()) {
                db.execSQL("UPDATE " + LOG_TABLE + " SET invalidated = 0 WHERE invalidated = 1;");
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (invalidated.isEmpty()) return;
        for (Observer observer : mObservers) {
            Set<String> changed = new HashSet<>();
            for (Integer id : observer.mTableIds) {
                if (invalidated.contains(id)) changed.add(mTableNames[id]);
            }
            if (!changed.isEmpty()) observer.onInvalidated(changed);
        }
    }

    /** A LiveData of the query computeFunction, run again after any of tableNames is written. */
    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        resolve(tableNames); // fails early on an unknown table
        return new RoomTrackingLiveData<>(mDatabase, inTransaction, computeFunction, tableNames);
    }

    /** Told that tables it watches were written. */
    public abstract static class Observer {
        final String[] mTables;
        Set<Integer> mTableIds = Collections.emptySet();

        protected Observer(String firstTable, String... rest) {
            mTables = new String[rest.length + 1];
            mTables[0] = firstTable;
            System.arraycopy(rest, 0, mTables, 1, rest.length);
        }

        public Observer(String[] tables) {
            mTables = tables.clone();
        }

        public abstract void onInvalidated(Set<String> tables);

        boolean isRemote() {
            return false;
        }
    }
}
