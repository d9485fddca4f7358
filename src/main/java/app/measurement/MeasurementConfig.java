/*
 * Collects measurement settings from an application context, an optional first-open timestamp and
 * optional InitializationParams. When the params are present their fields are copied in; otherwise
 * the field defaults are kept.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Configuration of the measurement component, optionally filled from
 * initialization parameters.
 */
public final class MeasurementConfig {

    public long creationTime;
    public String origin;
    public String appName;
    public boolean enabled = true;
    public Boolean defaultEnabled;

    public final Context appContext;
    public final Long firstOpenTimestamp;

    public com.google.android.gms.internal.measurement.InitializationParams remoteConfig;

    public String gmpAppId;
    public String appInstanceId;
    public long versionId;

    public MeasurementConfig(Context context, com.google.android.gms.internal.measurement.InitializationParams gmpConfigurations, Long firstOpenTimestamp) {
        Preconditions.checkNotNull(context);
        // Only the application context is kept, not the context passed in. A null context or a
        // null application context fails the Preconditions checks.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        appContext = applicationContext;
        this.firstOpenTimestamp = firstOpenTimestamp;
        if (gmpConfigurations != null) {
            this.remoteConfig = gmpConfigurations;
            this.gmpAppId = gmpConfigurations.gmpAppId;
            this.appInstanceId = gmpConfigurations.appInstanceId;
            this.appName = gmpConfigurations.appName;
            // enabled starts true and is overwritten by the params' value whenever params are
            // given.
            this.enabled = gmpConfigurations.enabled;
            this.creationTime = gmpConfigurations.creationTime;
            this.origin = gmpConfigurations.origin;
            BaseBundle bundle = gmpConfigurations.extras;
            // defaultEnabled stays null when there are no params or no extras. With extras
            // present, a missing dataCollectionDefaultEnabled key reads as true.
            if (bundle != null) {
                this.defaultEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
