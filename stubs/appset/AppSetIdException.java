// Stand-in for play-services-appset internals (not public): only the members the copied SDK code calls.
package appset;

public final class AppSetIdException extends Exception {

    public AppSetIdException(String message) {
        super(message);
    }
}
