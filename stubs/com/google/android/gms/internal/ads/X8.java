// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class X8 {

    public static final AtomicReference a = new AtomicReference();
    public static final AtomicReference b = new AtomicReference();
}
