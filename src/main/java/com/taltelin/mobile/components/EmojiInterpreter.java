package com.taltelin.mobile.components;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.taltelin.mobile.CrashlyticsConfigComponent;
import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Class responsible for matching and trimming emojis out of search text, adding their search
 * terms to the search instead.
 */
public class EmojiInterpreter {
    /**
     * Matches emojis in search text, strips them out and appends their mapped search terms.
     */
    private final TaltelinContext taltelinContext;
    private final Context context;
    private final Map<String, String> map;

    @Inject
    public EmojiInterpreter(TaltelinContext taltelinContext) {
        this.taltelinContext = taltelinContext;
        this.context = taltelinContext.getApplicationContext();
        // The emoji-to-term table is loaded once per instance from a raw JSON resource.
        InputStream raw = taltelinContext.getApplicationContext().getResources().openRawResource(R.raw.emoji_map);
        // If parsing throws ApplicationException, the map stays empty and interpret returns text
        // unchanged except for space collapsing.
        Map<String, String> tmpMap = Collections.emptyMap();
        try {
            // The type token is needed so the JSON parses as String keys and String values rather
            // than raw objects.
            final Type type = TypeToken.getParameterized(HashMap.class, String.class, String.class).getType();
            tmpMap = (Map<String, String>) JsonHelper.parse(raw, type);
        } catch (ApplicationException e) {
            // keep the empty map if the emoji file can't be parsed
        }
        map = tmpMap;
    }

    @VisibleForTesting
    static EmojiInterpreter getTestingInterpreter(@NonNull TaltelinContext taltelinContext, @NonNull Context context, @NonNull Map<String, String> testingMap) {
        return new EmojiInterpreter(taltelinContext, context, testingMap);
    }

    private EmojiInterpreter(@NonNull TaltelinContext taltelinContext, @NonNull Context context, @NonNull Map<String, String> map) {
        this.taltelinContext = taltelinContext;
        this.context = context;
        this.map = map;
    }

    /**
     * Take the provided {@code text}, trim out any emojis that are in our json file,
     * and append their search terms. This will return just the text provided if there
     * are no matched emojis.
     *
     * @param text to search for emojis.
     * @return the input text with matched emojis removed and their terms appended.
     */
    public String interpret(@NonNull String text) {

        // Matched emojis are removed and their terms appended; doubled spaces left
        // behind by the removal are collapsed at the end.
        for (String emoji : map.keySet()) {
            // Keys are visited in the map's iteration order, so with several matches the order of
            // appended terms follows that order, not their order in the text.
            if (text.contains(emoji)) {
                // The analytics event is logged only when the Crashlytics config says it is in
                // use. Replacement happens either way.
                if (taltelinContext.getComponent(CrashlyticsConfigComponent.class).isUsingCrashlytics()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("emoji", emoji);
                    bundle.putString("matched_term", map.get(emoji));
                    FirebaseAnalytics.getInstance(context).logEvent("emoji_searched", bundle);
                }
                // Every occurrence is removed, but the term is appended only once per distinct
                // emoji.
                text = text.replace(emoji, "");
                text = text + " " + map.get(emoji);
            }
        }
        // With a map of {"X":"pizza"}, "buy X now" becomes "buy  now pizza" and then "buy now
        // pizza".
        return text.replace("  ", " ");

    }
}
