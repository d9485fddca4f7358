/*
 * Publishes a JSON state to a chosen set of ad sessions only when it differs from the last state
 * the provider recorded. The comparison and the update of the recorded state happen in
 * doInBackground. The resulting string, or null when nothing changed, is published in
 * onPostExecute.
 */
package com.iab.omid.library.applovin.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class PublishChangedStateTask extends com.iab.omid.library.applovin.walking.async.PublishTask {
    public PublishChangedStateTask(OmidAsyncTask.StateProvider callback, HashSet<String> sessionIds, JSONObject state, long timestamp) {
        super(callback, sessionIds, state, timestamp);
    }

    @Override
    public String doInBackground(Object... params) {
        // Nothing to publish when the state has not changed
        if (com.iab.omid.library.applovin.utils.JsonUtils.isEqual(this.state, this.stateProvider.getPreviousState())) {
            return null;
        }
        // Recorded before publishing, so the next task with this same state is skipped.
        this.stateProvider.setPreviousState(this.state);
        return this.state.toString();
    }

    @Override
    public void onPostExecute(String state) {
        // The null returned for an unchanged state counts as empty to TextUtils.isEmpty, so
        // nothing is published.
        if (!TextUtils.isEmpty(state)) {
            publishToSessions(state);
        }
        super.onPostExecute(state);
    }

    private void publishToSessions(String state) {
        com.iab.omid.library.applovin.internal.AdSessionRegistry registry = com.iab.omid.library.applovin.internal.AdSessionRegistry.getInstance();
        if (registry != null) {
            for (com.iab.omid.library.applovin.adsession.AdSessionImpl adSession : registry.getAdSessions()) {
                // Only sessions whose ids were captured in sessionIds receive the state.
                if (this.sessionIds.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().b(state, this.timestamp);
                }
            }
        }
    }
}
