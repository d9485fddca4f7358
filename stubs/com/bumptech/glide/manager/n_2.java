// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package com.bumptech.glide.manager;

import java.util.Set;

/** Glide's request manager tree node. */
public interface n_2 {

    Set a();
}
