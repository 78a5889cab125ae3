package com.taltelin.mobile.home;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;
import com.taltelin.mobile.modality.utils.ModalityPrefsParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the home screen as the launcher does, for a shopper who picked a Fry's store before. */
final class HomeScreen {

    /** The shopper's stored preferences: pickup at Fry's store 660/00101. */
    private static final String PREFERENCES = "{\"data\": {\"modalityPreferences\": {"
            + "\"activeModality\": \"PICKUP\", \"primaryModality\": {\"PICKUP\": \"p1\"},"
            + "\"modalities\": [{\"id\": \"p1\", \"createdDate\": 1, \"modalityType\": \"PICKUP\","
            + " \"fallbackFulfillment\": \"66000101\", \"destination\": {\"locationId\": \"66000101\"},"
            + " \"isTrustedSource\": true}]}}}";

    private HomeScreen() {
    }

    static HomeActivity start() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        new ModalityPrefsParser(app.getTaltelinContext().getPreferencesManager())
                .setModalityPrefsObject(JsonParser.parseString(PREFERENCES).getAsJsonObject());
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.buildHomeActivityIntent(app));
        // The manifest's theme for HomeActivity: its toolbar is the action bar.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds, letting back-end calls answer meanwhile. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
