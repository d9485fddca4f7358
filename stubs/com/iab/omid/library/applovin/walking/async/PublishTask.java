// Stand-in for the OMID SDK inside AppLovin (not available here): only the members the copied SDK code calls.
package com.iab.omid.library.applovin.walking.async;

import android.os.AsyncTask;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class PublishTask extends AsyncTask<Object, Void, String> {

    public final OmidAsyncTask.StateProvider stateProvider;
    public final HashSet<String> sessionIds;
    public final JSONObject state;
    public final long timestamp;

    public PublishTask(OmidAsyncTask.StateProvider stateProvider, HashSet<String> sessionIds, JSONObject state, long timestamp) {
        this.stateProvider = stateProvider;
        this.sessionIds = sessionIds;
        this.state = state;
        this.timestamp = timestamp;
    }
}
