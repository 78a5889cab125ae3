// Stand-in for androidx.room.util.DBUtil (AndroidX room runtime), written from this app's calls.
package androidx.room.util;

import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {
    private DBUtil() {
    }

    /** Runs the query; with maybeCopy a windowed cursor that holds its rows is copied into memory first. */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy,
            CancellationSignal signal) {
        Cursor cursor = db.query(sqLiteQuery, signal);
        if (maybeCopy && cursor instanceof AbstractWindowedCursor) {
            AbstractWindowedCursor windowed = (AbstractWindowedCursor) cursor;
            int rowsInCursor = windowed.getCount();
            int rowsInWindow = windowed.hasWindow() ? windowed.getWindow().getNumRows() : rowsInCursor;
            // The copy is made only when the window holds fewer rows than the cursor; Room's own
            // DBUtil also copies every such cursor on API levels below 23.
            if (rowsInWindow < rowsInCursor) return copy(cursor);
        }
        return cursor;
    }

    private static Cursor copy(Cursor c) {
        try {
            MatrixCursor matrix = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = c.getBlob(i);
                            break;
                        default:
                            row[i] = null;
                            break;
                    }
                }
                matrix.addRow(row);
            }
            return matrix;
        } finally {
            c.close();
        }
    }

    /** Drops the triggers Room made to keep FTS tables in sync, before a migration. */
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        List<String> existingTriggers = new ArrayList<>();
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) existingTriggers.add(cursor.getString(0));
        } finally {
            cursor.close();
        }
        for (String triggerName : existingTriggers) {
            if (triggerName.startsWith("room_fts_content_sync_")) db.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
        }
    }
}
