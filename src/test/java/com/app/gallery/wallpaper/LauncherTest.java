/*
 * Checks that the manifest resolves the app's launcher intent to SplashActivity, and that this
 * activity survives a full Robolectric setup. The intent is resolved through the package manager,
 * so the test follows the manifest's launcher entry and does not hard-code where the app starts.
 */
package com.app.gallery.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestBase;

/** The launcher intent's activity is created (against the content stand-in, as every run). */
public class LauncherTest extends AppTestBase {

    @Test
    public void launcherIntentStartsItsActivity() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity gives null when no activity in this package matches MAIN plus LAUNCHER,
        // and the next assertion reports that case.
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", info);
        assertEquals("com.app.gallery.wallpaper.Activity.SplashActivity", info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible in order, so an exception in
        // any of them fails the test.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertNotNull(activity.getWindow().getDecorView());
    }
}
