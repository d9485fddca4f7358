// Stand-in for kotlinx-coroutines internals (not on the class path): only the members the copied code calls.
package coroutines;

public final class ExceptionHandling {

    public static void handleException(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
