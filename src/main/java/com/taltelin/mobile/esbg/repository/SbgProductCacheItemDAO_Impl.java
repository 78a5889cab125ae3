/*
 * Room data access for the esbg_item_cache table, where each row holds a UPC, a description and
 * the time it was added. The constructor prepares reusable pieces: two insertion adapters that
 * differ only in how they handle conflicts, a deletion adapter and an update adapter that both
 * match rows by UPC, and a shared DELETE statement. Every write method wraps one of these in its
 * own transaction. The two read methods run pooled queries and close the cursor and release the
 * query in finally blocks.
 */
package com.taltelin.mobile.esbg.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.esbg.model.SbgProductCacheItem;

import java.util.List;

public final class SbgProductCacheItemDAO_Impl implements SbgProductCacheItemDAO {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE: when an item clashes with a stored row on a key, that row is removed
   * and the new description and time are written, so insert refreshes an existing entry.
   */
  private final EntityInsertionAdapter<SbgProductCacheItem> __insertionAdapterOfSbgProductCacheItem;

  /**
   * Same columns but INSERT OR IGNORE: on a key clash the stored row wins, so insertAll only adds
   * rows not already present and leaves cached descriptions as they are.
   */
  private final EntityInsertionAdapter<SbgProductCacheItem> __insertionAdapterOfSbgProductCacheItem_1;

  /**
   * Matches on UPC alone, so only the passed item's upc matters and its description and time are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SbgProductCacheItem> __deletionAdapterOfSbgProductCacheItem;

  /**
   * The UPC is bound both as the new value and in the WHERE clause. An update therefore rewrites
   * the description and time of the row with that UPC and never moves a row to a different UPC. If
   * no row matches, nothing changes.
   */
  private final EntityDeletionOrUpdateAdapter<SbgProductCacheItem> __updateAdapterOfSbgProductCacheItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SbgProductCacheItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSbgProductCacheItem = new EntityInsertionAdapter<SbgProductCacheItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `esbg_item_cache` (`esbg_item_cache_upc`,`esbg_cache_description`,`esbg_cache_time_added`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SbgProductCacheItem value) {
        // Null text fields are bound as SQL NULL, while the time is a long and is bound as a
        // number every time.
        if (value.getUpc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpc());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getTimeAdded());
      }
    };
    this.__insertionAdapterOfSbgProductCacheItem_1 = new EntityInsertionAdapter<SbgProductCacheItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `esbg_item_cache` (`esbg_item_cache_upc`,`esbg_cache_description`,`esbg_cache_time_added`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SbgProductCacheItem value) {
        if (value.getUpc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpc());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getTimeAdded());
      }
    };
    this.__deletionAdapterOfSbgProductCacheItem = new EntityDeletionOrUpdateAdapter<SbgProductCacheItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `esbg_item_cache` WHERE `esbg_item_cache_upc` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SbgProductCacheItem value) {
        if (value.getUpc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpc());
        }
      }
    };
    this.__updateAdapterOfSbgProductCacheItem = new EntityDeletionOrUpdateAdapter<SbgProductCacheItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `esbg_item_cache` SET `esbg_item_cache_upc` = ?,`esbg_cache_description` = ?,`esbg_cache_time_added` = ? WHERE `esbg_item_cache_upc` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SbgProductCacheItem value) {
        if (value.getUpc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpc());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        stmt.bindLong(3, value.getTimeAdded());
        // Position 4 fills the WHERE clause; a null UPC binds NULL here, which matches no row, so
        // the update has no effect.
        if (value.getUpc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpc());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM esbg_item_cache";
        return _query;
      }
    };
  }

  @Override
  public void insert(SbgProductCacheItem productCacheItem) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the write returns normally; otherwise
    // endTransaction rolls it back. Every write method below follows the same commit-or-rollback
    // pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSbgProductCacheItem.insert(productCacheItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<SbgProductCacheItem> productCacheItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go through the IGNORE adapter in one transaction. Either every non-clashing row
      // is added or, if an insert throws, none are.
      __insertionAdapterOfSbgProductCacheItem_1.insert(productCacheItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SbgProductCacheItem productCacheItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An item whose UPC is not stored simply deletes nothing.
      __deletionAdapterOfSbgProductCacheItem.handle(productCacheItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProductCacheItem(SbgProductCacheItem productCacheItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSbgProductCacheItem.handle(productCacheItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getItemCount() {
    // COUNT on the UPC column ignores NULLs: rows for two UPCs plus one row with a null UPC give
    // 2.
    final String _sql = "SELECT COUNT(esbg_item_cache_upc) FROM esbg_item_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SbgProductCacheItem getCachedItemByUPC(String itemUPC) {
    // LIMIT 1 stops at the first match. A null itemUPC binds NULL, which no row equals, so the
    // method then returns null.
    final String _sql = "SELECT * FROM esbg_item_cache WHERE esbg_item_cache_upc = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemUPC == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemUPC);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order that
      // SELECT * returns; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_item_cache_upc");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_cache_description");
      final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "esbg_cache_time_added");
      final SbgProductCacheItem _result;
      // When no row matches, the result is null rather than an empty item, so callers must check
      // it before use.
      if(_cursor.moveToFirst()) {
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final long _tmpTimeAdded;
        _tmpTimeAdded = _cursor.getLong(_cursorIndexOfTimeAdded);
        _result = new SbgProductCacheItem(_tmpUpc,_tmpDescription,_tmpTimeAdded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
