// Stand-in for the OMID SDK inside AppLovin (not available here): only the members the copied SDK code calls.
package com.iab.omid.library.applovin.utils;

import org.json.JSONObject;

public final class JsonUtils {

    public static boolean isEqual(JSONObject first, JSONObject second) {
        return first == null ? second == null : second != null && first.toString().equals(second.toString());
    }
}
