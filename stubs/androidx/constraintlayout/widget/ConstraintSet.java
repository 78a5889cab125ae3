// Stand-in for androidx.constraintlayout.widget.ConstraintSet (AndroidX constraintlayout), written from this app's calls.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The constraints of a ConstraintLayout's children, copied, changed, and applied back. */
public class ConstraintSet {
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;

    private final Map<Integer, ConstraintLayout.LayoutParams> mConstraints = new HashMap<>();

    /** Copies the layout params of every child with an id. */
    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = constraintLayout.getChildAt(i);
            if (view.getId() == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            // Only layout params are copied, not the child's visibility, so applyTo changes
            // visibility only for ids given to setVisibility; the library's clone records each
            // child's visibility and applyTo restores it.
            mConstraints.put(view.getId(), new ConstraintLayout.LayoutParams(params(view)));
        }
    }

    private static ConstraintLayout.LayoutParams params(View view) {
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) return (ConstraintLayout.LayoutParams) lp;
        if (lp instanceof android.view.ViewGroup.MarginLayoutParams) {
            return new ConstraintLayout.LayoutParams((android.view.ViewGroup.MarginLayoutParams) lp);
        }
        return lp == null ? new ConstraintLayout.LayoutParams(-2, -2) : new ConstraintLayout.LayoutParams(lp);
    }

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams lp = mConstraints.get(id);
        if (lp == null) {
            lp = new ConstraintLayout.LayoutParams(-2, -2);
            mConstraints.put(id, lp);
        }
        return lp;
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        connect(startID, startSide, endID, endSide, -1);
    }

    /** Ties side startSide of view startID to side endSide of endID (PARENT_ID for the parent), with a margin. */
    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        ConstraintLayout.LayoutParams lp = get(startID);
        switch (startSide) {
            case LEFT:
                // An endSide that does not fit the side, such as TOP for LEFT, just clears both
                // ties here, where the library throws an IllegalArgumentException.
                lp.leftToLeft = endSide == LEFT ? endID : UNSET;
                lp.leftToRight = endSide == RIGHT ? endID : UNSET;
                if (margin >= 0) lp.leftMargin = margin;
                break;
            case RIGHT:
                lp.rightToRight = endSide == RIGHT ? endID : UNSET;
                lp.rightToLeft = endSide == LEFT ? endID : UNSET;
                if (margin >= 0) lp.rightMargin = margin;
                break;
            case TOP:
                lp.topToTop = endSide == TOP ? endID : UNSET;
                lp.topToBottom = endSide == BOTTOM ? endID : UNSET;
                lp.baselineToBaseline = UNSET;
                if (margin >= 0) lp.topMargin = margin;
                break;
            case BOTTOM:
                lp.bottomToBottom = endSide == BOTTOM ? endID : UNSET;
                lp.bottomToTop = endSide == TOP ? endID : UNSET;
                lp.baselineToBaseline = UNSET;
                if (margin >= 0) lp.bottomMargin = margin;
                break;
            case BASELINE:
                lp.baselineToBaseline = endID;
                lp.topToTop = UNSET;
                lp.topToBottom = UNSET;
                lp.bottomToBottom = UNSET;
                lp.bottomToTop = UNSET;
                break;
            case START:
                lp.startToStart = endSide == START ? endID : UNSET;
                lp.startToEnd = endSide == END ? endID : UNSET;
                if (margin >= 0) lp.setMarginStart(margin);
                break;
            case END:
                lp.endToEnd = endSide == END ? endID : UNSET;
                lp.endToStart = endSide == START ? endID : UNSET;
                if (margin >= 0) lp.setMarginEnd(margin);
                break;
            default:
                throw new IllegalArgumentException("unknown side " + startSide);
        }
    }

    public void centerHorizontally(int centerID, int leftId, int leftSide, int leftMargin, int rightId, int rightSide,
            int rightMargin, float bias) {
        connect(centerID, leftSide == START || leftSide == END ? START : LEFT, leftId, leftSide, leftMargin);
        connect(centerID, rightSide == START || rightSide == END ? END : RIGHT, rightId, rightSide, rightMargin);
        get(centerID).horizontalBias = bias;
    }

    public void centerVertically(int centerID, int topId, int topSide, int topMargin, int bottomId, int bottomSide,
            int bottomMargin, float bias) {
        connect(centerID, TOP, topId, topSide, topMargin);
        connect(centerID, BOTTOM, bottomId, bottomSide, bottomMargin);
        get(centerID).verticalBias = bias;
    }

    public void clear(int viewId) {
        mConstraints.remove(viewId);
    }

    public void setVisibility(int viewId, int visibility) {
        get(viewId);
        mVisibility.put(viewId, visibility);
    }

    private final Map<Integer, Integer> mVisibility = new HashMap<>();

    /** Gives each child of the layout the constraints held for its id. */
    public void applyTo(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = constraintLayout.getChildAt(i);
            ConstraintLayout.LayoutParams held = mConstraints.get(view.getId());
            if (held == null) continue;
            view.setLayoutParams(new ConstraintLayout.LayoutParams(held));
            Integer visibility = mVisibility.get(view.getId());
            if (visibility != null) view.setVisibility(visibility);
        }
        constraintLayout.requestLayout();
    }
}
