// Stand-in for androidx.room.util.CursorUtil (AndroidX room runtime), written from this app's calls.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    private CursorUtil() {
    }

    /** The index of the column, also found when the cursor names it `quoted`. */
    public static int getColumnIndex(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index >= 0) return index;
        return c.getColumnIndex("`" + name + "`");
    }

    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = getColumnIndex(c, name);
        if (index >= 0) return index;
        StringBuilder available = new StringBuilder();
        for (String column : c.getColumnNames()) {
            if (available.length() > 0) available.append(", ");
            available.append(column);
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: [" + available + "]");
    }
}
