// Stand-in for com.google.android.exoplayer2.ui.SubtitleView (ExoPlayer UI), written from this app's calls: the app only inflates it, so it is a plain frame.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SubtitleView extends FrameLayout {
    public SubtitleView(Context context) { super(context); }

    public SubtitleView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SubtitleView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
