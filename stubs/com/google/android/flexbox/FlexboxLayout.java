// Stand-in for com.google.android.flexbox.FlexboxLayout (Google FlexboxLayout), written from this app's calls: a row layout that wraps children onto new lines.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays children out left to right; with flexWrap="wrap" a child that does not fit starts a new line. Within a line,
 * children sit by alignItems: flex_start, flex_end, center, baseline or stretch (the default).
 */
public class FlexboxLayout extends ViewGroup {
    public static final int FLEX_WRAP_NOWRAP = 0;
    /**
     * The real FlexboxLayout also has a wrap_reverse value (2). This stub has no such constant,
     * and it wraps only on exactly 1, so a value of 2 lays everything out on one line here.
     */
    public static final int FLEX_WRAP_WRAP = 1;
    private static final int ALIGN_FLEX_START = 0;
    private static final int ALIGN_FLEX_END = 1;
    private static final int ALIGN_CENTER = 2;
    private static final int ALIGN_BASELINE = 3;
    private static final int ALIGN_STRETCH = 4;

    private int flexWrap = FLEX_WRAP_NOWRAP;
    private int alignItems = ALIGN_STRETCH;
    /** Per line: index of its first child, its height and its baseline. */
    private final List<int[]> lines = new ArrayList<>();

    public FlexboxLayout(Context context) { this(context, null); }

    public FlexboxLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Attributes are matched by bare name, whatever their namespace, and only flexWrap
                // and alignItems are read. The real FlexboxLayout also reads flexDirection,
                // justifyContent, alignContent and other attributes; those are ignored here.
                if ("flexWrap".equals(name)) flexWrap = attrs.getAttributeIntValue(i, flexWrap);
                else if ("alignItems".equals(name)) alignItems = attrs.getAttributeIntValue(i, alignItems);
            }
        }
    }

    public int getFlexWrap() { return flexWrap; }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        lines.clear();
        int lineWidth = 0, lineAscent = 0, lineDescent = 0, widest = 0, total = 0;
        int lineStart = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (flexWrap == FLEX_WRAP_WRAP && lineWidth > 0 && lineWidth + w > maxWidth) {
                lines.add(new int[] {lineStart, lineAscent + lineDescent, lineAscent});
                widest = Math.max(widest, lineWidth);
                total += lineAscent + lineDescent;
                lineStart = i;
                lineWidth = lineAscent = lineDescent = 0;
            }
            lineWidth += w;
            int ascent = lp.topMargin + (alignItems == ALIGN_BASELINE && child.getBaseline() >= 0
                    ? child.getBaseline() : child.getMeasuredHeight());
            int descent = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin - ascent;
            lineAscent = Math.max(lineAscent, ascent);
            lineDescent = Math.max(lineDescent, descent);
        }
        if (lineWidth > 0 || lineAscent + lineDescent > 0) {
            lines.add(new int[] {lineStart, lineAscent + lineDescent, lineAscent});
            widest = Math.max(widest, lineWidth);
            total += lineAscent + lineDescent;
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(Math.max(total + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int n = 0; n < lines.size(); n++) {
            int[] line = lines.get(n);
            int end = n + 1 < lines.size() ? lines.get(n + 1)[0] : getChildCount();
            int left = getPaddingLeft();
            for (int i = line[0]; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int h = child.getMeasuredHeight();
                int slot = line[1] - lp.topMargin - lp.bottomMargin;
                int y;
                switch (alignItems) {
                    case ALIGN_FLEX_END: y = top + line[1] - lp.bottomMargin - h; break;
                    case ALIGN_CENTER: y = top + lp.topMargin + (slot - h) / 2; break;
                    case ALIGN_BASELINE:
                        y = top + line[2] - (child.getBaseline() >= 0 ? child.getBaseline() : h);
                        break;
                    case ALIGN_STRETCH:
                        if (lp.height < 0 && h < slot) {
                            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                                    MeasureSpec.makeMeasureSpec(Math.max(slot, 0), MeasureSpec.EXACTLY));
                            h = child.getMeasuredHeight();
                        }
                        y = top + lp.topMargin;
                        break;
                    default: y = top + lp.topMargin;
                }
                left += lp.leftMargin;
                child.layout(left, y, left + child.getMeasuredWidth(), y + h);
                left += child.getMeasuredWidth() + lp.rightMargin;
            }
            top += line[1];
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof MarginLayoutParams; }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Children get plain MarginLayoutParams, so per-child attributes such as layout_flexGrow,
        // layout_order and layout_alignSelf are never read. The real FlexboxLayout uses its own
        // LayoutParams, which carry them.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
