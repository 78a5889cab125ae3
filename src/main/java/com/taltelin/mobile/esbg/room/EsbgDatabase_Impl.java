/*
 * Sets up the app's local SQLite store through Room. It builds the open helper that creates three
 * tables on first run, drops them on destructive migration, and on every open checks that the
 * tables on disk match the column layout the entities expect. It also registers those tables with
 * the invalidation tracker, offers a single-transaction wipe of all rows, and hands out one lazily
 * built DAO per table. The open helper from createOpenHelper must exist before any query runs,
 * because onOpen is where the live database is stored and change tracking is started.
 */
package com.taltelin.mobile.esbg.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltelin.mobile.esbg.repository.SbgBagItemDAO;
import com.taltelin.mobile.esbg.repository.SbgBagItemDAO_Impl;
import com.taltelin.mobile.esbg.repository.SbgExceptionsItemDAO;
import com.taltelin.mobile.esbg.repository.SbgExceptionsItemDAO_Impl;
import com.taltelin.mobile.esbg.repository.SbgProductCacheItemDAO;
import com.taltelin.mobile.esbg.repository.SbgProductCacheItemDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EsbgDatabase_Impl extends EsbgDatabase {
  // Volatile so that the unlocked null check in each getter sees a fully built DAO written by
  // another thread inside the synchronized block.
  private volatile SbgBagItemDAO _sbgBagItemDAO;

  private volatile SbgProductCacheItemDAO _sbgProductCacheItemDAO;

  private volatile SbgExceptionsItemDAO _sbgExceptionsItemDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's number is the schema version given to the SQLite helper. The two strings
    // after the delegate are the identity hashes Room compares with room_master_table on open, so
    // the first one must stay equal to the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2020060801) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match onValidateSchema exactly, or a freshly
        // created table fails validation on its first open. The primary key is the unique UPC, so
        // a second row with the same value conflicts; how that conflict resolves is up to each
        // DAO's insert strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `esbg_bag_items` (`esbg_bag_item_unique_upc` TEXT NOT NULL, `esbg_bag_item_raw_upc` TEXT NOT NULL, `esbg_bag_item_upc` TEXT NOT NULL, `esbg_bag_item_description` TEXT, `esbg_bag_item_qty` INTEGER NOT NULL, `esbg_bag_item_regular_unit_price` REAL, `esbg_bag_item_promotional_unit_price` REAL, `esbg_bag_item_has_exceptions` INTEGER NOT NULL, `esbg_bag_item_restricted` INTEGER NOT NULL, `esbg_bag_item_weight_required` INTEGER NOT NULL, `esbg_bag_item_weighed` INTEGER NOT NULL, `esbg_bag_item_barcode_symbology` TEXT, `esbg_bag_item_time_added` INTEGER NOT NULL, `esbg_bag_item_store_division` TEXT, `esbg_bag_item_store_number` TEXT, `esbg_bag_item_price_status` TEXT NOT NULL, `esbg_bag_item_woo_hoo` INTEGER NOT NULL, `esbg_bag_item_deli` INTEGER NOT NULL, `esbg_bag_item_weight` REAL NOT NULL, `esbg_bag_item_mt_quantity` INTEGER NOT NULL, `esbg_bag_item_has_qty_restriction` INTEGER NOT NULL, `esbg_bag_item_need_attention` INTEGER NOT NULL, PRIMARY KEY(`esbg_bag_item_unique_upc`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `esbg_item_cache` (`esbg_item_cache_upc` TEXT NOT NULL, `esbg_cache_description` TEXT NOT NULL, `esbg_cache_time_added` INTEGER NOT NULL, PRIMARY KEY(`esbg_item_cache_upc`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `esbg_exceptions_cache` (`esbg_exceptions_cache_upc` TEXT NOT NULL, `esbg_exceptions_cache_time_added` INTEGER NOT NULL, PRIMARY KEY(`esbg_exceptions_cache_upc`))");
        // IF NOT EXISTS lets this run against a file that already holds some tables without
        // raising an error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so running this again overwrites the stored
        // identity instead of adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acc499a3d36c948b8eab2713379aa2fc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `esbg_bag_items`");
        _db.execSQL("DROP TABLE IF EXISTS `esbg_item_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `esbg_exceptions_cache`");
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
        // The database is stored before the invalidation tracker is initialised, so the tracker
        // and the callbacks below both work against the open connection.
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
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The capacity of 22 equals the number of columns declared in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEsbgBagItems = new HashMap<String, TableInfo.Column>(22);
        // In each Column, the boolean is the NOT NULL flag and the integer is the primary-key
        // position: 1 marks the key column and 0 marks any other. For example, description is
        // false here because it is nullable TEXT in the CREATE statement.
        _columnsEsbgBagItems.put("esbg_bag_item_unique_upc", new TableInfo.Column("esbg_bag_item_unique_upc", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_raw_upc", new TableInfo.Column("esbg_bag_item_raw_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_upc", new TableInfo.Column("esbg_bag_item_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_description", new TableInfo.Column("esbg_bag_item_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_qty", new TableInfo.Column("esbg_bag_item_qty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_regular_unit_price", new TableInfo.Column("esbg_bag_item_regular_unit_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_promotional_unit_price", new TableInfo.Column("esbg_bag_item_promotional_unit_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_has_exceptions", new TableInfo.Column("esbg_bag_item_has_exceptions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_restricted", new TableInfo.Column("esbg_bag_item_restricted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_weight_required", new TableInfo.Column("esbg_bag_item_weight_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_weighed", new TableInfo.Column("esbg_bag_item_weighed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_barcode_symbology", new TableInfo.Column("esbg_bag_item_barcode_symbology", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_time_added", new TableInfo.Column("esbg_bag_item_time_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_store_division", new TableInfo.Column("esbg_bag_item_store_division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_store_number", new TableInfo.Column("esbg_bag_item_store_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_price_status", new TableInfo.Column("esbg_bag_item_price_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_woo_hoo", new TableInfo.Column("esbg_bag_item_woo_hoo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_deli", new TableInfo.Column("esbg_bag_item_deli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_weight", new TableInfo.Column("esbg_bag_item_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_mt_quantity", new TableInfo.Column("esbg_bag_item_mt_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_has_qty_restriction", new TableInfo.Column("esbg_bag_item_has_qty_restriction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgBagItems.put("esbg_bag_item_need_attention", new TableInfo.Column("esbg_bag_item_need_attention", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table has no foreign keys or indices. An index added on
        // disk without also being added here makes the equality check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEsbgBagItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEsbgBagItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEsbgBagItems = new TableInfo("esbg_bag_items", _columnsEsbgBagItems, _foreignKeysEsbgBagItems, _indicesEsbgBagItems);
        final TableInfo _existingEsbgBagItems = TableInfo.read(_db, "esbg_bag_items");
        if (!_infoEsbgBagItems.equals(_existingEsbgBagItems)) {
          // The message names the table and its entity class and prints the expected and found
          // layouts side by side, so a drifting column can be spotted in the log.
          return new RoomOpenHelper.ValidationResult(false, "esbg_bag_items(com.taltelin.mobile.esbg.model.SbgBagItem).\n"
                  + " Expected:\n" + _infoEsbgBagItems + "\n"
                  + " Found:\n" + _existingEsbgBagItems);
        }
        // Same check for the cache table with its three columns; the key is the UPC column.
        final HashMap<String, TableInfo.Column> _columnsEsbgItemCache = new HashMap<String, TableInfo.Column>(3);
        _columnsEsbgItemCache.put("esbg_item_cache_upc", new TableInfo.Column("esbg_item_cache_upc", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgItemCache.put("esbg_cache_description", new TableInfo.Column("esbg_cache_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgItemCache.put("esbg_cache_time_added", new TableInfo.Column("esbg_cache_time_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEsbgItemCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEsbgItemCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEsbgItemCache = new TableInfo("esbg_item_cache", _columnsEsbgItemCache, _foreignKeysEsbgItemCache, _indicesEsbgItemCache);
        final TableInfo _existingEsbgItemCache = TableInfo.read(_db, "esbg_item_cache");
        if (!_infoEsbgItemCache.equals(_existingEsbgItemCache)) {
          return new RoomOpenHelper.ValidationResult(false, "esbg_item_cache(com.taltelin.mobile.esbg.model.SbgProductCacheItem).\n"
                  + " Expected:\n" + _infoEsbgItemCache + "\n"
                  + " Found:\n" + _existingEsbgItemCache);
        }
        // Same check for the exceptions table, which holds only a UPC key and the time it was
        // added.
        final HashMap<String, TableInfo.Column> _columnsEsbgExceptionsCache = new HashMap<String, TableInfo.Column>(2);
        _columnsEsbgExceptionsCache.put("esbg_exceptions_cache_upc", new TableInfo.Column("esbg_exceptions_cache_upc", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsbgExceptionsCache.put("esbg_exceptions_cache_time_added", new TableInfo.Column("esbg_exceptions_cache_time_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEsbgExceptionsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEsbgExceptionsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEsbgExceptionsCache = new TableInfo("esbg_exceptions_cache", _columnsEsbgExceptionsCache, _foreignKeysEsbgExceptionsCache, _indicesEsbgExceptionsCache);
        final TableInfo _existingEsbgExceptionsCache = TableInfo.read(_db, "esbg_exceptions_cache");
        if (!_infoEsbgExceptionsCache.equals(_existingEsbgExceptionsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "esbg_exceptions_cache(com.taltelin.mobile.esbg.model.SbgExceptionsItem).\n"
                  + " Expected:\n" + _infoEsbgExceptionsCache + "\n"
                  + " Found:\n" + _existingEsbgExceptionsCache);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "acc499a3d36c948b8eab2713379aa2fc", "ad1119fac147aa707a7d68df1a3b0360");
    // The name comes from the configuration; for this helper a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the caller decides which SQLite
    // implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of these tables has FTS shadow tables or views. The table
    // names listed must match the CREATE statements, or changes to a table would go unobserved.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "esbg_bag_items","esbg_item_cache","esbg_exceptions_cache");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so either every table is emptied or, if one
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `esbg_bag_items`");
      _db.execSQL("DELETE FROM `esbg_item_cache`");
      _db.execSQL("DELETE FROM `esbg_exceptions_cache`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally keeps the connection usable even when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller was already inside an outer
      // transaction, endTransaction only closed the nested level, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SbgBagItemDAO bagItemDAO() {
    if (_sbgBagItemDAO != null) {
      return _sbgBagItemDAO;
    } else {
      synchronized(this) {
        if(_sbgBagItemDAO == null) {
          _sbgBagItemDAO = new SbgBagItemDAO_Impl(this);
        }
        return _sbgBagItemDAO;
      }
    }
  }

  @Override
  public SbgProductCacheItemDAO productCacheDAO() {
    if (_sbgProductCacheItemDAO != null) {
      return _sbgProductCacheItemDAO;
    } else {
      synchronized(this) {
        if(_sbgProductCacheItemDAO == null) {
          _sbgProductCacheItemDAO = new SbgProductCacheItemDAO_Impl(this);
        }
        return _sbgProductCacheItemDAO;
      }
    }
  }

  @Override
  public SbgExceptionsItemDAO exceptionsCacheDAO() {
    if (_sbgExceptionsItemDAO != null) {
      return _sbgExceptionsItemDAO;
    } else {
      synchronized(this) {
        if(_sbgExceptionsItemDAO == null) {
          _sbgExceptionsItemDAO = new SbgExceptionsItemDAO_Impl(this);
        }
        return _sbgExceptionsItemDAO;
      }
    }
  }
}
