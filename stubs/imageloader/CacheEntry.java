// Stand-in for Picasso internals (package-private in Picasso 2.71828): only the members the copied Picasso code uses.
package imageloader;

import android.graphics.Bitmap;

public abstract class CacheEntry {

    public Bitmap bitmap;
}
