// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/** Glide's RequestManager with its package-private lifecycle. */
public abstract class RequestManagerInternals implements LifecycleListener {

    public Lifecycle lifecycle;
}
