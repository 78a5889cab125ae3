// Stand-in for androidx.sqlite.db.SupportSQLiteQuery (AndroidX sqlite), written from this app's calls.
package androidx.sqlite.db;

/** A query's SQL and the arguments it binds to the compiled program. */
public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
