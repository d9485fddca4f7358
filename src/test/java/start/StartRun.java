/*
 * Launches the app under Robolectric with native rendering and saves PNG screenshots of what it
 * shows. The splash is built and set up, then drawn; the activity it started is opened and drawn
 * once every visible view's Glide request has stopped running. imagesShown is the condition polled
 * by the inherited waitFor, and shot renders a window's decor view into a bitmap and writes it
 * under the directory named by the screens.dir system property.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.AppTestBase;

/** The start command: the splash against the content stand-in, then a PNG of each screen it reaches. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp-xhdpi")
public class StartRun extends AppTestBase {

    @Test
    public void run() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shot(splash, "1-splash");
        Activity next = open(nextStarted(splash));
        View root = next.getWindow().getDecorView();
        // Polling this keeps the second PNG from being drawn while dashboard images are still
        // loading.
        waitFor("the dashboard's images", () -> imagesShown(root));
        shot(next, "2-" + next.getClass().getSimpleName());
    }

    /** True once no shown view waits for a Glide load. */
    static boolean imagesShown(View view) {
        // A view that is not VISIBLE counts as finished and its children are skipped, so loads
        // inside hidden rows never hold up the wait.
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        // Glide stores a view target's request under this tag; a null tag, a non-Request value or
        // a request no longer running falls through to the children.
        Object load = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (load instanceof Request && ((Request) load).isRunning()) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!imagesShown(group.getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    static void shot(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Relative to the working directory when the property is unset; mkdirs' result is ignored,
        // so an existing directory is fine.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file.getAbsolutePath());
    }
}
