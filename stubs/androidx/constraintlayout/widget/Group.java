// Stand-in for androidx.constraintlayout.widget.Group (AndroidX constraintlayout), written from this app's calls.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

/** Shows or hides the views it refers to together: they take its visibility. */
public class Group extends ConstraintHelper {
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLayoutFeatures();
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures();
    }

    /**
     * Only visibility is copied to the referenced views in this stub; AndroidX's ConstraintHelper
     * also adds the helper's elevation to their translationZ.
     */
    private void applyLayoutFeatures() {
        ViewParent parent = getParent();
        if (!(parent instanceof ConstraintLayout)) return;
        ConstraintLayout container = (ConstraintLayout) parent;
        int visibility = getVisibility();
        for (int id : mIds) {
            View view = container.findViewById(id);
            if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
        }
    }
}
