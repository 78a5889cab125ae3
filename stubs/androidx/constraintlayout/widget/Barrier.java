// Stand-in for androidx.constraintlayout.widget.Barrier (AndroidX constraintlayout), written from this app's calls.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A line at the outermost side (app:barrierDirection) of the views it refers to. */
public class Barrier extends ConstraintHelper {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int START = 5;
    public static final int END = 6;

    private int mType = LEFT;

    public Barrier(Context context) {
        super(context);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        readType(attrs);
    }

    public Barrier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readType(attrs);
    }

    private void readType(AttributeSet attrs) {
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Only barrierDirection is read; the library's barrierMargin and
            // barrierAllowsGoneWidgets are ignored.
            if ("barrierDirection".equals(attrs.getAttributeName(i))) mType = attrs.getAttributeIntValue(i, LEFT);
        }
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
        requestLayout();
    }

    boolean isHorizontalEdge() {
        return mType == LEFT || mType == RIGHT || mType == START || mType == END;
    }

    boolean isEndEdge() {
        // START and END never swap in right-to-left layouts, unlike the library.
        return mType == RIGHT || mType == BOTTOM || mType == END;
    }
}
