// Stand-in for the OMID SDK inside AppLovin (not available here): only the members the copied SDK code calls.
package com.iab.omid.library.applovin.publisher;

public abstract class AdSessionStatePublisher {

    public abstract void a(String state, long timestamp);

    public abstract void b(String state, long timestamp);
}
