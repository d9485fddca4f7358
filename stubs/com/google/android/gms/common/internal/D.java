// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.internal.Preconditions;

/** The Preconditions calls under their obfuscated names; each hands on to the real one. */
public final class D {

    public static Object i(Object value) {
        return Preconditions.checkNotNull(value);
    }

    public static String e(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static void b(boolean condition) {
        Preconditions.checkArgument(condition);
    }

    public static void l(boolean condition, Object message) {
        Preconditions.checkState(condition, message);
    }
}
