// Stand-in for kotlinx-coroutines internals (not on the class path): only the members the copied code calls.
package coroutines;

/** A dispatcher limited to a number of parallel tasks on top of another one. */
public abstract class BoundedDispatcher extends Dispatcher {

    public Dispatcher dispatcher;

    public abstract Runnable nextTask();
}
