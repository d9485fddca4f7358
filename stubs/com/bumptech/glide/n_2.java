// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package com.bumptech.glide;

/** Glide's RequestManager with its package-private lifecycle. */
public abstract class n_2 {

    public Lifecycle d;

    public abstract static class Lifecycle {

        public abstract void c(Object listener);
    }
}
