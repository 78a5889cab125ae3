/*
 * Room database implementation with one table, cart_product, whose rows map to CartProductModel.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates that
 * schema. The resulting helper backs the writable database used by clearAllTables and by the DAO.
 * createInvalidationTracker registers cart_product so observers can be told when it changes, and
 * getCartProductDao lazily builds one CartProductDao_Impl tied to this database.
 */
package com.taltelin.mobile.orderAhead.provider.data.database;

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

@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal"})
public final class OrderAheadDatabase_Impl extends OrderAheadDatabase {
  // Written once under the lock in getCartProductDao; volatile so a thread that sees it non-null
  // also sees a fully built DAO.
  private volatile CartProductDao _cartProductDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer is the schema version handed to the SQLite callback, and a stored version that
    // differs leads to migration. The first identity string passed after the delegate must match
    // the one saved in room_master_table, or the file is not accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2020122401) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability here must agree with the expected TableInfo built in
        // onValidateSchema, or validation fails on open; AUTOINCREMENT keeps dbId values of
        // deleted rows from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_product` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quantity` INTEGER NOT NULL, `weight` TEXT, `thickness` TEXT, `variant` TEXT, `ingredientGroups` TEXT NOT NULL, `cakeMessage` TEXT, `instruction` TEXT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryModel` TEXT NOT NULL, `departmentId` TEXT NOT NULL, `departmentGroupId` TEXT, `upc` TEXT, `maxOrderAllow` INTEGER NOT NULL, `longDesc` TEXT, `shortDesc` TEXT, `servingSize` TEXT, `price` REAL NOT NULL, `specialPrice` REAL NOT NULL, `priceUnit` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isOutOfStock` INTEGER NOT NULL, `calories` TEXT, `hasQuantity` INTEGER NOT NULL, `hasWeight` INTEGER NOT NULL, `hasThickness` INTEGER NOT NULL, `hasVariant` INTEGER NOT NULL, `isCake` INTEGER NOT NULL, `isCakeBuilder` INTEGER NOT NULL, `isIngredientFlexible` INTEGER NOT NULL, `hasIngredient` INTEGER NOT NULL, `cakeShape` TEXT, `imageLink150` TEXT, `imageLink300` TEXT, `imageLink600` TEXT, `imageLink700` TEXT, `imageLink1024` TEXT, `bannerImageLink` TEXT, `isPriceChange` INTEGER NOT NULL, `isAvailableAtStore` INTEGER NOT NULL, `variantGroup` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, overwriting any earlier one, and the
        // stored string must equal the identity string passed to RoomOpenHelper or later opens are
        // rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30709713734df4cab19a886113fd9eaf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached on destructive migration: dropping the only table loses all cart rows, and each
        // registered callback is then told; a null list means no callbacks were registered.
        _db.execSQL("DROP TABLE IF EXISTS `cart_product`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables are first created, forwarding to each registered callback in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and invalidation tracking is initialized before the callbacks run, so a
        // callback that queries or observes cart_product finds a ready database.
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
        // Drops any full-text search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected cart_product shape; capacity 42 matches the 42 columns. Each Column
        // takes a name, a type, a NOT NULL flag and a primary-key position: dbId is (INTEGER,
        // true, 1), so it is NOT NULL and the first key column, while weight is (TEXT, false, 0),
        // so it is nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsCartProduct = new HashMap<String, TableInfo.Column>(42);
        _columnsCartProduct.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, 1));
        _columnsCartProduct.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("thickness", new TableInfo.Column("thickness", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("variant", new TableInfo.Column("variant", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("ingredientGroups", new TableInfo.Column("ingredientGroups", "TEXT", true, 0, null, 1));
        _columnsCartProduct.put("cakeMessage", new TableInfo.Column("cakeMessage", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsCartProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCartProduct.put("categoryModel", new TableInfo.Column("categoryModel", "TEXT", true, 0, null, 1));
        _columnsCartProduct.put("departmentId", new TableInfo.Column("departmentId", "TEXT", true, 0, null, 1));
        _columnsCartProduct.put("departmentGroupId", new TableInfo.Column("departmentGroupId", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("maxOrderAllow", new TableInfo.Column("maxOrderAllow", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("longDesc", new TableInfo.Column("longDesc", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("shortDesc", new TableInfo.Column("shortDesc", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("servingSize", new TableInfo.Column("servingSize", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsCartProduct.put("specialPrice", new TableInfo.Column("specialPrice", "REAL", true, 0, null, 1));
        _columnsCartProduct.put("priceUnit", new TableInfo.Column("priceUnit", "TEXT", true, 0, null, 1));
        _columnsCartProduct.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("isOutOfStock", new TableInfo.Column("isOutOfStock", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("calories", new TableInfo.Column("calories", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("hasQuantity", new TableInfo.Column("hasQuantity", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("hasWeight", new TableInfo.Column("hasWeight", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("hasThickness", new TableInfo.Column("hasThickness", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("hasVariant", new TableInfo.Column("hasVariant", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("isCake", new TableInfo.Column("isCake", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("isCakeBuilder", new TableInfo.Column("isCakeBuilder", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("isIngredientFlexible", new TableInfo.Column("isIngredientFlexible", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("hasIngredient", new TableInfo.Column("hasIngredient", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("cakeShape", new TableInfo.Column("cakeShape", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("imageLink150", new TableInfo.Column("imageLink150", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("imageLink300", new TableInfo.Column("imageLink300", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("imageLink600", new TableInfo.Column("imageLink600", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("imageLink700", new TableInfo.Column("imageLink700", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("imageLink1024", new TableInfo.Column("imageLink1024", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("bannerImageLink", new TableInfo.Column("bannerImageLink", "TEXT", false, 0, null, 1));
        _columnsCartProduct.put("isPriceChange", new TableInfo.Column("isPriceChange", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("isAvailableAtStore", new TableInfo.Column("isAvailableAtStore", "INTEGER", true, 0, null, 1));
        _columnsCartProduct.put("variantGroup", new TableInfo.Column("variantGroup", "TEXT", false, 0, null, 1));
        // Both sets are empty: the table is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartProduct = new TableInfo("cart_product", _columnsCartProduct, _foreignKeysCartProduct, _indicesCartProduct);
        // Reads the stored table's actual columns, keys and indices from the open file so the two
        // descriptions can be compared with equals.
        final TableInfo _existingCartProduct = TableInfo.read(_db, "cart_product");
        // On mismatch the result carries both descriptions, and Room fails the open with this text
        // instead of running against a table whose shape differs.
        if (! _infoCartProduct.equals(_existingCartProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_product(com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel).\n"
                  + " Expected:\n" + _infoCartProduct + "\n"
                  + " Found:\n" + _existingCartProduct);
        }
        // A true result lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "30709713734df4cab19a886113fd9eaf", "7e5555a622e6ba6deccac8b85000f5bc");
    // The helper configuration reuses the caller's context and database name and installs the
    // RoomOpenHelper callback above, so create, upgrade and open events go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper implementation comes from the factory held in the Room configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps stay empty and only cart_product is observed;
    // observers of it are notified when writes change it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart_product");
  }

  @Override
  public void clearAllTables() {
    // Clearing from the main thread is rejected before any SQL runs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; if it throws, setTransactionSuccessful is skipped and
      // endTransaction in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cart_product`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL WAL checkpoint copies logged pages into the main file.
      // VACUUM, which SQLite forbids inside a transaction, runs only when no outer transaction is
      // still open, and it shrinks the file once the rows are gone.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CartProductDao getCartProductDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside synchronized makes two racing threads still end with one shared CartProductDao_Impl.
    if (_cartProductDao != null) {
      return _cartProductDao;
    } else {
      synchronized(this) {
        if(_cartProductDao == null) {
          _cartProductDao = new CartProductDao_Impl(this);
        }
        return _cartProductDao;
      }
    }
  }
}
