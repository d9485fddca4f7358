package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.gallery.wallpaper.Activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AppConfig;
import contentserver.ContentServer;

/**
 * Common ground of the app's tests: the content server stand-in on loopback, pointed at by the app's
 * setting, and the main looper driven until what a background task posts there has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ContentServer server;

    @Before
    public void startContentServer() {
        // Robolectric installs no manifest providers; Picasso.get() needs its provider's context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // FileProvider caches its roots statically, but each test has its own storage folders.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        server = ContentServer.start(0);
        System.setProperty("content.server", server.baseUrl());
        AppConfig.primaryBaseUrl = server.baseUrl();
        AppConfig.fallbackBaseUrl = server.baseUrl();
    }

    @After
    public void stopContentServer() {
        // This test's screens outlive it: their dialogs close and their windows go, so that no later
        // test (the app's lists are static and shared) lays them out again.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        server.stop();
        System.clearProperty("content.server");
        // Picasso's singleton outlives the test with loads it has not delivered yet; a later test
        // would hand them to this test's screens, which stay attached. Each test gets a new one.
        com.squareup.picasso.Picasso picasso = org.robolectric.util.ReflectionHelpers.getStaticField(com.squareup.picasso.Picasso.class, "singleton");
        if (picasso != null) {
            org.robolectric.util.ReflectionHelpers.setStaticField(com.squareup.picasso.Picasso.class, "singleton", null);
            picasso.shutdown();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and its clock until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent the activity started next, once it has started one. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start a screen",
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity that the intent names. */
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app at its launcher activity and follows the splash to the screen it opens. */
    protected Activity startApp(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Activity next = open(nextStarted(splash));
        assertNotNull(next);
        return next;
    }
}
