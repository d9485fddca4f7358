// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package com.bumptech.glide;

import java.util.Map;

/** Glide's options builder. */
public abstract class OptionsBuilder {

    public Map options;
}
