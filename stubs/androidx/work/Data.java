// Stand-in for androidx.work.Data (AndroidX work), written from this app's calls.
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The key-value input or output of a worker. */
public final class Data {
    public static final Data EMPTY = new Builder().build();
    private final Map<String, Object> mValues;

    Data(Map<String, ?> values) {
        mValues = new HashMap<>(values);
    }

    public String getString(String key) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key, int defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public Map<String, Object> getKeyValueMap() {
        return Collections.unmodifiableMap(mValues);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Data && mValues.equals(((Data) o).mValues);
    }

    @Override
    public int hashCode() {
        return mValues.hashCode();
    }

    public static final class Builder {
        private final Map<String, Object> mValues = new HashMap<>();

        public Builder putString(String key, String value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putAll(Data data) {
            mValues.putAll(data.mValues);
            return this;
        }

        /**
         * No size check is made here, unlike the library, whose build throws IllegalStateException
         * when the serialized data exceeds its 10 KB limit.
         */
        public Data build() {
            return new Data(mValues);
        }
    }
}
