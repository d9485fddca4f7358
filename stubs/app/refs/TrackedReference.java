// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package app.refs;

import java.lang.ref.WeakReference;

/** Glide's tracked weak reference to an active resource. */
public final class TrackedReference extends WeakReference<Object> {

    public TrackedReference(Object referent) {
        super(referent);
    }
}
