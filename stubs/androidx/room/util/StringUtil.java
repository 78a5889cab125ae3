// Stand-in for androidx.room.util.StringUtil (AndroidX room runtime), written from this app's calls.
package androidx.room.util;

public class StringUtil {
    private StringUtil() {
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    /** Appends count comma-separated "?" placeholders. */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) builder.append(",");
        }
    }
}
