// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX coordinatorlayout), written from this app's calls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;

/**
 * A FrameLayout whose children may carry a Behavior (app:layout_behavior or set in code): a behavior may measure
 * and lay out its child, and is told when a view its child depends on has moved.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        if (p instanceof LayoutParams) return new LayoutParams((LayoutParams) p);
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.mBehavior == null && child instanceof AttachedBehavior) {
            lp.setBehavior(((AttachedBehavior) child).getBehavior());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured as in FrameLayout first, and a behavior's onMeasureChild then
        // also runs with its result ignored; in AndroidX a behavior returning true replaces the
        // parent's measuring of that child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).mBehavior;
            if (behavior != null && child.getVisibility() != GONE) {
                behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child before its behavior's onLayoutChild runs, and the
        // layout_anchor id is never used for placement here; AndroidX falls back to the parent's
        // onLayoutChild only when the behavior returns false.
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).mBehavior;
            if (behavior != null && child.getVisibility() != GONE) {
                behavior.onLayoutChild(this, child, getLayoutDirection());
            }
        }
        dispatchDependentViewsChanged();
    }

    @SuppressWarnings("unchecked")
    private void dispatchDependentViewsChanged() {
        // After each layout, every pair where layoutDependsOn is true gets onDependentViewChanged,
        // even if the dependency did not move; AndroidX calls it only when the dependency's bounds
        // changed.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).mBehavior;
            if (behavior == null) continue;
            for (int j = 0; j < getChildCount(); j++) {
                View dependency = getChildAt(j);
                if (dependency != child && behavior.layoutDependsOn(this, child, dependency)) {
                    behavior.onDependentViewChanged(this, child, dependency);
                }
            }
        }
    }

    /** Tells the behaviors of views that depend on view that it changed. */
    public void dispatchDependentViewsChanged(View view) {
        // The view argument is ignored, and all dependency pairs are notified, unlike AndroidX,
        // which notifies only the views that depend on the given view.
        dispatchDependentViewsChanged();
    }

    /** Lays out a child as the plain layout would; for behaviors that first let the parent place it. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        android.graphics.Rect parent = new android.graphics.Rect(getPaddingLeft() + lp.leftMargin,
                getPaddingTop() + lp.topMargin, getWidth() - getPaddingRight() - lp.rightMargin,
                getHeight() - getPaddingBottom() - lp.bottomMargin);
        android.graphics.Rect out = new android.graphics.Rect();
        int gravity = lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY ? android.view.Gravity.TOP | android.view.Gravity.START : lp.gravity;
        android.view.Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec,
            int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /** Implemented by views that bring their own default behavior. */
    public interface AttachedBehavior {
        Behavior getBehavior();
    }

    /** Acts on behalf of one child of a CoordinatorLayout. */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public void onAttachedToLayoutParams(LayoutParams params) {
        }

        public void onDetachedFromLayoutParams() {
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }
    }

    /** FrameLayout params plus the child's behavior, anchor and insets edges. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior mBehavior;
        public int anchorGravity;
        public int insetEdge;
        public int dodgeInsetEdges;
        int mAnchorId = View.NO_ID;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(LayoutParams p) {
            super(p);
            mBehavior = p.mBehavior;
            anchorGravity = p.anchorGravity;
            mAnchorId = p.mAnchorId;
        }

        public LayoutParams(MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs == null) return;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_behavior".equals(name)) {
                    int ref = attrs.getAttributeResourceValue(i, 0);
                    String className = ref != 0 ? context.getString(ref) : attrs.getAttributeValue(i);
                    setBehavior(parseBehavior(context, attrs, className));
                } else if ("layout_anchor".equals(name)) {
                    mAnchorId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("layout_anchorGravity".equals(name)) {
                    anchorGravity = attrs.getAttributeIntValue(i, 0);
                }
            }
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            if (mBehavior == behavior) return;
            if (mBehavior != null) mBehavior.onDetachedFromLayoutParams();
            mBehavior = behavior;
            if (behavior != null) behavior.onAttachedToLayoutParams(this);
        }

        public int getAnchorId() {
            return mAnchorId;
        }

        public void setAnchorId(int id) {
            mAnchorId = id;
        }
    }

    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        if (name == null || name.isEmpty()) return null;
        String fullName = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            Class<?> clazz = Class.forName(fullName, false, context.getClassLoader());
            Constructor<?> constructor = clazz.getConstructor(Context.class, AttributeSet.class);
            constructor.setAccessible(true);
            return (Behavior) constructor.newInstance(context, attrs);
        } catch (Exception e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + fullName, e);
        }
    }
}
