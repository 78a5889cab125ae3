/*
 * Implements a Room database with a single table, modality, whose rows the validation message ties
 * to com.taltelin.mobile.modality.domain.Modality. createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates, drops and validates that table and forwards lifecycle events to registered
 * callbacks. The open helper built from the configuration's factory runs these steps on first
 * access. createInvalidationTracker watches modality so that observed queries refresh after
 * writes. clearAllTables empties the table and compacts the file off the main thread, and
 * modalityDao lazily creates one shared DAO.
 */
package com.taltelin.mobile.modality.room;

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
public final class ModalityDatabase_Impl extends ModalityDatabase {
  // volatile lets the double-checked lock in modalityDao publish a fully built DAO to other
  // threads without reading a half-constructed object.
  private volatile ModalityDao _modalityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // On open, RoomOpenHelper compares the hash stored in room_master_table with the two hash
    // strings passed after this delegate. A mismatch with both makes it throw
    // IllegalStateException rather than use a database of unknown shape.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2021033101) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns, types, NOT NULL flags and primary key here must stay identical to the map
        // in onValidateSchema, or validation fails on every open. IF NOT EXISTS makes this a no-op
        // when the table is already present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modality` (`id` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `modality_type` TEXT NOT NULL, `fallback_fulfillment` TEXT NOT NULL, `fallback_destination` TEXT, `distance` REAL NOT NULL, `is_primary_modality` INTEGER NOT NULL, `is_active_modality` INTEGER NOT NULL, `is_trusted_source` INTEGER NOT NULL, `source` TEXT NOT NULL, `isCrossBanner` INTEGER NOT NULL, `location_id` TEXT, `corrected` INTEGER NOT NULL, `validated` INTEGER NOT NULL, `destination_address_address_lines` TEXT, `destination_address_city_town` TEXT, `destination_address_name` TEXT, `destination_address_postal_code` TEXT, `destination_address_state_province` TEXT, `destination_address_residential` INTEGER, `destination_address_country_Code` TEXT, `destination_address_county` TEXT, `lat` REAL, `lng` REAL, `locationId` TEXT, `banner` TEXT, `brand` TEXT, `division_number` TEXT, `store_number` TEXT, `vanity_name` TEXT, `store_type` TEXT, `store_detail_addressaddress_lines` TEXT, `store_detail_addresscity_town` TEXT, `store_detail_addressname` TEXT, `store_detail_addresspostal_code` TEXT, `store_detail_addressstate_province` TEXT, `store_detail_addressresidential` INTEGER, `store_detail_addresscountry_Code` TEXT, `store_detail_addresscounty` TEXT, `store_detail_location_lat` REAL, `store_detail_location_lng` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single fixed row holding the identity hash. This value must
        // equal the first hash passed to RoomOpenHelper below, or later opens fail the integrity
        // check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e58f975ae0c45b7b33c0f5b91a7068ba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only for destructive migration: all rows are lost, and the table is recreated by
        // createAllTables afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `modality`");
        // mCallbacks may be null when no callbacks were registered, so every forwarding loop
        // checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a freshly made database, so callbacks can seed rows into the
      // new table.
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
        // mDatabase is assigned before the tracker and callbacks run, so both see an open
        // database. internalInitInvalidationTracker installs the change tracking that
        // createInvalidationTracker's observers rely on.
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
        // FTS sync triggers are dropped before migrations run so that table changes are not
        // blocked by them. Since createAllTables builds no FTS table here, the call finds nothing
        // to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 41 equals the number of columns put below. Adding a column to the entity means
        // adding it to this map and to the CREATE statement together.
        final HashMap<String, TableInfo.Column> _columnsModality = new HashMap<String, TableInfo.Column>(41);
        // Column arguments are name, SQL type, not-null flag, primary key position, default and
        // origin. Only id has position 1; every other column has 0, so it is not part of the key.
        _columnsModality.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("modality_type", new TableInfo.Column("modality_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("fallback_fulfillment", new TableInfo.Column("fallback_fulfillment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("fallback_destination", new TableInfo.Column("fallback_destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("is_primary_modality", new TableInfo.Column("is_primary_modality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("is_active_modality", new TableInfo.Column("is_active_modality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("is_trusted_source", new TableInfo.Column("is_trusted_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("isCrossBanner", new TableInfo.Column("isCrossBanner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("corrected", new TableInfo.Column("corrected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("destination_address_address_lines", new TableInfo.Column("destination_address_address_lines", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("destination_address_city_town", new TableInfo.Column("destination_address_city_town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("destination_address_name", new TableInfo.Column("destination_address_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("destination_address_postal_code", new TableInfo.Column("destination_address_postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("destination_address_state_province", new TableInfo.Column("destination_address_state_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("destination_address_residential", new TableInfo.Column("destination_address_residential", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("destination_address_country_Code", new TableInfo.Column("destination_address_country_Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("destination_address_county", new TableInfo.Column("destination_address_county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("division_number", new TableInfo.Column("division_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_number", new TableInfo.Column("store_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("vanity_name", new TableInfo.Column("vanity_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_type", new TableInfo.Column("store_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_addressaddress_lines", new TableInfo.Column("store_detail_addressaddress_lines", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_addresscity_town", new TableInfo.Column("store_detail_addresscity_town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_addressname", new TableInfo.Column("store_detail_addressname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_addresspostal_code", new TableInfo.Column("store_detail_addresspostal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_addressstate_province", new TableInfo.Column("store_detail_addressstate_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_addressresidential", new TableInfo.Column("store_detail_addressresidential", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_addresscountry_Code", new TableInfo.Column("store_detail_addresscountry_Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_addresscounty", new TableInfo.Column("store_detail_addresscounty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_location_lat", new TableInfo.Column("store_detail_location_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModality.put("store_detail_location_lng", new TableInfo.Column("store_detail_location_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table has no foreign keys or indices. An index added to
        // the entity must appear here and in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysModality = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModality = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModality = new TableInfo("modality", _columnsModality, _foreignKeysModality, _indicesModality);
        // TableInfo.read describes the table as it actually exists on disk, so the comparison
        // catches a migration that left the schema different from the entity.
        final TableInfo _existingModality = TableInfo.read(_db, "modality");
        // Any difference, such as a missing column or a changed type or nullability, returns a
        // failed result that carries both descriptions. RoomOpenHelper turns that result into an
        // exception.
        if (! _infoModality.equals(_existingModality)) {
          return new RoomOpenHelper.ValidationResult(false, "modality(com.taltelin.mobile.modality.domain.Modality).\n"
                  + " Expected:\n" + _infoModality + "\n"
                  + " Found:\n" + _existingModality);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e58f975ae0c45b7b33c0f5b91a7068ba", "3d7ca8007e076d53031115a78fa8007c");
    // The configuration's name picks the database file, and the callback ties RoomOpenHelper's
    // create, upgrade and open handling to that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory supplied in the configuration. It only opens the file when
    // a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables or views, so modality is the only
    // table whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "modality");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the delete, checkpoint and VACUUM below can block for
    // a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction so invalidation observers are notified once when
      // it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `modality`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing the write-ahead log after the transaction ends moves the deletions into the
      // main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ModalityDao modalityDao() {
    // The fast path returns without locking once the DAO exists.
    if (_modalityDao != null) {
      return _modalityDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a DAO.
        if(_modalityDao == null) {
          _modalityDao = new ModalityDao_Impl(this);
        }
        return _modalityDao;
      }
    }
  }
}
