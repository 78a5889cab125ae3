package com.taltelin.mobile.util.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.adobe.mobile.Visitor;
import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.design.extensions.ColorExtensionsKt;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.ui.util.AccessibilityUtil;

import java.util.Map;

/**
 * Contains helper methods for working with {@link TextView}s
 */
public class TextViewHelper {


    /**
     * Builds text from a String followed by a second, colorized String
     */
    public static SpannableStringBuilder appendTextWithColorizedText(final String appended, String colorized,
        @ColorInt int color) {
        return appendAndColorize(colorized, color, appended, " ");
    }

    /**
     * Builds text from a String followed by a new line and a second, colorized String
     * @param colorized Text that will be colorized
     * @param appended Text placed before the colorized text
     * @param color The color of the colorized text
     * @return A SpannableStringBuilder holding the prepended string, followed by the selected
     * colorized text
     */
    public static SpannableStringBuilder appendAndColorizeTextWithNewLine(final String appended, String colorized,
        @ColorInt int color) {
        return appendAndColorize(colorized, color, appended, "\n");
    }

    @NonNull
    private static SpannableStringBuilder appendAndColorize(String colorized, @ColorInt int color, String appended,
        String betweenText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(appended).append(betweenText);
        // Start of the colorized part: with appended "Total:" and " ", the span begins at index 7.
        int textToColoredLength = builder.length();

        builder.append(colorized);
        // End of the colorized part; exclusive bounds stop the color spreading to text typed at
        // either edge.
        int textToColorLength = builder.length();

        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        builder.setSpan(foregroundColorSpan, textToColoredLength, textToColorLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Looks for a view with the given ID within the given parent view. If the view is found and
     * it is an instance of TextView, its text will be set to the supplied text string.
     * @param parent The ViewGroup in which the TextView is contained.
     * @param viewId The ID of the TextView to work with.
     * @param text The text to which the view should be set.
     */
    public static void setText(View parent, @IdRes final int viewId, String text) {
        if (parent != null) {
            View view = parent.findViewById(viewId);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }

    /**
     * Looks for a view with the given ID within the given parent view. If the view is found and
     * it is an instance of TextView, its text color will be set to the supplied color.
     * @param parent The ViewGroup in which the TextView is contained.
     * @param viewId The ID of the TextView to work with.
     * @param color The color to which the text should be set.
     */
    public static void setTextColor(View parent, @IdRes final int viewId, @ColorInt final int color) {
        if (parent != null) {
            View view = parent.findViewById(viewId);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    public static SpannableStringBuilder typeFaceText(String typedText, int startIndex, int endIndex, int style){
        SpannableStringBuilder style_string = new SpannableStringBuilder(typedText);
        StyleSpan styleSpan = new StyleSpan(style);
        // Inclusive flags make text inserted at either end of the range take the same style;
        // indices must lie within typedText.
        style_string.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return style_string;
    }

    public static void setUrlLinkInTextView(Context context, TextView textView, String url, String text, String textLink,
            String phoneNumber){
        SpannableString link = new SpannableString(text);
        // The link text is styled only at its first occurrence; if absent, no web link is added.
        int startIndex = text.indexOf(textLink);
        if (startIndex >= 0) {
            int endIndex = startIndex + textLink.length();
            link.setSpan(new URLSpan(url), startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (phoneNumber != null) {
            // A phone number found in the text becomes a tel: link so tapping it opens the dialer.
            startIndex = text.indexOf(phoneNumber);
            if (startIndex >= 0) {
                int endIndex = startIndex + phoneNumber.length();
                link.setSpan(new URLSpan("tel:" + phoneNumber), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(link);
        // LinkMovementMethod is what makes the URL spans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setUrlLinksAndTypefacesInTextView(final TaltelinContext taltelinContext,
            final Context context, TextView textView, String[] urls, String text,
            String[] textLinks, Map<String, Integer> typeFaceTexts, @Nullable final TextLinkClickListener
            manualClickListener){
        SpannableString link = new SpannableString(text);
        // urls and textLinks are paired by index; a link with no matching url gets a null url.
        for (int i = 0; i < textLinks.length; i++) {
            final String textLinkString = textLinks[i];
            // The fallback is null, so the null branches below handle both missing and null
            // entries in urls.
            String urlInString = (urls != null && i < urls.length)? urls[i]: null;
            ClickableSpan urlSpan;
            if(urlInString != null){
                final String url = urlInString;
                //Give url string immutable reference
                urlSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (manualClickListener != null) {
                            manualClickListener.onTextLinkClicked(textLinkString, url);
                        } else {
                            // The analytics visitor data is appended only to the recorded URL; the
                            // browser opens the plain url.
                            String encodedUrl = Visitor.appendToURL(url);
                            Telemetry.INSTANCE.record(
                                    new StartNavigateScenario(
                                            AnalyticsPageName.FAQs.Coupons.INSTANCE,
                                            ComponentName.CouponsFAQ.INSTANCE,
                                            new UsageContext.Custom(textLinkString),
                                            new StartNavigateExitApp.IsLeavingApp(encodedUrl),
                                            null,
                                            null
                                    )
                            );
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        }
                    }
                };
            } else if (manualClickListener != null) {
                urlSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        manualClickListener.onTextLinkClicked(textLinkString, null);
                    }
                };
            } else {
                // With neither a url nor a listener, the span opens an empty URL when tapped.
                urlSpan = new URLSpan("");
            }
            // Only the first occurrence of each link text is made clickable; text not found is
            // skipped.
            int startIndex = text.indexOf(textLinkString);
            if (startIndex >= 0) {
                int endIndex = startIndex + textLinkString.length();
                link.setSpan(urlSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (typeFaceTexts != null) {
            for (String typedText : typeFaceTexts.keySet()) {
                // Keys that do not occur in text are skipped.
                int startIndex = text.indexOf(typedText);
                if (startIndex < 0) {
                    continue;
                }
                int endIndex = startIndex + typedText.length();
                // Each map value is a Typeface style constant such as Typeface.BOLD.
                StyleSpan styleSpan = new StyleSpan(typeFaceTexts.get(typedText));
                link.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        textView.setText(link);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface TextLinkClickListener {
        void onTextLinkClicked(final String textLink, final String value);
    }

    public static void createThemedTappableTextView(TextView view,
                                                    @StringRes int textId,
                                                    @StringRes int textToCreateTappableId,
                                                    View.OnClickListener action) {
        Resources resources = view.getResources();
        String text = resources.getString(textId);
        String textToCreateTappable = resources.getString(textToCreateTappableId);
        createThemedTappableTextView(view, text, textToCreateTappable, action);
    }

    public static void createThemedTappableTextView(TextView view,
                                                    String text,
                                                    String textToCreateTappable,
                                                    View.OnClickListener action) {

        Context context = view.getContext();
        final int startIndex;
        final SpannableStringBuilder builder;
        final int color;
        final int endIndex;
        boolean isSpokenFeedbackEnabled = false;

        if (context != null) {
            isSpokenFeedbackEnabled = AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(context);
        }

        // With spoken feedback on, the whole view is the click target, since screen readers cannot
        // reliably activate a span inside text.
        if(isSpokenFeedbackEnabled){
            // When the tappable text is not found, the whole text becomes tappable
            int foundIndex = text.indexOf(textToCreateTappable);
            // Missing tappable text makes the entire text the tappable range, from 0 to
            // text.length().
            startIndex = (foundIndex < 0)? 0: foundIndex;
            endIndex = (foundIndex < 0)? text.length(): startIndex + textToCreateTappable.length();
            final String tappableText = (foundIndex < 0)? text: text.substring(startIndex, endIndex);

            color = ColorExtensionsKt.resolveColorAttribute(view.getContext(), R.attr.inkAction);

            // Rebuilds the text as prefix, colored tappable part, then suffix, so only the color
            // marks the link.
            builder = appendAndColorize(tappableText, color, text.substring(0, startIndex), "");
            builder.append(text.substring(endIndex));
            view.setText(builder);
            view.setOnClickListener(action);
        } else {
            int foundIndex = text.indexOf(textToCreateTappable);
            startIndex = (foundIndex < 0)? 0: foundIndex;
            endIndex = (foundIndex < 0)? text.length(): startIndex + textToCreateTappable.length();

            color = ColorExtensionsKt.resolveColorAttribute(view.getContext(), R.attr.inkAction);
            // Without spoken feedback only the span is clickable, colored but not underlined.
            ClickableSpan clickableSpan = new NonUnderlinedClickableSpan(color) {
                @Override
                public void onClick(View view) {
                    action.onClick(view);
                }
            };
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(clickableSpan, startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);

            // Required for the ClickableSpan to receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * ClickableSpan drawn in a fixed color without the default underline; onClick does nothing
     * unless overridden.
     */
    public static class NonUnderlinedClickableSpan extends ClickableSpan {

        public final int theColor;

        public NonUnderlinedClickableSpan(int theColor) {
            this.theColor = theColor;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(theColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // default no-op for this class
        }
    }

    public static SpannableStringBuilder getItalicText(String stringName, int colorId) {
        SpannableStringBuilder s =  TextViewHelper.appendTextWithColorizedText("", stringName, colorId);
        // The range ends at stringName.length() + 1 because appendTextWithColorizedText puts a
        // space before the colorized text.
        s.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, stringName.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return s;
    }

    public static SpannableStringBuilder getBoldText(String stringToTurnBold) {
        SpannableStringBuilder value =  new SpannableStringBuilder(stringToTurnBold);
        // Exclusive bounds keep text appended later from being bolded.
        value.setSpan(new StyleSpan(Typeface.BOLD), 0, stringToTurnBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return value;
    }

}
