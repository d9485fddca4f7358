// Stand-in for Picasso internals (package-private in Picasso 2.71828): only the members the copied Picasso code uses.
package imageloader;

import java.util.LinkedHashMap;

/** Picasso's memory cache map. */
public final class CacheMap extends LinkedHashMap {
}
