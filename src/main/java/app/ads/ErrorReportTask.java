package app.ads;

import android.os.AsyncTask;

import java.util.HashMap;

/**
 * Sends one error report URL off the main thread; the answer is not used.
 */
public final class ErrorReportTask extends AsyncTask<String, Void, Void> {
    public final AdManager adManager;

    public ErrorReportTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    protected Void doInBackground(String... urls) {
        try {
            adManager.errorReporter.getJson(urls[0], new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
