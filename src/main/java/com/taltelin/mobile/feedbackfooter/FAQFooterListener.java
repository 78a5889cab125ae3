package com.taltelin.mobile.feedbackfooter;

import android.content.Intent;
import android.view.View;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;

/**
 * Opens the app's FAQ from a footer link.
 */
public class FAQFooterListener implements View.OnClickListener {

    static final String FAQ_SCREEN = "com.taltelin.mobile.moreinfo.FaqFragmentActivity";

    private final String faqTopic;

    /**
     * @param faqTopic the topic the footer's screen is about, for the FAQ's analytics
     */
    public FAQFooterListener(TaltelinContext taltelinContext, TaltelinBanner banner, String faqTopic,
            int popoverWidth, int popoverHeight) {
        this.faqTopic = faqTopic;
    }

    @Override
    public void onClick(View view) {
        // Named, not referenced: the FAQ screen is its own area of the app.
        view.getContext().startActivity(new Intent().setClassName(view.getContext(), FAQ_SCREEN));
    }

    public String getFaqTopic() {
        return faqTopic;
    }
}
