// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package com.google.android.gms.internal.ads;

import app.refs.TrackedReference;

/** Glide's active resources: its reference queue and the clean-up of a cleared reference. */
public abstract class ActiveResources {

    public Object resourceReferenceQueue;

    public abstract void cleanupActiveReference(TrackedReference reference);
}
