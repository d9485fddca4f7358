/*
 * Walks the key set of an EventParams bundle and yields each key as a String. It reads the live
 * key set of extras, and it refuses removal.
 */
package app.measurement;

import java.util.Iterator;

/* Iterates over the keys of an EventParams bundle */
public final class BundleKeyIterator implements Iterator {

    public final Iterator keyIterator;

    public BundleKeyIterator(EventParams eventParams) {
        this.keyIterator = eventParams.extras.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        // The cast cannot fail for Bundle contents, because Bundle keys are Strings.
        return (String) keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
