/*
 * Runs the whole app under Robolectric against a local back end and saves what the opened screen
 * shows. Before the test, the back end starts and its base URL goes into the
 * ApplicationModule.BASE_URL_PROPERTY system property; after it, the property is cleared and the
 * back end stopped. The test opens the activity, runs any intent services it started, then waits
 * for background work. Last, it draws the window into a PNG and writes the view tree as text, one
 * indented line per view.
 */
package com.taltelin.mobile;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.taltelin.backend.BackEndStandIn;
import com.taltelin.mobile.dagger.ApplicationModule;
import com.taltelin.mobile.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Starts the app: the back-end stand-in comes up, the application and its component start, and
 * the launcher (or the activity named by {@code -Dstart.activity=}) opens; the screen is written
 * to {@code target/start/screen.png} and its view tree to {@code target/start/views.txt}.
 * Run with {@code mvn verify -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private BackEndStandIn backEnd;

    @Before
    public void startBackEnd() throws IOException {
        backEnd = BackEndStandIn.start();
        // Points the property at this run's back end for the whole test.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl());
    }

    @After
    public void stopBackEnd() {
        // Cleared before stopping, so nothing later in the same JVM gets the URL of a server that
        // is gone.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY);
        backEnd.stop();
    }

    @Test
    public void start() throws Exception {
        // Defaults to HomeActivity. An unknown name throws ClassNotFoundException, and a class
        // that is not an Activity throws ClassCastException from asSubclass; either fails the
        // test.
        String name = System.getProperty("start.activity", HomeActivity.class.getName());
        Class<? extends Activity> activityClass = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass,
                new Intent(RuntimeEnvironment.getApplication(), activityClass));
        // The manifest's theme for screens with their own toolbar.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        // setup runs create, start, postCreate and resume in order, and visible attaches the
        // window so its decor view can be measured and drawn.
        Activity activity = controller.setup().visible().get();
        // Services started during creation run only here, before the wait, so their results can
        // reach the screen before it is drawn.
        runStartedServices();
        // Images and other loads run off the main thread: let them land before the picture.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 100 ms, about two seconds in all. Each round runs whatever the main
            // looper has queued, so results posted back from other threads are applied.
            Thread.sleep(100);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured at exactly the display size and laid out from 0,0, because
        // draw needs a finished layout. For PNG, the quality value of 100 has no effect, since the
        // format is lossless.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));

        File dir = new File("target/start");
        // The return value is not checked; if the directory cannot be made, the FileOutputStream
        // below throws and the test fails.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "views.txt"), "UTF-8")) {
            dump(root, "", out);
        }
    }

    /** Runs the intent services the app started, as Android would, and delivers their results. */
    private static void runStartedServices() {
        Intent intent;
        // Loops until nothing is left in the queue, so a service started by another service's work
        // is run as well.
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> service = classOf(intent);
            // Only IntentService subclasses are run. Any other started service is just taken off
            // the queue, as is one whose class cannot be loaded.
            if (service != null && IntentService.class.isAssignableFrom(service)) {
                Robolectric.buildIntentService(service.asSubclass(IntentService.class), intent)
                        .create().handleIntent().destroy();
            }
        }
        // Delivers to the main thread whatever the services posted while they ran.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A class name that cannot be loaded gives null, so that service is skipped instead of
            // failing the test.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Lines read like "android.widget.TextView #title \"Hi\" [0,48 1080x56]". An id
                // with no resource entry falls back to its number.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generated) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof android.widget.TextView
                ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getName() + id + text
                + " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]"
                + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
        // Each level down adds two spaces of indent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
