// Stand-in for com.google.android.material.tabs.TabLayout (Material components), written from this app's calls.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs. The first tab added is selected; selecting a tab (by a click on it or by code) tells the listeners
 * that the old tab was unselected and the new one selected, or that the same tab was reselected. The selected tab is
 * marked by a 2dp bar under it, in app:tabIndicatorColor (the theme's colorPrimary by default).
 */
public class TabLayout extends HorizontalScrollView {
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_START = 2;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicator = new Paint();
    private Tab selected;
    private int tabGravity = GRAVITY_FILL;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageListener;
    private OnTabSelectedListener pagerTabListener;
    private final DataSetObserver pagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() { populateFromPager(); }
    };

    public TabLayout(Context context) { this(context, null); }

    public TabLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(strip, -1, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        indicator.setColor(theme.getColor(0, 0));
        theme.recycle();
        // Only a tabIndicatorColor written on the tag itself is read here; unlike the library,
        // which reads styled attributes, a value set through a style or theme is not seen.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"tabIndicatorColor".equals(attrs.getAttributeName(i))) continue;
            int ref = attrs.getAttributeResourceValue(i, 0);
            indicator.setColor(ref != 0 ? context.getColor(ref) : attrs.getAttributeIntValue(i, indicator.getColor()));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected == null) return;
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(selected.view.getLeft(), getHeight() - height, selected.view.getRight(), getHeight(), indicator);
    }

    /** Children declared in XML as TabItem become tabs. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only the TabItem's text is carried over here; the library's TabItem also passes on its
        // icon and custom layout.
        if (child instanceof TabItem) addTab(newTab().setText(((TabItem) child).text));
        else super.addView(child, index, params);
    }

    public Tab newTab() { return new Tab(this); }

    public void addTab(Tab tab) { addTab(tab, tabs.isEmpty()); }

    public void addTab(Tab tab, int position) { addTab(tab, position, tabs.isEmpty()); }

    public void addTab(Tab tab, boolean setSelected) { addTab(tab, tabs.size(), setSelected); }

    public void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.parent != this) throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        tabs.add(position, tab);
        strip.addView(tab.view, position, tabViewParams());
        if (setSelected) tab.select();
    }

    public void removeTabAt(int position) {
        Tab removed = tabs.remove(position);
        strip.removeView(removed.view);
        if (removed == selected) {
            selected = null;
            if (!tabs.isEmpty()) selectTab(tabs.get(Math.max(0, position - 1)));
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public Tab getTabAt(int index) { return index < 0 || index >= tabs.size() ? null : tabs.get(index); }

    public int getTabCount() { return tabs.size(); }

    public int getSelectedTabPosition() { return selected != null ? selected.getPosition() : -1; }

    public void selectTab(Tab tab) {
        Tab previous = selected;
        List<OnTabSelectedListener> snapshot = new ArrayList<>(listeners);
        if (previous == tab) {
            if (tab != null) for (OnTabSelectedListener l : snapshot) l.onTabReselected(tab);
            return;
        }
        // Unlike the library, selecting a tab here doesn't scroll the strip to bring it into view,
        // and the indicator jumps to the tab instead of sliding.
        selected = tab;
        if (previous != null) previous.view.setSelected(false);
        if (tab != null) tab.view.setSelected(true);
        invalidate();
        if (previous != null) for (OnTabSelectedListener l : snapshot) l.onTabUnselected(previous);
        if (tab != null) for (OnTabSelectedListener l : snapshot) l.onTabSelected(tab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) { listeners.remove(listener); }

    public void clearOnTabSelectedListeners() { listeners.clear(); }

    /**
     * Makes one tab a page of the pager, titled by the adapter's page titles, and keeps the selected tab and the
     * current page in step (null unlinks the pager).
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            if (pagerAdapter != null) pagerAdapter.unregisterDataSetObserver(pagerObserver);
        }
        if (pagerTabListener != null) removeOnTabSelectedListener(pagerTabListener);
        viewPager = pager;
        // The adapter is read once here, so a new adapter set on the pager later is not followed;
        // the library's TabLayout watches for adapter changes.
        pagerAdapter = pager != null ? pager.getAdapter() : null;
        if (pager == null) return;
        // Only page selection is followed here; the library also moves the indicator with the
        // pager's scroll offset while the user swipes.
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && !tab.isSelected()) tab.select();
            }
        };
        pager.addOnPageChangeListener(pageListener);
        pagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) { viewPager.setCurrentItem(tab.getPosition()); }

            @Override
            public void onTabUnselected(Tab tab) {}

            @Override
            public void onTabReselected(Tab tab) {}
        };
        addOnTabSelectedListener(pagerTabListener);
        if (pagerAdapter != null) pagerAdapter.registerDataSetObserver(pagerObserver);
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (pagerAdapter == null) return;
        for (int i = 0; i < pagerAdapter.getCount(); i++) addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) selectTab(current);
    }

    public int getTabGravity() { return tabGravity; }

    /** FILL shares the width equally between the tabs; CENTER and START keep each tab at its own width. */
    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        strip.setGravity(gravity == GRAVITY_CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        for (Tab tab : tabs) tab.view.setLayoutParams(tabViewParams());
    }

    private LinearLayout.LayoutParams tabViewParams() {
        return tabGravity == GRAVITY_FILL
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /** One tab: text or a custom view, a tag, and its position in the layout. */
    public static class Tab {
        private final TabLayout parent;
        private final TabView view;
        private CharSequence text;
        private Object tag;
        private View customView;

        Tab(TabLayout parent) {
            this.parent = parent;
            this.view = new TabView(parent.getContext(), this);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public Tab setText(int resId) { return setText(parent.getResources().getText(resId)); }

        public CharSequence getText() { return text; }

        public Tab setContentDescription(CharSequence contentDescription) {
            view.setContentDescription(contentDescription);
            return this;
        }

        public CharSequence getContentDescription() { return view.getContentDescription(); }

        public Tab setTag(Object tag) { this.tag = tag; return this; }

        public Object getTag() { return tag; }

        public Tab setCustomView(View view) {
            customView = view;
            this.view.update();
            return this;
        }

        public View getCustomView() { return customView; }

        public TabView getView() { return view; }

        public int getPosition() { return parent.tabs.indexOf(this); }

        public boolean isSelected() { return parent.selected == this; }

        public void select() { parent.selectTab(this); }
    }

    /** The view of one tab: its custom view, or else its text. A click selects the tab. */
    public static final class TabView extends LinearLayout {
        private final Tab tab;
        private final TextView textView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setClickable(true);
            setFocusable(true);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void update() {
            if (tab.customView != null) {
                if (tab.customView.getParent() != this) {
                    removeAllViews();
                    if (tab.customView.getParent() != null) ((ViewGroup) tab.customView.getParent()).removeView(tab.customView);
                    addView(tab.customView);
                }
            } else {
                if (textView.getParent() != this) {
                    removeAllViews();
                    addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
                textView.setText(tab.text);
            }
            setContentDescription(tab.text);
        }

        @Override
        public boolean performClick() {
            super.performClick();
            tab.select();
            return true;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
