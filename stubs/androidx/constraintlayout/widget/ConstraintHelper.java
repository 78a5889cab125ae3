// Stand-in for androidx.constraintlayout.widget.ConstraintHelper (AndroidX constraintlayout), written from this app's calls.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that takes no space and refers to other views by id (app:constraint_referenced_ids). */
public abstract class ConstraintHelper extends View {
    protected int[] mIds = new int[0];

    public ConstraintHelper(Context context) {
        super(context);
        init(null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                String value = attrs.getAttributeValue(i);
                int ref = attrs.getAttributeResourceValue(i, 0);
                if (ref != 0) value = getResources().getString(ref);
                mIds = ConstraintLayout.LayoutParams.referencedIds(getContext(), value);
            }
        }
    }

    public int[] getReferencedIds() {
        return mIds.clone();
    }

    public void setReferencedIds(int[] ids) {
        mIds = ids.clone();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Called by the parent before it lays its children out. */
    public void updatePreLayout(ConstraintLayout container) {
    }
}
