// Stand-in for ViewPump internals (its interceptor chain is internal to the library): only what the copied code names.
package app.interceptor;

/** ViewPump's interceptor chain, as the copied code names it. */
public interface Chain {
}
