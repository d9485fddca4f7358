// Stand-in for the OMID SDK inside AppLovin (not available here): only the members the copied SDK code calls.
package com.iab.omid.library.applovin.internal;

import com.iab.omid.library.applovin.adsession.AdSessionImpl;

import java.util.Collection;

/** No ad sessions exist here, so there is no registry. */
public final class AdSessionRegistry {

    public static AdSessionRegistry getInstance() {
        return null;
    }

    public Collection<AdSessionImpl> getAdSessions() {
        return null;
    }
}
