/*
 * Applies a config change for its owner: action 0 promotes pendingConfig to currentConfig, and any
 * other action discards pendingConfig.
 */
package app.measurement;

public final class ConfigUpdateTask implements Runnable {
    public final int action;
    public final UploadService owner;
    public ConfigUpdateTask(UploadService owner, int action) {
        this.action = action;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (action) {
            case 0: {
                owner.currentConfig = owner.pendingConfig;
            } break;
            // Clearing only pendingConfig leaves currentConfig as it was.
            default: {
                owner.pendingConfig = null;
            } break;
        }
    }
}
