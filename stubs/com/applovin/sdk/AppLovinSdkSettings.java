// Stand-in for the AppLovin MAX SDK (not available here): only the members this app calls.
package com.applovin.sdk;

public final class AppLovinSdkSettings {

    public void setCreativeDebuggerEnabled(boolean enabled) {
    }
}
