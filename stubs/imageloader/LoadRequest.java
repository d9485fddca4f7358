// Stand-in for Picasso internals (package-private in Picasso 2.71828): only the members the copied Picasso code uses.
package imageloader;

/** Picasso's Action. */
public abstract class LoadRequest {

    public ImageLoader imageLoader;
    public String key;

    public abstract Object getTarget();
}
