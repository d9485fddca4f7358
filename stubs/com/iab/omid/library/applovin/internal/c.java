// Stand-in for the OMID SDK inside AppLovin (not available here): only the members the copied SDK code calls.
package com.iab.omid.library.applovin.internal;

import com.iab.omid.library.applovin.adsession.a;

import java.util.Collection;

/** No ad sessions exist here, so there is no registry. */
public final class c {

    public static c c() {
        return null;
    }

    public Collection<a> b() {
        return null;
    }
}
