// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package executor;

/** Glide's executor thread factory. */
public abstract class GlideThreadFactory {

    public boolean preventNetwork;
}
