// Stand-in for androidx.appcompat.widget.SearchView (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework SearchView, with the appcompat name of its query listener. */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called as the user types and submits; any implementation is also the framework's listener. */
    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
        @Override
        boolean onQueryTextSubmit(String query);

        @Override
        boolean onQueryTextChange(String newText);
    }
}
