// Stand-in for androidx.sqlite.db.SupportSQLiteStatement (AndroidX sqlite), written from this app's calls.
package androidx.sqlite.db;

/** A compiled statement that is run again with new bindings. */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    String simpleQueryForString();
}
