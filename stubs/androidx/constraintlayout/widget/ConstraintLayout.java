// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX constraintlayout), written from this app's calls.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Lays children out by the constraints of their layout params: each side is tied to the parent's or a sibling's
 * side (or a guideline or barrier), a child tied on both sides sits between them by its bias, and a 0dp side
 * ("match constraint") fills the space between its anchors. Chains are laid out as plain ties.
 */
public class ConstraintLayout extends ViewGroup {
    private static final int H = 0;
    private static final int V = 1;
    /** Anchor edge not known yet. */
    private static final int PENDING = Integer.MIN_VALUE;
    /** No anchor on that side (or a sibling that does not exist). */
    private static final int NONE = Integer.MIN_VALUE + 1;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- the solver ----

    private int[][] mPos;
    private int[][] mSize;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child instanceof ConstraintHelper) ((ConstraintHelper) child).updatePreLayout(this);
        }
        mPos = new int[n][2];
        mSize = new int[n][2];
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        boolean widthKnown = widthMode == MeasureSpec.EXACTLY;
        solve(H, widthKnown ? width : (widthMode == MeasureSpec.AT_MOST ? width : Integer.MAX_VALUE / 4), widthKnown, 0);
        if (!widthKnown) {
            width = Math.min(extent(H) + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? width : Integer.MAX_VALUE);
            width = Math.max(width, getSuggestedMinimumWidth());
            solve(H, width, true, 0);
        }
        boolean heightKnown = heightMode == MeasureSpec.EXACTLY;
        solve(V, heightKnown ? height : Integer.MAX_VALUE / 4, heightKnown, width);
        if (!heightKnown) {
            int needed = extent(V) + getPaddingBottom();
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(needed, height) : needed;
            height = Math.max(height, getSuggestedMinimumHeight());
            solve(V, height, true, width);
        }
        setMeasuredDimension(width, height);
    }

    private int extent(int axis) {
        int max = axis == H ? getPaddingLeft() : getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof ConstraintHelper) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int end = mPos[i][axis] + mSize[i][axis] + (axis == H ? lp.rightMargin : lp.bottomMargin);
            max = Math.max(max, end);
        }
        return max;
    }

    /** Places every child along one axis; size is the parent's size, known or (when !known) only a bound. */
    private void solve(int axis, int size, boolean known, int parentWidth) {
        int n = getChildCount();
        boolean[] done = new boolean[n];
        Map<Integer, Integer> indexOfId = new HashMap<>();
        for (int i = 0; i < n; i++) {
            int id = getChildAt(i).getId();
            if (id != NO_ID) indexOfId.put(id, i);
        }
        int remaining = n;
        boolean forced = false;
        while (remaining > 0) {
            boolean progress = false;
            for (int i = 0; i < n; i++) {
                if (done[i]) continue;
                if (place(i, axis, size, known, indexOfId, done, forced, parentWidth)) {
                    done[i] = true;
                    remaining--;
                    progress = true;
                }
            }
            if (!progress) {
                if (forced) break;
                forced = true; // a cycle or a missing sibling: place with the anchors that are known
            } else {
                forced = false;
            }
        }
    }

    /** Edge of an anchor: PENDING when not known yet, NONE when there is none. */
    private int anchor(int target, boolean end, int axis, int size, boolean known, Map<Integer, Integer> indexOfId,
            boolean[] done) {
        if (target == LayoutParams.PARENT_ID) {
            if (!end) return axis == H ? getPaddingLeft() : getPaddingTop();
            return known ? size - (axis == H ? getPaddingRight() : getPaddingBottom()) : PENDING;
        }
        Integer j = indexOfId.get(target);
        if (j == null) return NONE; // no such sibling: ignored
        if (!done[j]) return PENDING;
        return mPos[j][axis] + (end ? mSize[j][axis] : 0);
    }

    private boolean place(int i, int axis, int size, boolean known, Map<Integer, Integer> indexOfId, boolean[] done,
            boolean forced, int parentWidth) {
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (child instanceof Guideline) {
            int total = known ? size : 0;
            boolean mine = axis == H ? lp.orientation == LayoutParams.VERTICAL : lp.orientation == LayoutParams.HORIZONTAL;
            int p = 0;
            if (mine) {
                if (lp.guideBegin >= 0) p = lp.guideBegin;
                else if (lp.guideEnd >= 0) p = total - lp.guideEnd;
                else if (lp.guidePercent >= 0) p = (int) (total * lp.guidePercent);
            }
            mPos[i][axis] = p;
            mSize[i][axis] = 0;
            return true;
        }
        if (child instanceof Barrier) {
            Barrier barrier = (Barrier) child;
            boolean mine = axis == H ? barrier.isHorizontalEdge() : !barrier.isHorizontalEdge();
            if (!mine) {
                mPos[i][axis] = 0;
                mSize[i][axis] = 0;
                return true;
            }
            Integer edge = null;
            for (int id : barrier.getReferencedIds()) {
                Integer j = indexOfId.get(id);
                if (j == null) continue;
                if (!done[j]) {
                    if (!forced) return false;
                    continue;
                }
                int e = barrier.isEndEdge() ? mPos[j][axis] + mSize[j][axis] : mPos[j][axis];
                edge = edge == null ? e : barrier.isEndEdge() ? Math.max(edge, e) : Math.min(edge, e);
            }
            mPos[i][axis] = edge == null ? 0 : edge;
            mSize[i][axis] = 0;
            return true;
        }
        if (child instanceof ConstraintHelper) {
            mPos[i][axis] = 0;
            mSize[i][axis] = 0;
            return true;
        }
        int startTarget;
        boolean startToEnd;
        int endTarget;
        boolean endToEnd;
        int marginStart;
        int marginEnd;
        int dimension;
        float bias;
        if (axis == H) {
            // Start and end ties are taken as left and right ties, and a left or right tie wins
            // when both are set; the layout direction is never consulted, whereas the library
            // swaps start and end in right-to-left layouts.
            int l = lp.leftToLeft != LayoutParams.UNSET ? lp.leftToLeft : lp.startToStart;
            int lr = lp.leftToRight != LayoutParams.UNSET ? lp.leftToRight : lp.startToEnd;
            int r = lp.rightToRight != LayoutParams.UNSET ? lp.rightToRight : lp.endToEnd;
            int rl = lp.rightToLeft != LayoutParams.UNSET ? lp.rightToLeft : lp.endToStart;
            startTarget = l != LayoutParams.UNSET ? l : lr;
            startToEnd = l == LayoutParams.UNSET && lr != LayoutParams.UNSET;
            endTarget = r != LayoutParams.UNSET ? r : rl;
            endToEnd = r != LayoutParams.UNSET;
            marginStart = lp.leftMargin;
            marginEnd = lp.rightMargin;
            dimension = lp.width;
            bias = lp.horizontalBias;
        } else {
            // A baseline tie is laid out as a top-to-top tie to the same view, so texts line up
            // only if their baselines sit equally far from their tops; the library aligns the
            // baselines themselves.
            int t = lp.topToTop != LayoutParams.UNSET ? lp.topToTop : lp.baselineToBaseline;
            startTarget = t != LayoutParams.UNSET ? t : lp.topToBottom;
            startToEnd = t == LayoutParams.UNSET && lp.topToBottom != LayoutParams.UNSET;
            endTarget = lp.bottomToBottom != LayoutParams.UNSET ? lp.bottomToBottom : lp.bottomToTop;
            endToEnd = lp.bottomToBottom != LayoutParams.UNSET;
            marginStart = lp.topMargin;
            marginEnd = lp.bottomMargin;
            dimension = lp.height;
            bias = lp.verticalBias;
        }
        int a = startTarget == LayoutParams.UNSET ? NONE : anchor(startTarget, startToEnd, axis, size, known, indexOfId, done);
        int b = endTarget == LayoutParams.UNSET ? NONE : anchor(endTarget, endToEnd, axis, size, known, indexOfId, done);
        boolean aPending = a == PENDING;
        boolean bPending = b == PENDING;
        boolean parentEndPending = bPending && endTarget == LayoutParams.PARENT_ID;
        if ((aPending || (bPending && !parentEndPending)) && !forced) return false;
        boolean hasA = a > NONE;
        boolean hasB = b > NONE;
        if (child.getVisibility() == GONE) {
            marginStart = 0;
            marginEnd = 0;
        }

        // size
        int s;
        int avail = hasA && hasB ? Math.max(0, b - marginEnd - a - marginStart) : -1;
        if (child.getVisibility() == GONE) {
            s = 0;
        } else if (axis == H) {
            int spec;
            int bound = size - getPaddingLeft() - getPaddingRight() - marginStart - marginEnd;
            if (dimension == LayoutParams.MATCH_PARENT) {
                spec = MeasureSpec.makeMeasureSpec(Math.max(0, bound), known ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            } else if (dimension == 0 && avail >= 0) {
                spec = MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
            } else if (dimension > 0) {
                spec = MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
            } else {
                int limit = avail >= 0 && lp.constrainedWidth ? avail : Math.max(0, bound);
                spec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
            }
            child.measure(spec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            s = child.getMeasuredWidth();
        } else {
            int widthSpec = MeasureSpec.makeMeasureSpec(mSize[i][H], MeasureSpec.EXACTLY);
            int spec;
            int bound = size - getPaddingTop() - getPaddingBottom() - marginStart - marginEnd;
            if (dimension == LayoutParams.MATCH_PARENT && known) {
                spec = MeasureSpec.makeMeasureSpec(Math.max(0, bound), MeasureSpec.EXACTLY);
            } else if (dimension == 0 && avail >= 0) {
                spec = MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
            } else if (dimension > 0) {
                spec = MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
            } else if (known) {
                int limit = avail >= 0 && lp.constrainedHeight ? avail : Math.max(0, bound);
                spec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
            } else {
                spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(widthSpec, spec);
            s = child.getMeasuredHeight();
        }

        // position
        int p;
        if (hasA && hasB) {
            p = a + marginStart + (int) ((b - marginEnd - a - marginStart - s) * bias);
            if (!known && endTarget == LayoutParams.PARENT_ID) p = a + marginStart;
        } else if (hasA) {
            p = a + marginStart;
        } else if (hasB) {
            p = b - marginEnd - s;
        } else {
            p = (axis == H ? getPaddingLeft() : getPaddingTop()) + marginStart;
        }
        mPos[i][axis] = p;
        mSize[i][axis] = s;
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mPos == null || mPos.length != getChildCount()) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(mPos[i][H], mPos[i][V], mPos[i][H] + child.getMeasuredWidth(), mPos[i][V] + child.getMeasuredHeight());
        }
    }

    /** The layout params of a child: margins, and the ties of its sides to the parent or to siblings' ids. */
    public static class LayoutParams extends MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public int guideBegin = UNSET;
        public int guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int orientation = UNSET;
        public boolean constrainedWidth;
        public boolean constrainedHeight;
        public String dimensionRatio;
        /**
         * Weights and chain styles are never read from attributes, nor copied by copyFrom, and
         * nothing here uses them; in the library they share out the space along a chain.
         */
        public float horizontalWeight = UNSET;
        public float verticalWeight = UNSET;
        public int horizontalChainStyle;
        public int verticalChainStyle;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) copyFrom((LayoutParams) source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            copyFrom(source);
        }

        private void copyFrom(LayoutParams s) {
            leftToLeft = s.leftToLeft;
            leftToRight = s.leftToRight;
            rightToLeft = s.rightToLeft;
            rightToRight = s.rightToRight;
            topToTop = s.topToTop;
            topToBottom = s.topToBottom;
            bottomToTop = s.bottomToTop;
            bottomToBottom = s.bottomToBottom;
            baselineToBaseline = s.baselineToBaseline;
            startToEnd = s.startToEnd;
            startToStart = s.startToStart;
            endToStart = s.endToStart;
            endToEnd = s.endToEnd;
            horizontalBias = s.horizontalBias;
            verticalBias = s.verticalBias;
            guideBegin = s.guideBegin;
            guideEnd = s.guideEnd;
            guidePercent = s.guidePercent;
            orientation = s.orientation;
            constrainedWidth = s.constrainedWidth;
            constrainedHeight = s.constrainedHeight;
            dimensionRatio = s.dimensionRatio;
        }

        /** Reads the app:layout_constraint… attributes by name (references to ids, or "parent"). */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) return;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null) continue;
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = target(attrs, i); break;
                    case "layout_constraintLeft_toRightOf": leftToRight = target(attrs, i); break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = target(attrs, i); break;
                    case "layout_constraintRight_toRightOf": rightToRight = target(attrs, i); break;
                    case "layout_constraintTop_toTopOf": topToTop = target(attrs, i); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = target(attrs, i); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = target(attrs, i); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = target(attrs, i); break;
                    case "layout_constraintBaseline_toBaselineOf": baselineToBaseline = target(attrs, i); break;
                    case "layout_constraintStart_toEndOf": startToEnd = target(attrs, i); break;
                    case "layout_constraintStart_toStartOf": startToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toStartOf": endToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toEndOf": endToEnd = target(attrs, i); break;
                    case "layout_constraintHorizontal_bias": horizontalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintVertical_bias": verticalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintGuide_begin": guideBegin = dimension(c, attrs, i); break;
                    case "layout_constraintGuide_end": guideEnd = dimension(c, attrs, i); break;
                    case "layout_constraintGuide_percent": guidePercent = attrs.getAttributeFloatValue(i, UNSET); break;
                    case "orientation": orientation = attrs.getAttributeIntValue(i, UNSET); break;
                    case "layout_constrainedWidth": constrainedWidth = attrs.getAttributeBooleanValue(i, false); break;
                    case "layout_constrainedHeight": constrainedHeight = attrs.getAttributeBooleanValue(i, false); break;
                    case "layout_constraintDimensionRatio": dimensionRatio = attrs.getAttributeValue(i); break;
                    // Other constraint attributes the library reads, such as the
                    // layout_goneMargin… margins, percent and min or max sizes, and circular
                    // positions, end here and have no effect.
                    default: break;
                }
            }
        }

        private static int target(AttributeSet attrs, int i) {
            int ref = attrs.getAttributeResourceValue(i, UNSET);
            if (ref != UNSET) return ref;
            return attrs.getAttributeIntValue(i, PARENT_ID) == PARENT_ID ? PARENT_ID : UNSET;
        }

        /** A dimension attribute in pixels: a @dimen reference, or a compiled value such as "16.0dip". */
        private static int dimension(Context c, AttributeSet attrs, int i) {
            int ref = attrs.getAttributeResourceValue(i, 0);
            if (ref != 0) return c.getResources().getDimensionPixelSize(ref);
            String value = attrs.getAttributeValue(i);
            if (value == null) return UNSET;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(-?[0-9.]+)([a-z]*)").matcher(value.trim());
            if (!m.matches()) return UNSET;
            float number = Float.parseFloat(m.group(1));
            int unit;
            switch (m.group(2)) {
                case "dp": case "dip": unit = android.util.TypedValue.COMPLEX_UNIT_DIP; break;
                case "sp": unit = android.util.TypedValue.COMPLEX_UNIT_SP; break;
                default: unit = android.util.TypedValue.COMPLEX_UNIT_PX; break;
            }
            return (int) android.util.TypedValue.applyDimension(unit, number, c.getResources().getDisplayMetrics());
        }

        /** Ids of the views a helper lists: "a,b" of app:constraint_referenced_ids. */
        static int[] referencedIds(Context c, String names) {
            if (names == null || names.isEmpty()) return new int[0];
            String[] parts = names.split(",");
            SparseIntArray unique = new SparseIntArray();
            int[] ids = new int[parts.length];
            int count = 0;
            for (String part : parts) {
                int id = c.getResources().getIdentifier(part.trim(), "id", c.getPackageName());
                if (id != 0 && unique.indexOfKey(id) < 0) {
                    unique.put(id, 1);
                    ids[count++] = id;
                }
            }
            return java.util.Arrays.copyOf(ids, count);
        }
    }
}
