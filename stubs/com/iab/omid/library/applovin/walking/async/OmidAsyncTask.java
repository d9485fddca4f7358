// Stand-in for the OMID SDK inside AppLovin (not available here): only the members the copied SDK code calls.
package com.iab.omid.library.applovin.walking.async;

import org.json.JSONObject;

public final class OmidAsyncTask {

    public interface StateProvider {

        JSONObject getPreviousState();

        void setPreviousState(JSONObject state);
    }
}
