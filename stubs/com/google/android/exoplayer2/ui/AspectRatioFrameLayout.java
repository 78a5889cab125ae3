// Stand-in for com.google.android.exoplayer2.ui.AspectRatioFrameLayout (ExoPlayer UI), written from this app's calls: the app only inflates it, so it is a plain frame.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public AspectRatioFrameLayout(Context context) { super(context); }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
