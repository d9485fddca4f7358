/*
 * Handles the system back press for five screens, with type choosing which activity class the
 * callback casts to and what back does there. Type 0 is the wallpaper details screen, 1
 * ActivityUpdated, 2 Activity_TopMain, 3 the GIF screen, and any other value MainActivity. Because
 * each branch casts activity, the type passed in must match the activity's class or the cast
 * throws. Several branches hand back to ad helpers instead of finishing directly.
 */
package app.wallpaper.ui;

import android.text.format.Formatter;
import android.view.Gravity;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.gallery.wallpaper.Activity.ActivityUpdated;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.MyApplication;
import com.app.gallery.wallpaper.R;

import app.ads.AppConfig;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final AppCompatActivity activity;
    // Selects which activity this callback belongs to
    public final int type;

    public BackPressedHandler(AppCompatActivity activity, int type) {
        // Passing true registers the callback enabled, so it intercepts back from the start.
        super(true);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0:
                Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = (Wallpaper4KDetailsActivity) this.activity;
                // While adOnBack is set, back tries an interstitial instead of closing.
                if (AppConfig.adOnBack) {
                    // Off first, so the back that the ad flow replays ("back") closes the screen.
                    setEnabled(false);
                    wallpaper4KDetailsActivity.helper.tryShowInterstitial(0, "back", true, false, AppConfig.itemAdsEnabled);
                    return;
                } else {
                    wallpaper4KDetailsActivity.finish();
                    return;
                }
            case 1:
                ActivityUpdated activityUpdated = (ActivityUpdated) this.activity;
                // Finishing and then moving the task to the back takes the whole app out of the
                // foreground instead of showing the screen beneath.
                activityUpdated.finish();
                activityUpdated.moveTaskToBack(true);
                return;
            case 2:
                Activity_TopMain activity_TopMain = (Activity_TopMain) this.activity;
                MyApplication myApplication = (MyApplication) activity_TopMain.getApplication();
                Formatter.formatFileSize(myApplication, myApplication.getDiskCacheSize());
                // Back on this screen is left to the activity's adManager.
                activity_TopMain.adManager.handleBackPress();
                return;
            case 3:
                // Without the dashboard open below, the ad helper handles back.
                if (!AppConfig.dashboardOpened) {
                    GIFActivity.adHelper.handleBackPress();
                    return;
                } else {
                    // Disabling before re-dispatching keeps the dispatcher from calling this same
                    // callback again; the press then goes to the next enabled callback or the
                    // activity's default back behaviour.
                    setEnabled(false);
                    ((GIFActivity) this.activity).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The drawer is looked up by id on every press, so the layout must contain
                // drawer_layout.
                DrawerLayout drawerLayout = mainActivity.findViewById(R.id.drawer_layout);
                // An open drawer is closed, and that is all the press does; otherwise the ad
                // helper's back handling runs.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                    return;
                }
                mainActivity.adHelper.handleBackPress();
                return;
        }
    }
}
