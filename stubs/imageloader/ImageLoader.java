// Stand-in for Picasso internals (package-private in Picasso 2.71828): only the members the copied Picasso code uses.
package imageloader;

import android.graphics.Bitmap;

/** Picasso itself, with the internals its main-thread handler uses. */
public abstract class ImageLoader {

    public Cache cache;
    public MainThreadDispatcher dispatcher;

    public abstract void cancelRequest(Object target);

    public abstract void deliverAction(Bitmap result, int origin, LoadRequest action, Exception error);

    public abstract void resumeAction(LoadRequest action);

    public abstract static class Cache {

        public Object entries;
    }
}
