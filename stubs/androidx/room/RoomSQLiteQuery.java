// Stand-in for androidx.room.RoomSQLiteQuery (AndroidX room runtime), written from this app's calls.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;

/** A query whose arguments are bound by index (from 1) and replayed on the compiled program each time it runs. */
public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;
    private static final int BLOB = 5;

    private volatile String mQuery;
    private int mArgCount;
    private int[] mBindingTypes;
    private long[] mLongBindings;
    private double[] mDoubleBindings;
    private String[] mStringBindings;
    private byte[][] mBlobBindings;

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        // Room reuses released queries from a shared pool keyed by capacity; this stub allocates a
        // fresh query on every call.
        RoomSQLiteQuery q = new RoomSQLiteQuery();
        q.init(query, argumentCount);
        return q;
    }

    public static RoomSQLiteQuery copyFrom(SupportSQLiteQuery supportSQLiteQuery) {
        RoomSQLiteQuery query = acquire(supportSQLiteQuery.getSql(), supportSQLiteQuery.getArgCount());
        supportSQLiteQuery.bindTo(query);
        return query;
    }

    void init(String query, int argCount) {
        mQuery = query;
        mArgCount = argCount;
        int capacity = argCount + 1;
        mBindingTypes = new int[capacity];
        mLongBindings = new long[capacity];
        mDoubleBindings = new double[capacity];
        mStringBindings = new String[capacity];
        mBlobBindings = new byte[capacity][];
    }

    /** Done with the query; its bindings are dropped. */
    public void release() {
        // Room also returns the query to that shared pool here; this stub only clears the
        // bindings.
        clearBindings();
    }

    @Override
    public String getSql() {
        return mQuery;
    }

    @Override
    public int getArgCount() {
        return mArgCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= mArgCount; index++) {
            switch (mBindingTypes[index]) {
                case LONG:
                    program.bindLong(index, mLongBindings[index]);
                    break;
                case DOUBLE:
                    program.bindDouble(index, mDoubleBindings[index]);
                    break;
                case STRING:
                    program.bindString(index, mStringBindings[index]);
                    break;
                case BLOB:
                    program.bindBlob(index, mBlobBindings[index]);
                    break;
                default:
                    program.bindNull(index);
                    break;
            }
        }
    }

    @Override
    public void bindNull(int index) {
        mBindingTypes[index] = NULL;
    }

    @Override
    public void bindLong(int index, long value) {
        mBindingTypes[index] = LONG;
        mLongBindings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        mBindingTypes[index] = DOUBLE;
        mDoubleBindings[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        mBindingTypes[index] = STRING;
        mStringBindings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        mBindingTypes[index] = BLOB;
        mBlobBindings[index] = value;
    }

    @Override
    public void clearBindings() {
        Arrays.fill(mBindingTypes, NULL);
        Arrays.fill(mStringBindings, null);
        Arrays.fill(mBlobBindings, null);
    }

    @Override
    public void close() {
    }
}
