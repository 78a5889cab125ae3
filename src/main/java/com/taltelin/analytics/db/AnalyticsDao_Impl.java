/*
 * Runs the AnalyticsDao queries on Room. Each write binds its arguments from index 1 and runs in
 * its own transaction, and each read binds into a pooled query and maps the cursor rows.
 * Statements with an IN list are built on each call, because the number of placeholders follows
 * the list size. The delete of exhausted events reuses one shared statement. A send goes
 * readQueueIds, updateRequestId to claim, then read, then either delete or release followed by
 * deleteExhausted.
 */
package com.taltelin.analytics.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDao_Impl implements AnalyticsDao {
  private final RoomDatabase __db;

  // Turns an AnalyticsEvent into one INSERT OR REPLACE, so a second insert with the same id
  // overwrites the first row.
  private final EntityInsertionAdapter<AnalyticsEvent> __insertionAdapterOfAnalyticsEvent;

  // Made once and acquired on each call, since its SQL has a fixed single argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExhausted;

  public AnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalyticsEvent = new EntityInsertionAdapter<AnalyticsEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `analytics_event` (`id`,`timestamp`,`qualifier`,`payload`,`request_id`,`retry_count`) VALUES (?,?,?,?,?,?)";
      }

      // Binds the fields in the column order of the INSERT, indexes 1 to 6.
      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsEvent value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindString(3, value.getQualifier());
        stmt.bindString(4, value.getPayload());
        // A null request id is stored as NULL, which is what readQueueIds tests to find unclaimed
        // events.
        if (value.getRequestId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRequestId());
        }
        stmt.bindLong(6, value.getRetryCount());
      }
    };
    this.__preparedStmtOfDeleteExhausted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM analytics_event WHERE retry_count >= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AnalyticsEvent event) {
    // Room's check that this blocking call is not made from the coroutine context of a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Inside a caller's transaction this nests, so the change commits only when the outer one
    // does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyticsEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> readQueueIds(final String qualifier) {
    final String _sql = "SELECT id FROM analytics_event WHERE qualifier = ? AND request_id IS NULL ORDER BY timestamp, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null qualifier binds NULL, and "qualifier = NULL" matches no row, so the result is empty.
    if (qualifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qualifier);
    }
    __db.assertNotSuspendingTransaction();
    // Rows come sorted by timestamp and then id, so events stored in the same millisecond still
    // keep a fixed order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement goes back to Room's pool, so it must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateRequestId(final List<String> ids, final String requestId) {
    __db.assertNotSuspendingTransaction();
    // For three ids the SQL becomes "UPDATE analytics_event SET request_id = ? WHERE id IN
    // (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE analytics_event SET request_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (requestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestId);
    }
    // The request id takes index 1, so the ids fill indexes 2 to n+1.
    _argIndex = 2;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All the ids are claimed in one statement, so a batch is never left half claimed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnalyticsEvent> read(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM analytics_event WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY timestamp, id");
    final String _sql = _stringBuilder.toString();
    // There is one argument per id. Three ids give the placeholders "(?,?,?)" bound at 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and then reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
      final List<AnalyticsEvent> _result = new ArrayList<AnalyticsEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpRequestId;
        // Only request_id is read with a null check, matching the one nullable column of the
        // table.
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final AnalyticsEvent _item_1 = new AnalyticsEvent(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfTimestamp),
            _cursor.getString(_cursorIndexOfQualifier),
            _cursor.getString(_cursorIndexOfPayload),
            _tmpRequestId,
            _cursor.getInt(_cursorIndexOfRetryCount));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Adds one to the retry count of each id and leaves request_id as it is, so the events stay with
  // their request.
  @Override
  public void release(final List<String> ids) {
    executeForIds("UPDATE analytics_event SET retry_count = retry_count + 1 WHERE id IN (", ids);
  }

  @Override
  public void delete(final List<String> ids) {
    executeForIds("DELETE FROM analytics_event WHERE id IN (", ids);
  }

  // With maxRetryCount 3, an event failing for the third time reaches a count of 3 and is deleted
  // here.
  @Override
  public void deleteExhausted(final int maxRetryCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExhausted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxRetryCount);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement can be acquired again, even after a failed
      // delete.
      __preparedStmtOfDeleteExhausted.release(_stmt);
    }
  }

  // Shared by release and delete. The prefix must end in "IN (", and this adds one placeholder per
  // id and the closing parenthesis. For ids a and b, delete runs "DELETE FROM analytics_event
  // WHERE id IN (?,?)".
  private void executeForIds(final String _prefix, final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_prefix);
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction begins, so only its execution
    // sits inside.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
