package com.taltelin.mobile.feedbackfooter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The feedback footer of the pharmacy's screens, whose link can be hidden.
 */
public class PharmacyFeedbackFooterLayout extends FeedbackFooterLayout {

    public PharmacyFeedbackFooterLayout(Context context) {
        super(context);
    }

    public PharmacyFeedbackFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PharmacyFeedbackFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows or hides the footer's link. */
    public void setLinkVisibility(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
