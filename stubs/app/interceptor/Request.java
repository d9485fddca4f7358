// Stand-in for ViewPump internals (its interceptor chain is internal to the library): only what the copied code names.
package app.interceptor;

/** ViewPump's inflate request, as the copied code names it. */
public final class Request {
}
