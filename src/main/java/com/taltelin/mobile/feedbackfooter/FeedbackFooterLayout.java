package com.taltelin.mobile.feedbackfooter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The footer under a confirmation: a vertical row of the FAQ, customer service and app feedback
 * links its layout holds.
 */
public class FeedbackFooterLayout extends LinearLayout {

    public FeedbackFooterLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FeedbackFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public FeedbackFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
