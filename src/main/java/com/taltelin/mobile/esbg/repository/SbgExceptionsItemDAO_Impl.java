/*
 * Room data access for the esbg_exceptions_cache table, which stores a UPC with the time it was
 * added. The constructor prepares one insertion adapter and one shared delete statement, which
 * insertAll and deleteAll reuse, each inside its own transaction. The two count queries read a
 * single integer from a pooled query and close the cursor and release the query in finally blocks,
 * so repeated calls do not leak resources.
 */
package com.taltelin.mobile.esbg.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.esbg.model.SbgExceptionsItem;

import java.util.List;

public final class SbgExceptionsItemDAO_Impl implements SbgExceptionsItemDAO {
  private final RoomDatabase __db;

  /**
   * Bound to INSERT OR IGNORE, so a row that clashes with an existing key or unique constraint is
   * skipped rather than overwriting the stored row or failing the batch.
   */
  private final EntityInsertionAdapter<SbgExceptionsItem> __insertionAdapterOfSbgExceptionsItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SbgExceptionsItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSbgExceptionsItem = new EntityInsertionAdapter<SbgExceptionsItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `esbg_exceptions_cache` (`esbg_exceptions_cache_upc`,`esbg_exceptions_cache_time_added`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SbgExceptionsItem value) {
        // A null UPC is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getUpc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpc());
        }
        stmt.bindLong(2, value.getTimeAdded());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM esbg_exceptions_cache";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<SbgExceptionsItem> sbgExceptionsItems) {
    // The whole list is written in one transaction. If any insert throws, endTransaction runs
    // without the success flag and the batch is rolled back. An empty list commits a transaction
    // that changes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSbgExceptionsItem.insert(sbgExceptionsItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed before the transaction and handed back in the finally block
    // after it ends, so the shared statement stays usable by later calls even when the delete
    // throws.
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
    // COUNT over the UPC column skips NULL values, so a table holding three rows, one of them with
    // a null UPC, reports 2.
    final String _sql = "SELECT COUNT(esbg_exceptions_cache_upc) FROM esbg_exceptions_cache";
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
  public int getExceptionItemCountByUPC(String upc) {
    final String _sql = "SELECT COUNT(esbg_exceptions_cache_upc) FROM esbg_exceptions_cache WHERE esbg_exceptions_cache_upc = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding a null upc yields "= NULL", which SQL never treats as true, so a null argument
    // counts 0 rows.
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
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
}
