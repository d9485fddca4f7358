/*
 * Handles clicks for several unrelated views. The kind picks the branch, and the target is the
 * object that branch acts on, cast to the type the branch expects. Branches clear a text field,
 * open or close a dropdown popup, show or mask a password, open the store listing with a web
 * fallback, quit or start cleanup depending on cache size, and cancel a dialog. Every store-link
 * launch goes through startActivitySafe.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.gallery.wallpaper.Activity.ActivityUpdated;
import com.app.gallery.wallpaper.Activity.MyApplication;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.safedk.android.utils.Logger;

import app.ads.AppConfig;
import app.wallpaper.BackgroundTask;
import ui.ActivityHolder;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A missing EditText means the click is ignored. A null Editable skips the clear,
                // but the icon state is still refreshed.
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) target;
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
            case 1:
                ((DropdownDelegate) target).togglePopup();
                return;
            case 2:
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The cursor end is read before the method is swapped and set again
                    // afterwards, so toggling leaves the cursor where it was. A value of -1 means
                    // there is no cursor and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text. Any other method, including none, is replaced with the
                    // shared password mask.
                    if (passwordDelegate.editText != null && (passwordDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    return;
                }
                return;
            case 3:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 4:
                ((com.google.android.material.datepicker.p_2) target).d();
                throw null;
            case 5:
                ActivityUpdated activityUpdated = (ActivityUpdated) target;
                activityUpdated.getClass();
                try {
                    // The market link is tried first. Only an ActivityNotFoundException falls back
                    // to the web link, and if that launch fails too, the error propagates.
                    ButtonClickListener.startActivitySafe(activityUpdated, new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.marketUrl)));
                    return;
                } catch (ActivityNotFoundException e) {
                    ButtonClickListener.startActivitySafe(activityUpdated, new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.webUrl)));
                    return;
                }
            case 6:
                Context context = (Context) target;
                // A Context that is not an Activity makes the click do nothing.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    MyApplication myApplication = (MyApplication) activity.getApplication();
                    ActivityHolder updateUtils = new ActivityHolder(activity);
                    // The cache size is divided by 1,048,576 and compared with 200. For example,
                    // 262,144,000 gives 250.0, which starts BackgroundTask kind 26 on a new
                    // thread. By contrast, 104,857,600 gives 100.0, and exactly 200.0 also falls
                    // here, so the activity finishes and the process exits.
                    if ((myApplication.getDiskCacheSize() / 1048576.0d) > 200.0d) {
                        new Thread(new BackgroundTask(26, myApplication, updateUtils)).start();
                        return;
                    } else {
                        activity.finish();
                        System.exit(0);
                        return;
                    }
                }
                return;
            default:
                ((Dialog) target).cancel();
                return;
        }
    }

    /**
     * The launch is logged before the null check, so a null intent is logged but never started.
     */
    public static void startActivitySafe(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
