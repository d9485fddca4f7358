// Stand-in for Glide internals (package-private in Glide 4.11): only the members the copied Glide code uses.
package reader;

import java.io.IOException;

public final class EndOfFileException extends IOException {
}
