// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (Material components), written from this app's calls: the app only inflates it, so it is a frame holding its toolbar and content.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context) { super(context); }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
