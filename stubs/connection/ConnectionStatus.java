// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package connection;

/** A connection result: 0 is success. */
public class ConnectionStatus {

    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
