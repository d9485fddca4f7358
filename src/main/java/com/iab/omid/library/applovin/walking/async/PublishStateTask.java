package com.iab.omid.library.applovin.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Reports a walk state to every registered ad session in the id set, whether or not it has
 * changed.
 */
public class PublishStateTask extends com.iab.omid.library.applovin.walking.async.a {
    public PublishStateTask(b_2.b_3 callback, HashSet<String> sessionIds, JSONObject state, long timestamp) {
        super(callback, sessionIds, state, timestamp);
    }

    @Override
    public String doInBackground(Object... params) {
        return this.d.toString();
    }

    @Override
    public void onPostExecute(String state) {
        publishToSessions(state);
        super.onPostExecute(state);
    }

    /**
     * Does nothing when the registry is null; sessions whose ids are not in c_2 are skipped.
     */
    private void publishToSessions(String state) {
        com.iab.omid.library.applovin.internal.c registry = com.iab.omid.library.applovin.internal.c.c();
        if (registry != null) {
            for (com.iab.omid.library.applovin.adsession.a adSession : registry.b()) {
                if (this.c_2.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(state, this.e);
                }
            }
        }
    }
}
