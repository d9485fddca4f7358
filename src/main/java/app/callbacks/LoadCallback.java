package app.callbacks;

/**
 * The ad flow's caller: onStart before an ad is shown, onAdFinished when the flow ends (with or
 * without an ad) so the caller continues with its action; key names the screen or action.
 */
public interface LoadCallback {
    void onStart();

    void onAdFinished(int code, String key);
}
