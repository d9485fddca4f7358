// Stand-in for Google Analytics for Firebase (measurement) internals (not available here): only the members the copied SDK code calls.
package com.bumptech.glide.manager;

/** A string kept in the measurement preferences. */
public abstract class s_2 {

    public abstract String f();

    public abstract void h(String value);
}
