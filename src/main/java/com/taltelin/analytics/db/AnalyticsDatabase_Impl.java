/*
 * Gives AnalyticsDatabase its Room open helper and invalidation tracker. A new file gets the
 * analytics_event table and Room's bookkeeping table. Each open checks the table against the
 * expected columns and fails on any difference. A version change without a migration drops and
 * recreates the table. The DAO is created once, on first use, and shared.
 */
package com.taltelin.analytics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  private volatile AnalyticsDao _analyticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the @Database version. Room compares the hash strings with the one stored
    // in room_master_table to tell whether the file was made with this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_event` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `qualifier` TEXT NOT NULL, `payload` TEXT NOT NULL, `request_id` TEXT, `retry_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's hash, so later opens can compare against it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5c3d8f0e1b24c7d9e6f1a2b3c4d5e6f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table. Room's bookkeeping table is rewritten by INSERT OR REPLACE
        // when the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `analytics_event`");
        // Callbacks registered on the builder are told of the destructive migration; the list is
        // null when none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection and starts invalidation tracking before the builder's
        // callbacks run, so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column carries its SQL type, whether it is NOT NULL, and its primary key position.
        // For example, id is position 1 and the others 0.
        final HashMap<String, TableInfo.Column> _columnsAnalyticsEvent = new HashMap<String, TableInfo.Column>(6);
        _columnsAnalyticsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAnalyticsEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsAnalyticsEvent.put("qualifier", new TableInfo.Column("qualifier", "TEXT", true, 0, null, 1));
        _columnsAnalyticsEvent.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        // request_id is the only nullable column; null marks an unclaimed event.
        _columnsAnalyticsEvent.put("request_id", new TableInfo.Column("request_id", "TEXT", false, 0, null, 1));
        _columnsAnalyticsEvent.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsEvent = new TableInfo("analytics_event", _columnsAnalyticsEvent, _foreignKeysAnalyticsEvent, _indicesAnalyticsEvent);
        final TableInfo _existingAnalyticsEvent = TableInfo.read(_db, "analytics_event");
        // Any difference in columns, foreign keys or indices makes Room reject the file, with both
        // shapes in the message, instead of running against a mismatched table.
        if (! _infoAnalyticsEvent.equals(_existingAnalyticsEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_event(com.taltelin.analytics.db.AnalyticsEvent).\n"
                  + " Expected:\n" + _infoAnalyticsEvent + "\n"
                  + " Found:\n" + _existingAnalyticsEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a5c3d8f0e1b24c7d9e6f1a2b3c4d5e6f", "0f9e8d7c6b5a49382716a5b4c3d2e1f0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open helper comes from the builder's factory and opens the file named in the
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observes only analytics_event; there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "analytics_event");
  }

  @Override
  public void clearAllTables() {
    // Blocking work, so a call on the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Empties the table but keeps it, inside Room's transaction.
      _db.execSQL("DELETE FROM `analytics_event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flushes the write-ahead log before vacuuming. VACUUM cannot run inside a transaction, so
      // it is skipped when a caller's transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AnalyticsDao getAnalyticsDao() {
    // The volatile read lets callers after the first get the DAO without locking. The locked
    // re-check keeps two threads from each building one.
    if (_analyticsDao != null) {
      return _analyticsDao;
    } else {
      synchronized(this) {
        if(_analyticsDao == null) {
          _analyticsDao = new AnalyticsDao_Impl(this);
        }
        return _analyticsDao;
      }
    }
  }
}
