// Stand-in for Picasso internals (package-private in Picasso 2.71828): only the members the copied Picasso code uses.
package imageloader;

import android.os.Handler;

/** Picasso's stats dispatcher. */
public abstract class MainThreadDispatcher {

    public Handler handler;
}
