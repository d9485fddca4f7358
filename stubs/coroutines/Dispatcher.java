// Stand-in for kotlinx-coroutines internals (not on the class path): only the members the copied code calls.
package coroutines;

/** A coroutine dispatcher. */
public abstract class Dispatcher {

    public abstract boolean isDispatchNeeded(Object context);

    public abstract void dispatch(Object context, Runnable block);
}
