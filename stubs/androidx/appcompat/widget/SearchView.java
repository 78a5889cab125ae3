// Stand-in for androidx.appcompat.widget.SearchView (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The framework SearchView, with the appcompat name of its query listener; its query field takes the app's
 * {@code search_src_text} id, as appcompat's field does in an app that merges appcompat's ids.
 */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
        nameQueryField(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameQueryField(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nameQueryField(context);
    }

    private void nameQueryField(Context context) {
        View field = findViewById(context.getResources().getIdentifier("search_src_text", "id", "android"));
        int appId = context.getResources().getIdentifier("search_src_text", "id", context.getPackageName());
        if (field != null && appId != 0) field.setId(appId);
    }

    /** Called as the user types and submits; any implementation is also the framework's listener. */
    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
        @Override
        boolean onQueryTextSubmit(String query);

        @Override
        boolean onQueryTextChange(String newText);
    }
}
