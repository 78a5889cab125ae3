// Stand-in for androidx.sqlite.db.SupportSQLiteProgram (AndroidX sqlite), written from this app's calls.
package androidx.sqlite.db;

import java.io.Closeable;

/** Arguments bound to a compiled SQL program; indexes start at 1. */
public interface SupportSQLiteProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();
}
