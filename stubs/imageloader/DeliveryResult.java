// Stand-in for Picasso internals (package-private in Picasso 2.71828): only the members the copied Picasso code uses.
package imageloader;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

/** Picasso's BitmapHunter result. */
public abstract class DeliveryResult {

    public ImageLoader imageLoader;
    public LoadRequest action;
    public ArrayList actions;
    public Request request;
    public Exception exception;
    public Bitmap result;
    public int origin;

    public abstract static class Request {

        public Uri uri;
    }
}
