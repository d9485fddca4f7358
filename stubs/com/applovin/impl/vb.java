// Stand-in for AppLovin SDK internals (not available here): only the members the copied SDK code calls.
package com.applovin.impl;

public final class vb {

    public interface b_2 {
    }
}
