/*
 * Publishes a JSON state to the listed ad sessions every time, without comparing it to or updating
 * the provider's previous state. doInBackground turns the state into a string, and onPostExecute
 * passes it to each matching session's state publisher with the task's timestamp.
 */
package com.iab.omid.library.applovin.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class PublishStateTask extends com.iab.omid.library.applovin.walking.async.PublishTask {
    public PublishStateTask(OmidAsyncTask.StateProvider callback, HashSet<String> sessionIds, JSONObject state, long timestamp) {
        super(callback, sessionIds, state, timestamp);
    }

    @Override
    public String doInBackground(Object... params) {
        return this.state.toString();
    }

    @Override
    public void onPostExecute(String state) {
        // Publishing happens before the base class's onPostExecute runs.
        publishToSessions(state);
        super.onPostExecute(state);
    }

    /**
     * Does nothing when the registry is null; sessions whose ids are not in sessionIds are skipped.
     */
    private void publishToSessions(String state) {
        com.iab.omid.library.applovin.internal.AdSessionRegistry registry = com.iab.omid.library.applovin.internal.AdSessionRegistry.getInstance();
        if (registry != null) {
            for (com.iab.omid.library.applovin.adsession.AdSessionImpl adSession : registry.getAdSessions()) {
                if (this.sessionIds.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(state, this.timestamp);
                }
            }
        }
    }
}
