package app.ads;

import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import app.gallery.tasks.SplashLoadCallback;

/**
 * Shared by the consent and ad callbacks of one splash launch. consentInformation is assigned after
 * construction.
 */
public final class ConsentInitState {

    public final SplashActivity activity;
    public final SplashLoadCallback callback;
    public ConsentInformation consentInformation;
    public final AtomicBoolean requested=new AtomicBoolean(false);

    public ConsentInitState(SplashActivity activity, SplashLoadCallback callback) {
        this.activity=activity;
        this.callback=callback;
    }

}
