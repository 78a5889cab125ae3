/*
 * Stores bag items in the SQLite table esbg_bag_items through Room and converts each 22-column row
 * to and from an SbgBagItem. Writes go through four paths: an insertion adapter that replaces
 * conflicting rows, an update adapter that finds rows by esbg_bag_item_unique_upc, two reusable
 * delete statements, and two bulk updates whose IN lists are rebuilt on each call. Reads open a
 * cursor and resolve each column by name. They turn stored 1/0 integers into booleans and
 * price-status text into SbgItemPriceStatus through EsbgRoomConverters, then build items in
 * constructor order. Blocking methods run on the caller's thread inside explicit transactions,
 * LiveData methods re-run their query when the table changes, and Continuation methods run as
 * suspending calls.
 */
package com.taltelin.mobile.esbg.repository;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.esbg.model.SbgBagItem;
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus;
import com.taltelin.mobile.esbg.room.EsbgRoomConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each instance belongs to one RoomDatabase and sets up its adapters and shared statements once,
 * in the constructor. Most query methods acquire their own RoomSQLiteQuery on each call. The
 * LiveData methods keep theirs for as long as the observable lives, and the two bulk updates
 * compile a fresh statement each time.
 */
@SuppressWarnings("unchecked")
public final class SbgBagItemDAO_Impl implements SbgBagItemDAO {
  /**
   * This database runs every statement in this class. It also supplies the transactions, the
   * invalidation tracker behind the LiveData queries, and the compiled statements for the IN-list
   * updates.
   */
  private final RoomDatabase __db;

  /**
   * Writes one item or a whole list with INSERT OR REPLACE. An item that collides with an existing
   * row on a unique or primary key constraint overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<SbgBagItem> __insertionAdapterOfSbgBagItem;

  /**
   * Runs UPDATE OR ABORT and locates the target by esbg_bag_item_unique_upc. An item with no
   * matching row changes nothing, and a constraint violation aborts the statement and comes back
   * to the caller as an exception.
   */
  private final EntityDeletionOrUpdateAdapter<SbgBagItem> __updateAdapterOfSbgBagItem;

  /**
   * A reusable DELETE of every row. deleteAll acquires it and hands it back after each call, so
   * the compiled form can be reused instead of being compiled again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A reusable DELETE limited to rows whose unique UPC equals its single placeholder, which delete
   * binds on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * No SQL runs here. The adapters and shared statements only hold query text, which is compiled
   * when they are first acquired by the methods below.
   */
  public SbgBagItemDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSbgBagItem = new EntityInsertionAdapter<SbgBagItem>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions: bind must put uniqueUpc at 1, rawUpc at
        // 2 and so on up to needAttention at 22. Adding, removing or reordering a column therefore
        // means editing this text and every index in the bind method together.
        return "INSERT OR REPLACE INTO `esbg_bag_items` (`esbg_bag_item_unique_upc`,`esbg_bag_item_raw_upc`,`esbg_bag_item_upc`,`esbg_bag_item_description`,`esbg_bag_item_qty`,`esbg_bag_item_regular_unit_price`,`esbg_bag_item_promotional_unit_price`,`esbg_bag_item_has_exceptions`,`esbg_bag_item_restricted`,`esbg_bag_item_weight_required`,`esbg_bag_item_weighed`,`esbg_bag_item_barcode_symbology`,`esbg_bag_item_time_added`,`esbg_bag_item_store_division`,`esbg_bag_item_store_number`,`esbg_bag_item_price_status`,`esbg_bag_item_woo_hoo`,`esbg_bag_item_deli`,`esbg_bag_item_weight`,`esbg_bag_item_mt_quantity`,`esbg_bag_item_has_qty_restriction`,`esbg_bag_item_need_attention`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one item into the 22 placeholders. Nullable strings and the two Double prices are
      // bound as SQL NULL when absent, because bindString cannot take null and unboxing a null
      // Double for bindDouble would throw.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final SbgBagItem value) {
        if (value.getUniqueUpc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueUpc());
        }
        if (value.getRawUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRawUpc());
        }
        if (value.getUpc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpc());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The quantity comes from a primitive, so it is always bound as an integer and the column
        // is never NULL for rows written here. The readers rely on this when they call getInt with
        // no null check.
        stmt.bindLong(5, value.getProductQuantityInBag());
        if (value.getRegularUnitPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRegularUnitPrice());
        }
        if (value.getPromotionalUnitPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPromotionalUnitPrice());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. Readers treat any nonzero value as true. The flag queries
        // further down compare against exactly 1 or 0, which matches these rows because this
        // binder writes no other value.
        _tmp = value.getHasExceptions() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRestrictedItem() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWeightRequiredItem() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWeighed() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getBarcodeSymbology() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBarcodeSymbology());
        }
        // The time added is a primitive long and always bound. Three readers sort on this column
        // in descending order.
        stmt.bindLong(13, value.getTimeAdded());
        if (value.getStoreDivision() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStoreDivision());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreNumber());
        }
        final String _tmp_4;
        // The price status is stored as the text EsbgRoomConverters produces. When the converter
        // returns null the column becomes NULL, and the read paths hand that null back to
        // stringToBagPriceStatus.
        _tmp_4 = EsbgRoomConverters.bagPriceStatusToString(value.getPriceStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getWooHooItem() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getDeliItem() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        // The item weight is a primitive double and always bound as a number, so this column is
        // never NULL for rows written by this adapter.
        stmt.bindDouble(19, value.getItemWeight());
        final int _tmp_7;
        _tmp_7 = value.isMtQuantity() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isQuantityRestrictions() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getNeedAttention() ? 1 : 0;
        // needAttention fills the last placeholder, 22, which must stay the highest index and
        // match the final column named in the INSERT text.
        stmt.bindLong(22, _tmp_9);
      }
    };
    this.__updateAdapterOfSbgBagItem = new EntityDeletionOrUpdateAdapter<SbgBagItem>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including the unique UPC itself, and the 23rd placeholder
        // selects the row by its unique UPC. Positions 1 and 23 both come from the same getter, so
        // the key is written back unchanged.
        return "UPDATE OR ABORT `esbg_bag_items` SET `esbg_bag_item_unique_upc` = ?,`esbg_bag_item_raw_upc` = ?,`esbg_bag_item_upc` = ?,`esbg_bag_item_description` = ?,`esbg_bag_item_qty` = ?,`esbg_bag_item_regular_unit_price` = ?,`esbg_bag_item_promotional_unit_price` = ?,`esbg_bag_item_has_exceptions` = ?,`esbg_bag_item_restricted` = ?,`esbg_bag_item_weight_required` = ?,`esbg_bag_item_weighed` = ?,`esbg_bag_item_barcode_symbology` = ?,`esbg_bag_item_time_added` = ?,`esbg_bag_item_store_division` = ?,`esbg_bag_item_store_number` = ?,`esbg_bag_item_price_status` = ?,`esbg_bag_item_woo_hoo` = ?,`esbg_bag_item_deli` = ?,`esbg_bag_item_weight` = ?,`esbg_bag_item_mt_quantity` = ?,`esbg_bag_item_has_qty_restriction` = ?,`esbg_bag_item_need_attention` = ? WHERE `esbg_bag_item_unique_upc` = ?";
      }

      // Positions 1 to 22 follow exactly the same order as the insertion binder. Any change to the
      // column order must be made in both query texts and both bind methods.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final SbgBagItem value) {
        if (value.getUniqueUpc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueUpc());
        }
        if (value.getRawUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRawUpc());
        }
        if (value.getUpc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpc());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getProductQuantityInBag());
        if (value.getRegularUnitPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRegularUnitPrice());
        }
        if (value.getPromotionalUnitPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPromotionalUnitPrice());
        }
        final int _tmp;
        _tmp = value.getHasExceptions() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRestrictedItem() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWeightRequiredItem() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWeighed() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getBarcodeSymbology() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBarcodeSymbology());
        }
        stmt.bindLong(13, value.getTimeAdded());
        if (value.getStoreDivision() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStoreDivision());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreNumber());
        }
        final String _tmp_4;
        _tmp_4 = EsbgRoomConverters.bagPriceStatusToString(value.getPriceStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getWooHooItem() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getDeliItem() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        stmt.bindDouble(19, value.getItemWeight());
        final int _tmp_7;
        _tmp_7 = value.isMtQuantity() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isQuantityRestrictions() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getNeedAttention() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        // Position 23 is the WHERE argument. A null unique UPC binds NULL, and because NULL equals
        // nothing in SQL the update then matches no row.
        if (value.getUniqueUpc() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUniqueUpc());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in esbg_bag_items goes, whatever its flags or price
        // status.
        final String _query = "DELETE FROM esbg_bag_items";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound by delete before each run with the unique UPC of the row to
        // remove.
        final String _query = "DELETE FROM esbg_bag_items WHERE esbg_bag_item_unique_upc = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single-row write in its own transaction. If the insert throws before
   * setTransactionSuccessful, endTransaction in the finally block rolls the write back.
   */
  @Override
  public void insert(final SbgBagItem bagItem) {
    // This Room check throws if the blocking call is made while a suspending transaction holds the
    // current context. It runs before any work, so nothing is written when it fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSbgBagItem.insert(bagItem);
      // Marking success must be the last step inside try. Anything that throws after this line but
      // before endTransaction would still be committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if any insert
   * throws, none are. Items are inserted in list order, so when two items collide on a key the
   * later one replaces the earlier and only the second survives.
   */
  @Override
  public void insertAll(final List<SbgBagItem> bagItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSbgBagItem.insert(bagItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose unique UPC matches the item's. Unlike insert it never creates a row, so
   * an item that is not in the table leaves the table unchanged and raises no error.
   */
  @Override
  public void updateBagItem(final SbgBagItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item and runs the UPDATE once. Its count of changed rows is not passed on
      // to the caller.
      __updateAdapterOfSbgBagItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction. Observers of the LiveData methods are notified through
   * the invalidation tracker once the change is committed.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, so the whole delete runs on one compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally, after endTransaction. Skipping it would leave the shared
      // statement marked as in use, and later acquires would compile a fresh copy instead of
      // reusing this one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes the rows whose unique UPC equals the argument. A null argument binds NULL, which no
   * row equals, so nothing is deleted in that case.
   */
  @Override
  public void delete(final String uniqueUpc) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Binding happens before the transaction opens, so a bind failure leaves no transaction to
    // end. The statement is then not released, because the release is inside the finally further
    // down.
    if (uniqueUpc == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uniqueUpc);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release follows endTransaction for the same reason as in deleteAll: the shared DELETE
      // must be free for the next call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Reads every row on the calling thread, highest esbg_bag_item_time_added first. Rows with equal
   * times come back in no defined order, and an empty table gives an empty list rather than null.
   */
  @Override
  public List<SbgBagItem> getAllBagItems() {
    final String _sql = "SELECT * FROM esbg_bag_items ORDER BY esbg_bag_item_time_added DESC";
    // The 0 is the number of bind arguments, matching a query with no placeholders. The statement
    // comes from Room's pool and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned instead of being copied into memory first, and
    // null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order produced by SELECT * does not matter. A
      // renamed or missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfUniqueUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_unique_upc");
      final int _cursorIndexOfRawUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_raw_upc");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_upc");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_description");
      final int _cursorIndexOfProductQuantityInBag = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_qty");
      final int _cursorIndexOfRegularUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_regular_unit_price");
      final int _cursorIndexOfPromotionalUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_promotional_unit_price");
      final int _cursorIndexOfHasExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_exceptions");
      final int _cursorIndexOfRestrictedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_restricted");
      final int _cursorIndexOfWeightRequiredItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight_required");
      final int _cursorIndexOfWeighed = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weighed");
      final int _cursorIndexOfBarcodeSymbology = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_barcode_symbology");
      final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_time_added");
      final int _cursorIndexOfStoreDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_division");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_number");
      final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_price_status");
      final int _cursorIndexOfWooHooItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_woo_hoo");
      final int _cursorIndexOfDeliItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_deli");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight");
      final int _cursorIndexOfMtQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_mt_quantity");
      final int _cursorIndexOfQuantityRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_qty_restriction");
      final int _cursorIndexOfNeedAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_need_attention");
      // Sizing the list to getCount lets the loop append one item per row without the list having
      // to grow.
      final List<SbgBagItem> _result = new ArrayList<SbgBagItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbgBagItem _item;
        final String _tmpUniqueUpc;
        // Each nullable text column is tested with isNull first, so NULL reaches the item as null.
        if (_cursor.isNull(_cursorIndexOfUniqueUpc)) {
          _tmpUniqueUpc = null;
        } else {
          _tmpUniqueUpc = _cursor.getString(_cursorIndexOfUniqueUpc);
        }
        final String _tmpRawUpc;
        if (_cursor.isNull(_cursorIndexOfRawUpc)) {
          _tmpRawUpc = null;
        } else {
          _tmpRawUpc = _cursor.getString(_cursorIndexOfRawUpc);
        }
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpProductQuantityInBag;
        // The quantity is read as a plain int with no null check, relying on the writers always
        // binding it.
        _tmpProductQuantityInBag = _cursor.getInt(_cursorIndexOfProductQuantityInBag);
        final Double _tmpRegularUnitPrice;
        // Prices are tested with isNull before getDouble because getDouble reports NULL as 0.0.
        // Without the test a missing price would look like a real price of zero.
        if (_cursor.isNull(_cursorIndexOfRegularUnitPrice)) {
          _tmpRegularUnitPrice = null;
        } else {
          _tmpRegularUnitPrice = _cursor.getDouble(_cursorIndexOfRegularUnitPrice);
        }
        final Double _tmpPromotionalUnitPrice;
        if (_cursor.isNull(_cursorIndexOfPromotionalUnitPrice)) {
          _tmpPromotionalUnitPrice = null;
        } else {
          _tmpPromotionalUnitPrice = _cursor.getDouble(_cursorIndexOfPromotionalUnitPrice);
        }
        final boolean _tmpHasExceptions;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasExceptions);
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false. The same test
        // is used for every flag below.
        _tmpHasExceptions = _tmp != 0;
        final boolean _tmpRestrictedItem;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRestrictedItem);
        _tmpRestrictedItem = _tmp_1 != 0;
        final boolean _tmpWeightRequiredItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWeightRequiredItem);
        _tmpWeightRequiredItem = _tmp_2 != 0;
        final boolean _tmpWeighed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWeighed);
        _tmpWeighed = _tmp_3 != 0;
        final String _tmpBarcodeSymbology;
        if (_cursor.isNull(_cursorIndexOfBarcodeSymbology)) {
          _tmpBarcodeSymbology = null;
        } else {
          _tmpBarcodeSymbology = _cursor.getString(_cursorIndexOfBarcodeSymbology);
        }
        final long _tmpTimeAdded;
        _tmpTimeAdded = _cursor.getLong(_cursorIndexOfTimeAdded);
        final String _tmpStoreDivision;
        if (_cursor.isNull(_cursorIndexOfStoreDivision)) {
          _tmpStoreDivision = null;
        } else {
          _tmpStoreDivision = _cursor.getString(_cursorIndexOfStoreDivision);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final SbgItemPriceStatus _tmpPriceStatus;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPriceStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPriceStatus);
        }
        // stringToBagPriceStatus receives null whenever the column is NULL, so its handling of
        // null decides the item's status in that case.
        _tmpPriceStatus = EsbgRoomConverters.stringToBagPriceStatus(_tmp_4);
        final boolean _tmpWooHooItem;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfWooHooItem);
        _tmpWooHooItem = _tmp_5 != 0;
        final boolean _tmpDeliItem;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeliItem);
        _tmpDeliItem = _tmp_6 != 0;
        final double _tmpItemWeight;
        // The weight is read with no null check because the item field is a primitive double.
        _tmpItemWeight = _cursor.getDouble(_cursorIndexOfItemWeight);
        final boolean _tmpMtQuantity;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMtQuantity);
        _tmpMtQuantity = _tmp_7 != 0;
        final boolean _tmpQuantityRestrictions;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfQuantityRestrictions);
        _tmpQuantityRestrictions = _tmp_8 != 0;
        final boolean _tmpNeedAttention;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfNeedAttention);
        _tmpNeedAttention = _tmp_9 != 0;
        // The arguments must follow SbgBagItem's constructor parameter order, not cursor order.
        // Reordering the entity's constructor means updating each construction in this class.
        _item = new SbgBagItem(_tmpUniqueUpc,_tmpRawUpc,_tmpUpc,_tmpDescription,_tmpProductQuantityInBag,_tmpRegularUnitPrice,_tmpPromotionalUnitPrice,_tmpHasExceptions,_tmpRestrictedItem,_tmpWeightRequiredItem,_tmpWeighed,_tmpBarcodeSymbology,_tmpTimeAdded,_tmpStoreDivision,_tmpStoreNumber,_tmpPriceStatus,_tmpWooHooItem,_tmpDeliItem,_tmpItemWeight,_tmpMtQuantity,_tmpQuantityRestrictions,_tmpNeedAttention);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so both happen even if
      // building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that runs the same query as getAllBagItems when it becomes active, and
   * again each time esbg_bag_items changes while it is observed. Each run produces a new list, so
   * observers receive fresh objects on every change.
   */
  @Override
  public LiveData<List<SbgBagItem>> getAllLiveBagItems() {
    final String _sql = "SELECT * FROM esbg_bag_items ORDER BY esbg_bag_item_time_added DESC";
    // The statement is acquired once and reused by every re-run of the query below, so it cannot
    // be released after a single use the way the blocking readers release theirs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which writes trigger a re-run. false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"esbg_bag_items"}, false, new Callable<List<SbgBagItem>>() {
      @Override
      public List<SbgBagItem> call() throws Exception {
        // Each re-run opens a new cursor from the same statement. Only that cursor is closed in
        // finally, because the statement has to survive for the next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The name-based column lookup is repeated on every run, so the mapping keeps working
          // even if the table's physical column order changes between runs.
          final int _cursorIndexOfUniqueUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_unique_upc");
          final int _cursorIndexOfRawUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_raw_upc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_upc");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_description");
          final int _cursorIndexOfProductQuantityInBag = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_qty");
          final int _cursorIndexOfRegularUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_regular_unit_price");
          final int _cursorIndexOfPromotionalUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_promotional_unit_price");
          final int _cursorIndexOfHasExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_exceptions");
          final int _cursorIndexOfRestrictedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_restricted");
          final int _cursorIndexOfWeightRequiredItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight_required");
          final int _cursorIndexOfWeighed = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weighed");
          final int _cursorIndexOfBarcodeSymbology = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_barcode_symbology");
          final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_time_added");
          final int _cursorIndexOfStoreDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_division");
          final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_number");
          final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_price_status");
          final int _cursorIndexOfWooHooItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_woo_hoo");
          final int _cursorIndexOfDeliItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_deli");
          final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight");
          final int _cursorIndexOfMtQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_mt_quantity");
          final int _cursorIndexOfQuantityRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_qty_restriction");
          final int _cursorIndexOfNeedAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_need_attention");
          // The list is sized from the current cursor and rebuilt from scratch on each run. Rows
          // removed since the last run simply do not appear.
          final List<SbgBagItem> _result = new ArrayList<SbgBagItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SbgBagItem _item;
            final String _tmpUniqueUpc;
            if (_cursor.isNull(_cursorIndexOfUniqueUpc)) {
              _tmpUniqueUpc = null;
            } else {
              _tmpUniqueUpc = _cursor.getString(_cursorIndexOfUniqueUpc);
            }
            final String _tmpRawUpc;
            if (_cursor.isNull(_cursorIndexOfRawUpc)) {
              _tmpRawUpc = null;
            } else {
              _tmpRawUpc = _cursor.getString(_cursorIndexOfRawUpc);
            }
            final String _tmpUpc;
            if (_cursor.isNull(_cursorIndexOfUpc)) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpProductQuantityInBag;
            _tmpProductQuantityInBag = _cursor.getInt(_cursorIndexOfProductQuantityInBag);
            final Double _tmpRegularUnitPrice;
            if (_cursor.isNull(_cursorIndexOfRegularUnitPrice)) {
              _tmpRegularUnitPrice = null;
            } else {
              _tmpRegularUnitPrice = _cursor.getDouble(_cursorIndexOfRegularUnitPrice);
            }
            final Double _tmpPromotionalUnitPrice;
            if (_cursor.isNull(_cursorIndexOfPromotionalUnitPrice)) {
              _tmpPromotionalUnitPrice = null;
            } else {
              _tmpPromotionalUnitPrice = _cursor.getDouble(_cursorIndexOfPromotionalUnitPrice);
            }
            final boolean _tmpHasExceptions;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasExceptions);
            _tmpHasExceptions = _tmp != 0;
            final boolean _tmpRestrictedItem;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRestrictedItem);
            _tmpRestrictedItem = _tmp_1 != 0;
            final boolean _tmpWeightRequiredItem;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWeightRequiredItem);
            _tmpWeightRequiredItem = _tmp_2 != 0;
            final boolean _tmpWeighed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWeighed);
            _tmpWeighed = _tmp_3 != 0;
            final String _tmpBarcodeSymbology;
            if (_cursor.isNull(_cursorIndexOfBarcodeSymbology)) {
              _tmpBarcodeSymbology = null;
            } else {
              _tmpBarcodeSymbology = _cursor.getString(_cursorIndexOfBarcodeSymbology);
            }
            final long _tmpTimeAdded;
            _tmpTimeAdded = _cursor.getLong(_cursorIndexOfTimeAdded);
            final String _tmpStoreDivision;
            if (_cursor.isNull(_cursorIndexOfStoreDivision)) {
              _tmpStoreDivision = null;
            } else {
              _tmpStoreDivision = _cursor.getString(_cursorIndexOfStoreDivision);
            }
            final String _tmpStoreNumber;
            if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
              _tmpStoreNumber = null;
            } else {
              _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
            }
            final SbgItemPriceStatus _tmpPriceStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPriceStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPriceStatus);
            }
            // The same converter as the writers, so a status written through the adapters reads
            // back as the same SbgItemPriceStatus.
            _tmpPriceStatus = EsbgRoomConverters.stringToBagPriceStatus(_tmp_4);
            final boolean _tmpWooHooItem;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWooHooItem);
            _tmpWooHooItem = _tmp_5 != 0;
            final boolean _tmpDeliItem;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDeliItem);
            _tmpDeliItem = _tmp_6 != 0;
            final double _tmpItemWeight;
            _tmpItemWeight = _cursor.getDouble(_cursorIndexOfItemWeight);
            final boolean _tmpMtQuantity;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfMtQuantity);
            _tmpMtQuantity = _tmp_7 != 0;
            final boolean _tmpQuantityRestrictions;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfQuantityRestrictions);
            _tmpQuantityRestrictions = _tmp_8 != 0;
            final boolean _tmpNeedAttention;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfNeedAttention);
            _tmpNeedAttention = _tmp_9 != 0;
            // The construction order matches the other readers, so all of them produce identical
            // items for the same row.
            _item = new SbgBagItem(_tmpUniqueUpc,_tmpRawUpc,_tmpUpc,_tmpDescription,_tmpProductQuantityInBag,_tmpRegularUnitPrice,_tmpPromotionalUnitPrice,_tmpHasExceptions,_tmpRestrictedItem,_tmpWeightRequiredItem,_tmpWeighed,_tmpBarcodeSymbology,_tmpTimeAdded,_tmpStoreDivision,_tmpStoreNumber,_tmpPriceStatus,_tmpWooHooItem,_tmpDeliItem,_tmpItemWeight,_tmpMtQuantity,_tmpQuantityRestrictions,_tmpNeedAttention);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here frees the database window after every emission, while the
          // statement stays held for the next one.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage-collected, because the
      // LiveData may re-run the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one item by unique UPC on the calling thread. It returns null when no row matches,
   * including when uniqueUpc is null, because NULL = NULL is not true in SQL.
   */
  @Override
  public SbgBagItem getBagItemByID(final String uniqueUpc) {
    final String _sql = "SELECT * FROM esbg_bag_items WHERE esbg_bag_item_unique_upc = ? LIMIT 1";
    // The 1 is the number of placeholders. _argIndex 1 below fills the only one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueUpc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueUpc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_unique_upc");
      final int _cursorIndexOfRawUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_raw_upc");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_upc");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_description");
      final int _cursorIndexOfProductQuantityInBag = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_qty");
      final int _cursorIndexOfRegularUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_regular_unit_price");
      final int _cursorIndexOfPromotionalUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_promotional_unit_price");
      final int _cursorIndexOfHasExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_exceptions");
      final int _cursorIndexOfRestrictedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_restricted");
      final int _cursorIndexOfWeightRequiredItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight_required");
      final int _cursorIndexOfWeighed = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weighed");
      final int _cursorIndexOfBarcodeSymbology = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_barcode_symbology");
      final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_time_added");
      final int _cursorIndexOfStoreDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_division");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_number");
      final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_price_status");
      final int _cursorIndexOfWooHooItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_woo_hoo");
      final int _cursorIndexOfDeliItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_deli");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight");
      final int _cursorIndexOfMtQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_mt_quantity");
      final int _cursorIndexOfQuantityRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_qty_restriction");
      final int _cursorIndexOfNeedAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_need_attention");
      final SbgBagItem _result;
      // moveToFirst returns false on an empty result, which selects the null branch. LIMIT 1 means
      // at most one row is ever turned into an item.
      if (_cursor.moveToFirst()) {
        final String _tmpUniqueUpc;
        if (_cursor.isNull(_cursorIndexOfUniqueUpc)) {
          _tmpUniqueUpc = null;
        } else {
          _tmpUniqueUpc = _cursor.getString(_cursorIndexOfUniqueUpc);
        }
        final String _tmpRawUpc;
        if (_cursor.isNull(_cursorIndexOfRawUpc)) {
          _tmpRawUpc = null;
        } else {
          _tmpRawUpc = _cursor.getString(_cursorIndexOfRawUpc);
        }
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpProductQuantityInBag;
        _tmpProductQuantityInBag = _cursor.getInt(_cursorIndexOfProductQuantityInBag);
        final Double _tmpRegularUnitPrice;
        if (_cursor.isNull(_cursorIndexOfRegularUnitPrice)) {
          _tmpRegularUnitPrice = null;
        } else {
          _tmpRegularUnitPrice = _cursor.getDouble(_cursorIndexOfRegularUnitPrice);
        }
        final Double _tmpPromotionalUnitPrice;
        if (_cursor.isNull(_cursorIndexOfPromotionalUnitPrice)) {
          _tmpPromotionalUnitPrice = null;
        } else {
          _tmpPromotionalUnitPrice = _cursor.getDouble(_cursorIndexOfPromotionalUnitPrice);
        }
        final boolean _tmpHasExceptions;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasExceptions);
        _tmpHasExceptions = _tmp != 0;
        final boolean _tmpRestrictedItem;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRestrictedItem);
        _tmpRestrictedItem = _tmp_1 != 0;
        final boolean _tmpWeightRequiredItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWeightRequiredItem);
        _tmpWeightRequiredItem = _tmp_2 != 0;
        final boolean _tmpWeighed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWeighed);
        _tmpWeighed = _tmp_3 != 0;
        final String _tmpBarcodeSymbology;
        if (_cursor.isNull(_cursorIndexOfBarcodeSymbology)) {
          _tmpBarcodeSymbology = null;
        } else {
          _tmpBarcodeSymbology = _cursor.getString(_cursorIndexOfBarcodeSymbology);
        }
        final long _tmpTimeAdded;
        _tmpTimeAdded = _cursor.getLong(_cursorIndexOfTimeAdded);
        final String _tmpStoreDivision;
        if (_cursor.isNull(_cursorIndexOfStoreDivision)) {
          _tmpStoreDivision = null;
        } else {
          _tmpStoreDivision = _cursor.getString(_cursorIndexOfStoreDivision);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final SbgItemPriceStatus _tmpPriceStatus;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPriceStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPriceStatus);
        }
        _tmpPriceStatus = EsbgRoomConverters.stringToBagPriceStatus(_tmp_4);
        final boolean _tmpWooHooItem;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfWooHooItem);
        _tmpWooHooItem = _tmp_5 != 0;
        final boolean _tmpDeliItem;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeliItem);
        _tmpDeliItem = _tmp_6 != 0;
        final double _tmpItemWeight;
        _tmpItemWeight = _cursor.getDouble(_cursorIndexOfItemWeight);
        final boolean _tmpMtQuantity;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMtQuantity);
        _tmpMtQuantity = _tmp_7 != 0;
        final boolean _tmpQuantityRestrictions;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfQuantityRestrictions);
        _tmpQuantityRestrictions = _tmp_8 != 0;
        final boolean _tmpNeedAttention;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfNeedAttention);
        _tmpNeedAttention = _tmp_9 != 0;
        _result = new SbgBagItem(_tmpUniqueUpc,_tmpRawUpc,_tmpUpc,_tmpDescription,_tmpProductQuantityInBag,_tmpRegularUnitPrice,_tmpPromotionalUnitPrice,_tmpHasExceptions,_tmpRestrictedItem,_tmpWeightRequiredItem,_tmpWeighed,_tmpBarcodeSymbology,_tmpTimeAdded,_tmpStoreDivision,_tmpStoreNumber,_tmpPriceStatus,_tmpWooHooItem,_tmpDeliItem,_tmpItemWeight,_tmpMtQuantity,_tmpQuantityRestrictions,_tmpNeedAttention);
      } else {
        // No row matched, so the caller gets null rather than an empty or default item.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the total quantity across all rows, not the number of rows: items with quantities 2
   * and 3 give 5. SQLite's SUM over an empty table yields NULL, so an empty bag emits null rather
   * than 0.
   */
  @Override
  public LiveData<Integer> getBagItemLiveCount() {
    final String _sql = "SELECT SUM(esbg_bag_item_qty) FROM esbg_bag_items";
    // Like the list LiveData, this statement lives as long as the observable and is returned in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"esbg_bag_items"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Index 0 is the single SUM column. NULL is kept as null instead of letting getInt
            // report it as 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // This branch runs only if the cursor has no row. An aggregate without GROUP BY always
            // returns one row, so an empty table arrives through the isNull branch instead.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released here because the tracker may call the Callable again on any
        // later change to esbg_bag_items.
        _statement.release();
      }
    });
  }

  /**
   * A one-shot, blocking form of getBagItemLiveCount with the same null result for an empty table.
   * For example, a single row with quantity 4 returns 4.
   */
  @Override
  public Integer getBagItemCount() {
    final String _sql = "SELECT SUM(esbg_bag_item_qty) FROM esbg_bag_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // getInt reads the integer sum. The quantities written by the adapters are whole
          // numbers, so the sum is an integer too.
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, because this statement is used for exactly one query.
      _statement.release();
    }
  }

  /**
   * Returns the items whose stored status text equals the converter's text for priceStatus. The
   * query has no ORDER BY, so the list order is not defined.
   */
  @Override
  public List<SbgBagItem> getBagItemsByPriceStatus(final SbgItemPriceStatus priceStatus) {
    final String _sql = "SELECT * FROM esbg_bag_items WHERE esbg_bag_item_price_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // This is the same conversion the writers use, so the compared text matches the stored text.
    // If it yields null, NULL is bound and equality matches no row, giving an empty list.
    _tmp = EsbgRoomConverters.bagPriceStatusToString(priceStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_unique_upc");
      final int _cursorIndexOfRawUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_raw_upc");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_upc");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_description");
      final int _cursorIndexOfProductQuantityInBag = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_qty");
      final int _cursorIndexOfRegularUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_regular_unit_price");
      final int _cursorIndexOfPromotionalUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_promotional_unit_price");
      final int _cursorIndexOfHasExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_exceptions");
      final int _cursorIndexOfRestrictedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_restricted");
      final int _cursorIndexOfWeightRequiredItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight_required");
      final int _cursorIndexOfWeighed = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weighed");
      final int _cursorIndexOfBarcodeSymbology = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_barcode_symbology");
      final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_time_added");
      final int _cursorIndexOfStoreDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_division");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_number");
      final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_price_status");
      final int _cursorIndexOfWooHooItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_woo_hoo");
      final int _cursorIndexOfDeliItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_deli");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight");
      final int _cursorIndexOfMtQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_mt_quantity");
      final int _cursorIndexOfQuantityRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_qty_restriction");
      final int _cursorIndexOfNeedAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_need_attention");
      final List<SbgBagItem> _result = new ArrayList<SbgBagItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbgBagItem _item;
        final String _tmpUniqueUpc;
        if (_cursor.isNull(_cursorIndexOfUniqueUpc)) {
          _tmpUniqueUpc = null;
        } else {
          _tmpUniqueUpc = _cursor.getString(_cursorIndexOfUniqueUpc);
        }
        final String _tmpRawUpc;
        if (_cursor.isNull(_cursorIndexOfRawUpc)) {
          _tmpRawUpc = null;
        } else {
          _tmpRawUpc = _cursor.getString(_cursorIndexOfRawUpc);
        }
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpProductQuantityInBag;
        _tmpProductQuantityInBag = _cursor.getInt(_cursorIndexOfProductQuantityInBag);
        final Double _tmpRegularUnitPrice;
        if (_cursor.isNull(_cursorIndexOfRegularUnitPrice)) {
          _tmpRegularUnitPrice = null;
        } else {
          _tmpRegularUnitPrice = _cursor.getDouble(_cursorIndexOfRegularUnitPrice);
        }
        final Double _tmpPromotionalUnitPrice;
        if (_cursor.isNull(_cursorIndexOfPromotionalUnitPrice)) {
          _tmpPromotionalUnitPrice = null;
        } else {
          _tmpPromotionalUnitPrice = _cursor.getDouble(_cursorIndexOfPromotionalUnitPrice);
        }
        final boolean _tmpHasExceptions;
        // The temporaries start at _tmp_1 here because _tmp already holds the converted argument.
        // The mapping is otherwise the same as in getAllBagItems.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasExceptions);
        _tmpHasExceptions = _tmp_1 != 0;
        final boolean _tmpRestrictedItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRestrictedItem);
        _tmpRestrictedItem = _tmp_2 != 0;
        final boolean _tmpWeightRequiredItem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWeightRequiredItem);
        _tmpWeightRequiredItem = _tmp_3 != 0;
        final boolean _tmpWeighed;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWeighed);
        _tmpWeighed = _tmp_4 != 0;
        final String _tmpBarcodeSymbology;
        if (_cursor.isNull(_cursorIndexOfBarcodeSymbology)) {
          _tmpBarcodeSymbology = null;
        } else {
          _tmpBarcodeSymbology = _cursor.getString(_cursorIndexOfBarcodeSymbology);
        }
        final long _tmpTimeAdded;
        _tmpTimeAdded = _cursor.getLong(_cursorIndexOfTimeAdded);
        final String _tmpStoreDivision;
        if (_cursor.isNull(_cursorIndexOfStoreDivision)) {
          _tmpStoreDivision = null;
        } else {
          _tmpStoreDivision = _cursor.getString(_cursorIndexOfStoreDivision);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final SbgItemPriceStatus _tmpPriceStatus;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPriceStatus)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPriceStatus);
        }
        // The stored text is converted back to the enum, so each returned item's status
        // corresponds to priceStatus whenever the converter maps values one to one.
        _tmpPriceStatus = EsbgRoomConverters.stringToBagPriceStatus(_tmp_5);
        final boolean _tmpWooHooItem;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfWooHooItem);
        _tmpWooHooItem = _tmp_6 != 0;
        final boolean _tmpDeliItem;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDeliItem);
        _tmpDeliItem = _tmp_7 != 0;
        final double _tmpItemWeight;
        _tmpItemWeight = _cursor.getDouble(_cursorIndexOfItemWeight);
        final boolean _tmpMtQuantity;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMtQuantity);
        _tmpMtQuantity = _tmp_8 != 0;
        final boolean _tmpQuantityRestrictions;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfQuantityRestrictions);
        _tmpQuantityRestrictions = _tmp_9 != 0;
        final boolean _tmpNeedAttention;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfNeedAttention);
        _tmpNeedAttention = _tmp_10 != 0;
        // Items are appended in cursor order, so the caller sees whatever order SQLite returned.
        _item = new SbgBagItem(_tmpUniqueUpc,_tmpRawUpc,_tmpUpc,_tmpDescription,_tmpProductQuantityInBag,_tmpRegularUnitPrice,_tmpPromotionalUnitPrice,_tmpHasExceptions,_tmpRestrictedItem,_tmpWeightRequiredItem,_tmpWeighed,_tmpBarcodeSymbology,_tmpTimeAdded,_tmpStoreDivision,_tmpStoreNumber,_tmpPriceStatus,_tmpWooHooItem,_tmpDeliItem,_tmpItemWeight,_tmpMtQuantity,_tmpQuantityRestrictions,_tmpNeedAttention);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A suspending check for whether any row has esbg_bag_item_restricted = 1.
   * CoroutinesRoom.execute runs the Callable away from the caller's thread and resumes $completion
   * with the Boolean.
   */
  @Override
  public Object getBagItemsWithRestrictedItems(final Continuation<? super Boolean> $completion) {
    // CASE WHEN EXISTS always yields exactly one row holding 1 or 0. Three restricted rows still
    // give 1, and EXISTS stops at the first match instead of counting.
    final String _sql = "SELECT CASE WHEN EXISTS (SELECT 1 FROM esbg_bag_items WHERE esbg_bag_item_restricted = 1) THEN 1 ELSE 0 END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable is not run inside a transaction. The Continuation carries the
    // result back to the suspended caller.
    return CoroutinesRoom.execute(__db, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The null branches apply only if the single column were NULL. With this CASE
            // expression the column is 0 or 1, so the caller receives true or false.
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside call, in finally, because each suspending call runs the query exactly
          // once and no later re-run needs the statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * A suspending check that is true when any row either needs a weight or has already been
   * weighed. A row with weight_required 0 and weighed 1 still counts.
   */
  @Override
  public Object getBagItemsWithWeightItems(final Continuation<? super Boolean> $completion) {
    // OR makes a single flag enough. For example, one row with weight_required 1 and weighed 0
    // gives 1, while a table where every row has both flags at 0 gives 0.
    final String _sql = "SELECT CASE WHEN EXISTS (SELECT 1 FROM esbg_bag_items WHERE esbg_bag_item_weight_required = 1 OR esbg_bag_item_weighed = 1) THEN 1 ELSE 0 END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // A nonzero integer becomes true. The CASE produces only 1 or 0, so the result is
              // exactly true or false.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // As in the restricted check, the statement is released as soon as its one query
          // finishes.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of the rows that need a weight but have not been weighed, highest
   * esbg_bag_item_time_added first. A row with both flags at 1 is excluded.
   */
  @Override
  public Object getUnWeighedBagItems(final Continuation<? super List<SbgBagItem>> $completion) {
    // AND with weighed = 0 keeps only unweighed rows. For example, weight_required 1 and weighed 0
    // is returned, while weight_required 0 and weighed 0 is not.
    final String _sql = "SELECT * FROM esbg_bag_items WHERE esbg_bag_item_weight_required = 1 AND esbg_bag_item_weighed = 0 ORDER BY esbg_bag_item_time_added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs as a suspending call, so the cursor work happens off the caller's thread and the list
    // reaches the caller through the continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<List<SbgBagItem>>() {
      @Override
      public List<SbgBagItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_unique_upc");
          final int _cursorIndexOfRawUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_raw_upc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_upc");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_description");
          final int _cursorIndexOfProductQuantityInBag = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_qty");
          final int _cursorIndexOfRegularUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_regular_unit_price");
          final int _cursorIndexOfPromotionalUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_promotional_unit_price");
          final int _cursorIndexOfHasExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_exceptions");
          final int _cursorIndexOfRestrictedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_restricted");
          final int _cursorIndexOfWeightRequiredItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight_required");
          final int _cursorIndexOfWeighed = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weighed");
          final int _cursorIndexOfBarcodeSymbology = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_barcode_symbology");
          final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_time_added");
          final int _cursorIndexOfStoreDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_division");
          final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_number");
          final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_price_status");
          final int _cursorIndexOfWooHooItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_woo_hoo");
          final int _cursorIndexOfDeliItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_deli");
          final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight");
          final int _cursorIndexOfMtQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_mt_quantity");
          final int _cursorIndexOfQuantityRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_qty_restriction");
          final int _cursorIndexOfNeedAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_need_attention");
          // An empty result gives an empty list, so callers can treat an empty list as no items
          // waiting to be weighed.
          final List<SbgBagItem> _result = new ArrayList<SbgBagItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SbgBagItem _item;
            final String _tmpUniqueUpc;
            if (_cursor.isNull(_cursorIndexOfUniqueUpc)) {
              _tmpUniqueUpc = null;
            } else {
              _tmpUniqueUpc = _cursor.getString(_cursorIndexOfUniqueUpc);
            }
            final String _tmpRawUpc;
            if (_cursor.isNull(_cursorIndexOfRawUpc)) {
              _tmpRawUpc = null;
            } else {
              _tmpRawUpc = _cursor.getString(_cursorIndexOfRawUpc);
            }
            final String _tmpUpc;
            if (_cursor.isNull(_cursorIndexOfUpc)) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpProductQuantityInBag;
            _tmpProductQuantityInBag = _cursor.getInt(_cursorIndexOfProductQuantityInBag);
            final Double _tmpRegularUnitPrice;
            if (_cursor.isNull(_cursorIndexOfRegularUnitPrice)) {
              _tmpRegularUnitPrice = null;
            } else {
              _tmpRegularUnitPrice = _cursor.getDouble(_cursorIndexOfRegularUnitPrice);
            }
            final Double _tmpPromotionalUnitPrice;
            if (_cursor.isNull(_cursorIndexOfPromotionalUnitPrice)) {
              _tmpPromotionalUnitPrice = null;
            } else {
              _tmpPromotionalUnitPrice = _cursor.getDouble(_cursorIndexOfPromotionalUnitPrice);
            }
            final boolean _tmpHasExceptions;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasExceptions);
            _tmpHasExceptions = _tmp != 0;
            final boolean _tmpRestrictedItem;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRestrictedItem);
            _tmpRestrictedItem = _tmp_1 != 0;
            final boolean _tmpWeightRequiredItem;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWeightRequiredItem);
            _tmpWeightRequiredItem = _tmp_2 != 0;
            final boolean _tmpWeighed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWeighed);
            _tmpWeighed = _tmp_3 != 0;
            final String _tmpBarcodeSymbology;
            if (_cursor.isNull(_cursorIndexOfBarcodeSymbology)) {
              _tmpBarcodeSymbology = null;
            } else {
              _tmpBarcodeSymbology = _cursor.getString(_cursorIndexOfBarcodeSymbology);
            }
            final long _tmpTimeAdded;
            _tmpTimeAdded = _cursor.getLong(_cursorIndexOfTimeAdded);
            final String _tmpStoreDivision;
            if (_cursor.isNull(_cursorIndexOfStoreDivision)) {
              _tmpStoreDivision = null;
            } else {
              _tmpStoreDivision = _cursor.getString(_cursorIndexOfStoreDivision);
            }
            final String _tmpStoreNumber;
            if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
              _tmpStoreNumber = null;
            } else {
              _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
            }
            final SbgItemPriceStatus _tmpPriceStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPriceStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPriceStatus);
            }
            _tmpPriceStatus = EsbgRoomConverters.stringToBagPriceStatus(_tmp_4);
            final boolean _tmpWooHooItem;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWooHooItem);
            _tmpWooHooItem = _tmp_5 != 0;
            final boolean _tmpDeliItem;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDeliItem);
            _tmpDeliItem = _tmp_6 != 0;
            final double _tmpItemWeight;
            _tmpItemWeight = _cursor.getDouble(_cursorIndexOfItemWeight);
            final boolean _tmpMtQuantity;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfMtQuantity);
            _tmpMtQuantity = _tmp_7 != 0;
            final boolean _tmpQuantityRestrictions;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfQuantityRestrictions);
            _tmpQuantityRestrictions = _tmp_8 != 0;
            final boolean _tmpNeedAttention;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfNeedAttention);
            _tmpNeedAttention = _tmp_9 != 0;
            // The mapping matches the blocking readers, so an item read here equals one read by
            // getAllBagItems for the same row.
            _item = new SbgBagItem(_tmpUniqueUpc,_tmpRawUpc,_tmpUpc,_tmpDescription,_tmpProductQuantityInBag,_tmpRegularUnitPrice,_tmpPromotionalUnitPrice,_tmpHasExceptions,_tmpRestrictedItem,_tmpWeightRequiredItem,_tmpWeighed,_tmpBarcodeSymbology,_tmpTimeAdded,_tmpStoreDivision,_tmpStoreNumber,_tmpPriceStatus,_tmpWooHooItem,_tmpDeliItem,_tmpItemWeight,_tmpMtQuantity,_tmpQuantityRestrictions,_tmpNeedAttention);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and statement are both freed in finally, even if building an item throws
          // partway through.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * A blocking read of the rows whose quantity-restriction flag is 1, as set by
   * setBagItemsQuantityRestrictions or by an inserted item that had it. The query has no ORDER BY.
   */
  @Override
  public List<SbgBagItem> getQuantityRestrictedItems() {
    // Compares with exactly 1, which matches every row flagged as true, because the writers store
    // flags only as 1 or 0.
    final String _sql = "SELECT * FROM esbg_bag_items WHERE esbg_bag_item_has_qty_restriction = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_unique_upc");
      final int _cursorIndexOfRawUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_raw_upc");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_upc");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_description");
      final int _cursorIndexOfProductQuantityInBag = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_qty");
      final int _cursorIndexOfRegularUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_regular_unit_price");
      final int _cursorIndexOfPromotionalUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_promotional_unit_price");
      final int _cursorIndexOfHasExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_exceptions");
      final int _cursorIndexOfRestrictedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_restricted");
      final int _cursorIndexOfWeightRequiredItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight_required");
      final int _cursorIndexOfWeighed = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weighed");
      final int _cursorIndexOfBarcodeSymbology = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_barcode_symbology");
      final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_time_added");
      final int _cursorIndexOfStoreDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_division");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_store_number");
      final int _cursorIndexOfPriceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_price_status");
      final int _cursorIndexOfWooHooItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_woo_hoo");
      final int _cursorIndexOfDeliItem = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_deli");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_weight");
      final int _cursorIndexOfMtQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_mt_quantity");
      final int _cursorIndexOfQuantityRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_has_qty_restriction");
      final int _cursorIndexOfNeedAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_bag_item_need_attention");
      // An empty list means no row carries the flag.
      final List<SbgBagItem> _result = new ArrayList<SbgBagItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbgBagItem _item;
        final String _tmpUniqueUpc;
        if (_cursor.isNull(_cursorIndexOfUniqueUpc)) {
          _tmpUniqueUpc = null;
        } else {
          _tmpUniqueUpc = _cursor.getString(_cursorIndexOfUniqueUpc);
        }
        final String _tmpRawUpc;
        if (_cursor.isNull(_cursorIndexOfRawUpc)) {
          _tmpRawUpc = null;
        } else {
          _tmpRawUpc = _cursor.getString(_cursorIndexOfRawUpc);
        }
        final String _tmpUpc;
        if (_cursor.isNull(_cursorIndexOfUpc)) {
          _tmpUpc = null;
        } else {
          _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpProductQuantityInBag;
        _tmpProductQuantityInBag = _cursor.getInt(_cursorIndexOfProductQuantityInBag);
        final Double _tmpRegularUnitPrice;
        if (_cursor.isNull(_cursorIndexOfRegularUnitPrice)) {
          _tmpRegularUnitPrice = null;
        } else {
          _tmpRegularUnitPrice = _cursor.getDouble(_cursorIndexOfRegularUnitPrice);
        }
        final Double _tmpPromotionalUnitPrice;
        if (_cursor.isNull(_cursorIndexOfPromotionalUnitPrice)) {
          _tmpPromotionalUnitPrice = null;
        } else {
          _tmpPromotionalUnitPrice = _cursor.getDouble(_cursorIndexOfPromotionalUnitPrice);
        }
        final boolean _tmpHasExceptions;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasExceptions);
        _tmpHasExceptions = _tmp != 0;
        final boolean _tmpRestrictedItem;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRestrictedItem);
        _tmpRestrictedItem = _tmp_1 != 0;
        final boolean _tmpWeightRequiredItem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWeightRequiredItem);
        _tmpWeightRequiredItem = _tmp_2 != 0;
        final boolean _tmpWeighed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWeighed);
        _tmpWeighed = _tmp_3 != 0;
        final String _tmpBarcodeSymbology;
        if (_cursor.isNull(_cursorIndexOfBarcodeSymbology)) {
          _tmpBarcodeSymbology = null;
        } else {
          _tmpBarcodeSymbology = _cursor.getString(_cursorIndexOfBarcodeSymbology);
        }
        final long _tmpTimeAdded;
        _tmpTimeAdded = _cursor.getLong(_cursorIndexOfTimeAdded);
        final String _tmpStoreDivision;
        if (_cursor.isNull(_cursorIndexOfStoreDivision)) {
          _tmpStoreDivision = null;
        } else {
          _tmpStoreDivision = _cursor.getString(_cursorIndexOfStoreDivision);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final SbgItemPriceStatus _tmpPriceStatus;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPriceStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPriceStatus);
        }
        _tmpPriceStatus = EsbgRoomConverters.stringToBagPriceStatus(_tmp_4);
        final boolean _tmpWooHooItem;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfWooHooItem);
        _tmpWooHooItem = _tmp_5 != 0;
        final boolean _tmpDeliItem;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDeliItem);
        _tmpDeliItem = _tmp_6 != 0;
        final double _tmpItemWeight;
        _tmpItemWeight = _cursor.getDouble(_cursorIndexOfItemWeight);
        final boolean _tmpMtQuantity;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMtQuantity);
        _tmpMtQuantity = _tmp_7 != 0;
        final boolean _tmpQuantityRestrictions;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfQuantityRestrictions);
        _tmpQuantityRestrictions = _tmp_8 != 0;
        final boolean _tmpNeedAttention;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfNeedAttention);
        _tmpNeedAttention = _tmp_9 != 0;
        _item = new SbgBagItem(_tmpUniqueUpc,_tmpRawUpc,_tmpUpc,_tmpDescription,_tmpProductQuantityInBag,_tmpRegularUnitPrice,_tmpPromotionalUnitPrice,_tmpHasExceptions,_tmpRestrictedItem,_tmpWeightRequiredItem,_tmpWeighed,_tmpBarcodeSymbology,_tmpTimeAdded,_tmpStoreDivision,_tmpStoreNumber,_tmpPriceStatus,_tmpWooHooItem,_tmpDeliItem,_tmpItemWeight,_tmpMtQuantity,_tmpQuantityRestrictions,_tmpNeedAttention);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled statement goes back even when mapping fails.
      _statement.release();
    }
  }

  /**
   * Sets the price status on every row whose esbg_bag_item_upc, not the unique UPC, appears in
   * bagItemUpc. All rows that share one of those UPCs change together.
   */
  @Override
  public void updateProcessingStatus(final List<String> bagItemUpc,
      final SbgItemPriceStatus priceStatus) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on each call because the number of placeholders follows the list size.
    // For three UPCs the text ends in IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE esbg_bag_items SET esbg_bag_item_price_status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE esbg_bag_item_upc in (");
    // The list must not be null, because size() is called on it directly.
    final int _inputSize = bagItemUpc.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than through a shared statement, because the text differs whenever
    // the list size does.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final String _tmp;
    // The status goes through the same converter as the writers, so later reads map the stored
    // text back to the same status. A null result stores NULL in the column.
    _tmp = EsbgRoomConverters.bagPriceStatusToString(priceStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // UPCs fill positions 2 to n+1 in list order, so for [a, b, c] they land at 2, 3 and 4. A null
    // entry binds NULL, which the IN test never matches.
    _argIndex = 2;
    for (String _item : bagItemUpc) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction begins, and a failure inside the
    // transaction rolls the update back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the quantity-restriction flag to 1 on every row whose esbg_bag_item_upc is in the list.
   * It never clears the flag, so rows left out keep their current value.
   */
  @Override
  public void setBagItemsQuantityRestrictions(final List<String> bagItemUpc) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The constant 1 is written into the SQL text, so the UPC placeholders start at position 1
    // instead of 2.
    _stringBuilder.append("UPDATE esbg_bag_items SET esbg_bag_item_has_qty_restriction = 1");
    _stringBuilder.append(" WHERE esbg_bag_item_upc in (");
    final int _inputSize = bagItemUpc.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // For [a, b] the text ends in IN (?,?), and a and b bind at positions 1 and 2. Duplicate
    // entries only repeat a match and change nothing extra.
    int _argIndex = 1;
    for (String _item : bagItemUpc) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The update is committed only if executeUpdateDelete returns normally. Otherwise
    // endTransaction rolls it back and no flag changes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
